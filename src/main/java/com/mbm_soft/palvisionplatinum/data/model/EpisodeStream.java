/*
 * Fields follow the column order of episode_streams, which is keyed by id; the integer season
 * orders episodes in sorted reads.
 */
package com.mbm_soft.palvisionplatinum.data.model;

public final class EpisodeStream {
    public final String id;
    public final String seriesId;
    public final int season;
    public final String title;

    public EpisodeStream(String id, String seriesId, int season, String title) {
        this.id = id;
        this.seriesId = seriesId;
        this.season = season;
        this.title = title;
    }
}

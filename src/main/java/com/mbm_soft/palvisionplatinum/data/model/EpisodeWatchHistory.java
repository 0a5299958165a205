/*
 * A row of episode_watch_history, one per episode; position is read as a long, and the series id
 * serves lookups.
 */
package com.mbm_soft.palvisionplatinum.data.model;

public final class EpisodeWatchHistory {
    public final String episodeId;
    public final String seriesId;
    public final long position;

    public EpisodeWatchHistory(String episodeId, String seriesId, long position) {
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.position = position;
    }
}

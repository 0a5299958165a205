/*
 * A row of watch_history, unique for each pair of stream id and item group; reads can filter it by
 * streamType.
 */
package com.mbm_soft.palvisionplatinum.data.model;

public final class WatchHistory {
    public final String streamId;
    public final String itemGroup;
    public final int streamType;
    public final long position;

    public WatchHistory(String streamId, String itemGroup, int streamType, long position) {
        this.streamId = streamId;
        this.itemGroup = itemGroup;
        this.streamType = streamType;
        this.position = position;
    }
}

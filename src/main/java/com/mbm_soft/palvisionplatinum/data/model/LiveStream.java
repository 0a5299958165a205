/*
 * A row of live_streams, unique by stream id; reads by category match its categoryId.
 */
package com.mbm_soft.palvisionplatinum.data.model;

public final class LiveStream {
    public final String streamId;
    public final String name;
    public final String categoryId;

    public LiveStream(String streamId, String name, String categoryId) {
        this.streamId = streamId;
        this.name = name;
        this.categoryId = categoryId;
    }
}

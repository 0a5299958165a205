/*
 * Fields map to columns by their snake-case names; an id may repeat across stream types in
 * categories but is unique in live_categories.
 */
package com.mbm_soft.palvisionplatinum.data.model;

/**
 * A row of live_categories or of categories.
 */
public final class Category {
    public final String categoryId;
    public final String categoryName;
    public final int streamType;

    public Category(String categoryId, String categoryName, int streamType) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.streamType = streamType;
    }
}

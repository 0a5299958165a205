/*
 * A row of item_settings, keyed by group, id and type together; type values such as
 * item_type_favourite mark favourites.
 */
package com.mbm_soft.palvisionplatinum.data.model;

public final class ItemSettings {
    public final String itemGroup;
    public final String itemId;
    public final String itemType;
    public final String value;

    public ItemSettings(String itemGroup, String itemId, String itemType, String value) {
        this.itemGroup = itemGroup;
        this.itemId = itemId;
        this.itemType = itemType;
        this.value = value;
    }
}

/*
 * A row of user_settings, unique by id; reads may find it by id or by name.
 */
package com.mbm_soft.palvisionplatinum.data.model;

public final class UserSettings {
    public final String id;
    public final String name;
    public final String value;

    public UserSettings(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}

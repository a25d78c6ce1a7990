/*
 * Realm record pairing a name with a string value; Gson reads and writes the values field under
 * the JSON key "value", so payloads use that key.
 */
package com.obdenex.task.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class OfflineFields extends RealmObject {
    private String name;

    @SerializedName("value")
    private String values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}

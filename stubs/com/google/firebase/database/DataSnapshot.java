// Stand-in for firebase-database's DataSnapshot (not served): the value read at a path of the
// in-memory tree, as Map, List, Long, Double, String or Boolean, or null where nothing is stored.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }
}

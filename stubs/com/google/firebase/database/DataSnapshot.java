// Stand-in for firebase-database's DataSnapshot (not served): the value read at a path of the
// in-memory tree, as Map, List, Long, Double, String or Boolean, or null where nothing is stored.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}

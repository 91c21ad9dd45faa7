// Replacement for the Realtime Database client: a copy of the data at one path.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object child = value;
        for (String key : FirebaseDatabase.keys(path)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(child);
    }

    /** A node gives a HashMap of its children, a leaf its value, a missing path null. */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { value = " + value + " }";
    }

    /** A deep copy, so that a snapshot doesn't change with the tree. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}

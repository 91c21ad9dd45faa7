// Replacement for the Realtime Database client (firebase-database is not served here, nor is its
// server): one tree of values in this process's memory, which every reference reads and writes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The root node; a node is a map of its children, a leaf any other value. */
    final Map<String, Object> root = new HashMap<>();
    /** Each listener with the path that it listens to. */
    final Map<ValueEventListener, List<String>> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** The keys of a path: slashes split it and empty parts are skipped. */
    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** A copy of what stands at the path, or null. */
    DataSnapshot snapshot(List<String> path) {
        return new DataSnapshot(DataSnapshot.copy(root)).child(String.join("/", path));
    }
}

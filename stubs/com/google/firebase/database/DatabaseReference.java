// Replacement for the Realtime Database client: a path in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The reference at a path below this one. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.keys(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** Stores the value here, making the nodes above it, and tells the listeners on this path or above it. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        for (String key : path.subList(0, path.size() - 1)) {
            if (!(node.get(key) instanceof Map)) {
                node.put(key, new HashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(key);
        }
        node.put(path.get(path.size() - 1), DataSnapshot.copy(value));
        for (Map.Entry<ValueEventListener, List<String>> entry : new ArrayList<>(database.listeners.entrySet())) {
            List<String> listened = entry.getValue();
            if (listened.size() <= path.size() && path.subList(0, listened.size()).equals(listened)) {
                entry.getKey().onDataChange(database.snapshot(listened));
            }
        }
    }

    /** Registers the listener and, as the real client does on attach, tells it the data at once. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, path);
        listener.onDataChange(database.snapshot(path));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }
}

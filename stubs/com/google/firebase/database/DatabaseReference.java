// Stand-in for the Firebase Realtime Database's DatabaseReference: writes into the in-memory tree.
package com.google.firebase.database;

import com.fasterxml.jackson.core.JsonPointer;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, this.path + "/" + path);
    }

    /** Stores a plain value, or an object by its getters, at this path, and tells the listeners above it. */
    public void setValue(Object value) {
        int slash = path.lastIndexOf('/');
        database.root.withObject(JsonPointer.compile(path.substring(0, slash)))
                .set(path.substring(slash + 1), FirebaseDatabase.MAPPER.valueToTree(value));
        // Only listeners at or above the written path are told here; Firebase also notifies
        // listeners on paths below it.
        database.listeners.forEach((listener, query) -> {
            if ((path + "/").startsWith(query.path + "/")) {
                listener.onDataChange(query.snapshot());
            }
        });
    }
}

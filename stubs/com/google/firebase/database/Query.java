// Stand-in for the Firebase Realtime Database's Query: a path, with the child its data is ordered by.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderBy;

    Query(FirebaseDatabase database, String path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, path);
    }

    /** Delivers the data at once, and again after every change at or under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, this);
        // Called inside addValueEventListener here; Firebase delivers the first snapshot later, on
        // the main thread.
        listener.onDataChange(snapshot());
        return listener;
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(database.root.at(path), orderBy);
    }
}

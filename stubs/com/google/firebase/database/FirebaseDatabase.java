// Stand-in for the Firebase Realtime Database: one JSON tree, held in memory for the life of the process,
// first read from the export database.json that ships with the app; no server is reached.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    static final ObjectMapper MAPPER = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    private static FirebaseDatabase instance;
    final ObjectNode root;
    final Map<ValueEventListener, Query> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    private FirebaseDatabase() {
        try {
            root = (ObjectNode) MAPPER.readTree(FirebaseDatabase.class.getResourceAsStream("/database.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Accepts any path here; Firebase's getReference(path) throws DatabaseException for a path
     * holding . # $ [ or ].
     */
    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}

// Stand-in for the Firebase Realtime Database's DataSnapshot: a node of the in-memory tree.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonNode node;
    private final String orderBy;

    DataSnapshot(JsonNode node, String orderBy) {
        this.node = node;
        this.orderBy = orderBy;
    }

    /** The children in the database's order: by key, or ascending by the ordered child's number, then by key. */
    public Iterable<DataSnapshot> getChildren() {
        Comparator<Map.Entry<String, JsonNode>> byKey = Map.Entry.comparingByKey();
        List<Map.Entry<String, JsonNode>> entries = new ArrayList<>(node.properties());
        // A child lacking the ordered field, or holding text, sorts as 0 here; Firebase puts
        // missing values first and strings after all numbers.
        entries.sort(orderBy == null ? byKey
                : Comparator.comparingDouble((Map.Entry<String, JsonNode> e) -> e.getValue().path(orderBy).asDouble()).thenComparing(byKey));
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, JsonNode> entry : entries) {
            children.add(new DataSnapshot(entry.getValue(), null));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueClass) {
        return FirebaseDatabase.MAPPER.convertValue(node, valueClass);
    }
}

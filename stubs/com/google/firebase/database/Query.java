// Stand-in for Firebase Realtime Database's Query: a location with an optional ordering by a child
// value and optional bounds, read through value listeners.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {

    final DataTree tree;
    final String path;
    /** The child path the children are ordered by, or null to order them by key. */
    final String orderBy;
    private final Object start;
    private final Object end;
    private final boolean hasStart;
    private final boolean hasEnd;

    Query(DataTree tree, String path) {
        this(tree, path, null, null, false, null, false);
    }

    private Query(DataTree tree, String path, String orderBy, Object start, boolean hasStart, Object end, boolean hasEnd) {
        this.tree = tree;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.hasStart = hasStart;
        this.end = end;
        this.hasEnd = hasEnd;
    }

    public Query orderByChild(String path) {
        String childPath = DataTree.normalize(path);
        if (childPath.isEmpty()) {
            throw new IllegalArgumentException("Can't use empty path with orderByChild");
        }
        return new Query(tree, this.path, childPath, start, hasStart, end, hasEnd);
    }

    public Query startAt(String value) {
        return new Query(tree, path, orderBy, value, true, end, hasEnd);
    }

    public Query startAt(double value) {
        return new Query(tree, path, orderBy, DataTree.number(value), true, end, hasEnd);
    }

    public Query endAt(String value) {
        return new Query(tree, path, orderBy, start, hasStart, value, true);
    }

    public Query endAt(double value) {
        return new Query(tree, path, orderBy, start, hasStart, DataTree.number(value), true);
    }

    public Query equalTo(String value) {
        return new Query(tree, path, orderBy, value, true, value, true);
    }

    public Query equalTo(double value) {
        Object number = DataTree.number(value);
        return new Query(tree, path, orderBy, number, true, number, true);
    }

    /** Calls the listener later with the current data, and again after each change of that data. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.addListener(this, listener, false);
        return listener;
    }

    /** Calls the listener once, later, with the current data. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        tree.addListener(this, listener, true);
    }

    /** Stops the listener's calls for this location. */
    public void removeEventListener(ValueEventListener listener) {
        tree.removeListener(path, listener);
    }

    /** The data this query selects now: the node itself, or its children within the bounds. */
    DataSnapshot snapshot() {
        Object node = tree.get(path);
        DatabaseReference ref = new DatabaseReference(tree, path);
        if (!hasStart && !hasEnd) {
            return new DataSnapshot(ref, node, orderBy);
        }
        Map<String, Object> selected = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
                Object value = orderBy == null ? child.getKey() : DataTree.at(child.getValue(), orderBy);
                if ((!hasStart || DataTree.compareValues(value, start) >= 0)
                        && (!hasEnd || DataTree.compareValues(value, end) <= 0)) {
                    selected.put(child.getKey(), child.getValue());
                }
            }
        }
        return new DataSnapshot(ref, selected.isEmpty() ? null : selected, orderBy);
    }
}

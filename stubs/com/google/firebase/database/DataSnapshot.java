// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of the data at a
// location (or of the children a query selected), read as the app's model classes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;
    private final String orderBy;

    DataSnapshot(DatabaseReference ref, Object value, String orderBy) {
        this.ref = ref;
        this.value = value;
        this.orderBy = orderBy;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    /** The children, ordered by the query's child value and then by key, or else by key. */
    public Iterable<DataSnapshot> getChildren() {
        if (!(value instanceof Map)) {
            return Collections.emptyList();
        }
        final Map<String, Object> children = (Map<String, Object>) value;
        List<String> keys = new ArrayList<>(children.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                if (orderBy != null) {
                    int byValue = DataTree.compareValues(DataTree.at(children.get(a), orderBy), DataTree.at(children.get(b), orderBy));
                    if (byValue != 0) {
                        return byValue;
                    }
                }
                return DataTree.compareKeys(a, b);
            }
        });
        List<DataSnapshot> result = new ArrayList<>();
        for (String key : keys) {
            result.add(new DataSnapshot(ref.child(key), children.get(key), null));
        }
        return result;
    }

    /** The data as String, Long, Double, Boolean, Map or List, or null when there is none. */
    public Object getValue() {
        return ValueMapper.toJava(value);
    }

    /** The data converted to the given class (a model class is filled through its properties). */
    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.fromPlain(value, valueType);
    }

    Object rawValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}

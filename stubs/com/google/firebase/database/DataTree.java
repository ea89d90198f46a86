// Stand-in for Firebase Realtime Database: the in-process tree behind FirebaseDatabase, with its value
// listeners. Nodes are String, Long, Double, Boolean or Map<String, Object>; a map is never changed
// once stored (a write copies the maps along its path), so snapshots stay as they were taken.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DataTree {

    /** A value listener; last is the data it was last given. */
    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        boolean delivered;
        volatile boolean removed;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private boolean dispatchPosted;

    synchronized Object get(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String key : path.split("/")) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(key);
            }
        }
        return node;
    }

    /** Puts a plain value (null deletes) and tells the listeners later; the task completes later too. */
    Task<Void> set(String path, Object value) {
        synchronized (this) {
            root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, value);
            if (!dispatchPosted) {
                dispatchPosted = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch();
                    }
                });
            }
        }
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static Object put(Object node, String[] keys, int index, Object value) {
        if (index == keys.length) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<String, Object>();
        Object child = put(copy.get(keys[index]), keys, index + 1, value);
        if (child == null) {
            copy.remove(keys[index]);
        } else {
            copy.put(keys[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    void addListener(Query query, final ValueEventListener listener, boolean once) {
        final Registration registration = new Registration(query, listener);
        if (!once) {
            synchronized (this) {
                registrations.add(registration);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (registration.removed) {
                    return;
                }
                DataSnapshot snapshot = registration.query.snapshot();
                registration.last = snapshot.rawValue();
                registration.delivered = true;
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Drops the listener's registrations at the path; a removed listener is not called again. */
    synchronized void removeListener(String path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener && registrations.get(i).query.path.equals(path)) {
                registrations.remove(i).removed = true;
            }
        }
    }

    /** Gives every listener whose data changed since it last heard the new data. */
    private void dispatch() {
        List<Registration> current;
        synchronized (this) {
            dispatchPosted = false;
            current = new ArrayList<>(registrations);
        }
        for (Registration registration : current) {
            if (!registration.delivered || registration.removed) {
                continue;
            }
            DataSnapshot snapshot = registration.query.snapshot();
            Object value = snapshot.rawValue();
            if (value == null ? registration.last != null : !value.equals(registration.last)) {
                registration.last = value;
                registration.listener.onDataChange(snapshot);
            }
        }
    }

    /** A path without empty parts, checked for the characters keys may not hold. */
    static String normalize(String path) {
        if (path == null) {
            throw new NullPointerException("Path must not be null");
        }
        StringBuilder result = new StringBuilder();
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            for (char c : key.toCharArray()) {
                if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
            }
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(key);
        }
        return result.toString();
    }

    /** The node at a child path below a node, or null. */
    static Object at(Object node, String path) {
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A whole number as a Long, any other as a Double, as numbers are stored. */
    static Object number(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 9.0e15) {
            return (long) value;
        }
        return value;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    /** Orders values as queries do: none, false, true, numbers, strings, then objects. */
    static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return rankA < rankB ? -1 : 1;
        }
        if (rankA == 3) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (rankA == 4) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static boolean isIntegerKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return false;
        }
        long number = Long.parseLong(key);
        return number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE;
    }

    /** Orders keys: keys that are 32-bit integers first, by number, then the rest as strings. */
    static int compareKeys(String a, String b) {
        boolean intA = isIntegerKey(a);
        boolean intB = isIntegerKey(b);
        if (intA && intB) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        if (intA != intB) {
            return intA ? -1 : 1;
        }
        return a.compareTo(b);
    }
}

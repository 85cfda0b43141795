// Stand-in for firebase-database's DatabaseReference (not served): a path into the in-memory tree
// of FirebaseDatabase. setValue stores the value converted as Firebase does (numbers as Long or
// Double, objects through their getters, null removes); get() answers a completed Task.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Path parts are not checked here, unlike Firebase's child, which throws DatabaseException for
     * a path that contains '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> parts = new ArrayList<>(Arrays.asList(path));
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return new DatabaseReference(database, parts.toArray(new String[0]));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Object converted = convert(value);
            if (path.length == 0) {
                database.root.clear();
                if (converted instanceof Map) database.root.putAll((Map<String, Object>) converted);
                return Tasks.forResult(null);
            }
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    if (converted == null) return Tasks.forResult(null);
                    next = new LinkedHashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (converted == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], converted);
            }
        }
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public Task<DataSnapshot> get() {
        synchronized (database) {
            Object node = database.root;
            for (String part : path) {
                node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
            }
            return Tasks.forResult(new DataSnapshot(copy(node)));
        }
    }

    private static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = convert(e.getValue());
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof Iterable) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Iterable<?>) value) out.add(convert(item));
            return out.isEmpty() ? null : out;
        }
        // Any other object is stored as the map of its public getters, as Firebase's mapper does.
        Map<String, Object> bean = new LinkedHashMap<>();
        // Only public getters are read here; Firebase's mapper also serializes public fields and
        // skips members marked @Exclude.
        for (Method m : value.getClass().getMethods()) {
            if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                    || m.getDeclaringClass() == Object.class) continue;
            String name = m.getName();
            String prop;
            if (name.startsWith("get") && name.length() > 3) prop = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2) prop = name.substring(2);
            else continue;
            prop = Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
            try {
                Object v = convert(m.invoke(value));
                if (v != null) bean.put(prop, v);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize " + prop, e);
            }
        }
        return bean;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (node instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) node) out.add(copy(item));
            return out;
        }
        return node;
    }
}

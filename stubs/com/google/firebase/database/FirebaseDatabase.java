package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (Firebase is not on Maven Central): an in-process
 * store of values at paths. An object is stored as the map of its public fields.
 */
public class FirebaseDatabase {

    private static final Map<String, Object> values = new TreeMap<>();
    private static int pushed;

    public static void setValue(String path, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), field.get(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        values.put(key(path), map);
    }

    public static Object getValue(String path) {
        return values.get(key(path));
    }

    /**
     * A new child key under the path; nothing is written.
     */
    public static String push(String path) {
        return key(path) + "/-key" + (++pushed);
    }

    /**
     * The maps directly under the path, by the given child ascending (missing values first),
     * ties by key.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ArrayList<Object> children(String path, final String child) {
        String prefix = key(path) + "/";
        ArrayList<Object> children = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getKey().indexOf('/', prefix.length()) < 0) {
                children.add(entry.getValue());
            }
        }
        children.sort(Comparator.comparing(value -> (Comparable) ((Map) value).get(child),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return children;
    }

    public static void clear() {
        values.clear();
    }

    private static String key(String path) {
        return path.replaceAll("^/+|/+$", "");
    }
}

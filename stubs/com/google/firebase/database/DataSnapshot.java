// Stands in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database), which is
// not served here: an unchanging copy of one node of the in-memory tree, converted on request.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DataSnapshot {

    /** Keys that are whole numbers come first in numeric order, then the others as text. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long numberA = asNumber(a);
            Long numberB = asNumber(b);
            if (numberA != null && numberB != null) {
                int byNumber = numberA.compareTo(numberB);
                return byNumber != 0 ? byNumber : a.compareTo(b);
            }
            if (numberA != null) {
                return -1;
            }
            if (numberB != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private final String key;
    /** The node in stored form, or null when it does not exist; owned by this snapshot. */
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The node as Map, List, String, Boolean, Long or Double; null when it does not exist. */
    public Object getValue() {
        return FirebaseDatabase.toJava(FirebaseDatabase.toPlain(value));
    }

    /** The node turned into the class by Gson; null when it does not exist. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toPlain(value), valueType);
    }

    /** The child nodes in key order; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            JsonObject object = (JsonObject) value;
            List<String> keys = new ArrayList<>(object.keySet());
            keys.sort(KEY_ORDER);
            for (String childKey : keys) {
                children.add(new DataSnapshot(childKey, object.get(childKey)));
            }
        }
        return children;
    }

    private static Long asNumber(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,17})")) {
            return null;
        }
        return Long.parseLong(key);
    }
}

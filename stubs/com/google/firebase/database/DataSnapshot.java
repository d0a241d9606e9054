// Stands in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database), which is
// not served here: an unchanging copy of one node of the in-memory tree, converted on request.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSnapshot {

    /** The node in stored form, or null when it does not exist; owned by this snapshot. */
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The node as Map, List, String, Boolean, Long or Double; null when it does not exist. */
    public Object getValue() {
        return FirebaseDatabase.toJava(value);
    }

    /** The node turned into the class by Gson; null when it does not exist. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        return FirebaseDatabase.GSON.fromJson(value, valueType);
    }

    /** The child nodes in key order; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // A stored list gives no children here; Firebase keeps a list as a node keyed 0, 1, 2 and
        // lists those.
        if (value instanceof JsonObject) {
            JsonObject object = (JsonObject) value;
            List<String> keys = new ArrayList<>(object.keySet());
            Collections.sort(keys);
            for (String childKey : keys) {
                children.add(new DataSnapshot(object.get(childKey)));
            }
        }
        return children;
    }
}

// Stands in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), which is
// not served here: one shared in-memory JSON tree that stores values, tells value listeners of
// changes and converts values. It can start from a JSON file named by the system property
// "firebase.database.file".
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    /** System property naming a JSON file the tree is loaded from at first use. */
    private static final String FILE_PROPERTY = "firebase.database.file";

    static final Gson GSON = new Gson();

    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();

    /** The whole tree in stored form (null when empty). */
    private JsonElement root;
    private long pushCount;

    private FirebaseDatabase(JsonElement root) {
        this.root = root;
    }

    /**
     * Starts from the JSON file named by the system property, or from an empty tree, with no app
     * setup and no network, unlike Firebase, which connects to the project of the default
     * FirebaseApp and throws when none has been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(loadInitialTree());
        }
        return instance;
    }

    /** Accepted and ignored: the tree lives in memory only. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalizePath(path));
    }

    // ---- tree access, used by Query and DatabaseReference ----

    void addListener(String path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        DataSnapshot snapshot;
        synchronized (lock) {
            registrations.add(registration);
            snapshot = snapshotAt(path);
        }
        // The first value is delivered at once on the calling thread, and write tells listeners on
        // the writer's thread, unlike Firebase on Android, which posts listener callbacks to the
        // main thread.
        registration.deliver(snapshot);
    }

    void removeListener(String path, ValueEventListener listener) {
        synchronized (lock) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration registration = registrations.get(i);
                if (registration.listener == listener && registration.path.equals(path)) {
                    registration.active = false;
                    registrations.remove(i);
                }
            }
        }
    }

    /** Replaces the node at path with value (stored form; null removes it) and tells listeners. */
    void write(String path, JsonElement value) {
        List<Registration> toTell = new ArrayList<>();
        List<DataSnapshot> snapshots = new ArrayList<>();
        synchronized (lock) {
            // The old node is detached, not changed, by put, so it can be compared afterwards.
            JsonElement before = find(root, path);
            put(segments(path), value);
            JsonElement after = find(root, path);
            if (Objects.equals(before, after)) {
                return;
            }
            for (Registration registration : registrations) {
                boolean changed;
                if (isSameOrAncestor(registration.path, path)) {
                    changed = true;
                } else if (isSameOrAncestor(path, registration.path)) {
                    String relative = path.isEmpty()
                            ? registration.path
                            : registration.path.substring(path.length() + 1);
                    changed = !Objects.equals(find(before, relative), find(after, relative));
                } else {
                    changed = false;
                }
                if (changed) {
                    toTell.add(registration);
                    snapshots.add(snapshotAt(registration.path));
                }
            }
        }
        for (int i = 0; i < toTell.size(); i++) {
            toTell.get(i).deliver(snapshots.get(i));
        }
    }

    /** A new key that sorts after every key pushed before it: the time, then a counter. */
    String newPushKey() {
        synchronized (lock) {
            // Keys are the time in ms padded to 13 digits, a dash and a counter padded to 6
            // digits, so the fourth key pushed reads "<time>-000003", unlike Firebase push IDs,
            // which are 20 characters that include random bits.
            return String.format("%013d-%06d", System.currentTimeMillis(), pushCount++);
        }
    }

    private DataSnapshot snapshotAt(String path) {
        JsonElement node = find(root, path);
        return new DataSnapshot(node == null ? null : node.deepCopy());
    }

    private void put(String[] segments, JsonElement value) {
        if (segments.length == 0) {
            root = value;
            return;
        }
        if (value == null) {
            remove(segments);
            return;
        }
        if (!(root instanceof JsonObject)) {
            root = new JsonObject();
        }
        JsonObject node = (JsonObject) root;
        for (int i = 0; i < segments.length - 1; i++) {
            JsonElement next = node.get(segments[i]);
            if (!(next instanceof JsonObject)) {
                next = new JsonObject();
                node.add(segments[i], next);
            }
            node = (JsonObject) next;
        }
        node.add(segments[segments.length - 1], value);
    }

    /** Removes the node and then every parent left empty by that. */
    private void remove(String[] segments) {
        JsonObject[] chain = new JsonObject[segments.length];
        JsonElement node = root;
        for (int i = 0; i < segments.length; i++) {
            if (!(node instanceof JsonObject)) {
                return;
            }
            chain[i] = (JsonObject) node;
            node = chain[i].get(segments[i]);
        }
        chain[segments.length - 1].remove(segments[segments.length - 1]);
        for (int i = segments.length - 1; i > 0; i--) {
            if (chain[i].size() == 0) {
                chain[i - 1].remove(segments[i - 1]);
            }
        }
        if (chain[0].size() == 0) {
            root = null;
        }
    }

    private static JsonElement find(JsonElement node, String path) {
        for (String segment : segments(path)) {
            if (!(node instanceof JsonObject)) {
                return null;
            }
            node = ((JsonObject) node).get(segment);
        }
        return node;
    }

    private static JsonElement loadInitialTree() {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return toStored(JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }

    // ---- paths ----

    static String normalizePath(String path) {
        // Empty segments are dropped and no characters are checked, unlike Firebase, which rejects
        // paths holding ".", "#", "$", "[" or "]".
        StringBuilder result = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(segment);
        }
        return result.toString();
    }

    static String childPath(String path, String child) {
        String normalizedChild = normalizePath(child);
        if (path.isEmpty()) {
            return normalizedChild;
        }
        return normalizedChild.isEmpty() ? path : path + "/" + normalizedChild;
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static boolean isSameOrAncestor(String ancestor, String path) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    // ---- value conversion ----

    /**
     * Turns a Java value into stored form, JSON: objects become maps of their fields, nulls and
     * empty maps and lists are dropped and ServerValue.TIMESTAMP becomes the current time in ms.
     */
    static JsonElement toStored(Object value) {
        if (value == null) {
            return null;
        }
        JsonElement element = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
        return normalize(element, System.currentTimeMillis());
    }

    private static JsonElement normalize(JsonElement element, long now) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            return element;
        }
        if (element.isJsonArray()) {
            // Null items are dropped and the items after them move down, so ["a", null, "c"] is
            // stored as ["a", "c"], unlike Firebase, which stores an array as an object keyed by
            // index and keeps "c" at index 2.
            JsonArray list = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                JsonElement child = normalize(item, now);
                if (child != null) {
                    list.add(child);
                }
            }
            return list.size() == 0 ? null : list;
        }
        JsonObject object = element.getAsJsonObject();
        if (isTimestampPlaceholder(object)) {
            return new JsonPrimitive(now);
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement child = normalize(entry.getValue(), now);
            if (child != null) {
                result.add(entry.getKey(), child);
            }
        }
        return result.size() == 0 ? null : result;
    }

    private static boolean isTimestampPlaceholder(JsonObject object) {
        JsonElement sv = object.get(".sv");
        return object.size() == 1 && sv != null && sv.isJsonPrimitive()
                && "timestamp".equals(sv.getAsString());
    }

    /** JSON to Java: Map, List, String, Boolean, Long (whole numbers) or Double. */
    static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement child : element.getAsJsonArray()) {
                list.add(toJava(child));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        return primitive.getAsString();
    }

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(DataSnapshot snapshot) {
            if (active) {
                listener.onDataChange(snapshot);
            }
        }
    }
}

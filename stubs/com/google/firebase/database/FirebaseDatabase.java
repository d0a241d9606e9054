// Stands in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), which is
// not served here: one shared in-memory JSON tree that stores values, tells value listeners of
// changes and converts values. It can start from a JSON file named by the system property
// "firebase.database.file".
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.Random;

public class FirebaseDatabase {

    /** System property naming a JSON file the tree is loaded from at first use. */
    private static final String FILE_PROPERTY = "firebase.database.file";

    static final Gson GSON = new Gson();

    /** Push key alphabet, in ASCII order so that keys sort by the time they were made. */
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();

    /** The whole tree in stored form (objects and leaves only; null when empty). */
    private JsonElement root;
    private long lastPushTime;
    private int pushSequence;

    private FirebaseDatabase(JsonElement root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(loadInitialTree());
        }
        return instance;
    }

    /** Accepted and ignored: the tree lives in memory only. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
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

    String newPushKey() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            if (now <= lastPushTime) {
                now = lastPushTime;
                pushSequence++;
            } else {
                lastPushTime = now;
                pushSequence = 0;
            }
            StringBuilder key = new StringBuilder(20);
            appendPushChars(key, now, 8);
            appendPushChars(key, pushSequence, 4);
            for (int i = 0; i < 8; i++) {
                key.append(PUSH_CHARS.charAt(random.nextInt(PUSH_CHARS.length())));
            }
            return key.toString();
        }
    }

    private DataSnapshot snapshotAt(String path) {
        JsonElement node = find(root, path);
        return new DataSnapshot(lastSegment(path), node == null ? null : node.deepCopy());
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

    private void appendPushChars(StringBuilder key, long value, int width) {
        for (int i = width - 1; i >= 0; i--) {
            key.append(PUSH_CHARS.charAt((int) ((value >>> (6 * i)) & 63)));
        }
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

    static String lastSegment(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static boolean isSameOrAncestor(String ancestor, String path) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    // ---- value conversion ----

    /**
     * Turns a Java value into stored form: objects become maps of their fields, lists become maps
     * keyed "0", "1", ..., nulls and empty maps are dropped and ServerValue.TIMESTAMP becomes the
     * current time in ms.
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
        JsonObject result = new JsonObject();
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement child = normalize(array.get(i), now);
                if (child != null) {
                    result.add(Integer.toString(i), child);
                }
            }
        } else {
            JsonObject object = element.getAsJsonObject();
            if (isTimestampPlaceholder(object)) {
                return new JsonPrimitive(now);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement child = normalize(entry.getValue(), now);
                if (child != null) {
                    result.add(entry.getKey(), child);
                }
            }
        }
        return result.size() == 0 ? null : result;
    }

    private static boolean isTimestampPlaceholder(JsonObject object) {
        JsonElement sv = object.get(".sv");
        return object.size() == 1 && sv != null && sv.isJsonPrimitive()
                && "timestamp".equals(sv.getAsString());
    }

    /** Turns stored form into plain JSON: a map keyed mostly 0..n-1 becomes an array again. */
    static JsonElement toPlain(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            return element;
        }
        JsonObject object = (JsonObject) element;
        int maxIndex = -1;
        boolean arrayLike = object.size() > 0;
        for (String key : object.keySet()) {
            int index = arrayIndex(key);
            if (index < 0) {
                arrayLike = false;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (arrayLike && maxIndex < 2 * object.size()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i <= maxIndex; i++) {
                JsonElement child = object.get(Integer.toString(i));
                array.add(child == null ? JsonNull.INSTANCE : toPlain(child));
            }
            return array;
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            result.add(entry.getKey(), toPlain(entry.getValue()));
        }
        return result;
    }

    /** The key as a non-negative index ("0", "17"), or -1. */
    private static int arrayIndex(String key) {
        if (key.isEmpty() || key.length() > 9 || (key.length() > 1 && key.charAt(0) == '0')) {
            return -1;
        }
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(key);
    }

    /** Plain JSON to Java: Map, List, String, Boolean, Long (whole numbers) or Double. */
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

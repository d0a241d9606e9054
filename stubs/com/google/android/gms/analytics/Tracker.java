// Stands in for com.google.android.gms.analytics.Tracker (Play services analytics), which is not
// served here: every hit sent, merged with the tracker's own fields ("&cd" is the screen name),
// is kept in the shared list Tracker.hits for tests to read.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** Every hit sent by any tracker, oldest first. */
    public static final List<Map<String, String>> hits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void setAnonymizeIp(boolean anonymize) {
        set("&aip", anonymize ? "1" : "0");
    }

    /** Sets a field sent with every later hit; null clears it. */
    public void set(String key, String value) {
        synchronized (fields) {
            if (value == null) {
                fields.remove(key);
            } else {
                fields.put(key, value);
            }
        }
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    /** Accepted and ignored: kept hits have no sessions. */
    public void setSessionTimeout(long seconds) {
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** Keeps a copy of the hit together with the tracker's fields, such as the screen name. */
    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (fields) {
            hit = new HashMap<>(fields);
        }
        hit.putAll(params);
        hits.add(hit);
    }
}

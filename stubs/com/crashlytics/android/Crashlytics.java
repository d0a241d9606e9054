// Stands in for com.crashlytics.android.Crashlytics (a crash reporting kit), which is not served
// here: a plain kit object handed to Fabric.with; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {

    public Crashlytics() {
    }
}

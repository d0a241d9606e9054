// Stands in for com.crash.reporting.CrashReport (a crash reporting kit), which is not served here:
// a plain kit object handed to TrackingSdk.initialize; it reports nothing.
package com.crash.reporting;

public class CrashReport {

    public CrashReport() {
    }
}

/*
 * Three constants for a trend value: PLUS, MINUS and NEUTRAL.
 */
package events.onn.android.model;

public enum Trend {
    PLUS, MINUS, NEUTRAL
}

/*
 * Two constants naming an event's kind: FESTIVAL or CONFERENCE.
 */
package events.onn.android.model;

public enum EventType {
    FESTIVAL, CONFERENCE
}

package events.onn.android.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * Gson adapter that writes a DateTime as ISO-8601 text and reads it back from that text.
 */
public final class DateTimeAdapter extends TypeAdapter<DateTime> {
    @Override
    public void write(JsonWriter out, DateTime value) throws IOException {
        // A null DateTime is written as JSON null. toString gives ISO-8601 text with the zone
        // offset.
        out.value(value == null ? null : value.toString());
    }

    @Override
    public DateTime read(JsonReader in) throws IOException {
        // A JSON null must be consumed before returning, or the reader stays on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return DateTime.parse(in.nextString());
    }
}

package events.onn.android.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.DateTime;

import events.onn.android.util.DateTimeAdapter;

public class GsonModule {
    /**
     * Registers DateTimeAdapter for DateTime values and returns a new instance on each call, since
     * nothing here caches it.
     */
    public Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                .create();
    }
}

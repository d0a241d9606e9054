package events.onn.android.di;

import com.google.a.f_2;
import com.google.a.g_2;

import org.a.a.b_2;

import events.onn.android.util.DateTimeAdapter;

public class GsonModule {
    /**
     * Registers DateTimeAdapter for b_2 values and returns a new instance on each call, since
     * nothing here caches it.
     */
    public f_2 provideGson() {
        return new g_2()
                .a(b_2.class, new DateTimeAdapter())
                .a();
    }
}

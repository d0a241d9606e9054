/*
 * Holds the Context and Handler given at construction and hands them to the dependency graph;
 * resources come from whichever context the caller passes in.
 */
package events.onn.android.di;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

public class AndroidModule {
    private final Context context;
    private final Handler handler;

    public AndroidModule(Context context, Handler handler) {
        // Stores the application context, not the one passed in.
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    public Context provideContext() {
        return context;
    }


    public Resources provideResources(Context context) {
        return context.getResources();
    }

    public Handler provideHandler() {
        return handler;
    }

}

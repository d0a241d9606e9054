/*
 * Sets up process-wide state when the app process starts: onCreate creates a Handler, initialises
 * Joda-Time, starts Crashlytics through Fabric, then builds the Dagger component and asks it for
 * the service center. getAppComponent builds the component on first call and keeps it. The Android
 * module takes the current handler, so a component built before onCreate sets the handler would
 * get null.
 */
package events.conference.android;

import android.app.Application;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;

import events.onn.android.di.AndroidModule;
import events.onn.android.di.ApplicationComponent;
import events.onn.android.di.AppModule;
import events.onn.android.di.DaggerApplicationComponent;
import events.onn.android.di.PreferencesModule;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

public class App extends Application {
    private ApplicationComponent appComponent;
    private Handler handler;

    private AndroidModule createAndroidModule() {
        return new AndroidModule(this, this.handler);
    }

    private AppModule createAppModule() {
        return new AppModule();
    }

    private PreferencesModule createPreferencesModule() {
        return new PreferencesModule();
    }

    private void initAppComponent() {
        this.appComponent = this.createAppComponent(this.createAndroidModule(), this.createAppModule(), this.createPreferencesModule());
    }

    /**
     * Package-private and overridable, so a subclass in this package can return another component;
     * initAppComponent always goes through this method.
     */
    ApplicationComponent createAppComponent(AndroidModule androidModule, AppModule appModule, PreferencesModule preferencesModule) {
        return DaggerApplicationComponent.builder().androidModule(androidModule).appModule(appModule).preferencesModule(preferencesModule).build();
    }

    public ApplicationComponent getAppComponent() {
        if (this.appComponent == null) {
            this.initAppComponent();
        }

        return this.appComponent;
    }

    void initTracking() {
        Fabric.with(this, new Crashlytics());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created on the main thread during onCreate, so the Handler is bound to the main looper,
        // and it must exist before getAppComponent builds the Android module.
        this.handler = new Handler();
        JodaTimeAndroid.init(this);
        this.initTracking();
        // The result is discarded; the call forces the component to be built and getServiceCenter
        // to run during startup.
        this.getAppComponent().getServiceCenter();
    }
}

package com.calvemex.feelworld;

import android.app.Application;

import app.util.ApplicationHolder;

/** Makes the application reachable to the toasts, the stored settings and the player's text view. */
public final class PrompterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.application = this;
    }
}

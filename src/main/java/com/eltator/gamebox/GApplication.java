package com.eltator.gamebox;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The app: the one instance that code without a context reaches, and what the app sets up once
 * at its start.
 */
public class GApplication extends Application {
    private static GApplication instance;

    public static GApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}

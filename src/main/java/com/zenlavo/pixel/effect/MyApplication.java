package com.zenlavo.pixel.effect;

import android.app.Application;

import com.zenlavo.ads.AppOpenManager;

import ads.nativead.InterstitialAdManager;

/**
 * Creates the one AppOpenManager and hands it to InterstitialAdManager, where the splash screen reads it.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the splash never finds this unset.
        InterstitialAdManager.Holder.instance.appOpenManager = new AppOpenManager(this);
    }
}

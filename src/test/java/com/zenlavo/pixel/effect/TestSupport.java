package com.zenlavo.pixel.effect;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import ads.nativead.InterstitialAdManager;
import ads.nativead.NativeAdLoader;
import app.dialog.AppDialogManager;
import app.dialog.SharedImage;

import java.lang.reflect.Field;
import java.util.Map;

/** Shared test setup: the app's singletons start fresh, and storage is laid out as on a device. */
public final class TestSupport {
    public static void reset() throws Exception {
        // Statics can outlive a test inside Robolectric's sandbox. Clearing them keeps ads,
        // dialogs and the shared image from leaking between tests.
        InterstitialAdManager ads = InterstitialAdManager.Holder.instance;
        ads.interstitialAd = null;
        ads.lastShownTime = 0;
        ads.adCloseListener = null;
        NativeAdLoader.Holder.instance.nativeAd = null;
        AppDialogManager.instance = null;
        SharedImage.instance = null;
        // On a device Pictures lies under the external storage root that FileProvider's external-path serves.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // FileProvider caches its roots per process; each test has its own storage directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private androidx field; if it is renamed, getDeclaredField above throws
        // NoSuchFieldException.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}

/*
 * App-open ad callback for the splash screen: launchMain starts the intent that SplashRunnable
 * prepares for the main screen and then finishes the splash, so back does not return to it.
 */
package app.pixel.effect.editor.handlers;

import android.content.Intent;

import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.pixel.effect.SplashActivity;

public final class SplashAdCloseListener implements AppOpenManager.AppOpenCallback {
    public final SplashActivity activity;
    public final Intent intent;

    public SplashAdCloseListener(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void launchMain() {
        SplashActivity target = this.activity;
        target.startActivity(this.intent);
        target.finish();
    }
}

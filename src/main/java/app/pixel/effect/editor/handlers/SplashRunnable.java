/*
 * Decides how the splash screen hands over to the main screen. It builds the main-screen intent,
 * then checks the app-open manager held by the interstitial ad singleton. With no manager it
 * starts the main screen and finishes; if an ad is already showing or none is ready, it requests a
 * new ad and moves on at once. Otherwise it shows a loading dialog and, after half a second, posts
 * an AppOpenDismissTask carrying a full-screen callback that wraps SplashAdCloseListener.
 */
package app.pixel.effect.editor.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.pixel.effect.MainActivity;
import com.zenlavo.pixel.effect.SplashActivity;
import com.zenlavo.pixel.shatteringeffect.R;

import ads.nativead.AppOpenAdCallback;
import ads.nativead.AppOpenDismissTask;
import ads.nativead.InterstitialAdManager;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Intent intent = new Intent(splashActivity, MainActivity.class);
        // The main screen is launched with the extra ispip set to 2.
        intent.putExtra("ispip", 2);
        AppOpenManager appOpenManager = InterstitialAdManager.Holder.instance.appOpenManager;
        if (appOpenManager != null) {
            AppOpenManager.AppOpenCallback callback = new SplashAdCloseListener(splashActivity, intent);
            // Either case skips the ad: a second ad is not put over one on screen, and an ad that
            // is not ready cannot be shown.
            if (appOpenManager.isShowingAd || !appOpenManager.isAdAvailable()) {
                Log.d(AppOpenManager.TAG, "Open Ad Can not show ad.");
                // The load is started but not waited for; launchMain runs immediately after it.
                appOpenManager.loadAd();
                callback.launchMain();
            } else {
                Log.d(AppOpenManager.TAG, "Open Ad will show ad.");
                AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(appOpenManager, callback);
                AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
                builder.setView(splashActivity.getLayoutInflater().inflate(R.layout.dialog_loading_before_showing_ad, null));
                AlertDialog loadingDialog = builder.create();
                // Stored on the manager, which is also passed to the delayed AppOpenDismissTask,
                // so that task can reach the dialog.
                appOpenManager.loadingDialog = loadingDialog;
                // Only outside touches are blocked; the dialog stays cancelable by other means,
                // since setCancelable is not changed.
                loadingDialog.setCanceledOnTouchOutside(false);
                Dialog dialog = appOpenManager.loadingDialog;
                if (dialog.getWindow() != null) {
                    Window window = appOpenManager.loadingDialog.getWindow();
                    if (window != null) {
                        // transparent background behind the loading view
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
                // Showing a dialog on a finishing or destroyed activity throws a window error, so
                // showing is skipped; the delayed task below is still posted.
                if (!splashActivity.isFinishing() && !splashActivity.isDestroyed()) {
                    appOpenManager.loadingDialog.show();
                }
                // Runs on the main thread 500 ms later, giving the loading dialog time on screen
                // before the ad step.
                new Handler(Looper.getMainLooper()).postDelayed(new AppOpenDismissTask(appOpenManager, splashActivity, fullScreenContentCallback), 500L);
            }
        } else {
            splashActivity.startActivity(intent);
            splashActivity.finish();
        }
    }
}

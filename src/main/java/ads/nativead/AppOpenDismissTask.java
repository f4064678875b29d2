/*
 * Closes the AppOpenManager's loading dialog if the activity is still alive and the dialog is up.
 * It then attaches the given content callback to the manager's current app-open ad and shows that
 * ad on the activity, so dismiss and failure events reach the caller's callback.
 */
package ads.nativead;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.zenlavo.ads.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenDismissTask implements Runnable {
    public final AppOpenManager manager;

    public final Activity activity;

    public final FullScreenContentCallback callback;

    public AppOpenDismissTask(final AppOpenManager manager, final Activity activity, final FullScreenContentCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The fields are copied to locals and checked non-null, so a missing manager, activity or
        // callback fails here before anything is touched.
        AppOpenManager manager = this.manager;
        Activity activity = this.activity;
        FullScreenContentCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(callback, "$fullScreenContentCallback");
        // The dialog is only touched while the activity is neither finishing nor destroyed. A
        // loadingDialog that was never assigned throws at this point instead of being skipped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Dialog alertDialog = manager.loadingDialog;
            if (alertDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            if (alertDialog.isShowing()) {
                AlertDialog dialog = manager.loadingDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                dialog.dismiss();
            }
        }
        // manager.appOpenAd is read when the task runs, so a null ad means no callback is set and
        // nothing is shown. Unlike the dialog step, show() is not gated on the activity's state.
        AppOpenAd appOpenAd = manager.appOpenAd;
        if (appOpenAd != null) {
            // The content callback is attached before show() shows the ad, so that dismiss and
            // failure events reach it.
            appOpenAd.setFullScreenContentCallback(callback);
        }
        AppOpenAd adToShow = manager.appOpenAd;
        if (adToShow != null) {
            adToShow.show(activity);
        }
    }
}

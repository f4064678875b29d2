/*
 * Posted by showInterstitial() one second after the loading dialog appears. It closes that dialog
 * if it is still up, then shows the manager's current interstitial, whose events go to the
 * InterstitialAdCallback set earlier.
 */
package ads.nativead;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialDismissTask implements Runnable {
    public final InterstitialAdManager owner;

    public final Activity activity;

    public InterstitialDismissTask(final InterstitialAdManager owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialAdManager owner = this.owner;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The dialog is touched, and the ad shown, only while the activity is alive.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Dialog alertDialog = owner.alertDialog;
            // A null dialog throws here; showInterstitial() always assigns it before posting this
            // task.
            if (alertDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }
            if (alertDialog.isShowing()) {
                AlertDialog dialog = owner.alertDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    throw null;
                }
                dialog.dismiss();
            }
        }
        // The ad is read when the task runs, not when it was posted. If the ad is null or the
        // activity has gone, nothing is shown and no content callback fires.
        InterstitialAd interstitialAd = owner.interstitialAd;
        if (interstitialAd != null && !activity.isFinishing() && !activity.isDestroyed()) {
            interstitialAd.show(activity);
        }
    }
}

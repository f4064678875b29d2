package ads.nativead;

import android.app.Activity;
import android.app.Dialog;

import c.b.c.q;

/**
 * Posted one second after the loading dialog appears; it closes the dialog and then shows the
 * interstitial.
 */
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
        i.l.b.f_2.e(owner, "this$0");
        i.l.b.f_2.e(activity, "$activity");
        // The dialog is touched only while the activity is alive, but d() still gets called on a
        // finishing activity.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Dialog alertDialog = owner.alertDialog;
            if (alertDialog == null) {
                i.l.b.f_2.k("alertDialog");
                throw null;
            }
            if (alertDialog.isShowing()) {
                q dialog = owner.alertDialog;
                if (dialog == null) {
                    i.l.b.f_2.k("alertDialog");
                    throw null;
                }
                dialog.dismiss();
            }
        }
        f.g.b.b.a.z.a interstitialAd = owner.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.d(activity);
        }
    }
}

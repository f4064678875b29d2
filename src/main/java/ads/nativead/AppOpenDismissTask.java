package ads.nativead;

import android.app.Activity;
import android.app.Dialog;

import c.b.c.q;

import com.zenlavo.ads.AppOpenManager;

import f.g.b.b.a.l_2;

/**
 * Runs after the loading dialog's delay; it dismisses the dialog and then shows the app-open ad.
 */
public final class AppOpenDismissTask implements Runnable {
    public final AppOpenManager manager;

    public final Activity activity;

    public final l_2 callback;

    public AppOpenDismissTask(final AppOpenManager manager, final Activity activity, final l_2 callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppOpenManager manager = this.manager;
        Activity activity = this.activity;
        l_2 callback = this.callback;
        AppOpenManager companion = AppOpenManager.companion;
        i.l.b.f_2.e(manager, "this$0");
        i.l.b.f_2.e(activity, "$activity");
        i.l.b.f_2.e(callback, "$fullScreenContentCallback");
        // A dialog must only be dismissed while its activity is still alive. The ad is shown
        // whatever the activity state.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Dialog alertDialog = manager.alertDialog;
            if (alertDialog == null) {
                i.l.b.f_2.k("alertDialog");
                throw null;
            }
            if (alertDialog.isShowing()) {
                q dialog = manager.alertDialog;
                if (dialog == null) {
                    i.l.b.f_2.k("alertDialog");
                    throw null;
                }
                dialog.dismiss();
            }
        }
        f.g.b.b.a.u.a appOpenAd = manager.appOpenAd;
        if (appOpenAd != null) {
            // The content callback is attached before b() shows the ad, so that dismiss and
            // failure events reach it.
            appOpenAd.a(callback);
        }
        f.g.b.b.a.u.a adToShow = manager.appOpenAd;
        if (adToShow != null) {
            adToShow.b(activity);
        }
    }
}

/*
 * Loads and shows AdMob interstitials with a cooldown. loadInterstitial() requests an ad and
 * stores it in interstitialAd when it arrives. showInterstitial() either closes at once, when
 * there is no ad or the cooldown is still running, or shows a loading dialog. In that case it
 * posts InterstitialDismissTask to the main thread one second later to remove the dialog and show
 * the ad. InterstitialAdCallback then clears the ad, calls the stored adCloseListener and loads
 * again, so each shown ad is followed by a fresh request.
 */
package ads.nativead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.pixel.shatteringeffect.R;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class InterstitialAdManager {
    /**
     * Log tag taken from the class's simple name; InterstitialAdCallback logs under it too.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(InterstitialAdManager.class).getSimpleName();
    public AppOpenManager appOpenManager;
    /**
     * The loading dialog from the latest show; InterstitialDismissTask reads it to close it.
     */
    public AlertDialog alertDialog;
    public InterstitialAd interstitialAd;
    /**
     * Time in ms of the last show; it is 0 until the first one.
     */
    public long lastShownTime;
    /**
     * Set only when an ad is about to show, so the callback reports closure to the listener of
     * that show.
     */
    public AdCloseListener adCloseListener;

    /**
     * Each call starts a new load, and the result arrives later through the callback below, so
     * interstitialAd may still be null right after this returns.
     */
    public final void loadInterstitial(final Context context) {
        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        final String adUnitId = context.getString(R.string.id_admob_full);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "{\n            context.ge\u2026.id_admob_full)\n        }");
        final InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(final LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Log.d(InterstitialAdManager.TAG, adError.toString());
                // A failed load leaves no ad, so the next showInterstitial() takes the null branch
                // and starts another load.
                InterstitialAdManager.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(final InterstitialAd loadedAd) {
                Intrinsics.checkNotNullParameter(loadedAd, "interstitialAd");
                Log.d(InterstitialAdManager.TAG, "Ad was loaded.");
                InterstitialAdManager.this.interstitialAd = loadedAd;
            }
        };
        InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
    }

    public final void showInterstitial(final Activity activity, final AdCloseListener adCloseListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adCloseListener, "adCloseListener");
        final InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before the cooldown check, so it is set even when this call
            // then skips the ad.
            interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this, activity));
        }
        if (this.interstitialAd != null) {
            final long currentTimeMillis = System.currentTimeMillis();
            // Throttle: with lastShownTime at 0 the first ad always shows; after that, a call
            // within 20000 ms of the last show closes at once without an ad.
            if (currentTimeMillis - this.lastShownTime >= 20000L) {
                Log.d(InterstitialAdManager.TAG, "InterstitialAd will show");
                // Example: with the last show at 100000, a call at 115000 gives 15000, which is
                // under 20000, so it is skipped. A call at 120000 shows the ad and sets
                // lastShownTime to 120000.
                this.lastShownTime = currentTimeMillis;
                this.adCloseListener = adCloseListener;
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading_before_showing_ad, null, false);
                Objects.requireNonNull(view, "rootView");
                final RelativeLayout layout = (RelativeLayout) view;
                // Uses the loading layout as the dialog's content view.
                builder.setView(layout);
                final AlertDialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                this.alertDialog = dialog;
                // A tap outside does not close the dialog; InterstitialDismissTask dismisses it
                // later.
                dialog.setCanceledOnTouchOutside(false);
                final Dialog createdDialog = this.alertDialog;
                if (createdDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    throw null;
                }
                if (createdDialog.getWindow() != null) {
                    final Dialog alertDialog = this.alertDialog;
                    if (alertDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                        throw null;
                    }
                    final Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    final Dialog alertDialog2 = this.alertDialog;
                    if (alertDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                        throw null;
                    }
                    alertDialog2.show();
                }
                // The task runs 1000 ms later on the main thread even if the dialog was not shown,
                // and it rechecks the activity before showing the ad.
                new Handler(Looper.getMainLooper()).postDelayed(new InterstitialDismissTask(this, activity), 1000L);
            }
            else {
                Log.d(InterstitialAdManager.TAG, "InterstitialAd limit time");
                // On the cooldown path the listener is called directly and no new load starts.
                adCloseListener.onAdClosed();
            }
        }
        else {
            Log.d(InterstitialAdManager.TAG, "InterstitialAd null");
            // A load is started for next time, but the listener is told at once; this call does
            // not wait for the load.
            this.loadInterstitial(activity);
            adCloseListener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public static final class Holder {
        public static final Holder companion = null;
        public static final InterstitialAdManager instance = new InterstitialAdManager();
    }
}

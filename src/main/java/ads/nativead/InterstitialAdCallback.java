/*
 * Handles full-screen events of an interstitial shown by InterstitialAdManager. On dismissal or
 * show failure it clears the manager's ad and tells the listener stored by showInterstitial() that
 * the ad is closed. It then starts loading the next ad with the stored context.
 */
package ads.nativead;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public InterstitialAdCallback(final InterstitialAdManager manager, final Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(InterstitialAdManager.TAG, "Ad dismissed fullscreen content.");
        final InterstitialAdManager manager = this.manager;
        // Cleared before the listener runs, so the listener never sees the spent ad in
        // manager.interstitialAd.
        manager.interstitialAd = null;
        final InterstitialAdManager.AdCloseListener adCloseListener = manager.adCloseListener;
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
        // The context is the activity that was passed to showInterstitial(), used here as the load
        // context.
        this.manager.loadInterstitial(this.context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.e(InterstitialAdManager.TAG, "Ad failed to show fullscreen content.");
        // After a show failure the ad is cleared, the caller goes on and a replacement loads, as
        // on dismissal.
        this.manager.interstitialAd = null;
        final InterstitialAdManager.AdCloseListener adCloseListener = this.manager.adCloseListener;
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
        this.manager.loadInterstitial(this.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(InterstitialAdManager.TAG, "Ad showed fullscreen content.");
    }
}

/*
 * Relays full-screen events of an app-open ad to its AppOpenManager and to the caller's
 * AppOpenCallback, so the next screen starts whether the ad is closed or fails to show.
 */
package ads.nativead;

import com.zenlavo.ads.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public final AppOpenManager.AppOpenCallback listener;

    public AppOpenAdCallback(final AppOpenManager manager, final AppOpenManager.AppOpenCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On close, the spent ad is dropped and the showing flag is cleared. A new ad is then
        // requested, and the main screen is launched last.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        this.manager.loadAd();
        this.listener.launchMain();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.listener.launchMain();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set when the ad appears; it is cleared only in onAdDismissedFullScreenContent(), not on a show failure.
        this.manager.isShowingAd = true;
    }
}

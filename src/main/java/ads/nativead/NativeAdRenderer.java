/*
 * A load listener for a native ad. When an ad arrives, it fills the given NativeAdView through
 * NativeAdLoader.populateNativeAdView() and replaces the frame's contents with the given card. It
 * keeps the shimmer visible only while the loader's AdLoader still reports loading.
 */
package ads.nativead;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;

    public final NativeAdView adView;

    public final FrameLayout frameLayout;

    public final CardView cardView;

    public final Activity activity;

    public final ShimmerFrameLayout shimmerFrameLayout;

    public NativeAdRenderer(final NativeAdLoader owner, final NativeAdView adView, final FrameLayout frameLayout, final CardView cardView, final Activity activity, final ShimmerFrameLayout shimmerFrameLayout) {
        this.owner = owner;
        this.adView = adView;
        this.frameLayout = frameLayout;
        this.cardView = cardView;
        this.activity = activity;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The fields are copied to locals and checked, so a null field fails here before the
        // activity check.
        NativeAdLoader owner = this.owner;
        NativeAdView adView = this.adView;
        FrameLayout frameLayout = this.frameLayout;
        CardView cardView = this.cardView;
        Activity activity = this.activity;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");
        Intrinsics.checkNotNullParameter(cardView, "$cardView");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(shimmerFrameLayout, "$shimmerFrameLayout");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // An ad that arrives after the activity is destroyed gets released through destroy() rather than
        // kept in the view. A RemoteException here is only logged.
        if (activity.isDestroyed()) {
            // The activity is gone, so the loaded ad is destroyed.
            try {
                nativeAd.destroy();
            } catch (Exception ex) {
                Log.e("Ads", "", ex);
            }
        } else {
            // Only a live activity gets the ad view populated and swapped into the frame.
            owner.populateNativeAdView(nativeAd, adView);
            // removeAllViews() runs first, so the card is the frame's only child even after
            // repeated loads.
            frameLayout.removeAllViews();
            frameLayout.addView(cardView);
            // adLoader must be assigned on the owner before any ad arrives; otherwise this throws.
            AdLoader adLoader = owner.adLoader;
            if (adLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adLoader");
                throw null;
            }
            boolean loading;
            // If isLoading() throws, the loader counts as idle, so the shimmer is hidden.
            try {
                loading = adLoader.isLoading();
            } catch (Exception ex) {
                Log.w("Ads", "Failed to check if ad is loading.", ex);
                loading = false;
            }
            // While isLoading() reports true the shimmer stays visible beside the placed card;
            // once it is false the placeholder is hidden.
            if (loading) {
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
            } else {
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }
        }
    }
}

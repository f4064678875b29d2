/*
 * An ad listener for a native ad load. It logs the outcome and, on success or failure alike, hides
 * and stops the given shimmer placeholder.
 */
package ads.nativead;

import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdListener(final ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        Log.d(NativeAdLoader.TAG, "native ad fail to load");
        // A failure hides only the shimmer; unlike BannerAdListener, no container is hidden.
        this.shimmerLayout.setVisibility(View.GONE);
        this.shimmerLayout.stopShimmer();
    }

    @Override
    public void onAdLoaded() {
        Log.d(NativeAdLoader.TAG, "native ad loaded");
        this.shimmerLayout.setVisibility(View.GONE);
        this.shimmerLayout.stopShimmer();
    }
}

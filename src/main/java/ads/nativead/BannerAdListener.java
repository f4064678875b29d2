/*
 * Ends the banner's shimmer placeholder once loading finishes. On success only the shimmer is
 * hidden, so the banner shows; on failure the banner container is hidden too.
 */
package ads.nativead;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout layout;

    public BannerAdListener(final ShimmerFrameLayout shimmerLayout, final LinearLayout layout) {
        this.shimmerLayout = shimmerLayout;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        // The container is hidden only on failure, so an empty banner slot takes no space.
        this.shimmerLayout.setVisibility(View.GONE);
        this.shimmerLayout.stopShimmer();
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        this.shimmerLayout.setVisibility(View.GONE);
        this.shimmerLayout.stopShimmer();
    }
}

package ads.nativead;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import f.g.b.b.a.m;

/**
 * Stops the shimmer on every outcome; on a failed load it also hides the banner container.
 */
public final class BannerAdListener extends f.g.b.b.a.c_2 {
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout layout;

    public BannerAdListener(final ShimmerFrameLayout shimmerLayout, final LinearLayout layout) {
        this.shimmerLayout = shimmerLayout;
        this.layout = layout;
    }

    @Override
    public void c(final m loadAdError) {
        i.l.b.f_2.e(loadAdError, "p0");
        this.shimmerLayout.setVisibility(8);
        this.shimmerLayout.c();
        this.layout.setVisibility(8);
    }

    @Override
    public void e() {
        this.shimmerLayout.setVisibility(8);
        this.shimmerLayout.c();
    }
}

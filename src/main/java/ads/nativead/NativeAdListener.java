package ads.nativead;

import android.util.Log;

import com.facebook.shimmer.ShimmerFrameLayout;

import f.g.b.b.a.m;

/**
 * Hides and stops the shimmer on both a loaded and a failed result, so the placeholder never keeps
 * running.
 */
public final class NativeAdListener extends f.g.b.b.a.c_2 {
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdListener(final ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void c(final m loadAdError) {
        i.l.b.f_2.e(loadAdError, "p0");
        final NativeAdLoader companion = NativeAdLoader.companion;
        Log.d(NativeAdLoader.TAG, "native ad fail to load");
        this.shimmerLayout.setVisibility(8);
        this.shimmerLayout.c();
    }

    @Override
    public void e() {
        final NativeAdLoader companion = NativeAdLoader.companion;
        Log.d(NativeAdLoader.TAG, "native ad loaded");
        this.shimmerLayout.setVisibility(8);
        this.shimmerLayout.c();
    }
}

package ads.nativead;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import f.g.b.b.h.a.le0;
import f.g.b.b.h.a.q70;

public final class NativeAdRenderer implements f.g.b.b.a.b0.b_2.c_2 {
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
    public final void a(f.g.b.b.a.b0.b_2 nativeAd) {
        NativeAdLoader owner = this.owner;
        NativeAdView adView = this.adView;
        FrameLayout frameLayout = this.frameLayout;
        CardView cardView = this.cardView;
        Activity activity = this.activity;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
        i.l.b.f_2.e(owner, "this$0");
        i.l.b.f_2.e(adView, "$adView");
        i.l.b.f_2.e(frameLayout, "$frameLayout");
        i.l.b.f_2.e(cardView, "$cardView");
        i.l.b.f_2.e(activity, "$activity");
        i.l.b.f_2.e(shimmerFrameLayout, "$shimmerFrameLayout");
        i.l.b.f_2.e(nativeAd, "nativeAd");
        // The ad view is populated and swapped into the frame before the activity check, so this
        // happens even for a destroyed activity.
        owner.populateNativeAdView(nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(cardView);
        // An ad that arrives after the activity is destroyed gets released through C() rather than
        // kept in the view. A RemoteException here is only logged.
        if (activity.isDestroyed()) {
            // The activity is gone, so the loaded ad is destroyed.
            q70 loadedAd = (q70) nativeAd;
            try {
                loadedAd.a.C();
            } catch (RemoteException ex) {
                le0.e("", ex);
            }
        } else {
            f.g.b.b.a.e_2 adLoader = owner.adLoader;
            if (adLoader == null) {
                i.l.b.f_2.k("adLoader");
                throw null;
            }
            boolean loading;
            try {
                loading = adLoader.c.h();
            } catch (RemoteException ex) {
                le0.h("Failed to check if ad is loading.", ex);
                // When the loading state can't be read, it is treated as not loading, which stops
                // the shimmer.
                loading = false;
            }
            if (loading) {
                shimmerFrameLayout.setVisibility(0);
                shimmerFrameLayout.b();
            } else {
                shimmerFrameLayout.setVisibility(8);
                shimmerFrameLayout.c();
            }
        }
    }
}

/*
 * Manages a single AdMob banner for an activity. loadBanner() builds a fresh AdView, puts it in
 * the activity's banner container, shows a shimmer placeholder and requests an ad. pauseBanner(),
 * resumeBanner() and destroyBanner() forward lifecycle calls to that same view. adBanner is only
 * assigned by loadBanner(), so the other three methods throw if called before any load. Remote
 * errors from the lifecycle calls are logged, not rethrown. The shared helper is reached through
 * BannerInstanceHolder.
 */
package ads.nativead;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlavo.pixel.shatteringeffect.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BannerAdHelper {
    /**
     * Always null; callers reach the shared helper through BannerInstanceHolder.instance.
     */
    public static final BannerAdHelper companion = null;

    static {
        // Resolves the class's simple name; the result is not used.
        Reflection.getOrCreateKotlinClass(BannerAdHelper.class).getSimpleName();
    }

    /**
     * The view from the latest loadBanner() call that ran; it is null until the first one and is
     * replaced on each later one.
     */
    public AdView adBanner;

    /**
     * Holds the shared helper, created when this nested class is first initialized.
     */
    public static final class BannerInstanceHolder {
        public static final BannerInstanceHolder companion = null;
        public static final BannerAdHelper instance = new BannerAdHelper();
    }

    public final void destroyBanner() {
        final AdView banner = this.adBanner;
        if (banner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adBanner");
            throw null;
        }
        // Remote failures are only logged.
        try {
            banner.destroy();
        } catch (Exception ex) {
            Log.e("Ads", "#007 Could not call remote method.", ex);
        }
    }

    public final void loadBanner(final Activity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Nothing happens for an activity that is finishing or destroyed, and adBanner then keeps
        // its previous value.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            final View viewById = activity.findViewById(R.id.banner_container);
            Intrinsics.checkNotNullExpressionValue(viewById, "activity.findViewById(R.id.banner_container)");
            // The activity's layout must contain banner_container as a LinearLayout and
            // shimmer_container as a ShimmerFrameLayout; otherwise the null check or the cast
            // throws.
            final LinearLayout linearLayout = (LinearLayout) viewById;
            final View viewById2 = activity.findViewById(R.id.shimmer_container);
            Intrinsics.checkNotNullExpressionValue(viewById2, "activity.findViewById(R.id.shimmer_container)");
            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) viewById2;
            (this.adBanner = new AdView(activity)).setAdSize(AdSize.BANNER);
            final String adUnitId = activity.getString(R.string.id_admob_banner);
            Intrinsics.checkNotNullExpressionValue(adUnitId, "if (BuildConfig.DEBUG) {\u2026d_admob_banner)\n        }");
            final AdView adBanner = this.adBanner;
            if (adBanner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adBanner");
                throw null;
            }
            adBanner.setAdUnitId(adUnitId);
            // Any earlier banner is removed before the new one is added, so repeated loads leave a
            // single banner in the container.
            linearLayout.removeAllViews();
            final AdView adBanner2 = this.adBanner;
            if (adBanner2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adBanner");
                throw null;
            }
            linearLayout.addView(adBanner2);
            final AdRequest.Builder requestBuilder = new AdRequest.Builder();
            final AdRequest adRequest = requestBuilder.build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            final AdView adBanner3 = this.adBanner;
            if (adBanner3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adBanner");
                throw null;
            }
            adBanner3.loadAd(adRequest);
            // The shimmer starts after loadAd() and the listener is set last. BannerAdListener
            // hides the shimmer when the load ends, whether it succeeds or fails.
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            final AdView adBanner4 = this.adBanner;
            if (adBanner4 != null) {
                adBanner4.setAdListener(new BannerAdListener(shimmerFrameLayout, linearLayout));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adBanner");
                throw null;
            }
        }
    }

    public final void pauseBanner() {
        final AdView banner = this.adBanner;
        if (banner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adBanner");
            throw null;
        }
        try {
            banner.pause();
        } catch (Exception ex) {
            Log.e("Ads", "#007 Could not call remote method.", ex);
        }
    }

    public final void resumeBanner() {
        final AdView banner = this.adBanner;
        if (banner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adBanner");
            throw null;
        }
        try {
            banner.resume();
        } catch (Exception ex) {
            Log.e("Ads", "#007 Could not call remote method.", ex);
        }
    }
}

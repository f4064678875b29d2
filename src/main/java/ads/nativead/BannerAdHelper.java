package ads.nativead;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlavo.pixel.shatteringeffect.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import f.g.b.b.a.y.a.k2;
import f.g.b.b.a.y.a.n0;
import f.g.b.b.h.a.le0;

import java.util.Objects;

/**
 * Owns a single banner view whose instance comes from BannerInstanceHolder. destroyBanner,
 * pauseBanner and resumeBanner throw if loadBanner has not run first.
 */
public final class BannerAdHelper {
    public static final BannerAdHelper companion = null;

    static {
        // Resolves the class's simple name; the result is not used.
        ((i.l.b.b_2) i.l.b.h_2.a(BannerAdHelper.class)).b();
    }

    public f.g.b.b.a.i_2 adBanner;

    public static final class BannerInstanceHolder {
        public static final BannerInstanceHolder companion = null;
        public static final BannerAdHelper instance = new BannerAdHelper();
    }

    public final void destroyBanner() {
        final f.g.b.b.a.k_2 banner = this.adBanner;
        if (banner == null) {
            i.l.b.f_2.k("adBanner");
            throw null;
        }
        // The client is required. A missing inner manager is skipped without error, and remote
        // failures are only logged.
        final k2 adClient = banner.n;
        Objects.requireNonNull(adClient);
        try {
            final n0 adManager = adClient.i;
            if (adManager != null) {
                adManager.C();
            }
        } catch (RemoteException ex) {
            le0.i("#007 Could not call remote method.", ex);
        }
    }

    public final void loadBanner(final Activity activity, final View view) {
        i.l.b.f_2.e(activity, "activity");
        // No views are touched for a finishing or destroyed activity, and adBanner is left as it
        // was.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            final View viewById = activity.findViewById(R.id.banner_container);
            i.l.b.f_2.d(viewById, "activity.findViewById(R.id.banner_container)");
            final LinearLayout linearLayout = (LinearLayout) viewById;
            final View viewById2 = activity.findViewById(R.id.shimmer_container);
            i.l.b.f_2.d(viewById2, "activity.findViewById(R.id.shimmer_container)");
            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) viewById2;
            (this.adBanner = new f.g.b.b.a.i_2(activity)).setAdSize(f.g.b.b.a.g_2.h);
            final String adUnitId = activity.getString(R.string.id_admob_banner);
            i.l.b.f_2.d(adUnitId, "if (BuildConfig.DEBUG) {\u2026d_admob_banner)\n        }");
            final f.g.b.b.a.k_2 adBanner = this.adBanner;
            if (adBanner == null) {
                i.l.b.f_2.k("adBanner");
                throw null;
            }
            adBanner.setAdUnitId(adUnitId);
            // The container is cleared first so that repeat calls never stack up several banners.
            linearLayout.removeAllViews();
            final f.g.b.b.a.i_2 adBanner2 = this.adBanner;
            if (adBanner2 == null) {
                i.l.b.f_2.k("adBanner");
                throw null;
            }
            linearLayout.addView(adBanner2);
            final f.g.b.b.a.f_2.a requestBuilder = new f.g.b.b.a.f_2.a();
            final f.g.b.b.a.f_2 adRequest = new f.g.b.b.a.f_2(requestBuilder);
            i.l.b.f_2.d(adRequest, "Builder().build()");
            final f.g.b.b.a.k_2 adBanner3 = this.adBanner;
            if (adBanner3 == null) {
                i.l.b.f_2.k("adBanner");
                throw null;
            }
            adBanner3.a(adRequest);
            // The shimmer runs from the moment of the request until BannerAdListener gets a load
            // or failure result.
            shimmerFrameLayout.setVisibility(0);
            shimmerFrameLayout.b();
            final f.g.b.b.a.k_2 adBanner4 = this.adBanner;
            if (adBanner4 != null) {
                adBanner4.setAdListener(new BannerAdListener(shimmerFrameLayout, linearLayout));
            } else {
                i.l.b.f_2.k("adBanner");
                throw null;
            }
        }
    }

    public final void pauseBanner() {
        final f.g.b.b.a.k_2 banner = this.adBanner;
        if (banner == null) {
            i.l.b.f_2.k("adBanner");
            throw null;
        }
        final k2 adClient = banner.n;
        Objects.requireNonNull(adClient);
        try {
            final n0 adManager = adClient.i;
            if (adManager != null) {
                adManager.z();
            }
        } catch (RemoteException ex) {
            le0.i("#007 Could not call remote method.", ex);
        }
    }

    public final void resumeBanner() {
        final f.g.b.b.a.k_2 banner = this.adBanner;
        if (banner == null) {
            i.l.b.f_2.k("adBanner");
            throw null;
        }
        final k2 adClient = banner.n;
        Objects.requireNonNull(adClient);
        try {
            final n0 adManager = adClient.i;
            if (adManager != null) {
                adManager.y();
            }
        } catch (RemoteException ex) {
            le0.i("#007 Could not call remote method.", ex);
        }
    }
}

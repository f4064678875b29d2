package ads.nativead;

import app.pixel.effect.editor.handlers.SplashAdCloseListener;

import com.zenlavo.ads.AppOpenManager;

import f.g.b.b.a.l_2;

public final class AppOpenAdCallback extends l_2 {
    public final AppOpenManager manager;

    public final AppOpenManager.AppOpenCallback listener;

    public AppOpenAdCallback(final AppOpenManager manager, final AppOpenManager.AppOpenCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void a() {
        // The ad is single-use. Clearing it and the showing flag before loadAd() lets a fresh ad
        // load.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        this.manager.loadAd();
        final AppOpenManager.AppOpenCallback listener = this.listener;
        ((SplashAdCloseListener) listener).launchMain();
    }

    @Override
    public void b(final f.g.b.b.a.a adError) {
        i.l.b.f_2.e(adError, "adError");
        // A failure to show still moves on to the main screen, so the splash never gets stuck.
        final AppOpenManager.AppOpenCallback listener = this.listener;
        ((SplashAdCloseListener) listener).launchMain();
    }

    @Override
    public void c() {
        // Set when the ad appears; it is cleared only in a() on dismissal, not on a show failure.
        this.manager.isShowingAd = true;
    }
}

package ads.nativead;

/**
 * Only stores the delivered ad on the loader; nothing gets rendered here.
 */
public final class NativeAdHolder implements f.g.b.b.a.b0.b_2.c_2 {
    public final NativeAdLoader owner;

    public NativeAdHolder(final NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f.g.b.b.a.b0.b_2 nativeAd) {
        NativeAdLoader owner = this.owner;
        i.l.b.f_2.e(owner, "this$0");
        i.l.b.f_2.e(nativeAd, "nativeAd");
        owner.nativeAd = nativeAd;
    }
}

/*
 * A load listener that only stores each loaded native ad in the NativeAdLoader's nativeAd field,
 * replacing any earlier one, without displaying it.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader owner;

    public NativeAdHolder(final NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        owner.nativeAd = nativeAd;
    }
}

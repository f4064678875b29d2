/*
 * Loads AdMob native ads and fills a NativeAdView's asset views from them. loadNativeAd inflates a
 * card layout and builds a loader that hands results to NativeAdRenderer, passing this instance,
 * the ad view, the target frame and the shimmer. It shows and starts the shimmer before sending
 * the request. preloadNativeAdsExit keeps the latest loaded ad in the shared nativeAd field,
 * clears it when the ad is closed and then preloads again. populateNativeAdView binds each asset
 * slot to a layout view, hides absent assets and registers the ad with the view last.
 */
package ads.nativead

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ad.binding.AdNativeBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenlavo.pixel.shatteringeffect.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdLoader {
    /**
     * Loader built by the latest loadNativeAd call; each call replaces it.
     */
    @JvmField var adLoader: AdLoader? = null
    /**
     * Most recent ad delivered by preloadNativeAdsExit; null until a load succeeds and again after
     * the ad is closed.
     */
    @JvmField var nativeAd: NativeAd? = null


    /**
     * Eagerly created shared instance, though the public constructor still allows other instances.
     */
    object Holder {
        @JvmField val instance = NativeAdLoader()
    }

     /**
      * The layout must contain every ID below with the widget type each cast expects, or the casts
      * that follow throw ClassCastException.
      */
     fun populateNativeAdView(nativeAd: NativeAd, mAdView: NativeAdView){
        mAdView.mediaView = mAdView.findViewById(R.id.ad_media);
        mAdView.headlineView = mAdView.findViewById(R.id.ad_headline);
        mAdView.bodyView = mAdView.findViewById(R.id.ad_body)
        mAdView.callToActionView = mAdView.findViewById(R.id.ad_call_to_action)
        mAdView.iconView = mAdView.findViewById(R.id.ad_app_icon)
        mAdView.priceView = mAdView.findViewById(R.id.ad_price)
        mAdView.starRatingView = mAdView.findViewById(R.id.ad_stars)
        mAdView.storeView= mAdView.findViewById(R.id.ad_store)
        mAdView.advertiserView= mAdView.findViewById(R.id.ad_advertiser)

        (mAdView.headlineView as TextView).setText(nativeAd.headline)



         // Absent optional text assets are made INVISIBLE, so they keep their layout space and the
         // card does not shift.
         if (nativeAd.getBody() == null) {
             mAdView.bodyView?.setVisibility(View.INVISIBLE);
         } else {
             mAdView.bodyView?.setVisibility(View.VISIBLE);
             (mAdView.bodyView as TextView).setText(nativeAd.getBody());
         }


        if (nativeAd.getCallToAction() == null) {
            mAdView.callToActionView?.setVisibility(View.INVISIBLE);
        } else {
            mAdView.callToActionView?.setVisibility(View.VISIBLE);
            (mAdView.callToActionView as Button).setText(nativeAd.getCallToAction());
        }

        // Unlike the other assets, a missing icon uses GONE, so its space collapses.
        if (nativeAd.getIcon() == null) {
            mAdView.iconView?.setVisibility(View.GONE);
        } else {
            (mAdView.iconView as ImageView).setImageDrawable(
                nativeAd.getIcon()?.getDrawable());
            mAdView.iconView?.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            mAdView.priceView?.setVisibility(View.INVISIBLE);
        } else {
            mAdView.priceView?.setVisibility(View.VISIBLE);
            (mAdView.priceView as TextView).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            mAdView.storeView?.setVisibility(View.INVISIBLE);
        } else {
            mAdView.storeView?.setVisibility(View.VISIBLE);
            (mAdView.storeView as TextView).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            mAdView.starRatingView?.setVisibility(View.INVISIBLE);
        } else {
            // The SDK gives the rating as a Double, and RatingBar takes a Float, so it is
            // converted.
            nativeAd.getStarRating()?.let {
                (mAdView.starRatingView as RatingBar).setRating(
                    it.toFloat())
            };

            mAdView.starRatingView?.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            mAdView.advertiserView?.setVisibility(View.INVISIBLE);
        } else {
            (mAdView.advertiserView as TextView).setText(nativeAd.getAdvertiser());
            mAdView.advertiserView?.setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is assigned and filled, so the SDK registers the ad
        // against the finished view.
        mAdView.setNativeAd(nativeAd);
    }

    /** Loads a native ad into the placeholder frame, with the shimmer running meanwhile. */
    fun loadNativeAd(activity: Activity, frameLayout: FrameLayout, shimmerFrameLayout: ShimmerFrameLayout) {
        // The inflated root holds the NativeAdView found by the unifiedAdView ID.
        val cardView = AdNativeBinding.bind(activity.layoutInflater).rootView
        val adView = cardView.findViewById<NativeAdView>(R.id.unifiedAdView)
        // Uses the same ad unit string resource as preloadNativeAdsExit.
        adLoader = AdLoader.Builder(activity, activity.getString(R.string.id_admob_native_exit))
            .forNativeAd(NativeAdRenderer(this, adView, frameLayout, cardView, activity, shimmerFrameLayout))
            .withAdListener(NativeAdListener(shimmerFrameLayout))
            .build()
        // The shimmer is made visible and started before loadAd, so the placeholder animates while
        // the request is in flight.
        shimmerFrameLayout.visibility = View.VISIBLE
        shimmerFrameLayout.startShimmer()
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Each successful load overwrites nativeAd, and no check is made for an ad that is already
     * cached.
     */
    fun preloadNativeAdsExit(context: Context) {
        val builder: AdLoader.Builder = AdLoader.Builder(context, context.getString(R.string.id_admob_native_exit))
        builder.forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                this@NativeAdLoader.nativeAd = nativeAd
            }
        })

        builder.withAdListener(object : AdListener() {
            // Closing an ad drops it and starts exactly one new preload, so the next ad is fetched
            // right away.
            override fun onAdClosed() {
                nativeAd = null
               preloadNativeAdsExit(context)
            }

            // A failure is only logged: there is no retry, and nativeAd keeps whatever value it
            // had.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "exit native ad fail to load")
            }

            override fun onAdLoaded() {
                Log.d(TAG, "exit native ad loaded")
            }
        })

        // Video options use the builder defaults.
        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(VideoOptions.Builder().build())
            .build()

        builder.withNativeAdOptions(adOptions)
        // Create the ad loader
        val exitAdLoader: AdLoader = builder.build()

        // Load ads
        val adRequest: AdRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()

        exitAdLoader.loadAd(adRequest)


    }

    companion object {
        /**
         * simpleName is nullable, so TAG is a String? here.
         */
        @JvmField val TAG = NativeAdLoader::class.simpleName
    }
}

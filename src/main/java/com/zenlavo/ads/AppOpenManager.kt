/*
 * Loads and caches an app-open ad for the whole process. The constructor registers the instance as
 * activity lifecycle callbacks and as a process lifecycle observer, but every callback shown is
 * empty. loadAd returns early while a cached ad is under four hours old. Otherwise it requests a
 * portrait app-open ad, and on success stores the ad together with its load timestamp.
 */
package com.zenlavo.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenlavo.pixel.shatteringeffect.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenManager(myApplication: Application) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    interface AppOpenCallback {
        fun launchMain()
    }

    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * Replaced on every loadAd call that gets past the freshness check.
     */
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    @JvmField var isShowingAd = false
    /**
     * Epoch milliseconds of the last successful load; 0 before any load, when appOpenAd is still
     * null anyway.
     */
    private var loadTime: Long = 0
    @JvmField var loadingDialog: AlertDialog? = null
    private lateinit var application: Application

    /**
     * The application must be assigned before the registrations, which use it.
     */
    init {
        application = myApplication
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** ActivityLifecycleCallback methods */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun loadAd() {
        // Do not load ad if there is an unused ad that is still fresh.
        if (isAdAvailable()) {
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(TAG, "Open ads loaded")
                // The ad and its timestamp are set together, so the freshness check measures this
                // ad's age.
                appOpenAd = ad
                loadTime = Date().time
            }

            // appOpenAd is left unchanged, so an older ad that is still fresh remains usable.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "Open ads fail to load")
            }
        }


        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            application.applicationContext, application.getString(R.string.id_admob_open_ads), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )


    }

    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // With numHours 4 the limit is 14,400,000 ms. An ad loaded 3 hours ago (10,800,000 ms)
        // passes, while one loaded 5 hours ago fails.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown. */
    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    companion object {
        @JvmField val TAG = AppOpenManager::class.simpleName
    }
}

// Stand-in for the Google Mobile Ads SDK's entry point (not served): initialising only records
// that the ad service was started; nothing is fetched.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /**
     * The SDK's own MobileAds has no such flag; there, readiness is read through
     * getInitializationStatus instead.
     */
    @JvmStatic
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}

// Stand-in for the Google Mobile Ads banner and interstitial (SDK not served): no network; the
// banner is a plain placeholder view and the interstitial shows nothing.
package ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class BannerAd(activity: Activity, val adUnitId: String) {
    @JvmField
    val view = AdView(activity)

    val adView: AdView?
        get() = view

    /** Fills the placeholder; a real banner would request an ad here. */
    fun load() {
        view.text = "Ad"
    }

    /** The banner's placeholder view. */
    class AdView(context: Context) : TextView(context) {
        init {
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.rgb(255, 213, 79))
            minHeight = (50 * resources.displayMetrics.density).toInt()
        }

        fun destroy() {
            text = ""
        }
    }
}

class InterstitialAd(activity: Activity, val adUnitId: String) {
    /** Without the SDK there is no ad to show. */
    fun show() {}
}

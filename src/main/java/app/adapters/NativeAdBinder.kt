/*
 * Fills a Google native ad view from a loaded NativeAd and then hands the ad to the view. For each
 * asset, populateGoogleNativeAdView shows the view with the ad's value when the value is present
 * and hides it otherwise. The body text goes through makeExpandable, which starts it at two lines
 * and lets a tap reveal the rest. Any exception in the chain is caught and printed. After an
 * exception, the remaining assets stay as they were and `setNativeAd` is not reached.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalrotra.emi.R

class NativeAdBinder {
    fun makeExpandable(tvPostTextHidden: TextView, description: String,context: Context) {
        tvPostTextHidden.text = description
        // The body is always grey, whether or not it later gets truncated.
        tvPostTextHidden.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey))
        // Once laid out, a body longer than two lines is cut to two; a tap shows all of it.
        tvPostTextHidden.post {
            // lineCount counts wrapped lines only after layout, which is why this check sits
            // inside `post`; text of two lines or fewer keeps its default line limit and gets no
            // click listener.
            if (tvPostTextHidden.lineCount > 2) {
                tvPostTextHidden.maxLines = 2
                tvPostTextHidden.ellipsize = android.text.TextUtils.TruncateAt.END
                // The listener only expands the text and never collapses it again; further taps
                // set the same unlimited line count.
                tvPostTextHidden.setOnClickListener { tvPostTextHidden.maxLines = Int.MAX_VALUE }
            }
        }
    }
    fun populateGoogleNativeAdView(nativeAd: NativeAd, adView: NativeAdView, context: Context) {
        try {
            // The headline and call-to-action views are cast without a null check. If either view
            // is missing, the cast throws, the catch below only prints it, and every later asset
            // plus `setNativeAd` is skipped.
            if (nativeAd.headline != null) {
                (adView.headlineView as AppCompatTextView).setText(nativeAd.headline)
                (adView.headlineView as AppCompatTextView).visibility = View.VISIBLE
                Log.e("NativeAd", "headline not null")
            } else {
                (adView.headlineView as AppCompatTextView?)!!.visibility = View.GONE
                Log.e("NativeAd", "headline null")
            }
            if (nativeAd.callToAction != null) {
                (adView.callToActionView as Button).text = nativeAd.callToAction
                (adView.callToActionView as Button?)!!.visibility = View.VISIBLE
                Log.e("NativeAd", "call to action not null")
            } else {
                (adView.callToActionView as Button?)!!.visibility = View.GONE
                Log.e("NativeAd", "call to action null")
            }
            // Body, media, icon, price, store, rating and advertiser each check that their view
            // exists first, so a layout can leave any of these out safely.
            if (adView.bodyView != null && nativeAd.body != null) {
                makeExpandable((adView.bodyView as TextView), nativeAd.body!!, context)
                (adView.bodyView as TextView).visibility = View.VISIBLE
            } else {
                if (adView.bodyView != null) (adView.bodyView as TextView).visibility = View.GONE
            }
            // The media view is shown only when the ad has media content and the layout has a
            // media view; with either missing, an existing media view is hidden.
            if (nativeAd.mediaContent != null && adView.mediaView != null) {
                adView.mediaView!!.setMediaContent(
                    nativeAd.mediaContent
                )
                adView.mediaView!!.visibility = View.VISIBLE
            } else {
                if (adView.mediaView != null) adView.mediaView!!.visibility = View.GONE
            }
            // The icon is bound as a drawable taken from the ad's image, not loaded from a URL.
            val icon: NativeAd.Image? = nativeAd.icon
            if (adView.iconView != null) {
                if (icon == null) {
                    adView.iconView!!.visibility = View.GONE
                    Log.e("NativeAd", "icon null")
                } else {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                    Log.e("NativeAd", "icon not null")
                }
            }
            if (adView.priceView != null) {
                if (nativeAd.price == null) {
                    adView.priceView!!.visibility = View.GONE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = nativeAd.price
                }
            }
            if (adView.storeView != null) {
                if (nativeAd.store == null) {
                    adView.storeView!!.visibility = View.GONE
                } else {
                    adView.storeView!!.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = nativeAd.store
                }
            }
            if (adView.starRatingView != null) {
                if (nativeAd.starRating == null) {
                    adView.starRatingView!!.visibility = View.GONE
                } else {
                    (adView.starRatingView as RatingBar).rating = ("" + nativeAd.starRating).toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
            }
            if (adView.advertiserView != null) {
                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.GONE
                } else {
                    (adView.advertiserView as AppCompatTextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            }
            // Runs last, after every asset view has been set, so the ad is attached only when all
            // of the binding above succeeded.
            adView.setNativeAd(nativeAd)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}

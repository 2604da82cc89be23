// Stand-in for the Google Mobile Ads SDK, which no registry here serves. It serves no ads.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The container of a native ad: it holds the asset views it is given. */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private View storeView;
    private View priceView;
    private View advertiserView;
    private MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    /**
     * Always null in this stub, which has no setter for it; the same holds for the store, price
     * and media views.
     */
    public View getBodyView() {
        return bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getStoreView() {
        return storeView;
    }

    public View getPriceView() {
        return priceView;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    /**
     * Does nothing here, whereas the SDK binds the ad to this view.
     */
    public void setNativeAd(NativeAd ad) {
    }
}

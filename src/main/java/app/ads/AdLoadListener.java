package app.ads;

/**
 * What the splash hears from AppOpenManager: an ad is ready to show, or the ad flow is over (no ad
 * came, or the shown one was closed).
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onShowAdComplete();
}

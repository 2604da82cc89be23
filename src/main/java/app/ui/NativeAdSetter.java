/*
 * Wraps the news fragment's adapter in a NativeAdAdapter and installs that wrapper on its
 * RecyclerView. It uses the "small" ad layout, the nativeId string resource and
 * SIPCalc.NativeAdsLoadCount as the ad interval. The response callback posts it to the UI thread
 * after a page arrives; both mode branches do the same work.
 */
package app.ui;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;

import app.ads.NativeAdAdapter;

public final class NativeAdSetter implements Runnable {
    public final int mode;
    /**
     * The callback is kept only to reach its enclosing NewsListFragment.
     */
    public final NewsListFragment.NewsResponseCallback callback;

    public NativeAdSetter(NewsListFragment.NewsResponseCallback responseCallback, int mode) {
        this.mode = mode;
        this.callback = responseCallback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NewsListFragment fragment1 = callback.fragment;
                NativeAdAdapter adAdapter1 = NativeAdAdapter.NativeAdAdapterBuilder
                        .with(fragment1.getActivity().getString(R.string.nativeId), fragment1.adapter, "small")
                        .adItemInterval(SIPCalc.NativeAdsLoadCount)
                        .build();
                // Only the RecyclerView's adapter is replaced; fragment.adapter still refers to
                // the inner NewsAdapter.
                fragment1.recyclerView.setAdapter(adAdapter1);
                break;
            default:
                NewsListFragment fragment2 = callback.fragment;
                NativeAdAdapter adAdapter2 = NativeAdAdapter.NativeAdAdapterBuilder
                        .with(fragment2.getActivity().getString(R.string.nativeId), fragment2.adapter, "small")
                        .adItemInterval(SIPCalc.NativeAdsLoadCount)
                        .build();
                fragment2.recyclerView.setAdapter(adAdapter2);
                break;
        }
    }
}

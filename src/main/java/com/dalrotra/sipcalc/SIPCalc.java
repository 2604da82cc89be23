package com.dalrotra.sipcalc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.ads.AppOpenManager;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.common.StatusMessage;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The application: starts Firebase and the ads, and holds the helpers the screens share.
 */
public class SIPCalc extends Application {

    /**
     * Ad pacing; the version check replaces these defaults with the server's counts.
     */
    public static int InterstitialAdsLoadCount = 5;
    public static int NativeAdsLoadCount = 5;
    public static int AppOpenAdsLoadCount = 5;

    /**
     * Set when the user refuses notifications for good; kept for this run only.
     */
    public static boolean notificationDontAllow;

    private static SIPCalc instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
        // Each start counts as an app open. SplashActivity waits for the app-open ad once the count
        // reaches appOpenAdViewCount - 1, and AppOpenManager clears it when the ad shows.
        SharedPrefManager prefManager = SharedPrefManager.getInstance(this);
        prefManager.setFullScreenAdsCount(prefManager.getFullScreenAdsCount("appOpenAdOpenCount") + 1, "appOpenAdOpenCount");
    }

    /**
     * A new manager for each splash that waits for the ad: it loads one, and its answer reaches the
     * listener the splash sets right after.
     */
    public AppOpenManager getAppOpenManager() {
        return new AppOpenManager(this);
    }

    public static void setNotificationDontAllow(boolean dontAllow) {
        notificationDontAllow = dontAllow;
    }

    public static void logCustomEvent(Context context, String category, String screen, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("screen", screen);
        FirebaseAnalytics.getInstance(context).logEvent(action, bundle);
    }

    public static void logAdTryShowing(Context context) {
        logAdEvent(context, "ad_try_showing", null);
    }

    public static void logAdRequestedEvent(Context context) {
        logAdEvent(context, "ad_requested", null);
    }

    public static void logAdLoadedEvent(Context context) {
        logAdEvent(context, "ad_loaded", null);
    }

    public static void logAdImpressionEvent(Context context) {
        logAdEvent(context, "ad_shown", null);
    }

    public static void logAdShowErrorEvent(Context context, String error) {
        logAdEvent(context, "ad_show_error", error);
    }

    public static void logAdErrorEvent(Context context, String error) {
        logAdEvent(context, "ad_load_error", error);
    }

    private static void logAdEvent(Context context, String event, String error) {
        Bundle bundle = new Bundle();
        if (error != null) {
            bundle.putString("error", error);
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /**
     * Subscribers tell the message apart by its type (share codes, share icon show and hide, 100 to
     * load an interstitial).
     */
    public static void sendEventBusData(int type) {
        StatusMessage statusMessage = new StatusMessage();
        statusMessage.setType(type);
        EventBus.getDefault().post(statusMessage);
    }

    /**
     * Puts an adaptive banner, as wide as the screen, into container and loads it.
     */
    public static AdView setAdaptiveBannerAd(FrameLayout container, Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.bannerId));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Shows a calculator's result as two slices: the amount put in and what it earned (interest or
     * gain, after the calculator type). Values are whole numbers as text; text that doesn't parse
     * leaves the chart as it was.
     */
    public static void setChart(String type, PieChart pieChart, String firstValue, String secondValue) {
        try {
            Context context = pieChart.getContext();
            boolean principal = type.equals("EMI") || type.equals("FD") || type.equals("SAC");
            boolean interest = principal || type.startsWith("RD");
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            pieEntries.add(new PieEntry(Float.parseFloat(firstValue), context.getString(principal ? R.string.principal_amount : R.string.invested_amount)));
            pieEntries.add(new PieEntry(Float.parseFloat(secondValue), context.getString(interest ? R.string.interest : R.string.capital_gain)));
            PieDataSet pieDataSet = new PieDataSet(pieEntries, type);
            pieDataSet.setColors(Arrays.asList(context.getColor(R.color.green), context.getColor(R.color.orange)));
            pieDataSet.setValueTextSize(14f);
            pieDataSet.setValueTextColor(Color.WHITE);
            pieChart.setUsePercentValues(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setData(new PieData(pieDataSet));
            pieChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Draws every row of the list, not only those on screen, one under another in one bitmap; a list
     * with no adapter gives a 1×1 bitmap, as its callers stack it with the other parts of a page.
     */
    public static Bitmap getScreenshotFromRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        ArrayList<Bitmap> rows = new ArrayList<>();
        int height = 0;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            Bitmap row = AppUtils.INSTANCE.fetchViewBitmap(holder.itemView);
            rows.add(row);
            height += row.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap row : rows) {
            canvas.drawBitmap(row, 0f, top, null);
            top += row.getHeight();
        }
        return bitmap;
    }

    public static Bitmap getBitmapFromView(View view) {
        return AppUtils.INSTANCE.fetchViewBitmap(view);
    }

    /**
     * Writes the view as a one-page PDF named after the calculator into files/Calc; null if the
     * write fails.
     */
    public static File createPdfFromView(Activity activity, View view, String calcName) {
        return AppUtils.INSTANCE.createPdfFromView(activity, getBitmapFromView(view), calcName);
    }

    /**
     * Offers the PDF to other apps through the app's FileProvider.
     */
    public static void sharePdfFile(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void navigateToAppPlayStore(Context context, String url) {
        AppUtils.INSTANCE.navigateToAppPlayStore(context, url);
    }

    public static boolean appInstalledOrNot(Context context, String packageName) {
        return AppUtils.INSTANCE.appInstalledOrNot(context, packageName);
    }

    /**
     * Null when date doesn't match inputFormat.
     */
    public static String parseDate(String date, String inputFormat, String outputFormat) {
        return AppUtils.INSTANCE.convertParseDate(date, inputFormat, outputFormat);
    }

    public static String getTimesAgoDate(String date) {
        return AppUtils.INSTANCE.getTimesAgoDate(date, "yyyy-M-dd HH:mm:ss");
    }

    public static String getTimesAgoDateNew(String date, String dateFormat) {
        return AppUtils.INSTANCE.getTimesAgoDate(date, dateFormat);
    }

    public static void showToastMsg(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }

    public static PackageInfo getPackageInfo(Context context) {
        return AppUtils.INSTANCE.getPackageInfo(context);
    }

    public static String getAndroidDeviceId(Context context) {
        return AppUtils.INSTANCE.getAndroidDeviceId(context);
    }

    /**
     * Asks Firebase for the push token. It comes later: the listener stores it as push_token, so
     * the returned slot is still empty unless the task had already finished.
     */
    public static String getFirebaseToken(final Context context) {
        final String[] token = new String[1];
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.v("SIPCalc", "Fetching FCM registration token failed", task.getException());
                    return;
                }
                token[0] = task.getResult();
                if (token[0] != null) {
                    SharedPrefManager.getInstance(context).saveStringPref("push_token", token[0]);
                }
            }
        });
        return token[0];
    }
}

/*
 * Shows the saved calculation history from shared preferences as a list, reopens a tapped entry in
 * its calculator screen with the stored inputs, and deletes one entry or all entries after a
 * yes/no dialog. onCreateView sets up the header and calls loadHistory, which reads the "history"
 * list, binds the adapter and registers the back-press callback. The adapter reports taps through
 * onClick and onDeleteClick. A delete tap records historyId, delPos and deleteAll, and
 * handleInfoResponse reads them once the user answers, then rewrites the preference and reloads.
 * Leaving the screen is gated by an interstitial ad: onResume preloads one, and each intercepted
 * back press advances a persisted counter that decides when to show it.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity;
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity;
import com.dalrotra.sipcalc.activity.SwpAdvanceCalcActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.InfoDialogFragment;
import com.dalrotra.sipcalc.common.InterstitialAdHolder;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import app.adapters.HistoryAdapter;
import app.callbacks.InfoResponseListener;

import java.util.ArrayList;

/**
 * Acts as both the adapter's item listener and the delete dialog's response handler, so all user
 * actions come back into this fragment.
 */
public class HistoryFragment extends Fragment implements HistoryAdapter.ItemListener , InfoDialogFragment.InfoResponseHandler{

    public final String TAG = HistoryFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public TextView noRecord;
    public HistoryAdapter adapter;
    /**
     * Replaced on every loadHistory with whatever getHistoryList returns, which is why every use
     * checks it for null as well as for emptiness.
     */
    public ArrayList<HistoryModel> historyList = new ArrayList<>();
    /**
     * Holds one dialog at a time; it is reset to null after each answer, so the next delete builds
     * a fresh dialog.
     */
    public InfoDialogFragment showDialogBox = null;
    /**
     * historyId, delPos and deleteAll describe the pending delete request between the tap and the
     * dialog answer.
     */
    public String historyId = null;
    public int delPos = 0;
    public boolean deleteAll = false;

    @Override
    public void handleInfoResponse(boolean result) {
        if (null != showDialogBox) {
            showDialogBox.dismiss();
            showDialogBox = null;
        }
        if (result) {
            // Delete-all drops the whole "history" preference, and the reload then finds no
            // entries and shows the no-record text.
            if (deleteAll) {
                SharedPrefManager.getInstance(getActivity()).removeStringPref("history");
                loadHistory();
            } else {
                String id = historyId;
                int position = delPos;
                // Finds the entry whose id matches the pending one, ignoring case, then removes
                // the element at the stored adapter position. Example: ids [a, b, c] with delete
                // tapped on position 1 (id b) gives a match at i=1, removes index 1, and saves [a,
                // c].
                if (null != historyList && historyList.size() > 0) {
                    for (int i = 0; i < historyList.size(); i++) {
                        String hisId = historyList.get(i).getId();
                        if (hisId != null && hisId.equalsIgnoreCase(id)) {
                            historyList.remove(position);
                            break;
                        }
                    }
                    // The list is written back even when no id matched, in which case the saved
                    // data is unchanged.
                    SharedPrefManager.getInstance(getActivity()).saveHistoryList("history", historyList);
                    loadHistory();
                }
            }
        }

    }

    /**
     * Fragments are re-created by the framework through a public no-argument constructor.
     */
    public HistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be MainActivity because of the cast. Its action bar is hidden because the
        // header layout supplies its own title, back button and delete icon.
        View viewRoot = inflater.inflate(R.layout.history_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        View view = viewRoot.findViewById(R.id.header);
        TextView title = view.findViewById(R.id.tvCName);
        title.setText(getActivity().getString(R.string.title_history));
        LinearLayout ivBack = view.findViewById(R.id.ivBack);
        ImageView ivExtra = view.findViewById(R.id.ivExtra);
        ivBack.setVisibility(View.VISIBLE);
        ivExtra.setVisibility(View.VISIBLE);
        // Goes through the dispatcher, so the header back button takes the same ad-gated path as
        // the system back key.
        ivBack.setOnClickListener(v -> getActivity().getOnBackPressedDispatcher().onBackPressed());
        // The delete-all icon does nothing on an empty list; otherwise it flags a full delete
        // before asking for confirmation.
        ivExtra.setOnClickListener(v -> {
            if (null != historyList && historyList.size() > 0) {
                deleteAll = true;
                String msg = getActivity().getString(R.string.are_you_sure_want_to_delete);
                showDeleteDialog(msg);
            }
        });
        // These views must be bound before loadHistory runs, because it toggles their visibility.
        recyclerView = viewRoot.findViewById(R.id.rvHistory);
        noRecord = viewRoot.findViewById(R.id.tvNoRecord);
        loadHistory();
        return viewRoot;
    }

    public final void loadHistory() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // The first back press runs the ad step; after returnAfterAd is set, the callback lets the
        // press through.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Once the ad step has run, let the back press reach the activity
                        if (returnAfterAd) {
                            // The callback must be disabled before re-dispatching; otherwise the
                            // dispatcher would hand the same press straight back to it.
                            setEnabled(false);
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        } else {
                            showInterstitialIfDue();
                        }
                    }
                });
        historyList = new ArrayList<>();
        historyList = SharedPrefManager.getInstance(getActivity()).getHistoryList("history");
        // The progress dialog is dismissed on both branches below, so it only covers the
        // preference read.
        CalcUtils.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait), false);
        /*Will show NoRecord text if histoy has no data*/
        if (null != historyList && historyList.size() > 0) {
            Log.e(TAG, "history data size : " + historyList.size());
            if (null != historyList && historyList.size() > 0) {
                noRecord.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                CalcUtils.dismissProgressDialog(getActivity());
                // A new adapter and layout manager are built on every load, so a delete or
                // delete-all refreshes the whole list.
                adapter = new HistoryAdapter(historyList, getActivity(), HistoryFragment.this);
                RecyclerView.LayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        } else {
            CalcUtils.dismissProgressDialog(getActivity());
            noRecord.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(ArrayList<HistoryModel> model, int position) {
        /* Opens the calculator screen that matches the type of the selected history entry */
        String selectedId = model.get(position).getId();
        // Matches by id instead of using the position directly. The loop does not stop at the
        // first match, so each entry with a matching id starts its own activity.
        if (null != historyList && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                String hisId = historyList.get(i).getId();
                if (hisId != null && hisId.equalsIgnoreCase(selectedId)) {
                    String calculator = historyList.get(i).getLevel();
                    Intent intent;
                    // Basic calculators all open MainActivity, with "frgToLoad" naming the screen
                    // plus Amount, Period and Rate. SWP also passes the withdrawal amount, and
                    // compound interest also passes the tenure type.
                    if (calculator.equals("SIMPLE INTEREST")) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "SimpleInterest");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                    } else if (calculator.equals(AppConstants.EMI)) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "EMI");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                    } else if (calculator.equals("One-Time")) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "One-Time");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                    } else if (calculator.equals("Plan")) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "Plan");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                    } else if (calculator.equals(AppConstants.SIP)) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "SIP");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                    } else if (calculator.equals(AppConstants.FD)) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "FD");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                    } else if (calculator.equals(AppConstants.RD)) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "RD");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                    } else if (calculator.equals(AppConstants.SWP)) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "SWP");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                        intent.putExtra("withdraw_month", historyList.get(i).getWithdrawalAmount());
                    } else if (calculator.equals("COMPOUND INTEREST")) {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("frgToLoad", "CompoundInterest");
                        intent.putExtra("Amount", historyList.get(i).getAmount());
                        intent.putExtra("Period", historyList.get(i).getPeriod());
                        intent.putExtra("Rate", historyList.get(i).getRate());
                        intent.putExtra("tenure_type", historyList.get(i).getTenureType());
                    } else if (calculator.equals(getString(R.string.advance_rd_calculation))) {
                        intent = new Intent(getActivity(), RdAdvanceCalcActivity.class);
                        intent.putExtra("total_invest", historyList.get(i).getAmount());
                        intent.putExtra("time_period", historyList.get(i).getPeriod());
                        intent.putExtra("expected_return", historyList.get(i).getRate());
                        intent.putExtra("period_type", historyList.get(i).getPeriodType());
                        intent.putExtra("tenure_type", historyList.get(i).getTenureType());
                        intent.putExtra("inflation_rate", historyList.get(i).getInflationRate());
                        intent.putExtra("lumpsum_amount", historyList.get(i).getLumpSumAmount());
                    } else if (calculator.equals(getString(R.string.advance_sip_calculation))) {
                        intent = new Intent(getActivity(), SipAdvanceCalcActivity.class);
                        intent.putExtra("total_invest", historyList.get(i).getAmount());
                        intent.putExtra("time_period", historyList.get(i).getPeriod());
                        intent.putExtra("expected_return", historyList.get(i).getRate());
                        intent.putExtra("step_up_sip", historyList.get(i).getStepUP());
                        intent.putExtra("inflation_rate", historyList.get(i).getInflationRate());
                        intent.putExtra("lumpsum_amount", historyList.get(i).getLumpSumAmount());
                    } else if (calculator.equals(getString(R.string.advance_swp_calculation))) {
                        intent = new Intent(getActivity(), SwpAdvanceCalcActivity.class);
                        intent.putExtra("total_invest", historyList.get(i).getAmount());
                        intent.putExtra("withdraw_month", historyList.get(i).getWithdrawalAmount());
                        intent.putExtra("time_period", historyList.get(i).getPeriod());
                        intent.putExtra("expected_return", historyList.get(i).getRate());
                        intent.putExtra("step_up_sip", historyList.get(i).getStepUP());
                        intent.putExtra("inflation_rate", historyList.get(i).getInflationRate());
                    } else {
                        // An entry whose level matches none of the types is skipped without
                        // starting anything.
                        continue;
                    }

                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDeleteClick(ArrayList<HistoryModel> model, int position) {
        // Entries with a null or empty id record historyId but open no dialog.
        String id = model.get(position).getId();
        historyId = id;
        if (null != id && id.length() > 0) {
            delPos = position;
            deleteAll = false;
            String msg = getActivity().getString(R.string.are_you_sure_want_to_delete);
            showDeleteDialog(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloading on every resume aims to have an ad ready by the time the user presses back.
        loadInterstitialAds(getActivity());
    }

    public void showDeleteDialog(String response) {
        if (showDialogBox == null) {
            // The dialog's answer handler is an InfoResponseListener built around this fragment.
            showDialogBox = new InfoDialogFragment(getString(R.string.app_name), response, getString(R.string.yes), getString(R.string.no));
            showDialogBox.responseHandler = new InfoResponseListener(HistoryFragment.this, 2);
        }
        // Skips show while the same dialog is already on screen, so repeated taps do not stack
        // dialogs.
        if (!showDialogBox.isVisible()) {
            showDialogBox.show(getActivity().getSupportFragmentManager(), "DeleteDialog");
        }
    }

    /**
     * The loaded ad is also kept in InterstitialAdHolder, so a later instance can reuse it without
     * a new request.
     */
    public InterstitialAd interstitialAd;
    public String fullScreenAdFlag;
    /**
     * Mirrors the persisted "fullScreenCount" preference, which counts intercepted back presses.
     */
    public int fullScreenAdCount = 0;

    public void loadInterstitialAds(Activity context) {
        // A request is sent only when the holder has no ad, the "full_screen_ad" flag is "1" and
        // the stored count has reached SIPCalc.InterstitialAdsLoadCount. With a threshold of 3,
        // for example, counts 0 to 2 send no request.
        fullScreenAdFlag = SharedPrefManager.getInstance(context).getStringPref("full_screen_ad");
        interstitialAd = InterstitialAdHolder.getAd();
        if (interstitialAd != null) {

        } else if (!fullScreenAdFlag.equals("1")) {
        } else {
            fullScreenAdCount = SharedPrefManager.getInstance(context).getFullScreenAdsCount("fullScreenCount");
            if (fullScreenAdCount < SIPCalc.InterstitialAdsLoadCount) {
            } else {
                SIPCalc.logAdRequestedEvent(context);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Caches the ad both in the field and in the holder.
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        SIPCalc.logAdLoadedEvent(context);
                        if (interstitialAd != null) {
                            InterstitialAdHolder.setAd(interstitialAd);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Falls back to an empty string when there is no error message to log.
                        String error = loadAdError != null && loadAdError.getMessage() != null ? loadAdError.getMessage().toString() : "";
                        SIPCalc.logAdErrorEvent(context, error);
                        // Clearing the holder on failure prevents a stale ad from being picked up
                        // later.
                        InterstitialAdHolder.clearAd();
                        interstitialAd = null;
                    }
                };

                InterstitialAd.load(context, context.getString(R.string.interstialId), adRequest, adLoadCallback);
            }
        }

    }

    /**
     * Set once the ad step has finished or been skipped; the back callback reads it to stop
     * intercepting.
     */
    public boolean returnAfterAd = false;

    public final void showInterstitialIfDue() {
        // Each intercepted back press increments and saves the counter first. Example: a stored
        // count of 2 with a threshold of 3 becomes 3, which is not below 3, so a loaded ad is
        // shown.
        fullScreenAdCount = SharedPrefManager.getInstance(getActivity()).getFullScreenAdsCount("fullScreenCount");
        Log.e(TAG, "AddCount" + fullScreenAdCount);
        ++fullScreenAdCount;
        Log.e(TAG, "AddCount ++ " + fullScreenAdCount);
        SharedPrefManager.getInstance(getActivity()).setFullScreenAdsCount(fullScreenAdCount, "fullScreenCount");
        // Below the threshold, or with no ad loaded, the screen closes at once and the counter
        // keeps growing, so the next visit is still due.
        if (fullScreenAdCount < SIPCalc.InterstitialAdsLoadCount || interstitialAd == null) {
            returnAfterAd = true;
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else {
            SIPCalc.logAdTryShowing(getActivity());
            interstitialAd.show(getActivity());
            // Both the dismissed and failed-to-show paths set returnAfterAd, clear the ad and
            // re-dispatch back, so the screen closes only after the ad step ends.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null;
                    returnAfterAd = true;
                    InterstitialAdHolder.clearAd();
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                    Log.e("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    SIPCalc.logAdShowErrorEvent(requireActivity(), adError.getMessage());
                    returnAfterAd = true;
                    InterstitialAdHolder.clearAd();
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    interstitialAd = null;
                    Log.e("TAG", "The ad failed to show. : " + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    SIPCalc.logAdImpressionEvent(requireActivity());
                    Log.e("TAG", "The ad was shown.");
                }

            });
            // The counter is reset as soon as showing starts, so the next cycle counts again from
            // zero.
            SharedPrefManager.getInstance(getActivity()).clearFullScreenAdsCount("fullScreenCount");
        }
    }
}

/*
 * Handles clicks on the SIP calculator screen, with one listener per mode. Mode 0 opens the
 * drawer, 1 and 2 switch to the news and history fragments, 3 prepares a share, 4 to 6 set a
 * pending action and open the next screen, 7 resets the form, 8 shows the plan table, and any
 * other mode runs the calculation. The calculation reads the validated inputs from the fragment
 * and writes the totals, the chart, a history entry and the per-period plan list back onto it;
 * mode 8 later renders that list.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.adapters.SipPlanAdapter;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.SipPlanModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class SipClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; any value outside 0 to 8 runs the calculation.
     */
    public final int mode;
    public final SipFragment owner;

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
            case 0:

                MainActivity mainActivity = ((MainActivity) owner.getActivity());
                mainActivity.drawer.openDrawer(Gravity.LEFT);
                break;

            case 1:
                // A new fragment instance is created on each click and handed to
                // CalcUtils.transferFragment.
                NewsTabFragment newsTabFragment = new NewsTabFragment();
                CalcUtils.transferFragment(newsTabFragment, owner.getActivity());
                break;
            case 2:
                HistoryFragment historyFragment = new HistoryFragment();
                CalcUtils.transferFragment(historyFragment, owner.getActivity());
                break;
            case 3:
                owner.prepareShare();
                break;
            case 4:
                // Modes 4, 5 and 6 differ only in the pendingAction value (1, 2 or 3) stored
                // before openNextScreen is called.
                owner.pendingAction = 1;
                owner.openNextScreen();
                break;
            case 5:
                owner.pendingAction = 2;
                owner.openNextScreen();
                break;
            case 6:
                owner.pendingAction = 3;
                owner.openNextScreen();
                break;
            case 7: {
                // Clearing the inputs, zeroing the stored values and replacing sipPlans with an
                // empty list means neither mode 8 nor a later calculation sees the old result.
                owner.monthlyInvestInput.getText().clear();
                owner.monthlyInvestInput.requestFocus();
                owner.returnInput.getText().clear();
                owner.periodInput.getText().clear();

                owner.monthlyInvestAmount = 0;
                owner.periodValue = 0;
                owner.rate = 0;
                owner.sipPlans = new ArrayList<>();

                // Every result view and the share icon are hidden, and the share-icon hide event
                // is sent on the event bus so its listeners follow.
                owner.calculateCard.setVisibility(View.GONE);
                owner.graphCard.setVisibility(View.GONE);
                owner.advCalcButton.setVisibility(View.GONE);
                owner.detailsButton.setVisibility(View.GONE);
                owner.shareButton.setVisibility(View.GONE);
                owner.detailsCard.setVisibility(View.GONE);
                owner.shareIcon.setVisibility(View.GONE);
                SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_HIDE);
            }
            break;
            case 8: {
                // The dialog is shown before validation and dismissed about 50 ms later by
                // DelayedRunnable mode 1, whether or not the inputs pass.
                AppUtils.INSTANCE.showProgressDialog(owner.getString(R.string.preparing), owner.requireActivity());
                boolean isValid = owner.validateInputs();
                if (isValid) {
                    // The table shows the sipPlans built by the last calculation; a null or empty
                    // list leaves the details card as it is.
                    if (owner.sipPlans != null && owner.sipPlans.size() > 0) {
                        SipPlanAdapter sipPlanAdapter = new SipPlanAdapter(owner.sipPlans, owner.getActivity());
                        owner.planRecycler.setLayoutManager(new LinearLayoutManager(owner.getActivity(), LinearLayoutManager.VERTICAL, false));
                        owner.planRecycler.setHasFixedSize(true);
                        owner.planRecycler.setAdapter(sipPlanAdapter);
                        owner.detailsCard.setVisibility(View.VISIBLE);
                    }
                }
                new Handler().postDelayed(new DelayedRunnable(owner, 1), 50);
                break;
            }
            default:
                // Calculation path: the fragment's amount, rate and period are used only when
                // validateInputs returns true.
                boolean isEntry = owner.validateInputs();
                if (isEntry) {
                    // yearlyMode is passed to both CalcUtils calls, so the period is counted in
                    // the unit the switch selects.
                    owner.expectedAmountValue = CalcUtils.calculateAmount(owner.monthlyInvestAmount, owner.rate, owner.periodValue, owner.yearlyMode);
                    owner.investedAmountValue = CalcUtils.investedAmount(owner.periodValue, owner.monthlyInvestAmount, owner.yearlyMode);
                    // Cards, the share event and history change only when both totals are
                    // non-zero. The chart and the gain text below are still updated when a total
                    // is zero.
                    if (owner.expectedAmountValue != 0 && owner.investedAmountValue != 0) {
                        owner.gainAmountValue = CalcUtils.gainAmount(owner.expectedAmountValue, owner.investedAmountValue);
                        owner.calculateCard.setVisibility(View.VISIBLE);
                        owner.graphCard.setVisibility(View.VISIBLE);
                        owner.detailsButton.setVisibility(View.VISIBLE);
                        owner.shareButton.setVisibility(View.GONE);
                        // The details card stays hidden here; mode 8 makes it visible.
                        owner.detailsCard.setVisibility(View.GONE);
                        owner.advCalcButton.setVisibility(View.VISIBLE);
                        owner.shareIcon.setVisibility(View.VISIBLE);
                        SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_SHOW);
                        CalcUtils.hideKeyboard(owner.getActivity());
                        Calendar calendar = Calendar.getInstance();
                        // The date is formatted in the device's default locale, with a 12-hour
                        // clock and an AM/PM marker.
                        SimpleDateFormat iFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                        String date = iFormat.format(calendar.getTime());
                        // The new entry comes first and the stored list is appended after it, so
                        // the saved history is newest-first and grows by one entry per
                        // calculation.
                        owner.history = new ArrayList<>();
                        HistoryModel historyModel = new HistoryModel();
                        historyModel.setAmount(owner.monthlyInvestText);
                        Log.e(owner.tag, "strAmount : " + owner.monthlyInvestAmount);
                        // The id is the current time in milliseconds plus one, stored as text.
                        historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                        historyModel.setPeriod(String.valueOf(owner.periodValue));
                        historyModel.setRate(String.valueOf(owner.rate));
                        historyModel.setLevel(AppConstants.SIP);
                        // Checked stores "months" and unchecked stores "yrs", matching the labels
                        // that CheckedChangeListener sets on the switch.
                        historyModel.setPeriodType(owner.yearlyMode ? "months" : "yrs");
                        historyModel.setDate(date);
                        owner.history.add(historyModel);
                        ArrayList<HistoryModel> historyList = SharedPrefManager.getInstance(owner.getActivity()).getHistoryList("history");
                        if (historyList != null && historyList.size() > 0) {
                            owner.history.addAll(historyList);
                        }
                        if (owner.history != null && owner.history.size() > 0) {
                            SharedPrefManager.getInstance(owner.getActivity()).saveHistoryList("history", owner.history);
                        }
                    }
                    // A chart failure is printed and reported to Crashlytics, so the text and plan
                    // updates after it still run.
                    try {
                        SIPCalc.setChart("SIP", owner.pieChart, String.valueOf(Math.round(owner.investedAmountValue)), String.valueOf(Math.round(owner.gainAmountValue)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // A zero amount leaves the previous text in place; the gain shows zero too.
                    if (owner.expectedAmountValue != 0) {
                        CalcUtils.setCommaSeparatedTextView(owner.expectedAmountText, String.valueOf(Math.round(owner.expectedAmountValue)));
                    }
                    if (owner.investedAmountValue != 0) {
                        CalcUtils.setCommaSeparatedTextView(owner.investedAmountText, String.valueOf(Math.round(owner.investedAmountValue)));
                    }
                    CalcUtils.setCommaSeparatedTextView(owner.gainAmountText, String.valueOf(Math.round(owner.gainAmountValue)));
                    // The previous list is emptied and replaced before the per-period rows are
                    // rebuilt.
                    owner.sipPlans.clear();
                    owner.sipPlans = new ArrayList<>();
                    // Uses the same switch state: checked reads as months and unchecked as years.
                    if (owner.yearlyMode) {
                        owner.periodTypeText.setText(owner.getActivity().getString(R.string.period_month));
                    } else {
                        owner.periodTypeText.setText(owner.getActivity().getString(R.string.period_years));
                    }
                    // One row per period from 1 to periodValue. For example, periodValue 3
                    // computes totals for 1, 2 and 3 periods and adds a row for each period whose
                    // two totals are both non-zero; the row's id and period are that index.
                    if (owner.periodValue != 0) {
                        SipPlanModel sipPlanModel = new SipPlanModel();
                        int i = 1;
                        while (i <= owner.periodValue) {
                            double expected = CalcUtils.calculateAmount(owner.monthlyInvestAmount, owner.rate, i, owner.yearlyMode);
                            double invest = CalcUtils.investedAmount(i, owner.monthlyInvestAmount, owner.yearlyMode);
                            if (expected != 0 && invest != 0) {
                                sipPlanModel = new SipPlanModel();
                                sipPlanModel.setExpectedAmount(String.valueOf(expected));
                                sipPlanModel.setId(String.valueOf(i));
                                sipPlanModel.setSipAmount(String.valueOf(owner.monthlyInvestAmount));
                                sipPlanModel.setInvestedAmount(String.valueOf(invest));
                                sipPlanModel.setPeriod(String.valueOf(i));
                                owner.sipPlans.add(sipPlanModel);
                            }
                            i++;
                        }
                    }
                }
                break;
        }
    }

    public SipClickListener(SipFragment sipFragment, int mode)
    {
        this.mode = mode;
        owner = sipFragment;

    }
}

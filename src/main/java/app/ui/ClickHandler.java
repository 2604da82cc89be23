/*
 * Handles clicks on the SWP screen by dispatching on an action id fixed at construction.
 * Navigation ids act on the hosting activity. Detail ids set the fragment's detailMode and open
 * details. The default branch saves a history entry and builds the month-by-month withdrawal plan.
 * All state lives in SwpFragment fields that this class reads and writes directly, and the
 * calculation reads investedAmount, periodYears, returnRate and withdrawPerMonth only after
 * validateInputs returns true. Share and table work finish later through DelayedTask posts on a
 * Handler.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.SwpPlanModel;

import app.adapters.SwpPlanAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Click listener for the SWP screen. One instance is created per view, and actionId picks the
 * branch. Any id above 8 other than 10 falls to the default branch, which runs the calculation.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed for the life of the listener, so each view's behaviour is decided when its listener is
     * attached.
     */
    public final int actionId;
    public final SwpFragment fragment;

    public ClickHandler(SwpFragment swpFragment, int i) {
        this.actionId = i;
        this.fragment = swpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        SwpFragment swpFragment = this.fragment;
        switch (actionId) {
            case 0:
                // Assumes the host activity is a MainActivity; the drawer opens from the left
                // edge.
                MainActivity mainActivity = (MainActivity) swpFragment.getActivity();
                androidx.drawerlayout.widget.DrawerLayout drawerLayout = mainActivity.drawer;
                drawerLayout.openDrawer(Gravity.LEFT);
                return;
            case 1:
                CalcUtils.transferFragment(new SimpleInterestFragment(), swpFragment.getActivity());
                return;
            case 2:
                CalcUtils.transferFragment(new HistoryFragment(), swpFragment.getActivity());
                return;
            case 3:
                // detailMode is written before openDetails is called, so that call runs with this
                // button's mode; cases 5, 6 and 10 do the same with 4, 2 and 3.
                swpFragment.detailMode = 1;
                swpFragment.openDetails();
                return;
            case 4:
                // Focus is taken off all four inputs before the capture is scheduled.
                swpFragment.investEdit.clearFocus();
                swpFragment.withdrawEdit.clearFocus();
                swpFragment.returnEdit.clearFocus();
                swpFragment.periodEdit.clearFocus();
                SIPCalc.logCustomEvent(swpFragment.getActivity(), "EMI Calc", "SWP", "shareFile");
                // DelayedTask id 1 runs the capture and share 30 ms later on this thread's looper,
                // after this click handler has returned.
                new Handler(Looper.myLooper()).postDelayed(new DelayedTask(swpFragment, 1), 30L);
                return;
            case 5:
                swpFragment.detailMode = 4;
                swpFragment.openDetails();
                return;
            case 6:
                swpFragment.detailMode = 2;
                swpFragment.openDetails();
                return;
            // Reset clears every input and numeric field, and hides all result views.
            case 7:
                swpFragment.investEdit.getText().clear();
                swpFragment.investEdit.requestFocus();
                swpFragment.withdrawEdit.getText().clear();
                swpFragment.returnEdit.getText().clear();
                swpFragment.periodEdit.getText().clear();
                swpFragment.investedAmount = 0.0d;
                swpFragment.periodYears = 0.0d;
                swpFragment.returnRate = 0.0d;
                swpFragment.withdrawPerMonth = 0.0d;
                // A new list replaces the field, so an adapter built from the old list keeps its
                // rows.
                swpFragment.planList = new ArrayList();
                swpFragment.calculateCard.setVisibility(View.GONE);
                swpFragment.detailsButton.setVisibility(View.GONE);
                swpFragment.shareButton.setVisibility(View.GONE);
                swpFragment.detailsCard.setVisibility(View.GONE);
                swpFragment.advCalcButton.setVisibility(View.GONE);
                swpFragment.graphCard.setVisibility(View.GONE);
                swpFragment.shareIcon.setVisibility(View.GONE);
                return;
            case 8:
                // When validateInputs returns false, nothing more happens here.
                if (swpFragment.validateInputs()) {
                    // The dialog is hidden by DelayedTask id 0 after 50 ms, whether or not the
                    // table below was filled.
                    AppUtils.INSTANCE.showProgressDialog(swpFragment.getString(R.string.preparing), swpFragment.requireActivity());
                    ArrayList plans = swpFragment.planList;
                    // A null or empty plan list skips the table setup and leaves the details card
                    // as it was.
                    if (plans != null && plans.size() > 0) {
                        SwpPlanAdapter swpPlanAdapter = new SwpPlanAdapter(swpFragment.planList, swpFragment.getActivity());
                        swpFragment.planRecycler.setLayoutManager(new LinearLayoutManager(swpFragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                        swpFragment.planRecycler.setAdapter(swpPlanAdapter);
                        // A view cache of 0 and a pool of 0 for view type 0 mean no row views of
                        // that type are kept for reuse, so each row scrolled in is created and
                        // bound anew.
                        swpFragment.planRecycler.setItemViewCacheSize(0);
                        swpFragment.planRecycler.setHasFixedSize(true);
                        swpFragment.planRecycler.getRecycledViewPool().setMaxRecycledViews(0, 0);
                        swpFragment.detailsCard.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new DelayedTask(swpFragment, 0), 50L);
                    return;
                }
                return;
            // The details card opens the month table on its own screen.
            case 10:
                swpFragment.detailMode = 3;
                swpFragment.openDetails();
                return;
            default:
                if (swpFragment.validateInputs()) {
                    Calendar calendar = Calendar.getInstance();
                    // The timestamp uses a 12-hour clock with an AM/PM marker in the device's
                    // default locale.
                    String dateText = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(calendar.getTime());
                    // The new entry is added first and the stored history is appended after it, so
                    // the newest calculation sits at index 0.
                    swpFragment.historyList = new ArrayList();
                    HistoryModel historyModel = new HistoryModel();
                    historyModel.setAmount(swpFragment.amountText);
                    // The id is the current epoch milliseconds plus one, as text.
                    historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                    // Period, rate and withdrawal are stored as String.valueOf of doubles, so 10
                    // years is saved as "10.0". The withdrawal is recorded before the loop below
                    // may lower it.
                    historyModel.setPeriod(String.valueOf(swpFragment.periodYears));
                    historyModel.setRate(String.valueOf(swpFragment.returnRate));
                    historyModel.setLevel(AppConstants.SWP);
                    historyModel.setWithdrawalAmount(String.valueOf(swpFragment.withdrawPerMonth));
                    historyModel.setPeriodType("yrs");
                    historyModel.setDate(dateText);
                    swpFragment.historyList.add(historyModel);
                    ArrayList historyList = SharedPrefManager.getInstance(swpFragment.getActivity()).getHistoryList("history");
                    if (historyList != null && historyList.size() > 0) {
                        swpFragment.historyList.addAll(historyList);
                    }
                    ArrayList newHistory = swpFragment.historyList;
                    // The list always holds at least the new entry here, so the save always runs.
                    if (newHistory != null && newHistory.size() > 0) {
                        SharedPrefManager.getInstance(swpFragment.getActivity()).saveHistoryList("history", swpFragment.historyList);
                    }
                    // Clearing empties the old list in place, which also empties it for any
                    // SwpPlanAdapter built on it in case 8; a fresh list then takes the field.
                    swpFragment.planList.clear();
                    swpFragment.planList = new ArrayList();
                    double periodYears = swpFragment.periodYears;
                    // A zero period leaves planList empty, and finalValue and totalWithdrawal keep
                    // whatever they held before.
                    if (periodYears != 0.0d) {
                        new SwpPlanModel();
                        // The loop bound is a double: 2.5 years gives 30.0 months, while 1.05
                        // years gives 12.6, so months 1 to 12 run.
                        double totalMonths = 12.0d * periodYears;
                        swpFragment.totalWithdrawal = 0.0d;
                        // The balance starts at the invested amount and is carried from month to
                        // month through finalValue.
                        swpFragment.finalValue = swpFragment.investedAmount;
                        for (int month = 1; month <= totalMonths; month++) {
                            double balance = swpFragment.finalValue;
                            double withdrawal = swpFragment.withdrawPerMonth;
                            // This branch handles a balance that no longer exceeds the full
                            // withdrawal.
                            if (balance <= withdrawal) {
                                double interest = CalcUtils.calSWPROInterest(balance, swpFragment.returnRate);
                                double currentValue = swpFragment.finalValue;
                                double totalValue = currentValue + interest;
                                // If the balance plus interest is below the withdrawal, the
                                // withdrawal is cut to that total and truncated, e.g. 750.9
                                // becomes 750.0. Because withdrawPerMonth is a field, the lowered
                                // value also applies to later months and to the totals.
                                if (totalValue < swpFragment.withdrawPerMonth) {
                                    swpFragment.withdrawPerMonth = (int) totalValue;
                                }
                                // With no invested amount, the withdrawal is forced to zero.
                                if (swpFragment.investedAmount == 0.0d) {
                                    swpFragment.withdrawPerMonth = 0.0d;
                                }
                                double remainAmount = CalcUtils.calRemainAmount(currentValue, interest, swpFragment.withdrawPerMonth);
                                // A remaining amount of exactly zero ends the schedule without
                                // adding a row for this month.
                                if (remainAmount == 0.0d) {
                                    break;
                                }
                                SwpPlanModel planModel = new SwpPlanModel();
                                planModel.setInvestAmount(String.valueOf(swpFragment.finalValue));
                                planModel.setRemainAmount(String.valueOf(remainAmount));
                                planModel.setExpectedReturn(String.valueOf(interest));
                                planModel.setTotalPeriod(String.valueOf(totalMonths));
                                planModel.setId(String.valueOf(month));
                                planModel.setMonth(String.valueOf(month));
                                planModel.setWithdrawalAmount(String.valueOf(swpFragment.withdrawPerMonth));
                                swpFragment.planList.add(planModel);
                                // totalWithdrawal grows only for months that produce a row.
                                swpFragment.totalWithdrawal += swpFragment.withdrawPerMonth;
                                if (remainAmount > 0.0d) {
                                    // The carried balance is truncated to a whole number, e.g.
                                    // 9876.54 becomes 9876.0; a negative remainder is carried as
                                    // 0.
                                    swpFragment.finalValue = (int) remainAmount;
                                } else {
                                    swpFragment.finalValue = 0.0d;
                                }
                            } else {
                                double interest = CalcUtils.calSWPROInterest(balance, swpFragment.returnRate);
                                double remainAmount = CalcUtils.calRemainAmount(swpFragment.finalValue, interest, withdrawal);
                                // When the remainder is exactly zero, the month adds no row and
                                // leaves the balance unchanged for the next month.
                                if (remainAmount != 0.0d) {
                                    SwpPlanModel planModel = new SwpPlanModel();
                                    planModel.setInvestAmount(String.valueOf(swpFragment.finalValue));
                                    planModel.setRemainAmount(String.valueOf(remainAmount));
                                    planModel.setExpectedReturn(String.valueOf(interest));
                                    planModel.setTotalPeriod(String.valueOf(totalMonths));
                                    planModel.setId(String.valueOf(month));
                                    planModel.setMonth(String.valueOf(month));
                                    planModel.setWithdrawalAmount(String.valueOf(swpFragment.withdrawPerMonth));
                                    swpFragment.planList.add(planModel);
                                    swpFragment.finalValue = (int) remainAmount;
                                    swpFragment.totalWithdrawal += swpFragment.withdrawPerMonth;
                                }
                            }
                        }
                    }
                    // Results are rounded to whole numbers before comma formatting.
                    CalcUtils.setCommaSeparatedTextView(swpFragment.finalValueView, String.valueOf(Math.round(swpFragment.finalValue)));
                    double investedAmount = swpFragment.investedAmount;
                    if (investedAmount != 0.0d) {
                        // With a zero invested amount, the total-investments view keeps its
                        // previous text.
                        CalcUtils.setCommaSeparatedTextView(swpFragment.totalInvestmentsView, String.valueOf(Math.round(investedAmount)));
                    }
                    // A failure while drawing the chart is printed and sent to Crashlytics, and
                    // the remaining results are still written.
                    try {
                        swpFragment.setChart(String.valueOf(Math.round(swpFragment.finalValue)), String.valueOf(Math.round(swpFragment.investedAmount)), String.valueOf(Math.round(swpFragment.totalWithdrawal)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    CalcUtils.setCommaSeparatedTextView(swpFragment.withdrawalView, String.valueOf(Math.round(swpFragment.totalWithdrawal)));
                    // With a zero invested amount or a zero rate, the numbers are written but the
                    // result views keep their current visibility.
                    if (swpFragment.investedAmount == 0.0d || swpFragment.returnRate == 0.0d) {
                        return;
                    }
                    swpFragment.calculateCard.setVisibility(View.VISIBLE);
                    swpFragment.detailsButton.setVisibility(View.VISIBLE);
                    // The share button and the details card stay hidden, and shareIcon is shown in
                    // place of the share button.
                    swpFragment.shareButton.setVisibility(View.GONE);
                    swpFragment.detailsCard.setVisibility(View.GONE);
                    swpFragment.graphCard.setVisibility(View.VISIBLE);
                    swpFragment.advCalcButton.setVisibility(View.VISIBLE);
                    CalcUtils.hideKeyboard(swpFragment.getActivity());
                    swpFragment.shareIcon.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}

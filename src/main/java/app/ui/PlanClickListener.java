/*
 * Handles three kinds of click on the plan calculator screen, chosen by the action code given at
 * construction. Code 0 clears inputs and results. Code 1 binds the breakdown list built by an
 * earlier calculation and posts RunnableTask. Any other code validates the inputs, computes the
 * plan figures, updates the cards, chart and texts, prepends a history entry to the saved history,
 * and rebuilds the per-period breakdown list. Every branch reads and writes PlanFragment's public
 * fields directly, so its state is shared with this listener.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PlanAdapter;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.PlanModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class PlanClickListener implements View.OnClickListener {
    /**
     * 0 resets, 1 shows details, anything else calculates.
     */
    public final int action;
    public final PlanFragment fragment;

    public PlanClickListener(PlanFragment planFragment, int i) {
        this.action = i;
        this.fragment = planFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Loop counter for the breakdown, starting at the first period.
        int period = 1;
        PlanFragment planFragment = this.fragment;
        switch (this.action) {
            case 0:
                planFragment.amountInput.getText().clear();
                planFragment.amountInput.requestFocus();
                planFragment.rateInput.getText().clear();
                planFragment.periodInput.getText().clear();
                planFragment.amountValue = 0.0d;
                planFragment.periodValue = 0.0d;
                planFragment.rateValue = 0.0d;
                // A fresh empty list means a later details click binds nothing until a new
                // calculation runs.
                planFragment.planList = new ArrayList<>();
                planFragment.calculateCard.setVisibility(View.GONE);
                planFragment.shareButton.setVisibility(View.GONE);
                planFragment.detailsButton.setVisibility(View.GONE);
                planFragment.detailsCard.setVisibility(View.GONE);
                planFragment.graphCard.setVisibility(View.GONE);
                SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_HIDE);
                return;
            case 1:
                // The dialog is shown before validation, and RunnableTask is posted 50 ms later
                // whether or not validation passes.
                AppUtils.INSTANCE.showProgressDialog(planFragment.getString(R.string.preparing), planFragment.requireActivity());
                if (planFragment.validateInputs()) {
                    // planList is filled by the calculate branch; it is empty after a reset or
                    // before any calculation.
                    if (planFragment.planList != null && planFragment.planList.size() > 0) {
                        PlanAdapter planAdapter = new PlanAdapter(planFragment.planList, planFragment.getActivity());
                        planFragment.planRecycler.setLayoutManager(new LinearLayoutManager(planFragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                        planFragment.planRecycler.setAdapter(planAdapter);
                        planFragment.detailsCard.setVisibility(View.VISIBLE);
                    }
                }
                new Handler().postDelayed(new RunnableTask(planFragment, 1), 50L);
                return;
            default:
                if (planFragment.validateInputs()) {
                    // The total investment is derived from the computed periodic amount, so it
                    // must come after this line.
                    planFragment.expectedAmountValue = CalcUtils.calculatePlanAmount(planFragment.amountValue, planFragment.rateValue, planFragment.periodValue, planFragment.periodTypeIsMonths);
                    planFragment.totalInvestmentValue = CalcUtils.investedAmount(planFragment.periodValue, planFragment.expectedAmountValue, planFragment.periodTypeIsMonths);
                    // The results cards appear only when both the target and the computed amount
                    // are nonzero; otherwise they keep their previous visibility.
                    if (!(planFragment.amountValue == 0.0d) && !(planFragment.expectedAmountValue == 0.0d)) {
                        planFragment.gainValue = CalcUtils.gainAmountForPlan(planFragment.amountValue, planFragment.expectedAmountValue, planFragment.periodValue, planFragment.periodTypeIsMonths);
                        planFragment.calculateCard.setVisibility(View.VISIBLE);
                        planFragment.shareButton.setVisibility(View.GONE);
                        planFragment.detailsButton.setVisibility(View.VISIBLE);
                        planFragment.detailsCard.setVisibility(View.GONE);
                        planFragment.graphCard.setVisibility(View.VISIBLE);
                        SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_SHOW);
                        CalcUtils.hideKeyboard(planFragment.getActivity());
                    }
                    // A chart failure is caught so the texts, history and breakdown below are
                    // still updated.
                    try {
                        SIPCalc.setChart("Plan", planFragment.pieChart, String.valueOf(Math.round(planFragment.totalInvestmentValue)), String.valueOf(Math.round(planFragment.gainValue)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each text is updated only for a nonzero value, so a zero leaves the previous
                    // text showing.
                    if (!(planFragment.amountValue == 0.0d)) {
                        CalcUtils.setCommaSeparatedTextView(planFragment.expectedAmountText, String.valueOf(Math.round(planFragment.amountValue)));
                    }
                    if (!(planFragment.expectedAmountValue == 0.0d)) {
                        CalcUtils.setCommaSeparatedTextView(planFragment.monthlyInvestmentText, String.valueOf(Math.round(planFragment.expectedAmountValue)));
                    }
                    if (!(planFragment.gainValue == 0.0d)) {
                        CalcUtils.setCommaSeparatedTextView(planFragment.gainAmountText, String.valueOf(Math.round(planFragment.gainValue)));
                    }
                    if (!(planFragment.totalInvestmentValue == 0.0d)) {
                        CalcUtils.setCommaSeparatedTextView(planFragment.totalInvestmentText, String.valueOf(Math.round(planFragment.totalInvestmentValue)));
                    }
                    Date time = Calendar.getInstance().getTime();
                    // The pattern is formatted with the default locale, so month names and the
                    // AM/PM marker follow the device language.
                    String format = new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(time);
                    // The new entry goes first and stored entries are appended after it, so the
                    // saved history is newest-first.
                    planFragment.historyList = new ArrayList<>();
                    HistoryModel historyModel = new HistoryModel();
                    historyModel.setAmount(String.valueOf(planFragment.amountValue));
                    // The id is the current time in milliseconds plus one.
                    historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                    historyModel.setPeriod(String.valueOf(planFragment.periodValue));
                    historyModel.setRate(String.valueOf(planFragment.rateValue));
                    historyModel.setLevel("Plan");
                    historyModel.setDate(format);
                    // This label comes from the months/years toggle, not from the values
                    // themselves.
                    historyModel.setPeriodType(planFragment.periodTypeIsMonths ? "months" : "yrs");
                    planFragment.historyList.add(historyModel);
                    ArrayList<HistoryModel> historyList = SharedPrefManager.getInstance(planFragment.getActivity()).getHistoryList("history");
                    if (!(historyList == null || historyList.size() <= 0)) {
                        planFragment.historyList.addAll(historyList);
                    }
                    if (planFragment.historyList != null && planFragment.historyList.size() > 0) {
                        SharedPrefManager.getInstance(planFragment.getActivity()).saveHistoryList("history", planFragment.historyList);
                    }
                    // Cleared and replaced so the details branch sees only this calculation's
                    // rows.
                    planFragment.planList.clear();
                    planFragment.planList = new ArrayList<>();
                    if (planFragment.periodTypeIsMonths) {
                        planFragment.periodTypeText.setText(planFragment.getActivity().getString(R.string.period_month));
                    } else {
                        planFragment.periodTypeText.setText(planFragment.getActivity().getString(R.string.period_years));
                    }
                    // Periods run from 1 up to the whole part of periodValue; for example, 3.5
                    // gives rows for periods 1, 2 and 3. The method returns from inside the loop
                    // when it ends.
                    if (!(planFragment.periodValue == 0.0d)) {
                        new PlanModel();
                        while (true) {
                            if (!(period <= planFragment.periodValue)) {
                                return;
                            }
                            double calculateAmount = CalcUtils.calculateAmount(planFragment.expectedAmountValue, planFragment.rateValue, period, planFragment.periodTypeIsMonths);
                            double investedAmount = CalcUtils.investedAmount(period, planFragment.expectedAmountValue, planFragment.periodTypeIsMonths);
                            // Rows where either amount is zero are skipped, so ids can have gaps.
                            if (!(calculateAmount == 0.0d) && !(investedAmount == 0.0d)) {
                                PlanModel planModel = new PlanModel();
                                planModel.setExpectedAmount(String.valueOf(calculateAmount));
                                planModel.setId(String.valueOf(period));
                                planModel.setInvestedAmount(String.valueOf(investedAmount));
                                planModel.setPeriod(String.valueOf(period));
                                planFragment.planList.add(planModel);
                            }
                            period++;
                        }
                    }
                } else {
                    return;
                }
                return;
        }
    }
}

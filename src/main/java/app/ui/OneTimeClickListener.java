/*
 * Handles clicks for OneTimeFragment, where the action code fixed at construction chooses between
 * resetting the form (0), showing the plan table and starting a share (1), and running the
 * calculation (any other code). The calculation writes totalValue, gainValue, the chart, the
 * result text views, a saved history entry and the sipPlans list onto the fragment. The details
 * action later reads sipPlans back, so the table can only appear after a calculation has filled
 * that list, and a reset empties it again.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.OneTimePlanAdapter;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.SipPlanModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class OneTimeClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ OneTimeFragment fragment;

    public /* synthetic */ OneTimeClickListener(OneTimeFragment oneTimeFragment, int i) {
        this.action = i;
        this.fragment = oneTimeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 1;
        OneTimeFragment oneTimeFragment = this.fragment;
        // The default branch is listed first but still matches every code other than 0 and 1, and
        // it holds the calculation.
        switch (this.action) {
            default:
                CalcUtils.hideKeyboard(oneTimeFragment.getActivity());
                // Nothing is computed, shown or saved when validateInputs returns false.
                if (oneTimeFragment.validateInputs()) {
                    double oneTimeAmount = CalcUtils.calculateOneTimeAmount(oneTimeFragment.amount, oneTimeFragment.rate, oneTimeFragment.period, oneTimeFragment.periodInMonths);
                    oneTimeFragment.totalValue = oneTimeAmount;
                    // Result cards are revealed only when both the result and the amount are
                    // non-zero. Otherwise gainValue stays zero, and the chart below still uses it.
                    oneTimeFragment.gainValue = 0.0d;
                    if (!(oneTimeAmount == 0.0d || oneTimeFragment.amount == 0.0d)) {
                        oneTimeFragment.gainValue = CalcUtils.gainAmount(oneTimeAmount, oneTimeFragment.amount);
                        oneTimeFragment.calculateCard.setVisibility(View.VISIBLE);
                        oneTimeFragment.detailsButton.setVisibility(View.VISIBLE);
                        oneTimeFragment.shareButton.setVisibility(View.GONE);
                        oneTimeFragment.detailsCard.setVisibility(View.GONE);
                        oneTimeFragment.graphCard.setVisibility(View.VISIBLE);
                        SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_SHOW);
                    }
                    // The chart gets the rounded invested amount and rounded gain as text, so an
                    // amount of 10000.4 and a gain of 2500.6 are passed as "10000" and "2501".
                    SIPCalc.setChart("OneTime", oneTimeFragment.pieChart, String.valueOf(Math.round(oneTimeFragment.amount)), String.valueOf(Math.round(oneTimeFragment.gainValue)));
                    // Each text view shows the current value, zero included.
                    CalcUtils.setCommaSeparatedTextView(oneTimeFragment.expectedAmountView, String.valueOf(Math.round(oneTimeFragment.totalValue)));
                    CalcUtils.setCommaSeparatedTextView(oneTimeFragment.investedAmountView, String.valueOf(Math.round(oneTimeFragment.amount)));
                    CalcUtils.setCommaSeparatedTextView(oneTimeFragment.gainAmountView, String.valueOf(Math.round(oneTimeFragment.gainValue)));
                    Calendar instance = Calendar.getInstance();
                    // The timestamp uses the device's default locale and time zone: day, short
                    // month name, year and a 12-hour clock time with AM/PM marker.
                    String format = new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(instance.getTime());
                    // A fresh list gets the new entry first and the stored history under the key
                    // history is appended after it, so the newest calculation sits at index 0 of
                    // the saved list.
                    oneTimeFragment.historyList = new ArrayList<>();
                    HistoryModel historyModel = new HistoryModel();
                    historyModel.setAmount(String.valueOf(oneTimeFragment.amount));
                    // The id is the current epoch time in milliseconds plus one, as text.
                    historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                    historyModel.setPeriod(String.valueOf(oneTimeFragment.period));
                    historyModel.setRate(String.valueOf(oneTimeFragment.rate));
                    historyModel.setLevel("One-Time");
                    historyModel.setDate(format);
                    // The months flag is stored as the word months or yrs.
                    historyModel.setPeriodType(oneTimeFragment.periodInMonths ? "months" : "yrs");
                    oneTimeFragment.historyList.add(historyModel);
                    ArrayList<HistoryModel> historyList = SharedPrefManager.getInstance(oneTimeFragment.getActivity()).getHistoryList("history");
                    if (historyList != null && historyList.size() > 0) {
                        oneTimeFragment.historyList.addAll(historyList);
                    }
                    // The new entry was added above, so this list always holds at least one item
                    // here and the save runs on every valid calculation.
                    if (oneTimeFragment.historyList != null && oneTimeFragment.historyList.size() > 0) {
                        SharedPrefManager.getInstance(oneTimeFragment.getActivity()).saveHistoryList("history", oneTimeFragment.historyList);
                    }
                    CalcUtils.hideKeyboard(oneTimeFragment.getActivity());
                    oneTimeFragment.sipPlans.clear();
                    oneTimeFragment.sipPlans = new ArrayList<>();
                    // The label above the plan table follows the same months-or-years flag that
                    // the calculation used.
                    if (oneTimeFragment.periodInMonths) {
                        oneTimeFragment.periodTypeView.setText(oneTimeFragment.getActivity().getString(R.string.period_month));
                    } else {
                        oneTimeFragment.periodTypeView.setText(oneTimeFragment.getActivity().getString(R.string.period_years));
                    }
                    // With a period of 0 no plan rows are built and sipPlans stays empty, which
                    // makes the details action skip the table.
                    if (oneTimeFragment.period != 0.0d) {
                        SipPlanModel sipPlanModel = new SipPlanModel();
                        int step = 1;
                        // Steps run from 1 up to the whole part of the period, so a period of 3.5
                        // gives rows for steps 1, 2 and 3. Each step recomputes the value with
                        // that step passed in place of the full period.
                        while (((double) step) <= oneTimeFragment.period) {
                            double stepAmount = CalcUtils.calculateOneTimeAmount(oneTimeFragment.amount, oneTimeFragment.rate, step, oneTimeFragment.periodInMonths);
                            // A row is added only when both the step result and the amount are
                            // non-zero, so a zero amount leaves sipPlans empty. Each row's id and
                            // period are both the step number.
                            if (!(stepAmount == 0.0d || oneTimeFragment.amount == 0.0d)) {
                                sipPlanModel = new SipPlanModel();
                                sipPlanModel.setExpectedAmount(String.valueOf(stepAmount));
                                sipPlanModel.setId(String.valueOf(step));
                                sipPlanModel.setInvestedAmount(String.valueOf(oneTimeFragment.amount));
                                sipPlanModel.setPeriod(String.valueOf(step));
                                oneTimeFragment.sipPlans.add(sipPlanModel);
                            }
                            step++;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The progress dialog is shown before the checks, and the delayed task below is
                // posted whether or not the table was filled.
                AppUtils.INSTANCE.showProgressDialog(oneTimeFragment.getString(R.string.preparing), oneTimeFragment.requireActivity());
                // The table is built only when the inputs are valid and a previous calculation has
                // left at least one plan row.
                if (oneTimeFragment.validateInputs() && oneTimeFragment.sipPlans != null && oneTimeFragment.sipPlans.size() > 0) {
                    OneTimePlanAdapter oneTimePlanAdapter = new OneTimePlanAdapter(oneTimeFragment.sipPlans, oneTimeFragment.getActivity());
                    oneTimeFragment.planRecyclerView.setLayoutManager(new LinearLayoutManager(oneTimeFragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                    oneTimeFragment.planRecyclerView.setAdapter(oneTimePlanAdapter);
                    oneTimeFragment.detailsCard.setVisibility(View.VISIBLE);
                }
                // Handler() binds to the current thread's looper, which is the main thread inside
                // a click handler. PdfShareTask2 therefore runs there about 50 ms later, after
                // this handler has returned, and it receives the local code 1 set at the top.
                new Handler().postDelayed(new PdfShareTask2(oneTimeFragment, i), 50L);
                return;
            case 0:
                // Reset clears the three input fields and the matching numeric fields, puts focus
                // back on the amount field, drops the plan rows, hides every result view and sends
                // the hide-share event. totalValue and gainValue keep their last values.
                oneTimeFragment.investAmountField.getText().clear();
                oneTimeFragment.investAmountField.requestFocus();
                oneTimeFragment.returnRateField.getText().clear();
                oneTimeFragment.periodField.getText().clear();
                oneTimeFragment.amount = 0.0d;
                oneTimeFragment.period = 0.0d;
                oneTimeFragment.rate = 0.0d;
                oneTimeFragment.sipPlans = new ArrayList<>();
                oneTimeFragment.calculateCard.setVisibility(View.GONE);
                oneTimeFragment.detailsButton.setVisibility(View.GONE);
                oneTimeFragment.shareButton.setVisibility(View.GONE);
                oneTimeFragment.detailsCard.setVisibility(View.GONE);
                oneTimeFragment.graphCard.setVisibility(View.GONE);
                SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_HIDE);
                return;
        }
    }
}

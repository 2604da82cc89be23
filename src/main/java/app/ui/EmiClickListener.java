/*
 * Runs every button of the EMI screen through one listener, with the action code fixed at
 * construction choosing the branch in onClick. All branches work on the shared EmiFragment. The
 * calculate branch (code 2) parses the stored inputs, derives the EMI and totals, and fills the
 * chart. It also writes its results to fragment fields and saves a history entry. The schedule
 * branch (code 1) later reads those fields to build one row per month, so it needs a code 2 run
 * first or it works from zero or stale values.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.EmiPlanModel;
import com.dalrotra.sipcalc.model.HistoryModel;

import app.adapters.EmiPlanAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps only the action code and the fragment. Every click reads and writes the fragment's current
 * fields, so nothing carries over between clicks inside this object.
 */
public final class EmiClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 reset, 1 schedule, 2 calculate, 3 drawer, 4 simple interest, 5
     * history, 6 share. Any other value opens the module info screen.
     */
    public final int action;
    public final EmiFragment fragment;

    @Override
    public final void onClick(View view) {
        EmiFragment emiFragment = this.fragment;
        switch (this.action) {
            // Reset clears the three inputs, puts focus back on the amount field and zeroes the
            // parsed doubles. The derived floats such as tenureMonths, principalFloat and exactEmi
            // are left as they were.
            case 0:
                emiFragment.amountInput.getText().clear();
                emiFragment.amountInput.requestFocus();
                emiFragment.rateInput.getText().clear();
                emiFragment.periodInput.getText().clear();
                emiFragment.principal = 0.0d;
                emiFragment.periodMonths = 0.0d;
                emiFragment.annualRate = 0.0d;
                // Hides every result view, including the share icon that case 2 shows.
                emiFragment.calculateCard.setVisibility(View.GONE);
                emiFragment.detailsButton.setVisibility(View.GONE);
                emiFragment.shareButton.setVisibility(View.GONE);
                emiFragment.detailsCard.setVisibility(View.GONE);
                emiFragment.graphCard.setVisibility(View.GONE);
                emiFragment.shareIcon.setVisibility(View.GONE);
                return;
            case 1:
                // validateInputs runs again here, so inputs edited into an invalid state since the
                // last calculation stop the schedule. When validation fails nothing runs, not even
                // the progress dialog.
                if (emiFragment.validateInputs()) {
                    AppUtils.INSTANCE.showProgressDialog(emiFragment.getString(R.string.preparing), emiFragment.requireActivity());
                    // A fresh list replaces the old one on each tap, so rows never pile up across
                    // repeated taps.
                    emiFragment.emiPlans.clear();
                    emiFragment.emiPlans = new ArrayList();
                    // The details card becomes visible before any rows exist, even when
                    // tenureMonths is 0 and the list stays empty.
                    emiFragment.detailsCard.setVisibility(View.VISIBLE);
                    // The schedule reads the values case 2 stores. A month count of 0 builds no
                    // rows.
                    if (emiFragment.tenureMonths != 0.0f) {
                        new EmiPlanModel();
                        // Months count from 1 and are compared as floats against tenureMonths. A
                        // tenure of 12.0 yields rows 1 to 12, and a fractional tenure such as 12.5
                        // also stops after row 12.
                        int month = 1;
                        float loanAmount = emiFragment.principalFloat;
                        // balance carries each month's closing balance into the next month as its
                        // opening balance.
                        float balance = loanAmount;
                        while (true) {
                            float monthValue = month;
                            if (monthValue <= emiFragment.tenureMonths) {
                                double rate = emiFragment.monthlyRateFraction;
                                double openingBalance = balance;
                                float emiAmount = emiFragment.exactEmi;
                                // For each month, the interest part comes from the monthly rate
                                // and the opening balance, and the principal part from that
                                // interest and the unrounded EMI. The closing balance comes from
                                // the opening balance and that principal part.
                                float calInterestOfEmi = CalcUtils.calInterestOfEmi(rate, openingBalance);
                                float calPrincipalOfEmi = CalcUtils.calPrincipalOfEmi(calInterestOfEmi, emiAmount);
                                float calPrincipalOfEOM = CalcUtils.calPrincipalOfEOM(openingBalance, calPrincipalOfEmi);
                                Log.e("x", "tenure : " + month);
                                Log.e("x", "totalAmount : " + balance);
                                Log.e("x", "rateOfInterestAmount : " + emiFragment.monthlyRateFraction);
                                Log.e("x", "emiAmount : " + emiFragment.roundedEmi);
                                Log.e("x", "floatEmiAmount : " + emiAmount);
                                Log.e("x", "interestOfEMI : " + calInterestOfEmi);
                                Log.e("x", "principalOfEMI : " + calPrincipalOfEmi);
                                Log.e("x", "principalOfEOM : " + calPrincipalOfEOM);
                                EmiPlanModel emiPlanModel = new EmiPlanModel();
                                emiPlanModel.setId(String.valueOf(month));
                                emiPlanModel.setTotalPeriod(String.valueOf(emiFragment.tenureMonths));
                                emiPlanModel.setLoanAmount(String.valueOf(loanAmount));
                                emiPlanModel.setInterestRate(String.valueOf(emiFragment.monthlyRateFraction));
                                emiPlanModel.setMonth(String.valueOf(month));
                                // Math.round on a float turns each amount into a whole number for
                                // display only. The loop keeps carrying the unrounded closing
                                // balance, so rounding does not build up over the months.
                                emiPlanModel.setPrincipalEOM(String.valueOf(Math.round(calPrincipalOfEOM)));
                                emiPlanModel.setPrincipalBOM(String.valueOf(Math.round(balance)));
                                emiPlanModel.setEmi(String.valueOf(Math.round(emiFragment.exactEmi)));
                                emiPlanModel.setInterest(String.valueOf(Math.round(calInterestOfEmi)));
                                emiPlanModel.setPrincipalRepay(String.valueOf(Math.round(calPrincipalOfEmi)));
                                emiFragment.emiPlans.add(emiPlanModel);
                                month++;
                                balance = calPrincipalOfEOM;
                            } else {
                                Log.e("x", "TotalDetails : " + emiFragment.emiPlans.size());
                                ArrayList plans = emiFragment.emiPlans;
                                // The adapter and layout manager are set only for a non-empty
                                // list; with no rows the list keeps whatever adapter it had
                                // before.
                                if (plans != null && plans.size() > 0) {
                                    EmiPlanAdapter emiPlanAdapter = new EmiPlanAdapter(emiFragment.emiPlans, emiFragment.getActivity());
                                    emiFragment.planList.setLayoutManager(new LinearLayoutManager(emiFragment.getActivity(), RecyclerView.VERTICAL, false));
                                    emiFragment.planList.setAdapter(emiPlanAdapter);
                                }
                                break;
                            }
                        }
                    }
                    // ProgressActionRunnable with code 2 runs 50 ms later on the current thread's
                    // looper, after the rows above are in place.
                    new Handler().postDelayed(new ProgressActionRunnable(emiFragment, 2), 50L);
                    return;
                }
                return;
            case 2:
                if (emiFragment.validateInputs()) {
                    // Each double passes through its decimal string to become a float; for example
                    // 250000.0 becomes "250000.0" and then 250000.0f.
                    float amountFloat = Float.parseFloat(String.valueOf(emiFragment.principal));
                    float rateFloat = Float.parseFloat(String.valueOf(emiFragment.annualRate));
                    float periodFloat = Float.parseFloat(String.valueOf(emiFragment.periodMonths));
                    // The results go into fragment fields rather than locals because case 1 later
                    // reads principalFloat, monthlyRateFraction, tenureMonths and exactEmi.
                    emiFragment.principalFloat = CalcUtils.calPrincipal(amountFloat);
                    emiFragment.monthlyRateFraction = CalcUtils.calInterest(rateFloat);
                    emiFragment.tenureMonths = periodFloat;
                    // Unless periodInMonths is set, the period counts as years and calMonth
                    // converts it. The history entry records the same choice as "months" or "yrs".
                    if (!emiFragment.periodInMonths) {
                        emiFragment.tenureMonths = CalcUtils.calMonth(periodFloat);
                    }
                    float loanPrincipal = emiFragment.principalFloat;
                    float monthlyRate = emiFragment.monthlyRateFraction;
                    float months = emiFragment.tenureMonths;
                    // calTotalAmount works from the unrounded EMI and the month count, and
                    // calTotalInterest works from that total and the principal. Each value is
                    // rounded only afterwards.
                    float calEmiAmount = CalcUtils.calEmiAmount(loanPrincipal, monthlyRate, months);
                    float calTotalAmount = CalcUtils.calTotalAmount(calEmiAmount, months);
                    float calTotalInterest = CalcUtils.calTotalInterest(calTotalAmount, loanPrincipal);
                    // exactEmi keeps the unrounded EMI for the schedule.
                    emiFragment.exactEmi = calEmiAmount;
                    // Math.round on a float returns an int, so the rounded fields hold whole
                    // numbers.
                    emiFragment.roundedEmi = Math.round(calEmiAmount);
                    emiFragment.roundedTotalPayable = Math.round(calTotalAmount);
                    emiFragment.roundedTotalInterest = Math.round(calTotalInterest);
                    Log.e("x", "new calculate Principal : " + loanPrincipal);
                    Log.e("x", "new calculate Rate : " + monthlyRate);
                    Log.e("x", "new calculate Months : " + months);
                    Log.e("x", "new calculate newEmi : " + calEmiAmount);
                    Log.e("x", "new calculate totalAmount : " + calTotalAmount);
                    Log.e("x", "new calculate totalInterest : " + calTotalInterest);
                    // The details card is hidden again here, so an earlier schedule disappears
                    // until case 1 runs on the new figures.
                    emiFragment.calculateCard.setVisibility(View.VISIBLE);
                    emiFragment.detailsButton.setVisibility(View.VISIBLE);
                    emiFragment.graphCard.setVisibility(View.VISIBLE);
                    emiFragment.shareButton.setVisibility(View.GONE);
                    emiFragment.detailsCard.setVisibility(View.GONE);
                    emiFragment.shareIcon.setVisibility(View.VISIBLE);
                    CalcUtils.hideKeyboard(emiFragment.getActivity());
                    // The pie chart gets the principal as entered and the rounded total interest,
                    // both as whole-number strings.
                    SIPCalc.setChart("EMI", emiFragment.pieChart, String.valueOf(Math.round(emiFragment.principal)), String.valueOf(Math.round(emiFragment.roundedTotalInterest)));
                    int emi = emiFragment.roundedEmi;
                    // Each text view is written only for a non-zero value; a zero leaves the text
                    // from an earlier calculation in place.
                    if (emi != 0) {
                        CalcUtils.setCommaSeparatedTextView(emiFragment.monthlyAmountText, String.valueOf(emi));
                    }
                    int interest = emiFragment.roundedTotalInterest;
                    if (interest != 0) {
                        CalcUtils.setCommaSeparatedTextView(emiFragment.interestText, String.valueOf(interest));
                    }
                    int total = emiFragment.roundedTotalPayable;
                    if (total != 0) {
                        CalcUtils.setCommaSeparatedTextView(emiFragment.totalText, String.valueOf(total));
                    }
                    // With a zero rate or zero principal the method returns here. The results stay
                    // shown, but no history entry is written.
                    if (emiFragment.annualRate == 0.0d || emiFragment.principalFloat == 0.0f) {
                        return;
                    }
                    emiFragment.calculateCard.setVisibility(View.VISIBLE);
                    emiFragment.detailsButton.setVisibility(View.VISIBLE);
                    emiFragment.shareButton.setVisibility(View.GONE);
                    emiFragment.detailsCard.setVisibility(View.GONE);
                    // SimpleDateFormat uses the default locale; hh and a give a 12-hour time with
                    // an AM/PM marker.
                    String format = new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(Calendar.getInstance().getTime());
                    // The new entry goes first and the saved entries are appended after it, so the
                    // stored list stays newest first.
                    emiFragment.history = new ArrayList();
                    HistoryModel historyModel = new HistoryModel();
                    historyModel.setAmount(emiFragment.amountText);
                    // The id is the current epoch milliseconds plus one, taken at save time.
                    historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                    historyModel.setPeriod(String.valueOf(emiFragment.periodMonths));
                    historyModel.setRate(String.valueOf(emiFragment.annualRate));
                    historyModel.setLevel(AppConstants.EMI);
                    historyModel.setPeriodType(emiFragment.periodInMonths ? "months" : "yrs");
                    historyModel.setDate(format);
                    emiFragment.history.add(historyModel);
                    // History is read and written under the key "history", the same key
                    // RdClickListener uses, so both calculators share one list.
                    ArrayList historyList = SharedPrefManager.getInstance(emiFragment.getActivity()).getHistoryList("history");
                    if (historyList != null && historyList.size() > 0) {
                        emiFragment.history.addAll(historyList);
                    }
                    ArrayList historyItems = emiFragment.history;
                    if (historyItems == null || historyItems.size() <= 0) {
                        return;
                    }
                    SharedPrefManager.getInstance(emiFragment.getActivity()).saveHistoryList("history", emiFragment.history);
                    return;
                }
                return;
            case 3:
                ((MainActivity) emiFragment.getActivity()).drawer.openDrawer(Gravity.LEFT);
                return;
            case 4:
                CalcUtils.transferFragment(new SimpleInterestFragment(), emiFragment.getActivity());
                return;
            case 5:
                CalcUtils.transferFragment(new HistoryFragment(), emiFragment.getActivity());
                return;
            case 6:
                // Focus is cleared from all three inputs before the share runnable, code 0, is
                // posted to run 30 ms later on the current looper.
                emiFragment.amountInput.clearFocus();
                emiFragment.rateInput.clearFocus();
                emiFragment.periodInput.clearFocus();
                SIPCalc.logCustomEvent(emiFragment.getActivity(), "EMI Calc", "Emi", "shareFile");
                new Handler(Looper.myLooper()).postDelayed(new ProgressActionRunnable(emiFragment, 0), 30L);
                return;
            default:
                // Any action code outside 0 to 6 ends here and opens the module info screen with
                // type 6.
                Intent intent = new Intent(emiFragment.getActivity(), ModuleInfoActivity.class);
                intent.putExtra("module_info_type", 6);
                emiFragment.startActivity(intent);
                return;
        }
    }

    public EmiClickListener(EmiFragment emiFragment, int i) {
        this.action = i;
        this.fragment = emiFragment;
    }
}

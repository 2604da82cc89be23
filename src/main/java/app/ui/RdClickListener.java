/*
 * Runs every button of the recurring deposit screen through one listener whose action code picks
 * the branch in onClick. The calculate branch (code 4) validates and parses the three inputs,
 * builds the whole month-by-month plan list and fills the totals and chart. It also stores a
 * history entry. The details branch (code 3) only displays the list that code 4 left on the
 * fragment, and reset empties that list. The remaining codes start pending actions, navigate,
 * share or open the module info screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.RDPlanModel;

import app.adapters.RdPlanAdapter;
import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps only the action code and the fragment; all results live in fragment fields shared between
 * branches.
 */
public final class RdClickListener implements View.OnClickListener {
    /**
     * Codes: 0 and 1 pending actions, 2 reset, 3 details, 4 calculate, 5 drawer, 6 simple
     * interest, 7 history, 8 share. Any other value opens module info.
     */
    public final int action;
    public final RdFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RdFragment rdFragment = this.fragment;
        switch (i) {
            case 0:
                // Cases 0 and 1 differ only in the pendingAction code stored before
                // launchPendingAction is called.
                rdFragment.pendingAction = 2;
                rdFragment.launchPendingAction();
                return;
            case 1:
                rdFragment.pendingAction = 3;
                rdFragment.launchPendingAction();
                return;
            case 2:
                // Reset empties the inputs, zeroes the stored totals and hides every view the
                // calculate branch shows.
                rdFragment.investEdit.getText().clear();
                rdFragment.investEdit.requestFocus();
                rdFragment.returnEdit.getText().clear();
                rdFragment.periodEdit.getText().clear();
                rdFragment.amountValue = 0.0d;
                rdFragment.periodValue = 0.0d;
                rdFragment.rateValue = 0.0d;
                // With the plan list replaced, the details branch finds it empty until the next
                // calculation.
                rdFragment.rdPlanList = new ArrayList();
                rdFragment.calculateCard.setVisibility(View.GONE);
                rdFragment.detailsButton.setVisibility(View.GONE);
                rdFragment.shareButton.setVisibility(View.GONE);
                rdFragment.detailsCard.setVisibility(View.GONE);
                rdFragment.graphCard.setVisibility(View.GONE);
                rdFragment.shareImage.setVisibility(View.GONE);
                rdFragment.advCalcButton.setVisibility(View.GONE);
                return;
            case 3:
                // The progress dialog is shown even when there is no plan to display.
                AppUtils.INSTANCE.showProgressDialog(rdFragment.getString(R.string.preparing), rdFragment.requireActivity());
                ArrayList<RDPlanModel> planList = rdFragment.rdPlanList;
                // With no plans the details card stays hidden and the list keeps its earlier
                // adapter, but the runnable below is still posted.
                if (planList != null && planList.size() > 0) {
                    RdPlanAdapter rdPlanAdapter = new RdPlanAdapter(rdFragment.rdPlanList, rdFragment.getActivity());
                    rdFragment.planRecycler.setLayoutManager(new LinearLayoutManager(rdFragment.getActivity(), RecyclerView.VERTICAL, false));
                    rdFragment.planRecycler.setAdapter(rdPlanAdapter);
                    rdFragment.detailsCard.setVisibility(View.VISIBLE);
                }
                // ProgressTaskRunnable with code 0 runs 50 ms later on the current thread's
                // looper.
                new Handler().postDelayed(new ProgressTaskRunnable(rdFragment, 0), 50L);
                return;
            case 4:
                // The cleaned strings, not the raw text, are what get checked below and later
                // stored in amountArg, rateArg and periodArg.
                String periodRaw = rdFragment.periodEdit.getText().toString();
                String amountRaw = rdFragment.investEdit.getText().toString();
                String rateRaw = rdFragment.returnEdit.getText().toString();
                String periodNoComma = CalcUtils.replaceCommaToBlank(periodRaw);
                String amountNoComma = CalcUtils.replaceCommaToBlank(amountRaw);
                String rateNoComma = CalcUtils.replaceCommaToBlank(rateRaw);
                String periodText = CalcUtils.replaceSpaceToBlank(periodNoComma);
                String amountText = CalcUtils.replaceSpaceToBlank(amountNoComma);
                String rateText = CalcUtils.replaceSpaceToBlank(rateNoComma);
                boolean isValid = false;
                // Fields are checked in the order amount, period, rate. Only the first empty one
                // gets an error and focus, and the rest are not checked on that click.
                if (amountText == null || amountText.length() == 0) {
                    rdFragment.investEdit.setError("Please enter amount");
                    rdFragment.investEdit.requestFocus();
                } else if (periodText == null || periodText.length() == 0) {
                    rdFragment.periodEdit.setError("Please enter time period");
                    rdFragment.periodEdit.requestFocus();
                } else if (rateText == null || rateText.length() == 0) {
                    rdFragment.returnEdit.setError("Please enter rate of return");
                    rdFragment.returnEdit.requestFocus();
                } else {
                    rdFragment.amountArg = amountText;
                    rdFragment.rateArg = rateText;
                    rdFragment.periodArg = periodText;
                    try {
                        // If a later parse throws, the earlier fields keep their new values.
                        rdFragment.periodValue = Double.parseDouble(periodText);
                        rdFragment.amountValue = Double.parseDouble(amountText);
                        rdFragment.rateValue = Double.parseDouble(rateText);
                        // Only a rate above 100 is rejected; exactly 100 and negative values pass.
                        if (rdFragment.rateValue > 100.0d) {
                            rdFragment.returnEdit.setError(rdFragment.getString(R.string.enter_value_100));
                            rdFragment.returnEdit.requestFocus();
                        } else {
                            isValid = true;
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(rdFragment.getActivity(), "Please enter valid data", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!isValid) {
                    return;
                }
                // Each double goes through its string form into a float; for example 5000.0
                // becomes "5000.0" and then 5000.0f.
                float amountFloat = Float.parseFloat(String.valueOf(rdFragment.amountValue));
                float rateFloat = Float.parseFloat(String.valueOf(rdFragment.rateValue));
                float periodFloat = Float.parseFloat(String.valueOf(rdFragment.periodValue));
                rdFragment.principal = CalcUtils.calPrincipal(amountFloat);
                // The rate is kept as a fraction, so 8 becomes 0.08.
                rdFragment.rateFraction = rateFloat / 100.0f;
                // The period always passes through calMonth, since this screen has no months
                // option, and the history entry records it as "yrs".
                rdFragment.totalMonths = CalcUtils.calMonth(periodFloat);
                rdFragment.rdPlanList = new ArrayList<>();
                double monthlyInvest = rdFragment.principal;
                double runningTotal = 0.0d;
                // Rows run from month 1 while the float month is at most totalMonths. A value of 0
                // or less leaves the list empty, and a fractional value stops at its whole part.
                int month = 1;
                while (true) {
                    float monthValue = month;
                    if (!(monthValue <= rdFragment.totalMonths)) {
                        break;
                    }
                    // calRDAmount gets the row's own month number, so each row's amount is
                    // computed on its own, not from the previous row.
                    double calRDAmount = CalcUtils.calRDAmount(rdFragment.principal, rdFragment.rateFraction, month, 4.0d);
                    // runningTotal is the sum of all monthly amounts so far. It feeds this row's
                    // total.
                    runningTotal += calRDAmount;
                    float currentPrincipal = rdFragment.principal;
                    RDPlanModel rdPlanModel = new RDPlanModel();
                    rdPlanModel.setId(String.valueOf(month));
                    // setYear stores the period as entered, for example "2.0", and every row gets
                    // that same value.
                    rdPlanModel.setYear(String.valueOf(periodFloat));
                    rdPlanModel.setMonthOfYear(String.valueOf(month));
                    rdPlanModel.setRdMaturityAmount(String.valueOf(calRDAmount));
                    rdPlanModel.setTotalAmount(String.valueOf(runningTotal));
                    // Each row's interest is its calRDAmount minus one monthly instalment.
                    rdPlanModel.setInterest(String.valueOf(calRDAmount - currentPrincipal));
                    rdPlanModel.setMonthlyInvestAmount(String.valueOf(monthlyInvest));
                    // The float product is widened to double; for example, principal 5000 at month
                    // 3 gives "15000.0".
                    rdPlanModel.setTotalInvestAmount(String.valueOf((double) (currentPrincipal * monthValue)));
                    rdFragment.rdPlanList.add(rdPlanModel);
                    month++;
                }
                String tag = RdFragment.TAG;
                Log.e(tag, "new calculate Principal : " + rdFragment.principal);
                Log.e(tag, "new calculate Rate : " + rdFragment.rateFraction);
                Log.e(tag, "new calculate Months : " + rdFragment.totalMonths);
                rdFragment.calculateCard.setVisibility(View.VISIBLE);
                rdFragment.detailsButton.setVisibility(View.VISIBLE);
                rdFragment.shareButton.setVisibility(View.GONE);
                rdFragment.advCalcButton.setVisibility(View.VISIBLE);
                rdFragment.detailsCard.setVisibility(View.GONE);
                rdFragment.graphCard.setVisibility(View.VISIBLE);
                rdFragment.shareImage.setVisibility(View.VISIBLE);
                CalcUtils.hideKeyboard(rdFragment.getActivity());
                // The summary uses only the last row: its running total and its total invested
                // amount.
                ArrayList<RDPlanModel> calculatedPlans = rdFragment.rdPlanList;
                if (calculatedPlans != null && calculatedPlans.size() > 0) {
                    Log.e(tag, "new calculate rdDetailsList : " + new Gson().toJson(rdFragment.rdPlanList));
                    ArrayList<RDPlanModel> plansForTotal = rdFragment.rdPlanList;
                    String totalAmount = plansForTotal.get(plansForTotal.size() - 1).getTotalAmount();
                    ErrorLogger.logWithPrefix("new calculate totalAmount : ", totalAmount, tag);
                    ArrayList<RDPlanModel> plansForInvest = rdFragment.rdPlanList;
                    String totalInvestAmount = plansForInvest.get(plansForInvest.size() - 1).getTotalInvestAmount();
                    // Both strings are parsed back to double here and to float for display below,
                    // so the stored text sets the precision the views show.
                    double calRDInterest = CalcUtils.calRDInterest(Double.parseDouble(totalInvestAmount), Double.parseDouble(totalAmount));
                    Log.e(tag, "new calculate totalInterest : " + calRDInterest);
                    Log.e(tag, "new calculate totalInvestedAmount : " + totalInvestAmount);
                    // The chart receives the invested amount and the interest rounded to whole
                    // numbers.
                    SIPCalc.setChart("RD", rdFragment.pieChart,
                            String.valueOf(Math.round(Float.parseFloat(totalInvestAmount))),
                            String.valueOf(Math.round(calRDInterest)));
                    if (totalAmount != null && totalAmount.length() > 0) {
                        CalcUtils.setCommaSeparatedTextView(rdFragment.totalPaymentText,
                                String.valueOf(Math.round(Float.parseFloat(totalAmount))));
                    }
                    CalcUtils.setCommaSeparatedTextView(rdFragment.interestAmountText,
                            String.valueOf(Math.round(calRDInterest)));
                    // monthlyAmountText is filled with the rounded total invested amount from the
                    // last row.
                    if (totalInvestAmount.length() > 0) {
                        CalcUtils.setCommaSeparatedTextView(rdFragment.monthlyAmountText,
                                String.valueOf(Math.round(Float.parseFloat(totalInvestAmount))));
                    }
                }
                // A zero rate or principal only skips re-showing these views; the history save
                // below still runs, unlike on the EMI screen.
                if (rdFragment.rateValue != 0.0d && rdFragment.principal != 0.0f) {
                    rdFragment.calculateCard.setVisibility(View.VISIBLE);
                    rdFragment.detailsButton.setVisibility(View.VISIBLE);
                    rdFragment.shareButton.setVisibility(View.GONE);
                    rdFragment.detailsCard.setVisibility(View.GONE);
                }
                // The date uses the default locale with a 12-hour clock and an AM/PM marker.
                String format = new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(Calendar.getInstance().getTime());
                // The new entry comes first and the saved entries under the shared "history" key
                // follow, so the list stays newest first.
                rdFragment.history = new ArrayList<>();
                HistoryModel historyModel = new HistoryModel();
                historyModel.setAmount(rdFragment.amountArg);
                // The id is the epoch milliseconds plus one at save time.
                historyModel.setId(String.valueOf(System.currentTimeMillis() + 1L));
                historyModel.setPeriod(String.valueOf(rdFragment.periodValue));
                historyModel.setRate(String.valueOf(rdFragment.rateValue));
                historyModel.setLevel(AppConstants.RD);
                historyModel.setPeriodType("yrs");
                historyModel.setDate(format);
                rdFragment.history.add(historyModel);
                ArrayList<HistoryModel> historyList = SharedPrefManager.getInstance(rdFragment.getActivity())
                        .getHistoryList("history");
                if (historyList != null && historyList.size() > 0) {
                    rdFragment.history.addAll(historyList);
                }
                ArrayList<HistoryModel> savedHistory = rdFragment.history;
                if (savedHistory != null && savedHistory.size() > 0) {
                    SharedPrefManager.getInstance(rdFragment.getActivity()).saveHistoryList("history", rdFragment.history);
                }
                return;
            case 5:
                ((MainActivity) rdFragment.getActivity()).drawer.openDrawer(Gravity.LEFT);
                return;
            case 6:
                CalcUtils.transferFragment(new SimpleInterestFragment(), rdFragment.getActivity());
                return;
            case 7:
                CalcUtils.transferFragment(new HistoryFragment(), rdFragment.getActivity());
                return;
            case 8:
                // The inputs lose focus before the share runnable, code 1, is posted to run 30 ms
                // later on the current looper.
                rdFragment.investEdit.clearFocus();
                rdFragment.returnEdit.clearFocus();
                rdFragment.periodEdit.clearFocus();
                SIPCalc.logCustomEvent(rdFragment.getActivity(), "EMI Calc", "Rd", "shareFile");
                new Handler(Looper.myLooper()).postDelayed(new ProgressTaskRunnable(rdFragment, 1), 30L);
                return;
            default:
                // Codes below 0 or above 8 open the module info screen with type 5.
                Intent intent = new Intent(rdFragment.getActivity(), ModuleInfoActivity.class);
                intent.putExtra("module_info_type", 5);
                rdFragment.startActivity(intent);
                return;
        }
    }

    public RdClickListener(RdFragment rdFragment, int i) {
        this.action = i;
        this.fragment = rdFragment;
    }
}

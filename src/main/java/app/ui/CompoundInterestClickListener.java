/*
 * One click handler serves several controls on the compound interest screen, and the action code
 * fixed at construction picks what a click does. It reads and writes the fragment's fields
 * directly: the inputs, the computed principal, maturity and interest, the plan list and the
 * result cards. The calculating branch (any unlisted code) rebuilds planList and saves a history
 * entry. The chart branch (3) and the details branch (5) only read planList, so they show whatever
 * the last calculation left there. The reset branch (4) clears the inputs and hides every result
 * view again.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.DetailGraphActivity;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.CompoundInterestPlanModel;
import com.dalrotra.sipcalc.model.HistoryModel;

import app.adapters.CompoundInterestAdapter;
import app.model.InvestmentChartModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class CompoundInterestClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 opens the drawer, 1 shows news, 2 shows history, 3 opens the
     * chart, 4 resets, 5 shows details and shares, and any other value runs the calculation.
     */
    public final int action;
    public final CompoundInterestFragment fragment;

    public CompoundInterestClickListener(CompoundInterestFragment compoundInterestFragment, int i) {
        this.action = i;
        this.fragment = compoundInterestFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Fraction of a year that one compounding period covers; the calculation loop sets it on
        // every row from tenureType.
        double rateStep = 0.0;
        switch (this.action) {
            case 0:
                ((MainActivity) this.fragment.getActivity()).drawer.openDrawer(Gravity.LEFT);
                return;
            case 1:
                CalcUtils.transferFragment(new NewsTabFragment(), this.fragment.getActivity());
                return;
            case 2:
                CalcUtils.transferFragment(new HistoryFragment(), this.fragment.getActivity());
                return;
            case 3:
                // Turns the current planList into yearly chart points, so it plots nothing new
                // unless a calculation has filled the list first.
                InvestmentChartModel investmentChartModel = new InvestmentChartModel();
                ArrayList<Float> expectedAmounts = new ArrayList<>();
                ArrayList<Float> investedAmounts = new ArrayList<>();
                ArrayList<Integer> periods = new ArrayList<>();
                int yearCount = 0;
                // For quarterly and half-yearly plans only the entry closing each year is plotted
                for (int index = 0; index < this.fragment.planList.size(); index++) {
                    CompoundInterestPlanModel compoundInterestPlanModel = this.fragment.planList.get(index);
                    // With quarterly rows, only every fourth row (indexes 3, 7, ...) closes a
                    // year, and yearCount numbers those points 1, 2, ...; for example, 8 rows give
                    // two points with periods 1 and 2.
                    if (this.fragment.tenureType == 4) {
                        if ((index + 1) % 4 == 0) {
                            yearCount++;
                            expectedAmounts.add(Float.valueOf(compoundInterestPlanModel.getTotalAmount()));
                            investedAmounts.add(Float.valueOf(compoundInterestPlanModel.getInvestedAmount()));
                            periods.add(yearCount);
                        }
                    } else if (this.fragment.tenureType == 2) {
                        // With half-yearly rows, every second row closes a year; for example, 6
                        // rows plot indexes 1, 3 and 5 as years 1, 2 and 3.
                        if ((index + 1) % 2 == 0) {
                            Log.e("h", "expectedAmount : " + compoundInterestPlanModel.getTotalAmount());
                            yearCount++;
                            expectedAmounts.add(Float.valueOf(compoundInterestPlanModel.getTotalAmount()));
                            investedAmounts.add(Float.valueOf(compoundInterestPlanModel.getInvestedAmount()));
                            periods.add(yearCount);
                        }
                    } else {
                        // Any other tenure type plots each row as it is and uses the row's own
                        // period as the x value.
                        expectedAmounts.add(Float.valueOf(compoundInterestPlanModel.getTotalAmount()));
                        investedAmounts.add(Float.valueOf(compoundInterestPlanModel.getInvestedAmount()));
                        // The period is stored as a string, but the calculation writes it from an
                        // int counter, so it parses as an integer.
                        periods.add(Integer.valueOf(compoundInterestPlanModel.getPeriod()));
                    }
                }
                investmentChartModel.setExpectedAmountList(expectedAmounts);
                investmentChartModel.setInvestedAmountList(investedAmounts);
                investmentChartModel.setFormatOfTime(1);
                investmentChartModel.setYearsList(periods);
                investmentChartModel.setTitleForDataSetOne(this.fragment.getString(R.string.expected_amount));
                investmentChartModel.setTitleForDataSetTwo(this.fragment.getString(R.string.invested_amount));
                investmentChartModel.setModuleType(this.fragment.getString(R.string.tab_compound));
                Intent intent = new Intent(this.fragment.getActivity(), DetailGraphActivity.class);
                // The whole chart model goes to the detail screen as a single Intent extra under
                // the key graph_data.
                intent.putExtra("graph_data", investmentChartModel);
                this.fragment.startActivity(intent);
                return;
            case 4:
                CompoundInterestFragment compoundInterestFragment = this.fragment;
                // Empties all three inputs and zeroes their numeric copies, so the next
                // calculation cannot reuse old values; focus returns to the principal field.
                compoundInterestFragment.principalInput.getText().clear();
                compoundInterestFragment.principalInput.requestFocus();
                compoundInterestFragment.periodInput.getText().clear();
                compoundInterestFragment.returnInput.getText().clear();
                compoundInterestFragment.principalValue = 0.0;
                compoundInterestFragment.periodValue = 0.0;
                compoundInterestFragment.rateValue = 0.0;
                compoundInterestFragment.calculateCard.setVisibility(View.GONE);
                compoundInterestFragment.detailsButton.setVisibility(View.GONE);
                compoundInterestFragment.shareButton.setVisibility(View.GONE);
                compoundInterestFragment.detailsCard.setVisibility(View.GONE);
                compoundInterestFragment.graphCard.setVisibility(View.GONE);
                // Sends the event that hides the share icon, matching the share button hidden just
                // above.
                SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_HIDE);
                return;
            case 5:
                // The progress dialog goes up first; PdfShareTask, posted at the end of this
                // branch, runs later.
                AppUtils.INSTANCE.showProgressDialog(this.fragment.getString(R.string.preparing), this.fragment.requireActivity());
                // The table header names the period unit for tenure types 1, 2 and 4; any other
                // value leaves the header text as it was.
                if (this.fragment.tenureType == 1) {
                    this.fragment.periodHeaderText.setText("Period(Yr)");
                } else if (this.fragment.tenureType == 2) {
                    this.fragment.periodHeaderText.setText("Period(H.A)");
                } else if (this.fragment.tenureType == 4) {
                    this.fragment.periodHeaderText.setText("Period(Qtr)");
                }
                // The table is rebuilt only when the inputs are valid and an earlier calculation
                // has left rows in planList.
                if (this.fragment.isInputValid() && this.fragment.planList != null && this.fragment.planList.size() > 0) {
                    CompoundInterestAdapter adapter = new CompoundInterestAdapter(this.fragment.planList, this.fragment.getActivity());
                    this.fragment.planRecyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                    this.fragment.planRecyclerView.setAdapter(adapter);
                    this.fragment.detailsCard.setVisibility(View.VISIBLE);
                }
                // Posting with a 50 ms delay runs PdfShareTask with argument 1 on the main thread
                // after this handler has returned, so the view changes above happen first.
                new Handler().postDelayed(new PdfShareTask(this.fragment, 1), 50L);
                return;
            default:
                // Calculation branch: it stops at once when the fragment rejects the inputs.
                if (!this.fragment.isInputValid()) {
                    return;
                }
                // The double inputs become floats through a string round trip.
                float amount = Float.parseFloat(String.valueOf(this.fragment.principalValue));
                Float.parseFloat(String.valueOf(this.fragment.rateValue));
                float period = Float.parseFloat(String.valueOf(this.fragment.periodValue));
                this.fragment.principal = CalcUtils.calPrincipal(amount);
                this.fragment.periodYears = period;
                // The maturity and the interest are both rounded to whole numbers before they are
                // stored and displayed.
                this.fragment.maturityAmount = (int) Math.round(CalcUtils.calFdMaturityAmount(this.fragment.principal, this.fragment.rateValue, this.fragment.periodValue, this.fragment.tenureType));
                this.fragment.totalInterest = (int) Math.round(CalcUtils.calFdTotalInterest(this.fragment.principal, this.fragment.maturityAmount));
                Log.e("h", "new calculate rateOfInterest : " + this.fragment.rateValue);
                Log.e("h", "new calculate Principal : " + this.fragment.principal);
                Log.e("h", "new calculate Months : " + this.fragment.periodValue);
                Log.e("h", "new calculate tenureType : " + this.fragment.tenureType);
                Log.e("h", "compoundInterestAmount : " + this.fragment.maturityAmount);
                Log.e("h", "compoundInterestTotalAmount : " + this.fragment.totalInterest);
                // If either the maturity or the interest rounds to zero, nothing on screen changes
                // and no history entry is saved.
                if (this.fragment.maturityAmount == 0.0 || this.fragment.totalInterest == 0.0) {
                    return;
                }
                if (this.fragment.totalInterest != 0.0) {
                    CalcUtils.setCommaSeparatedTextView(this.fragment.interestText, String.valueOf(Math.round(this.fragment.totalInterest)));
                }
                if (this.fragment.principal != 0.0F) {
                    CalcUtils.setCommaSeparatedTextView(this.fragment.principalText, String.valueOf(Math.round(this.fragment.principal)));
                }
                if (this.fragment.maturityAmount != 0.0) {
                    CalcUtils.setCommaSeparatedTextView(this.fragment.totalText, String.valueOf(Math.round(this.fragment.maturityAmount)));
                }
                this.fragment.calculateCard.setVisibility(View.VISIBLE);
                this.fragment.detailsButton.setVisibility(View.VISIBLE);
                // After a calculation, the share button and the detailed table stay hidden until
                // the details action shows them.
                this.fragment.shareButton.setVisibility(View.GONE);
                this.fragment.detailsCard.setVisibility(View.GONE);
                this.fragment.graphCard.setVisibility(View.VISIBLE);
                SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_SHOW);
                // The old list is emptied, then a new list is assigned before rows are added.
                this.fragment.planList.clear();
                this.fragment.planList = new ArrayList<>();
                CalcUtils.hideKeyboard(this.fragment.getActivity());
                if (this.fragment.periodYears != 0.0F) {
                    new CompoundInterestPlanModel();
                    // One row per compounding period; the step is that period's share of a year
                    for (int tenure = 1; tenure <= this.fragment.periodYears * this.fragment.tenureType; tenure++) {
                        if (this.fragment.tenureType == 4) {
                            rateStep = 0.25;
                        } else if (this.fragment.tenureType == 2) {
                            rateStep = 0.5;
                        } else if (this.fragment.tenureType == 1) {
                            rateStep = 1.0;
                        }
                        // Interest for one period is computed on the running principal, which
                        // already includes the interest of earlier rows.
                        double calFdInterest = CalcUtils.calFdInterest(this.fragment.principal, this.fragment.rateValue, rateStep);
                        double totalAmount = this.fragment.principal + calFdInterest;
                        Log.e("h", "tenure : " + tenure);
                        Log.e("h", "totalAmount : " + this.fragment.principal);
                        Log.e("h", "totalAmount : " + totalAmount);
                        Log.e("h", "principalAmount : " + this.fragment.principal);
                        Log.e("h", "rateOfInterestAmount : " + this.fragment.rateValue);
                        Log.e("h", "interestOfFD : " + calFdInterest);
                        // Each row uses its 1-based tenure index as both id and period, and stores
                        // every amount as a string.
                        CompoundInterestPlanModel planModel = new CompoundInterestPlanModel();
                        planModel.setId(String.valueOf(tenure));
                        planModel.setInvestedAmount(String.valueOf(this.fragment.principal));
                        planModel.setTotalAmount(String.valueOf(totalAmount));
                        planModel.setInterestAmount(String.valueOf(calFdInterest));
                        planModel.setPeriod(String.valueOf(tenure));
                        this.fragment.planList.add(planModel);
                        // Each row's closing total becomes the next row's principal, which is what
                        // makes the schedule compound. After the loop, principal holds the final
                        // amount, so the chart below takes the entered principalValue.
                        this.fragment.principal = (float) totalAmount;
                    }
                    Log.e("h", "TotalDetails \n: " + new Gson().toJson(this.fragment.planList));
                }
                CalcUtils.hideKeyboard(this.fragment.getActivity());
                // The pie chart splits the entered principalValue against the total interest,
                // because the running principal has grown by this point.
                SIPCalc.setChart("SAC", this.fragment.pieChart, String.valueOf(Math.round(this.fragment.principalValue)), String.valueOf(Math.round(this.fragment.totalInterest)));
                Calendar instance = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                // A new list starts with the new entry, and the stored history is appended after
                // it, so the newest entry comes first.
                this.fragment.historyModels = new ArrayList<>();
                HistoryModel historyModel = new HistoryModel();
                historyModel.setAmount(this.fragment.amountText);
                // The current time in milliseconds, plus one, serves as the entry id.
                historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                historyModel.setPeriod(String.valueOf(this.fragment.periodValue));
                historyModel.setRate(String.valueOf(this.fragment.rateValue));
                historyModel.setLevel("COMPOUND INTEREST");
                historyModel.setTenureType(String.valueOf(this.fragment.tenureType));
                historyModel.setPeriodType("yrs");
                historyModel.setDate(simpleDateFormat.format(instance.getTime()));
                this.fragment.historyModels.add(historyModel);
                ArrayList<HistoryModel> historyList = SharedPrefManager.getInstance(this.fragment.getActivity()).getHistoryList("history");
                if (historyList != null && historyList.size() > 0) {
                    this.fragment.historyModels.addAll(historyList);
                }
                if (this.fragment.historyModels == null || this.fragment.historyModels.size() <= 0) {
                    return;
                }
                // The merged list is written back under the key history and replaces what was
                // stored.
                SharedPrefManager.getInstance(this.fragment.getActivity()).saveHistoryList("history", this.fragment.historyModels);
                return;
        }
    }
}

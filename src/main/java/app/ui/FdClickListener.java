/*
 * Handles clicks on the FD calculator screen, with the action code given at construction choosing
 * the behaviour. The calculate action (3) validates and parses the three inputs, stores values and
 * rounded totals on the shared FdFragment, fills the result views and pie chart, prepends a
 * history entry in shared preferences and rebuilds fdPlanList with one row per compounding period.
 * The details (2) and graph (0) actions only read that list, so they show whatever the last
 * calculation or reset (1) left there. Code 7 starts a delayed share through DelayedAction, and
 * the remaining codes open the drawer, switch fragments or open the module info screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FdPlanAdapter;
import app.model.InvestmentChartModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.DetailGraphActivity;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.FDPlanModel;
import com.dalrotra.sipcalc.model.HistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps no data of its own besides the code and fragment; everything a later click needs, such as
 * the plan list or periodsPerYear, lives on the FdFragment.
 */
public final class FdClickListener implements View.OnClickListener {

    /**
     * Codes: 0 chart, 1 reset, 2 details, 3 calculate, 4 drawer, 5 and 6 fragment switches, 7
     * share; any other value opens module info.
     */
    public final int action;
    public final FdFragment fdFragment;

    public FdClickListener(FdFragment fdFragment, int i) {
        this.action = i;
        this.fdFragment = fdFragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Builds two series over fdPlanList: the closing balance of each row, or of each
                // year's last row for quarterly and half-yearly plans, against the flat entered
                // amount.
                InvestmentChartModel investmentChartModel = new InvestmentChartModel();

                ArrayList<Float> expected_amount = new ArrayList<>();
                ArrayList<Float> invested_amount = new ArrayList<>();
                ArrayList<Integer> years_list = new ArrayList<>();

                Log.e("a0","fdDetailsList : "+ fdFragment.fdPlanList.size());
                // count numbers the grouped points, so their x values run 1, 2, 3 rather than
                // using the row's stored year, which counts periods.
                int count = 0;
                for (int rowIndex = 0; rowIndex < fdFragment.fdPlanList.size(); rowIndex++) {
                    FDPlanModel fDPlanModel = fdFragment.fdPlanList.get(rowIndex);
                    // Quarterly and half-yearly plans are charted once per year
                    if (fdFragment.periodsPerYear == 4) {
                        // Keeps rowIndex 3, 7, 11 and so on, the fourth quarter of each year; 8
                        // quarterly rows give points at years 1 and 2, while 6 rows (1.5 years)
                        // give only one point.
                        if ((rowIndex + 1) % 4 != 0) {
                            continue;
                        }

                        count++;
                        expected_amount.add(Float.valueOf(fDPlanModel.getTotalAmount()));
                        // amountValue holds the parsed amount entered (the calculate action sets
                        // it), so this series stays flat at that amount.
                        invested_amount.add((float) fdFragment.amountValue);
                        years_list.add(count);
                    } else {
                        // Any other periodsPerYear, including 1 for yearly, takes every row and
                        // uses its stored year number as the x value.
                        if (fdFragment.periodsPerYear != 2) {
                            expected_amount.add(Float.valueOf(fDPlanModel.getTotalAmount()));
                            invested_amount.add((float) fdFragment.amountValue);
                            years_list.add(Integer.valueOf(fDPlanModel.getYear()));
                        } else {
                            // Keeps every second row, the end of each year; a 3-year half-yearly
                            // plan has 6 rows and yields points 1, 2 and 3.
                            if ((rowIndex + 1) % 2 != 0) {
                                continue;
                            }
                            Log.e("a0","expectedAmount : "+ fDPlanModel.getTotalAmount());
                            count++;
                            expected_amount.add(Float.valueOf(fDPlanModel.getTotalAmount()));
                            invested_amount.add((float) fdFragment.amountValue);
                            years_list.add(count);
                        }

                    }

                }

                // If fdPlanList is empty, for example right after a reset, the chart receives
                // three empty lists.
                investmentChartModel.setExpectedAmountList(expected_amount);
                investmentChartModel.setInvestedAmountList(invested_amount);
                investmentChartModel.setFormatOfTime(1);
                investmentChartModel.setYearsList(years_list);
                investmentChartModel.setTitleForDataSetOne(fdFragment.getString(R.string.expected_amount));
                investmentChartModel.setTitleForDataSetTwo(fdFragment.getString(R.string.invested_amount));
                investmentChartModel.setModuleType(fdFragment.getString(R.string.fd));
                Intent intent = new Intent(fdFragment.getActivity(), DetailGraphActivity.class);
                // Passing the model as the graph_data extra requires InvestmentChartModel to be
                // Parcelable or Serializable, since only those putExtra overloads accept an
                // object.
                intent.putExtra("graph_data", investmentChartModel);
                fdFragment.startActivity(intent);

                break;
            case 1:
                // Resets inputs, results and the plan list, so every result card disappears until
                // the next calculation.
                fdFragment.investEdit.getText().clear();
                // Focus goes back to the amount field, the first one the calculate action checks.
                fdFragment.investEdit.requestFocus();
                fdFragment.returnEdit.getText().clear();
                fdFragment.periodEdit.getText().clear();
                // periodsPerYear and the radio selection are not reset, so the chosen frequency
                // carries over to the next calculation.
                fdFragment.amountValue = 0.0;
                fdFragment.periodValue = 0.0;
                fdFragment.rateValue = 0.0;
                fdFragment.fdPlanList = new ArrayList<>();
                fdFragment.calculateCard.setVisibility(View.GONE);
                fdFragment.detailsButton.setVisibility(View.GONE);
                fdFragment.detailsShareButton.setVisibility(View.GONE);
                fdFragment.detailsCard.setVisibility(View.GONE);
                fdFragment.graphCard.setVisibility(View.GONE);
                fdFragment.headerShareIcon.setVisibility(View.GONE);
                break;
            case 2:
                // The dialog is shown even when there are no rows; DelayedAction with code 2 hides
                // it about 50 ms later on this thread's looper.
                AppUtils.INSTANCE.showProgressDialog(fdFragment.getString(R.string.preparing), fdFragment.requireActivity());
                ArrayList<FDPlanModel> list = fdFragment.fdPlanList;
                // With an empty or null list the details card stays hidden and only the dialog
                // flickers.
                if (list != null && list.size() > 0) {
                    FdPlanAdapter sipPlanAdapter = new FdPlanAdapter(fdFragment.fdPlanList, fdFragment.getActivity());
                    // Each press builds a fresh layout manager and adapter over the current list,
                    // so rows from a newer calculation replace older ones.
                    fdFragment.planRecycler.setLayoutManager(new LinearLayoutManager(fdFragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                    fdFragment.planRecycler.setAdapter(sipPlanAdapter);
                    fdFragment.detailsCard.setVisibility(View.VISIBLE);
                }

                new Handler().postDelayed(new DelayedAction(fdFragment, 2), 50L);
                break;
            case 3:
                String amount = fdFragment.investEdit.getText().toString();
                String returnToAmount = fdFragment.returnEdit.getText().toString();
                String time = fdFragment.periodEdit.getText().toString();
                // Every check and parse below works on these cleaned strings, never on the raw
                // field text.
                String amount_net = CalcUtils.replaceCommaToBlank(amount);
                String return_to_amount_net = CalcUtils.replaceCommaToBlank(returnToAmount);
                String time_net = CalcUtils.replaceCommaToBlank(time);
                String amount_net_one = CalcUtils.replaceSpaceToBlank(amount_net);
                String return_to_amount_net_one = CalcUtils.replaceSpaceToBlank(return_to_amount_net);
                String time_net_one = CalcUtils.replaceSpaceToBlank(time_net);
                RadioButton periodSelectedButton;
                boolean isValid;
                // Fields are checked in the order amount, period, rate, and only the first empty
                // one gets the error and focus. isValid ends up true only when all three are
                // present and the rate is at most 100.
                if (amount_net_one != null && amount_net_one.length() != 0) {
                    if (time_net_one != null && time_net_one.length() != 0) {
                        if (return_to_amount_net_one != null && return_to_amount_net_one.length() != 0) {
                            // The cleaned strings are stored before parsing, so these fields
                            // change even if a number fails to parse; history later saves
                            // amountArg, the text form of the amount.
                            fdFragment.amountArg = amount_net_one;
                            fdFragment.rateArg = return_to_amount_net_one;
                            fdFragment.periodArg = time_net_one;

                            // With no button checked the id is -1 and the lookup gives null. In
                            // that case, and when the text matches none of the three labels,
                            // periodsPerYear keeps its earlier value.
                            int selectId = fdFragment.periodGroup.getCheckedRadioButtonId();
                            Log.e("a0","radioButton selectedId : "+selectId);
                            // The button is looked up under rootView by the checked id; the group
                            // must be inside that view for this to find it.
                            periodSelectedButton = (RadioButton) fdFragment.rootView.findViewById(selectId);
                            Log.e("a0","radioButton periodSelectedButton : "+periodSelectedButton);
                            if (periodSelectedButton != null) {
                                String radioBtnString = periodSelectedButton.getText().toString();
                                if (radioBtnString != null && radioBtnString.equals(fdFragment.getString(R.string.quarterly))) {
                                    // periodsPerYear is the number of compounding periods per
                                    // year: 4, 2 or 1.
                                    fdFragment.periodsPerYear = 4;
                                    fdFragment.yearText.setText("Sr No.(Q)");
                                } else if (radioBtnString != null && radioBtnString.equals(fdFragment.getString(R.string.yearly))) {
                                    fdFragment.periodsPerYear = 1;
                                    fdFragment.yearText.setText("Sr No.(Y)");
                                } else if (radioBtnString != null && radioBtnString.equals(fdFragment.getString(R.string.halfyearly))) {
                                    fdFragment.periodsPerYear = 2;
                                    fdFragment.yearText.setText("Sr No.(H.Y)");
                                }
                            }

                            // parsingInput always names the field about to be parsed, so the catch
                            // marks and focuses the one that failed; the order is period, amount,
                            // rate.
                            TextInputEditText parsingInput = fdFragment.periodEdit;
                            try {
                                // Values parsed before a failure stay stored on the fragment even
                                // though isValid ends up false.
                                fdFragment.periodValue = Double.parseDouble(time_net_one);
                                parsingInput = fdFragment.investEdit;
                                fdFragment.amountValue = Double.parseDouble(amount_net_one);
                                parsingInput = fdFragment.returnEdit;
                                fdFragment.rateValue = Double.parseDouble(return_to_amount_net_one);
                                // Only values above 100 are rejected; exactly 100 is accepted.
                                if (fdFragment.rateValue > 100.0d) {
                                    fdFragment.returnEdit.setError(fdFragment.getString(R.string.enter_value_100));
                                    isValid = false;
                                    fdFragment.returnEdit.requestFocus();
                                } else {
                                    isValid = true;
                                }
                            } catch (NumberFormatException e) {
                                parsingInput.setError("Please enter a valid number");
                                parsingInput.requestFocus();
                                isValid = false;
                            }

                        } else {
                            fdFragment.returnEdit.setError("Please enter rate of return");
                            fdFragment.returnEdit.requestFocus();
                            isValid = false;
                        }
                    } else {
                        fdFragment.periodEdit.setError("Please enter time period");
                        fdFragment.periodEdit.requestFocus();
                        isValid = false;
                    }
                } else {
                    fdFragment.investEdit.setError("Please enter amount");
                    fdFragment.investEdit.requestFocus();
                    isValid = false;
                }
                if (isValid) {

                    // From here on, investedAmount holds the amount after calPrincipal.
                    float principal_f = Float.parseFloat(String.valueOf(fdFragment.amountValue));
                    float rate_f = Float.parseFloat(String.valueOf(fdFragment.rateValue));
                    // months_f holds years: the plan loop multiplies it by periods per year and
                    // history saves it with the period type yrs.
                    float months_f = Float.parseFloat(String.valueOf(fdFragment.periodValue));
                    fdFragment.investedAmount = CalcUtils.calPrincipal(principal_f);
                    fdFragment.rateFloat = rate_f;
                    fdFragment.periodFloat = months_f;
                    // maturityTotal and totalInterest are rounded to whole numbers.
                    fdFragment.maturityTotal = (int) Math.round(CalcUtils.calFdMaturityAmount(fdFragment.investedAmount, fdFragment.rateFloat, fdFragment.periodFloat, fdFragment.periodsPerYear));
                    // The interest is derived from the already rounded maturity total, so both
                    // displayed totals are whole numbers that agree with each other.
                    fdFragment.totalInterest = (int) Math.round(CalcUtils.calFdTotalInterest(fdFragment.investedAmount, fdFragment.maturityTotal));
                    Log.e("a0","new calculate Principal : "+fdFragment.investedAmount);
                    Log.e("a0","new calculate Rate : "+fdFragment.rateFloat);
                    Log.e("a0","new calculate Months : "+fdFragment.periodFloat);
                    Log.e("a0","new calculate tenureType : "+fdFragment.periodsPerYear);
                    Log.e("a0","new calculate totalInterest : "+fdFragment.totalInterest);
                    Log.e("a0","new calculate fdMaturityAmount : "+fdFragment.maturityTotal);
                    fdFragment.calculateCard.setVisibility(View.VISIBLE);
                    fdFragment.detailsButton.setVisibility(View.VISIBLE);
                    // The share button and details card stay hidden until the details action shows
                    // the table.
                    fdFragment.detailsShareButton.setVisibility(View.GONE);
                    fdFragment.detailsCard.setVisibility(View.GONE);
                    fdFragment.graphCard.setVisibility(View.VISIBLE);
                    fdFragment.headerShareIcon.setVisibility(View.VISIBLE);
                    CalcUtils.hideKeyboard(fdFragment.getActivity());

                    // The chart gets the entered amount, not the calPrincipal result, and the
                    // rounded interest, both as strings.
                    SIPCalc.setChart("FD", fdFragment.pieChart, String.valueOf(Math.round(fdFragment.amountValue)), String.valueOf(Math.round(fdFragment.totalInterest)));
                    // A zero amount leaves the previous text in place instead of writing 0.
                    if (fdFragment.investedAmount != 0.0F) {
                        CalcUtils.setCommaSeparatedTextView(fdFragment.monthlyAmountText, String.valueOf(Math.round(fdFragment.investedAmount)));
                    }
                    // The interest text is also gated on investedAmount rather than on the
                    // interest itself, so a zero interest is still written when the amount is
                    // non-zero.
                    if (fdFragment.investedAmount != 0.0F) {
                        CalcUtils.setCommaSeparatedTextView(fdFragment.interestAmountText, String.valueOf(Math.round(fdFragment.totalInterest)));
                    }
                    // A maturity total that rounds to 0 leaves the previous total text in place.
                    if (fdFragment.maturityTotal != 0) {
                        CalcUtils.setCommaSeparatedTextView(fdFragment.totalPaymentText, String.valueOf(Math.round(fdFragment.maturityTotal)));
                    }

                    // A zero rate or a zero amount skips both history and the plan table.
                    fdFragment.fdPlanList = new ArrayList<>();
                    if (fdFragment.rateValue != 0.0 && fdFragment.investedAmount != 0.0F) {
                        fdFragment.calculateCard.setVisibility(View.VISIBLE);
                        fdFragment.detailsButton.setVisibility(View.VISIBLE);
                        fdFragment.detailsShareButton.setVisibility(View.GONE);
                        fdFragment.detailsCard.setVisibility(View.GONE);



                        // Format uses a 12-hour clock with an AM/PM marker in the device's default
                        // locale.
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                        String formattedDate = df.format(c.getTime());

                        // The new entry is added first and the stored list appended after it, so
                        // history under the key history stays newest first and grows by one entry
                        // per valid calculation.
                        fdFragment.historyList = new ArrayList<>();
                        HistoryModel historyModel = new HistoryModel();
                        historyModel.setAmount(fdFragment.amountArg);
                        // The id is the current time in milliseconds plus one.
                        historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                        historyModel.setPeriod(String.valueOf(fdFragment.periodValue));
                        historyModel.setRate(String.valueOf(fdFragment.rateValue));
                        historyModel.setLevel(AppConstants.FD);
                        historyModel.setPeriodType("yrs");

                        historyModel.setDate(formattedDate);
                        fdFragment.historyList.add(historyModel);

                        ArrayList<HistoryModel> tempHistoryList = SharedPrefManager.getInstance(fdFragment.getActivity()).getHistoryList("history");
                        if (tempHistoryList != null && tempHistoryList.size() > 0) {
                            fdFragment.historyList.addAll(tempHistoryList);
                        }

                        if (fdFragment.historyList != null && fdFragment.historyList.size() > 0) {
                            SharedPrefManager.getInstance(fdFragment.getActivity()).saveHistoryList("history", fdFragment.historyList);
                        }

                        fdFragment.fdPlanList.clear();
                        fdFragment.fdPlanList = new ArrayList<>();
                        CalcUtils.hideKeyboard(fdFragment.getActivity());
                        // A zero period leaves fdPlanList empty, so the details and graph actions
                        // show nothing.
                        if (fdFragment.periodFloat != 0.0F) {

                            FDPlanModel fDPlanModel;

                            // Fraction of a year per compounding period; kept from the previous period otherwise
                            double yearFraction = 0.0d;

                            int tenureType;
                            // period counts rows from 1 and becomes both the row id and its year
                            // value.
                            int period = 1;
                            while (true) {
                                tenureType = fdFragment.periodsPerYear;
                                // Builds period × periods-per-year rows. For example, 2 years
                                // quarterly gives 8 rows, while 1.5 years yearly gives 1 row
                                // because 2 > 1.5. With periodsPerYear 0 no row is built.
                                if (period <= fdFragment.periodFloat * tenureType) {
                                    if (tenureType == 4) {
                                        yearFraction = 0.25d;
                                    } else if (tenureType == 2) {
                                        yearFraction = 0.5d;
                                    } else if (tenureType == 1) {
                                        yearFraction = 1.0d;
                                    }
                                    float floatEmiAmount = 0.0f;

                                    // Interest for one row comes from CalcUtils.calFdInterest on
                                    // the current running balance, the rate and one period's year
                                    // fraction.
                                    double interestOfFD = CalcUtils.calFdInterest(fdFragment.investedAmount, fdFragment.rateFloat, yearFraction);
                                    double totalAmount = fdFragment.investedAmount + interestOfFD;

                                    Log.e("a0","tenure : "+period);
                                    Log.e("a0","totalAmount : "+fdFragment.investedAmount);
                                    Log.e("a0","totalAmount : "+totalAmount);
                                    Log.e("a0","principalAmount : "+fdFragment.investedAmount);
                                    Log.e("a0","rateOfInterestAmount : "+fdFragment.rateFloat);
                                    Log.e("a0","fdMaturityAmount : "+fdFragment.maturityTotal);
                                    Log.e("a0","floatEmiAmount : "+floatEmiAmount);
                                    Log.e("a0","interestOfFD : "+interestOfFD);
                                    fDPlanModel = new FDPlanModel();
                                    fDPlanModel.setId(String.valueOf(period));
                                    // The opening amount is the running balance, which equals the
                                    // calPrincipal result only for the first row.
                                    fDPlanModel.setOpeningAmount(String.valueOf(fdFragment.investedAmount));
                                    fDPlanModel.setTotalAmount(String.valueOf(totalAmount));
                                    fDPlanModel.setInterest(String.valueOf(interestOfFD));
                                    fDPlanModel.setYear(String.valueOf(period));

                                    // Rows are added in period order, which the chart's row-index
                                    // filtering in action 0 relies on.
                                    fdFragment.fdPlanList.add(fDPlanModel);

                                    // The closing balance becomes the next row's opening amount,
                                    // so the table compounds; after the loop investedAmount holds
                                    // the final balance, not the principal, while the views that
                                    // show the principal were already filled above.
                                    fdFragment.investedAmount = (float) totalAmount;


                                    period++;
                                } else {
                                    // The finished plan is logged as JSON before the loop exits.
                                    Log.e("a0","TotalDetails \n: "+new Gson().toJson(fdFragment.fdPlanList));
                                    break;
                                }

                            }

                        }
                    }
                }
                break;
            case 4:
                ((MainActivity) fdFragment.getActivity()).drawer.openDrawer(Gravity.LEFT);
                break;
            case 5:
                CalcUtils.transferFragment(new SimpleInterestFragment(), fdFragment.getActivity());
                break;
            case 6:
                CalcUtils.transferFragment(new HistoryFragment(), fdFragment.getActivity());
                break;
            case 7:
                // Focus is cleared from all three inputs before DelayedAction code 1 builds the
                // shareable bitmap 30 ms later.
                fdFragment.investEdit.clearFocus();
                fdFragment.returnEdit.clearFocus();
                fdFragment.periodEdit.clearFocus();
                SIPCalc.logCustomEvent(fdFragment.getActivity(), "EMI Calc", "Fd", "shareFile");
                // onClick runs on the main thread, so Looper.myLooper() is the main looper and the
                // share runs on the UI thread.
                new Handler(Looper.myLooper()).postDelayed(new DelayedAction(fdFragment, 1), 30L);
                break;
            default:
                // Module info type 4 is the value used for this screen.
                Intent intent2 = new Intent(fdFragment.getActivity(), ModuleInfoActivity.class);
                intent2.putExtra("module_info_type", 4);
                fdFragment.startActivity(intent2);
                break;
        }
    }

}

/*
 * Handles every button on the simple-interest screen, with actionId choosing what a click does.
 * The listener keeps no state of its own and reads and writes the fragment's public fields
 * directly. Ids 0 to 4 open the drawer, swap in the news or history screen, share, or reset the
 * form. Any other id runs the calculation: it cleans and checks the three inputs in order, parses
 * them into the fragment and computes interest and total. It then shows the result views and the
 * chart, and writes a history entry to shared preferences.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

// Helper class for Button Click Listeners
public final class CalcButtonListener implements View.OnClickListener {
    /**
     * Values 0 to 4 pick a fixed action; any other value, including negatives, falls to the
     * calculate branch.
     */
    public final int actionId;
    public final SimpleInterestFragment fragment;

    public CalcButtonListener(SimpleInterestFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionId) {
            case 0: // Drawer Button
                ((MainActivity) fragment.getActivity()).drawer.openDrawer(Gravity.LEFT);
                break;

            case 1: // News Item Option

                CalcUtils.transferFragment(new NewsTabFragment(), fragment.getActivity());
                break;

            case 2: // History Option

                CalcUtils.transferFragment(new HistoryFragment(), fragment.getActivity());
                break;

            case 3: // Share Button

                fragment.shareFile();
                break;

            case 4: // Reset Button

                // Clear input fields
                fragment.principalInput.getText().clear();
                // Focus goes back to the amount field so the form can be filled again from its
                // first input.
                fragment.principalInput.requestFocus();

                fragment.returnInput.getText().clear();

                fragment.periodInput.getText().clear();

                // The parsed numbers are zeroed as well as the text, so the fragment's numeric
                // state matches the now-empty inputs.
                fragment.principal = 0.0;
                fragment.period = 0.0;
                fragment.rate = 0.0;

                // Hide cards
                fragment.calculateCard.setVisibility(View.GONE);
                // Every result view is hidden, which puts the screen back in its state before any
                // calculation.
                fragment.detailsButton.setVisibility(View.GONE);
                fragment.shareButton.setVisibility(View.GONE);
                fragment.detailsCard.setVisibility(View.GONE);
                fragment.graphCard.setVisibility(View.GONE);

                // Hide share icon
                SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_HIDE);
                break;

            default: // Calculate Button

                String yearStr = fragment.periodInput.getText().toString();
                String amountStr = fragment.principalInput.getText().toString();
                String rateStr = fragment.returnInput.getText().toString();

                // Commas and spaces are stripped so grouped input such as "1,00,000" parses as
                // 100000.
                String periodClean = CalcUtils.replaceCommaToBlank(yearStr);
                String principalClean = CalcUtils.replaceCommaToBlank(amountStr);
                String rateClean = CalcUtils.replaceCommaToBlank(rateStr);
                periodClean = CalcUtils.replaceSpaceToBlank(periodClean);
                principalClean = CalcUtils.replaceSpaceToBlank(principalClean);
                rateClean = CalcUtils.replaceSpaceToBlank(rateClean);

                // This stays false unless all three values parse, and it is the only gate for
                // showing results below.
                boolean isAmountCalculated = false;

                View mFocusView;
                // Fields are checked in the order amount, period, rate, and only the first empty
                // one gets an error and focus.
                if (principalClean == null || principalClean.length() == 0) {
                    fragment.principalInput.setError("Please enter amount");
                    mFocusView = fragment.principalInput;
                    mFocusView.requestFocus();
                } else if (periodClean == null || periodClean.length() == 0) {
                    fragment.periodInput.setError("Please enter time period");
                    mFocusView = fragment.periodInput;
                    mFocusView.requestFocus();
                } else if (rateClean == null || rateClean.length() == 0) {
                    fragment.returnInput.setError("Please enter rate of return");
                    mFocusView = fragment.returnInput;
                    mFocusView.requestFocus();
                } else {
                    // The cleaned strings are stored before parsing, so they are set even when
                    // parsing fails.
                    fragment.amountArg = principalClean;
                    fragment.periodArg = periodClean;
                    fragment.rateArg = rateClean;

                    try {
                        // Parse values
                        fragment.period = Double.parseDouble(periodClean);
                        fragment.principal = Double.parseDouble(principalClean);
                        fragment.rate = Double.parseDouble(rateClean);

                        isAmountCalculated = true;
                    } catch (NumberFormatException e) {
                        // The catch cannot tell which parse failed, so each string is tested again
                        // in field order. If amount and period both parse, rate is blamed: amount
                        // "1000", period "5", rate "7%" puts the error on the rate field.
                        if (!isNumber(principalClean)) {
                            fragment.principalInput.setError("Please enter a valid amount");
                            mFocusView = fragment.principalInput;
                        } else if (!isNumber(periodClean)) {
                            fragment.periodInput.setError("Please enter a valid time period");
                            mFocusView = fragment.periodInput;
                        } else {
                            fragment.returnInput.setError("Please enter a valid rate of return");
                            mFocusView = fragment.returnInput;
                        }
                        mFocusView.requestFocus();
                    }
                }

                if (isAmountCalculated) {
                    // Calculate interest and total amount
                    fragment.interestAmount = CalcUtils.calSimpleInterest(fragment.principal, fragment.rate, fragment.period);
                    fragment.totalAmount = CalcUtils.calSITotalAmount(fragment.principal, fragment.interestAmount);

                    // If interest or total is zero, nothing below runs: the views keep their
                    // previous state and no history entry is written.
                    if (fragment.interestAmount != 0 && fragment.totalAmount != 0) {
                        if (fragment.interestAmount != 0) {
                            // Values are rounded to whole numbers before comma formatting;
                            // Math.round rounds half up, so 1234.5 shows as 1235.
                            CalcUtils.setCommaSeparatedTextView(fragment.interestText, String.valueOf(Math.round(fragment.interestAmount)));
                        }
                        // A zero principal leaves principalText showing whatever it held before.
                        if (fragment.principal != 0) {
                            CalcUtils.setCommaSeparatedTextView(fragment.principalText, String.valueOf(Math.round(fragment.principal)));
                        }
                        if (fragment.totalAmount != 0) {
                            CalcUtils.setCommaSeparatedTextView(fragment.totalText, String.valueOf(Math.round(fragment.totalAmount)));
                        }

                        // Show cards
                        fragment.calculateCard.setVisibility(View.VISIBLE);
                        // Only the calculate card and the graph card become visible; the details
                        // and share controls stay hidden.
                        fragment.detailsButton.setVisibility(View.GONE);
                        fragment.shareButton.setVisibility(View.GONE);
                        fragment.detailsCard.setVisibility(View.GONE);
                        fragment.graphCard.setVisibility(View.VISIBLE);

                        // This is the counterpart of the SHARE_ICN_HIDE event sent on reset.
                        SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_SHOW);

                        // Hide keyboard
                        CalcUtils.hideKeyboard(fragment.getActivity());

                        // Set pie chart
                        SIPCalc.setChart("SAC", fragment.pieChart, String.valueOf(Math.round(fragment.principal)), String.valueOf(Math.round(fragment.interestAmount)));

                        Calendar c = Calendar.getInstance();
                        // The pattern uses a 12-hour clock with an AM/PM marker, so entries show
                        // day, short month name, year and time.
                        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                        String formattedDate = df.format(c.getTime());

                        // A fresh list is built with the new entry first and stored entries after
                        // it, so saved history runs newest first.
                        fragment.historyList = new ArrayList<>();
                        HistoryModel model = new HistoryModel();
                        model.setAmount(fragment.amountArg);
                        // The id is the current epoch milliseconds plus one, stored as a string.
                        model.setId(String.valueOf(System.currentTimeMillis() + 1));
                        // Period and rate are stored via String.valueOf on doubles, so an input of
                        // "5" is saved as "5.0". Amount keeps the cleaned input string.
                        model.setPeriod(String.valueOf(fragment.period));
                        model.setRate(String.valueOf(fragment.rate));
                        model.setLevel("SIMPLE INTEREST");
                        model.setPeriodType("yrs");
                        model.setDate(formattedDate);
                        fragment.historyList.add(model);

                        // This reads the history stored under "history"; if that is null or empty,
                        // only the new entry is saved.
                        ArrayList<HistoryModel> historyModels = SharedPrefManager.getInstance(fragment.getActivity()).getHistoryList("history");

                        if (historyModels != null && historyModels.size() > 0)
                            fragment.historyList.addAll(historyModels);

                        // The combined list is written back under the same "history" key,
                        // replacing what was stored there.
                        if (fragment.historyList != null && fragment.historyList.size() > 0)
                            SharedPrefManager.getInstance(fragment.getActivity()).saveHistoryList("history", fragment.historyList);
                    }
                }
                break;
        }
    }

    /**
     * Returns whether Double.parseDouble accepts the string. It is used only to decide which field
     * gets the "valid" error.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

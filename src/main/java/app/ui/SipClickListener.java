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

/**
 * One listener serves several SIP screen controls; mode selects the action.
 */
public final class SipClickListener implements View.OnClickListener
{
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
                SipFragment tmp = owner;
                NewsTabFragment newsTabFragment = new NewsTabFragment();
                CalcUtils.transferFragment(newsTabFragment, tmp.getActivity());
                break;
            case 2:
                tmp = owner;
                HistoryFragment historyFragment = new HistoryFragment();
                CalcUtils.transferFragment(historyFragment, tmp.getActivity());
                break;
            case 3:
                owner.prepareShare();
                break;
            // Modes 4 to 6 store the target screen (1 to 3) in pendingAction before openNextScreen
            // reads it.
            case 4:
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
            // Reset: empties the inputs and computed values, hides every result view, and tells
            // other screens through the event bus to hide the share icon.
            case 7: {
                owner.monthlyInvestInput.getText().clear();
                owner.monthlyInvestInput.requestFocus();
                owner.returnInput.getText().clear();
                owner.periodInput.getText().clear();

                owner.monthlyInvestAmount = 0;
                owner.periodValue = 0;
                owner.rate = 0;
                owner.sipPlans = new ArrayList<>();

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
            // Builds the plan list from sipPlans filled by an earlier calculation. The progress
            // dialog is hidden 50 ms later by DelayedRunnable mode 1, whether or not the input was
            // valid.
            case 8: {
                tmp = owner;
                AppUtils.INSTANCE.showProgressDialog(owner.getString(R.string.preparing), tmp.requireActivity());
                boolean isValid = owner.validateInputs();
                if (isValid) {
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
            // Calculate: computes the amounts, records history, draws the chart and rebuilds the
            // per-period plan rows.
            default:
                tmp = owner;
                boolean isEntry = tmp.validateInputs();
                if (isEntry) {
                    tmp.expectedAmountValue = CalcUtils.calculateAmount(tmp.monthlyInvestAmount, tmp.rate, tmp.periodValue, tmp.yearlyMode);
                    tmp.investedAmountValue = CalcUtils.investedAmount(tmp.periodValue, tmp.monthlyInvestAmount, tmp.yearlyMode);
                    // Results and history are recorded only when both expected and invested
                    // amounts are nonzero.
                    if (tmp.expectedAmountValue != 0 && tmp.investedAmountValue != 0) {
                        tmp.gainAmountValue = CalcUtils.gainAmount(tmp.expectedAmountValue, tmp.investedAmountValue);
                        tmp.calculateCard.setVisibility(View.VISIBLE);
                        tmp.graphCard.setVisibility(View.VISIBLE);
                        tmp.detailsButton.setVisibility(View.VISIBLE);
                        tmp.shareButton.setVisibility(View.GONE);
                        tmp.detailsCard.setVisibility(View.GONE);
                        tmp.advCalcButton.setVisibility(View.VISIBLE);
                        tmp.shareIcon.setVisibility(View.VISIBLE);
                        SIPCalc.sendEventBusData(AppConstants.SHARE_ICN_SHOW);
                        CalcUtils.hideKeyboard(tmp.getActivity());
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat iFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                        String date = iFormat.format(calendar.getTime());
                        // The new entry goes first and the stored entries follow, so the saved
                        // history is newest first.
                        tmp.history = new ArrayList<>();
                        HistoryModel historyModel = new HistoryModel();
                        historyModel.setAmount(tmp.monthlyInvestText);
                        Log.e(tmp.tag, "strAmount : " + tmp.monthlyInvestAmount);
                        historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
                        historyModel.setPeriod(String.valueOf(tmp.periodValue));
                        historyModel.setRate(String.valueOf(tmp.rate));
                        historyModel.setLevel("SIP");
                        // yearlyMode true stores "months", matching the switch label set in
                        // CheckedChangeListener.
                        historyModel.setPeriodType(tmp.yearlyMode ? "months" : "yrs");
                        historyModel.setDate(date);
                        tmp.history.add(historyModel);
                        ArrayList<HistoryModel> historyList = SharedPrefManager.getInstance(tmp.getActivity()).getHistoryList("history");
                        if (historyList != null && historyList.size() > 0) {
                            tmp.history.addAll(historyList);
                        }
                        if (tmp.history != null && tmp.history.size() > 0) {
                            SharedPrefManager.getInstance(tmp.getActivity()).saveHistoryList("history", tmp.history);
                        }
                    }
                    // A chart failure is reported and does not stop the amount texts from
                    // updating.
                    try {
                        // Amounts are rounded to whole numbers, so 12345.6 is shown as 12346.
                        SIPCalc.setChart("SIP", tmp.pieChart, String.valueOf(Math.round(tmp.investedAmountValue)), String.valueOf(Math.round(tmp.gainAmountValue)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // Each text view shows the current value, zero included.
                    CalcUtils.setCommaSeparatedTextView(tmp.expectedAmountText, String.valueOf(Math.round(tmp.expectedAmountValue)));
                    CalcUtils.setCommaSeparatedTextView(tmp.investedAmountText, String.valueOf(Math.round(tmp.investedAmountValue)));
                    CalcUtils.setCommaSeparatedTextView(tmp.gainAmountText, String.valueOf(Math.round(tmp.gainAmountValue)));
                    tmp.sipPlans.clear();
                    tmp.sipPlans = new ArrayList<>();
                    if (tmp.yearlyMode) {
                        tmp.periodTypeText.setText(tmp.getActivity().getString(R.string.period_month));
                    } else {
                        tmp.periodTypeText.setText(tmp.getActivity().getString(R.string.period_years));
                    }
                    // One row per period unit from 1 to periodValue; a periodValue of 3 gives rows
                    // 1, 2 and 3. Rows where either amount is zero are skipped.
                    if (tmp.periodValue != 0) {
                        SipPlanModel sipPlanModel = new SipPlanModel();
                        int i = 1;
                        while (i <= tmp.periodValue) {
                            double expected = CalcUtils.calculateAmount(tmp.monthlyInvestAmount, tmp.rate, i, tmp.yearlyMode);
                            double invest = CalcUtils.investedAmount(i, tmp.monthlyInvestAmount, tmp.yearlyMode);
                            if (expected != 0 && invest != 0) {
                                sipPlanModel = new SipPlanModel();
                                sipPlanModel.setExpectedAmount(String.valueOf(expected));
                                sipPlanModel.setId(String.valueOf(i));
                                sipPlanModel.setSipAmount(String.valueOf(tmp.monthlyInvestAmount));
                                sipPlanModel.setInvestedAmount(String.valueOf(invest));
                                sipPlanModel.setPeriod(String.valueOf(i));
                                tmp.sipPlans.add(sipPlanModel);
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

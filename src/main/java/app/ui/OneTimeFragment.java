/*
 * Input screen for a one-time investment calculation. onCreateView binds the fields, result views,
 * cards and pie chart. It hooks the period-unit switch and the reset, details and calculate
 * buttons to listener objects that receive this fragment, and pre-fills the inputs from
 * constructor arguments. validateInputs strips commas and spaces, checks the amount, period and
 * rate inputs in that order, and parses them into the amount, period and rate fields. Between
 * onResume and onPause the fragment is on EventBus, where a ONE_TIME_SHARE_FIRE event clears focus
 * and posts PdfShareTask2 mode 0 after 30 ms.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.StatusMessage;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.SipPlanModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneTimeFragment extends Fragment {
    /**
     * Written only by validateInputs. A parse failure keeps the values parsed before it and leaves
     * the rest unchanged.
     */
    public double amount;
    public double period;
    public double rate;
    public ArrayList<SipPlanModel> sipPlans = new ArrayList<>();
    public LinearLayout baseLayout;

    public TextInputEditText investAmountField;
    public TextInputEditText returnRateField;
    public TextInputEditText periodField;
    public TextView expectedAmountView, investedAmountView, gainAmountView;
    public double totalValue;
    public double gainValue;
    public RecyclerView planRecyclerView;
    public PieChart pieChart;
    public Button calculateButton, shareButton, detailsButton, resetButton;
    public CardView calculateCard, detailsCard, graphCard;
    public SwitchCompat periodSwitchCompat;
    public boolean periodInMonths = false;
    public Switch periodSwitch;
    public TextView periodTypeView;
    /**
     * Preset texts from the argument constructor, applied in onCreateView only when all three are
     * non-null.
     */
    public String presetAmount, presetPeriod, presetRate;
    public ArrayList<HistoryModel> historyList = new ArrayList<>();
    /**
     * Name of the private SharedPreferences file opened in onCreateView.
     */
    public static final String mypreference = "Count";
    public final String tag = OneTimeFragment.class.getSimpleName();

    /**
     * No-argument constructor, which leaves the presets null so the fields start empty.
     */
    public OneTimeFragment() {
    }

    public OneTimeFragment(Bundle arguments) {
        Log.e("FromPlanFrgment", String.valueOf(arguments));

        // A non-empty bundle must hold an "Amount" value. It is read as any object and turned into
        // text with toString; for example, a double 5000.0 becomes "5000.0".
        if (arguments != null && !arguments.isEmpty()) {
            Object stringSip = arguments.get("Amount");
            presetAmount = stringSip.toString();
            // getString gives null for a missing or non-string value, which makes onCreateView
            // skip all three presets.
            presetPeriod = arguments.getString("Period");
            presetRate = arguments.getString("Rate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The hosting activity must be a MainActivity, or the cast after inflation throws.
        View view = inflater.inflate(R.layout.one_time_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "OneTime", "loadView");
        investAmountField = view.findViewById(R.id.edtTotalInvest);
        periodField = view.findViewById(R.id.edtPeriod);
        returnRateField = view.findViewById(R.id.edtReturn);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailsButton = view.findViewById(R.id.btnDetails);
        shareButton = view.findViewById(R.id.btnShare);
        expectedAmountView = view.findViewById(R.id.tvExpectedAmount);
        investedAmountView = view.findViewById(R.id.tvInvestedAmount);
        gainAmountView = view.findViewById(R.id.tvGainAmount);

        calculateCard = view.findViewById(R.id.cvCalculate);
        detailsCard = view.findViewById(R.id.cvDetails);
        graphCard = view.findViewById(R.id.cvGraph);
        planRecyclerView = view.findViewById(R.id.rvOneTimePlan);
        baseLayout = view.findViewById(R.id.idBaseView);
        // Android 8.0 and 8.1 use the platform Switch, other versions use SwitchCompat
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
            // If the lookup's cast fails, the exception is caught and periodSwitchCompat stays
            // null, which the wiring below checks for.
            try {
                Log.e(tag, "oreo +");
                periodSwitchCompat = view.findViewById(R.id.swPeriod);
                Log.e(tag, "oreo + after");
            } catch (Exception e) {
                Log.e(tag, "oreo + after exception " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.e(tag, "oreo");
            periodSwitch = view.findViewById(R.id.switchPeriod);
        }
        LinearLayout llPdf = view.findViewById(R.id.llPdf);
        periodTypeView = view.findViewById(R.id.idTvPeriodType);
        TextView investedAmount = view.findViewById(R.id.idTvInvestedAmount);
        TextView expectedReturn = view.findViewById(R.id.idTvExpectedAmount);
        pieChart = view.findViewById(R.id.pieChart);

        // Same version test as above, so only the switch that was looked up gets a
        // PeriodToggleListener: mode 0 for the platform switch, mode 1 for the compat one.
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            Log.e(tag, "oreoVersion : " + Build.VERSION.SDK_INT);
            periodSwitch.setOnCheckedChangeListener(new PeriodToggleListener(this, 0));
        } else {
            Log.e(tag, "aboveVersion : " + Build.VERSION.SDK_INT);
            if (periodSwitchCompat != null) {
                periodSwitchCompat.setOnCheckedChangeListener(new PeriodToggleListener(this, 1));
            }
        }

        // One listener class with a mode per button: 0 for reset, 1 for details, 2 for calculate.
        resetButton.setOnClickListener(new OneTimeClickListener(this, 0));

        detailsButton.setOnClickListener(new OneTimeClickListener(this, 1));

        calculateButton.setOnClickListener(new OneTimeClickListener(this, 2));

        // A builder with no detections set produces a VM policy that checks nothing, and it
        // replaces the process-wide policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Presets go in before the comma formatting below is attached to the amount and period
        // fields; the rate field gets none.
        if (presetAmount != null && presetPeriod != null && presetRate != null) {
            Log.e("FromSIPFragment", presetAmount + presetRate + presetPeriod);
            investAmountField.setText(presetAmount);
            periodField.setText(presetPeriod);
            returnRateField.setText(presetRate);
        }
        CalcUtils.separatedEditTextCommaFunc(investAmountField);
        CalcUtils.separatedEditTextCommaFunc(periodField);

        return view;
    }

    /**
     * Runs on the main thread and is delivered only while the fragment is registered, between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusMessage statusMessage) {
        Log.e(tag, "Received event: " + statusMessage.getType());
        if (statusMessage.getType() == AppConstants.ONE_TIME_SHARE_FIRE) {
            // All inputs lose focus before PdfShareTask2 mode 0 runs 30 ms later on this looper.
            investAmountField.clearFocus();
            returnRateField.clearFocus();
            periodField.clearFocus();
            SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "OneTime", "shareFile");
            // Because this handler runs on the main thread, myLooper() is the main looper, so the
            // delayed task also runs there.
            new Handler(Looper.myLooper()).postDelayed(new PdfShareTask2(this, 0), 30L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume. EventBus rejects registering an
        // object that is already registered, so the two must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Returns true only when all three inputs are present and parse as doubles. On the first
     * problem it sets an error on that field, moves focus to it and returns false.
     */
    public final boolean validateInputs() {

        String periodFieldText = periodField.getText().toString();
        String investAmountText = investAmountField.getText().toString();
        String returnRateText = returnRateField.getText().toString();
        // Commas are removed first, then spaces, so "1,00,000" becomes "100000" before parsing.
        periodFieldText = CalcUtils.replaceCommaToBlank(periodFieldText);
        investAmountText = CalcUtils.replaceCommaToBlank(investAmountText);
        returnRateText = CalcUtils.replaceCommaToBlank(returnRateText);
        periodFieldText = CalcUtils.replaceSpaceToBlank(periodFieldText);
        investAmountText = CalcUtils.replaceSpaceToBlank(investAmountText);
        returnRateText = CalcUtils.replaceSpaceToBlank(returnRateText);

        // Emptiness is checked in the order amount, period, rate. For example, amount "5,000" with
        // an empty period marks only the period field.
        if (investAmountText == null || investAmountText.length() == 0) {
            investAmountField.setError("Please enter amount");
            investAmountField.requestFocus();
            return false;
        } else if (periodFieldText == null || periodFieldText.length() == 0) {
            periodField.setError("Please enter time period");
            periodField.requestFocus();
            return false;
        } else if (returnRateText == null || returnRateText.length() == 0) {
            returnRateField.setError("Please enter rate of return");
            returnRateField.requestFocus();
            return false;
        } else {
            // Non-empty text that is not a number is rejected here.
            TextInputEditText parsingInput = periodField;
            // Parsing runs in the order period, amount, rate, and parsingInput always names the
            // field being parsed, so the error lands on the right one. With period "5" and amount
            // "1.2.3", the amount field is marked and period already holds 5. Double.parseDouble
            // also accepts text such as "-5" or "NaN".
            try {
                period = Double.parseDouble(periodFieldText);
                parsingInput = investAmountField;
                amount = Double.parseDouble(investAmountText);
                parsingInput = returnRateField;
                rate = Double.parseDouble(returnRateText);
            } catch (NumberFormatException e) {
                parsingInput.setError("Please enter a valid number");
                parsingInput.requestFocus();
                return false;
            }
            return true;
        }
    }

}

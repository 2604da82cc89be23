/*
 * Hosts an input form for amount, period and rate, and wires its buttons and period switch to
 * listener objects that call back into the fragment's public fields and methods. Arguments given
 * to the Bundle constructor are copied into the inputs when the view is created. validateInputs
 * parses the three fields into amountValue, periodValue and rateValue. A share event that arrives
 * over EventBus while the screen is resumed clears input focus and, after a short delay, hands off
 * to RunnableTask, while generateBitmapWithProgressAndShare runs ScreenshotTask and then
 * DispatchTask on one background thread.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.StatusMessage;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.PlanModel;
import app.concurrent.DispatchTask;
import app.tasks.ScreenshotTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that takes an amount, a period and a rate, checks them, and can share the result as a
 * screenshot. Input handling is spread over PlanClickListener, PeriodSwitchListener and the
 * EventBus share event.
 */
public class PlanFragment extends Fragment {
    public CardView calculateCard, detailsCard, graphCard;
    public PieChart pieChart;
    public RecyclerView planRecycler;
    // mypreference for shared preferences files name
    public static final String mypreference = "Count";
    // creating edittext variable
    public TextInputEditText amountInput, periodInput;
    /**
     * Used only on API 26 and 27 (Android O and O_MR1); it stays null on other versions, where
     * periodSwitchCompat is looked up instead.
     */
    public Switch periodSwitch;
    public SwitchCompat periodSwitchCompat;
    // creating textview variable
    public TextView paramInfoText, expectedAmountText;
    public TextView monthlyInvestmentText;
    public TextView gainAmountText;
    public TextView totalInvestmentText;
    // creating button variables
    public Button shareButton, calculateButton, resetButton, detailsButton;
    public TextInputEditText rateInput;
    // creating variables for options.
    public double amountValue, periodValue, rateValue;
    public double expectedAmountValue;
    public double totalInvestmentValue;
    public double gainValue;
    public LinearLayout tagView, topView;
    /**
     * Raw strings from the constructor's Bundle; onCreateView applies them to the inputs only when
     * all three are non-null.
     */
    public String amountArg, periodArg, rateArg;
    public LinearLayout baseView;
    public TextView periodTypeText;
    public final String logTag = PlanFragment.class.getSimpleName();
    /**
     * Its single thread runs submitted tasks one after another in submission order. It is shut
     * down in onDestroy, and any later submission is rejected.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ArrayList<PlanModel> planList = new ArrayList<>();
    public boolean periodTypeIsMonths = false;
    public ArrayList<HistoryModel> historyList = new ArrayList<>();
    public PlanFragment(){}

    /**
     * Amount is read with get(...).toString(), so that key may hold any type, but a non-empty
     * bundle without it fails with a NullPointerException. Period and Rate come back null unless
     * they are stored as strings.
     */
    public PlanFragment(Bundle bundle){
        Log.e("FromPlanFrgment", String.valueOf(bundle));
        if (bundle != null && !bundle.isEmpty()) {
            amountArg   = bundle.get("Amount").toString();
            periodArg   = bundle.getString("Period");
            rateArg = bundle.getString("Rate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.plan_fragment, container, false);

        // The cast assumes the host is MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        activity.getSupportActionBar().hide();

        SIPCalc.logCustomEvent(getActivity(),"EMI Calc","Plan","loadView");
        // initializing all our variables with their id.
        paramInfoText = view.findViewById(R.id.idTvParamInfo);
        amountInput = view.findViewById(R.id.edtExpectedReturn);
        periodInput = view.findViewById(R.id.edtPeriod);
        rateInput = view.findViewById(R.id.edtReturn);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailsButton = view.findViewById(R.id.btnDetails);
        shareButton = view.findViewById(R.id.btnShare);
        expectedAmountText = view.findViewById(R.id.tvExpectedAmount);
        monthlyInvestmentText = view.findViewById(R.id.tvMothlyInvestment);
        gainAmountText = view.findViewById(R.id.tvGainAmount);
        totalInvestmentText = view.findViewById(R.id.tvTotalInvestment);
        calculateCard = view.findViewById(R.id.cvCalculate);
        detailsCard = view.findViewById(R.id.cvDetails);
        graphCard = view.findViewById(R.id.cvGraph);
        planRecycler = view.findViewById(R.id.rvPlan);
        baseView = view.findViewById(R.id.idBaseView);
        // The switch is chosen by exact SDK level: API 26 and 27 use the framework Switch with id
        // switchPeriod, and every other level uses the SwitchCompat with id swPeriod.
        int version = Build.VERSION.SDK_INT;
        if(version == Build.VERSION_CODES.O || version == Build.VERSION_CODES.O_MR1){
            Log.e(logTag,"oreo");
            periodSwitch = view.findViewById(R.id.switchPeriod);
        }else{
            // A failed lookup or cast is logged and leaves periodSwitchCompat null, which the
            // listener setup below checks for.
            try {
                Log.e(logTag, "oreo +");
                periodSwitchCompat = view.findViewById(R.id.swPeriod);
                Log.e(logTag, "oreo + after");
            }catch(Exception e){
                Log.e(logTag, "oreo + after exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        tagView = view.findViewById(R.id.idllTagView);
        topView = view.findViewById(R.id.idllTopView);
        LinearLayout linearLayoutPdf = view.findViewById(R.id.llPdf);
        pieChart = view.findViewById(R.id.pieChart);
        periodTypeText = view.findViewById(R.id.idTvPeriodType);
        TextView amountInherited = view.findViewById(R.id.idTvInvestedAmount);
        TextView expectedAmountLabel = view.findViewById(R.id.idTvExpectedAmount);

        // Repeats the same version test so the listener goes onto whichever switch was looked up,
        // passing mode 0 for the Switch and mode 1 for the SwitchCompat.
        if( version == Build.VERSION_CODES.O || version == Build.VERSION_CODES.O_MR1) {
            Log.e(logTag,"oreoVersion : " + version);
            periodSwitch.setOnCheckedChangeListener(new PeriodSwitchListener(this, 0));
        }else {
            Log.e(logTag,"aboveVersion : " + version);
            if(periodSwitchCompat != null)
                periodSwitchCompat.setOnCheckedChangeListener(new PeriodSwitchListener(this, 1));
        }

        resetButton.setOnClickListener(new PlanClickListener(this, 0));
        detailsButton.setOnClickListener(new PlanClickListener(this, 1));
        calculateButton.setOnClickListener(new PlanClickListener(this, 2));
        // Pre-fills the form only when all three arguments were present, so a partial bundle
        // leaves every field empty.
        if(amountArg!=null && periodArg!=null && rateArg!=null) {
            Log.e("FromSIPFragment", amountArg + rateArg + periodArg);
            amountInput.setText(amountArg);
            periodInput.setText(periodArg);
            rateInput.setText(rateArg);
        }

        // Installs a VM policy built with no detections, replacing any VM-wide StrictMode checks
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // Applies CalcUtils' comma handling to amount and period only; validateInputs removes
        // commas from all three fields before parsing, so formatted text still parses.
        CalcUtils.separatedEditTextCommaFunc(amountInput);
        CalcUtils.separatedEditTextCommaFunc(periodInput);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume limits share events to the time the
        // screen is in the foreground and avoids a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the executor from accepting new tasks; screenshot or dispatch tasks already queued
        // still run.
        executor.shutdown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusMessage message) {
        Log.e(logTag, "Received event: " + message.getType());
        // Other message types are only logged.
        if (message.getType() == (AppConstants.PLAN_SHARE_FIRE)) {
            SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "SIP", "shareFile");
            // Focus is cleared first. The 30 ms postDelayed lets the focus change be processed
            // before RunnableTask in mode 0 runs on the same looper, which is the main one because
            // of ThreadMode.MAIN.
            amountInput.clearFocus();
            rateInput.clearFocus();
            periodInput.clearFocus();
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new RunnableTask(this, 0), 30);
        }
    }

    /**
     * Checks amount, then period, then rate. The first empty one gets the error and focus, and
     * false is returned. Commas and spaces are removed first, so "1,20,000" parses as 120000.0.
     * Text that is still not a number gets the same error and focus, and false is returned.
     */
    public final boolean validateInputs() {
        double amount, period, rate;
        String periodInputString = periodInput.getText().toString();
        String amountInputString = amountInput.getText().toString();
        String rateInputString = rateInput.getText().toString();

        periodInputString = CalcUtils.replaceCommaToBlank(periodInputString);
        amountInputString = CalcUtils.replaceCommaToBlank(amountInputString);
        rateInputString = CalcUtils.replaceCommaToBlank(rateInputString);

        String pString = CalcUtils.replaceSpaceToBlank(periodInputString);
        String aString = CalcUtils.replaceSpaceToBlank(amountInputString);
        String rString = CalcUtils.replaceSpaceToBlank(rateInputString);

        if (aString == null || aString.length() == 0) {
            amountInput.setError("Please enter amount");
            amountInput.requestFocus();
            return false;
        }else if (pString == null || pString.length() == 0) {
            periodInput.setError("Please enter time period");
            periodInput.requestFocus();
            return false;
        }else if (rString == null || rString.length() == 0) {
            rateInput.setError("Please enter rate of return");
            rateInput.requestFocus();
            return false;
        }else{
            // Parsing runs in the order period, amount, rate, unlike the emptiness checks above,
            // so when several fields hold non-numeric text the period field gets the error first.
            try {
                period = Double.parseDouble(pString);
            } catch (NumberFormatException e) {
                periodInput.setError("Please enter time period");
                periodInput.requestFocus();
                return false;
            }
            try {
                amount = Double.parseDouble(aString);
            } catch (NumberFormatException e) {
                amountInput.setError("Please enter amount");
                amountInput.requestFocus();
                return false;
            }
            try {
                rate = Double.parseDouble(rString);
            } catch (NumberFormatException e) {
                rateInput.setError("Please enter rate of return");
                rateInput.requestFocus();
                return false;
            }
            // All three fields are stored before the rate limit check, so a rejected rate still
            // overwrites them. For example, rate "150" leaves rateValue at 150.0 and returns
            // false, while exactly 100 passes.
            periodValue = period;
            amountValue = amount;
            rateValue = rate;
            if (rate > 100.0) {
                rateInput.setError(getString(R.string.enter_value_100));
                rateInput.requestFocus();
                return false;
            }

        }
        return true;
    }

    /**
     * Shows the progress dialog on the calling thread, then queues both tasks. Because the
     * executor has one thread, DispatchTask cannot start until ScreenshotTask has finished, and it
     * receives that task's Future.
     */
    public void generateBitmapWithProgressAndShare() {
        // ✅ Show progress dialog before starting
        AppUtils.INSTANCE.showProgressDialog(getString(R.string.preparing), requireActivity());

        // ✅ Submit the screenshot task to background thread
        Future future = executor.submit(
                 new ScreenshotTask(this, 7)
        );

        // ✅ Submit the DispatchTask to handle completion
        executor.submit(new DispatchTask(28, this, future));
    }
}

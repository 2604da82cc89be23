/*
 * Runs a compound interest calculator screen. onCreateView inflates the layout, attaches
 * CompoundInterestClickListener instances to the buttons and header icons, and refills the inputs
 * from values given to the Bundle constructor. isInputValid cleans, checks and parses the three
 * inputs, records the chosen compounding frequency in tenureType, and keeps the cleaned text and
 * parsed numbers in fields. calculateDetailedCompoundInterest appends one plan row per compounding
 * period to planList. While the fragment is resumed, it listens on the default EventBus for a
 * share event that schedules a PdfShareTask.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.StatusMessage;
import com.dalrotra.sipcalc.model.CompoundInterestPlanModel;
import com.dalrotra.sipcalc.model.HistoryModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompoundInterestFragment extends Fragment {

    public View rootView;
    public TextView periodHeaderText;
    public TextInputEditText principalInput, periodInput, returnInput;
    public Button calculateButton, shareButton, detailsButton, resetButton;
    public RecyclerView planRecyclerView;
    public LinearLayout graphLayout, baseView;
    public CardView calculateCard, detailsCard, graphCard;
    public ArrayList<HistoryModel> historyModels = new ArrayList<>();
    public RadioGroup periodGroup;
    public RadioButton quarterlyButton, halfYearlyButton, yearlyButton;
    public float principal, periodYears;

    public CompoundInterestFragment() {
    }

    /**
     * Name of the private SharedPreferences file opened in onCreateView.
     */
    public static final String mypreference = "Count";

    public TextView principalText, interestText, totalText;

    public double totalInterest = 0.0;
    public double maturityAmount = 0.0;

    public PieChart pieChart;
    /**
     * Holds 4 for quarterly, 2 for half-yearly and 1 for yearly, matching the number of
     * compounding periods in a year; it starts at 4.
     */
    public int tenureType = 4;
    /**
     * calculateDetailedCompoundInterest only appends to this list, so it must be cleared before a
     * run if earlier rows are not wanted.
     */
    public ArrayList<CompoundInterestPlanModel> planList = new ArrayList<>();

    /**
     * Each period's total is computed afresh from the original principal over that many periods,
     * rather than from the previous row's total.
     */
    public void calculateDetailedCompoundInterest(double principal, double annualRate,
                                                  double timeInYears, int compoundingFrequency) {
        Log.e("h", "\n" + compoundingFrequency + " Compound Interest Calculation:");

        // The period count is truncated: 2.5 years quarterly gives 10 periods, while 1.3 years
        // quarterly gives 5.2, so 5. A count of 0 or less adds no rows.
        int totalPeriods = (int) (compoundingFrequency * timeInYears);
        Log.e("h", "totalPeriods : " + totalPeriods);
        double lastTotal = principal;

        for (int period = 1; period <= totalPeriods; period++) {

            double totalAmount = CalcUtils.calCompoundInterest(principal, annualRate, period, compoundingFrequency);
            double compoundInterest = CalcUtils.calCITotalAmount(principal, totalAmount);

            CompoundInterestPlanModel compoundInterestPlanModel = new CompoundInterestPlanModel();

            // Period 1 shows the principal, and each later row shows the previous period's total,
            // carried in lastTotal.
            compoundInterestPlanModel.setInvestedAmount(String.valueOf(lastTotal));
            compoundInterestPlanModel.setInterestAmount(String.valueOf(compoundInterest));
            compoundInterestPlanModel.setId(String.valueOf(period));
            compoundInterestPlanModel.setTotalAmount(String.valueOf(totalAmount));
            compoundInterestPlanModel.setPeriod(String.valueOf(period));
            planList.add(compoundInterestPlanModel);

            Log.e("h", "Principal " + principal + ":");
            Log.e("h", "Period " + period + ":");
            Log.e("h", "Invested Amount: " + String.format("%.2f", principal));
            Log.e("h", "Amount After Interest: " + String.format("%.2f", totalAmount));
            Log.e("h", "Compound Interest: " + String.format("%.2f", compoundInterest));
            lastTotal = totalAmount;
        }

        // Logs the whole list as JSON, including any rows left from earlier calls.
        Log.e("h", "TotalData : " + new Gson().toJson(planList));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.compound_interest_fragment, container, false);

        ((MainActivity) getActivity()).getSupportActionBar().hide();

        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "CompoundInterest", "loadView");


        principalInput = rootView.findViewById(R.id.edtPrincipalAmountInvest);
        periodInput = rootView.findViewById(R.id.edtPeriod);
        returnInput = rootView.findViewById(R.id.edtReturn);
        calculateButton = rootView.findViewById(R.id.btnCalculate);
        resetButton = rootView.findViewById(R.id.btnReset);
        detailsButton = rootView.findViewById(R.id.btnDetails);
        shareButton = rootView.findViewById(R.id.btnShare);
        calculateCard = rootView.findViewById(R.id.cvCalculate);
        detailsCard = rootView.findViewById(R.id.cvDetails);
        planRecyclerView = rootView.findViewById(R.id.rvCompound);

        LinearLayout layoutPDF = rootView.findViewById(R.id.llPdf);
        periodHeaderText = rootView.findViewById(R.id.idTvPeriodType);
        TextView investedAmount = rootView.findViewById(R.id.idTvInvestedAmount);
        TextView expectedAmount = rootView.findViewById(R.id.idTvExpectedAmount);

        principalText = rootView.findViewById(R.id.tvPrincipalAmount);
        interestText = rootView.findViewById(R.id.tvInterestAmount);
        totalText = rootView.findViewById(R.id.tvTotalAmount);
        periodGroup = rootView.findViewById(R.id.idPeriodGroup);
        pieChart = rootView.findViewById(R.id.pieChart);
        graphCard = rootView.findViewById(R.id.cvGraph);
        baseView = rootView.findViewById(R.id.idBaseView);
        graphLayout = rootView.findViewById(R.id.idllGraph);

        quarterlyButton = rootView.findViewById(R.id.idRbQuartely);
        yearlyButton = rootView.findViewById(R.id.idRbYearly);
        halfYearlyButton = rootView.findViewById(R.id.idRbHalfYearly);
        TextView infoText = rootView.findViewById(R.id.idTvParamInfo);
        // Each clickable view gets its own listener instance with a distinct id: 3 to 6 here, and
        // 0 to 2 for the header icons below.
        graphLayout.setOnClickListener(new CompoundInterestClickListener(this, 3));
        resetButton.setOnClickListener(new CompoundInterestClickListener(this, 4));
        detailsButton.setOnClickListener(new CompoundInterestClickListener(this, 5));
        calculateButton.setOnClickListener(new CompoundInterestClickListener(this, 6));

        // An empty VM policy replaces the current one, so no StrictMode VM checks are active for
        // the process once this view has been created.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);


        // The three texts are set by the Bundle constructor and also by each isInputValid call
        // that gets past the empty checks, so a recreated view is refilled with the last checked
        // entries.
        if (amountText != null && periodText != null && rateText != null) {
            Log.e("FromCompoundFrgment", amountText + rateText + periodText);
            principalInput.setText(amountText);
            periodInput.setText(periodText);
            returnInput.setText(rateText);
            // Only tenureType values 4, 1 or 2 check a button; any other value leaves the group as
            // the layout set it.
            if (tenureType == 4) {
                quarterlyButton.setChecked(true);
            } else if (tenureType == 1) {
                yearlyButton.setChecked(true);
            } else if (tenureType == 2) {
                halfYearlyButton.setChecked(true);
            }
        }


        // CalcUtils comma handling is attached to the principal and period inputs but not to the
        // return input; isInputValid strips commas from all three.
        CalcUtils.separatedEditTextCommaFunc(principalInput);
        CalcUtils.separatedEditTextCommaFunc(periodInput);

        // The fragment's own app bar is hidden, and the included header is used instead, with its
        // menu, news and history icons made visible.
        rootView.findViewById(R.id.appbar).setVisibility(View.GONE);

        View header = rootView.findViewById(R.id.header);

        TextView title = header.findViewById(R.id.tvTitlePage);
        title.setText(getString(R.string.title_SAC));

        ImageView menuOption = header.findViewById(R.id.menu);
        menuOption.setVisibility(View.VISIBLE);
        menuOption.setOnClickListener(new CompoundInterestClickListener(this, 0));

        ImageView news = header.findViewById(R.id.ivNews);
        news.setVisibility(View.VISIBLE);
        news.setOnClickListener(new CompoundInterestClickListener(this, 1));
        ImageView historyIcon = header.findViewById(R.id.ivHistory);
        historyIcon.setVisibility(View.VISIBLE);
        historyIcon.setOnClickListener(new CompoundInterestClickListener(this, 2));
        return rootView;
    }


    public String amountText, periodText, rateText;

    /**
     * Amount is read with get().toString(), so a stored number is accepted as text, while Period,
     * Rate and tenure_type must be stored as strings. tenure_type must also be a whole number,
     * such as "2", for Integer.parseInt.
     */
    public CompoundInterestFragment(Bundle bundle) {
        Log.e("FromCompoundFrgment", String.valueOf(bundle));
        if (bundle != null && !bundle.isEmpty()) {
            amountText = bundle.get("Amount").toString();
            periodText = bundle.getString("Period");
            rateText = bundle.getString("Rate");
            String tenureString = bundle.getString("tenure_type");
            // A missing or empty tenure_type keeps the default of 4.
            if (tenureString != null && tenureString.length() > 0) {
                tenureType = Integer.parseInt(tenureString);
            }
            if (amountText != null && periodText != null && rateText != null) {
                Log.e("FromCompoundFrgment", amountText + rateText + periodText);
            }
        }
    }


    // EventBus subscription
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusMessage statusMessage) {
        Log.e("h", "Received event: " + statusMessage.getType());
        // Only the compound share event is acted on, and other types are just logged. Focus is
        // taken off the three inputs, and the PdfShareTask runs 30 ms later on the main looper.
        if (statusMessage.getType() == AppConstants.COMPOUND_SHARE_FIRE) {
            principalInput.clearFocus();
            returnInput.clearFocus();
            periodInput.clearFocus();
            SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "CompoundInterest", "shareFile");
            Handler h = new Handler(Looper.myLooper());
            h.postDelayed(new PdfShareTask(this, 0), 30L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this); // Unregister the event listener when the fragment is paused
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause limits delivery to the resumed state; the
        // two must stay paired, since EventBus rejects registering the same subscriber twice.
        super.onResume();
        // Register to listen for events
        EventBus.getDefault().register(this);
    }


    /**
     * Returns false at the first problem, after setting an error on that input and focusing it.
     */
    public final boolean isInputValid() {

        View focusView;
        String periodEntry = "", principalEntry = "", rateEntry = "";

        String rawPeriod = periodInput.getText().toString();
        String rawPrincipal = principalInput.getText().toString();
        String rawRate = returnInput.getText().toString();

        // Commas are stripped first, then spaces, before any check.
        rawPeriod = CalcUtils.replaceCommaToBlank(rawPeriod);
        rawPrincipal = CalcUtils.replaceCommaToBlank(rawPrincipal);
        rawRate = CalcUtils.replaceCommaToBlank(rawRate);


        periodEntry = CalcUtils.replaceSpaceToBlank(rawPeriod);
        principalEntry = CalcUtils.replaceSpaceToBlank(rawPrincipal);
        rateEntry = CalcUtils.replaceSpaceToBlank(rawRate);


        // Empty checks run principal, then period, then rate, so with several empty fields only
        // the principal gets the error.
        if (principalEntry == null || principalEntry.length() == 0) {
            principalInput.setError("Please enter amount");
            focusView = principalInput;
            focusView.requestFocus();
            return false;
        }

        if (periodEntry == null || periodEntry.length() == 0) {
            periodInput.setError("Please enter time period");
            focusView = periodInput;
            focusView.requestFocus();
            return false;
        }

        if (rateEntry == null || rateEntry.length() == 0) {
            returnInput.setError("Please enter rate of return");
            focusView = returnInput;
            focusView.requestFocus();
            return false;
        }

        // With no button checked, the id is -1 and findViewById returns null, so tenureType keeps
        // its previous value; a label matching none of the three strings has the same effect.
        int selectedTypeID = periodGroup.getCheckedRadioButtonId();
        RadioButton radioButton = rootView.findViewById(selectedTypeID);
        if (radioButton != null) {
            String periodType = radioButton.getText().toString();
            if (periodType != null && periodType.equals(getString(R.string.quarterly))) {
                tenureType = 4;
            } else if (periodType != null && periodType.equals(getString(R.string.yearly))) {
                tenureType = 1;
            } else if (periodType != null && periodType.equals(getString(R.string.halfyearly))) {
                tenureType = 2;
            }
        }

        // The cleaned text is kept even if parsing below fails, so onCreateView may later refill
        // the inputs with text that did not parse.
        amountText = principalEntry;
        periodText = periodEntry;
        rateText = rateEntry;

        // Text such as "1.2.3" or "-" fails to parse, and that field gets an error and focus.
        // For example, "1,00,000" arrives here as "100000".
        try {
            // Parsing runs period, principal, rate, an order unlike the empty checks.
            // Double.parseDouble accepts forms such as "1e3" (1000.0) and negative numbers such as
            // "-5", and these pass.
            periodValue = Double.parseDouble(periodEntry);
        } catch (NumberFormatException e) {
            periodInput.setError("Please enter time period");
            periodInput.requestFocus();
            return false;
        }
        try {
            principalValue = Double.parseDouble(principalEntry);
        } catch (NumberFormatException e) {
            principalInput.setError("Please enter amount");
            principalInput.requestFocus();
            return false;
        }
        try {
            rateValue = Double.parseDouble(rateEntry);
        } catch (NumberFormatException e) {
            returnInput.setError("Please enter rate of return");
            returnInput.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Set only by isInputValid. If a later parse fails, values parsed earlier in the same call are
     * already updated, and the rest keep their old values.
     */
    public double principalValue, rateValue, periodValue;
}

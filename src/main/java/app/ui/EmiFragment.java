/*
 * Builds the EMI calculator screen and holds its state in public fields. onCreateView inflates the
 * layout, binds the views, fills the three inputs from the fragment arguments, and attaches
 * EmiClickListener and PeriodToggleListener2 objects, each given this fragment and an integer
 * code. validateInputs turns the amount, period and rate texts into principal, periodMonths and
 * annualRate. generateBitmapWithProgressAndShare shows a progress dialog and queues a
 * ScreenshotTask and then a DispatchTask on a one-thread executor, which onDestroy shuts down.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.concurrent.DispatchTask;
import app.tasks.ScreenshotTask;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.model.EmiPlanModel;
import com.dalrotra.sipcalc.model.HistoryModel;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EmiFragment extends Fragment {

    public ImageView shareIcon;
    public CardView calculateCard, detailsCard, graphCard;
    public TextInputEditText amountInput, rateInput, periodInput;
    public LinearLayout topLayout, tagLayout;
    public PieChart pieChart;
    public TextView paramInfoText;
    public boolean periodInMonths = false;
    public double annualRate;
    public ArrayList<EmiPlanModel> emiPlans = new ArrayList<EmiPlanModel>();
    public ArrayList<HistoryModel> history = new ArrayList<HistoryModel>();
    public TextView monthlyAmountText, interestText, totalText;
    public int roundedEmi = 0;
    public Button calculateButton, detailsButton, shareButton, resetButton;
    public double periodMonths, principal;
    public int roundedTotalInterest = 0;
    public Switch periodSwitch;
    public RecyclerView planList;
    public int roundedTotalPayable = 0;
    public float principalFloat, monthlyRateFraction, tenureMonths, exactEmi;
    public String amountText, periodText, rateText;
    /**
     * The same string literal names the preferences file opened in onCreateView;
     * ProgressActionRunnable also reads this constant.
     */
    public static final String mypreference = "Count";
    public SwitchCompat periodSwitchCompat;
    /**
     * A single worker thread runs submitted tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        View v = inflater.inflate(R.layout.emi_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "Emi", "loadView");

        amountInput = v.findViewById(R.id.edtMonthlyInvest);
        periodInput = v.findViewById(R.id.edtPeriod);
        rateInput = v.findViewById(R.id.edtReturn);
        calculateButton = v.findViewById(R.id.btnCalculate);
        resetButton = v.findViewById(R.id.btnReset);
        detailsButton = v.findViewById(R.id.btnDetails);
        shareButton = v.findViewById(R.id.btnShare);
        monthlyAmountText = v.findViewById(R.id.tvMonthlyAmount);
        interestText = v.findViewById(R.id.tvInterestAmount);
        totalText = v.findViewById(R.id.tvTotalPayment);
        calculateCard = v.findViewById(R.id.cvCalculate);
        detailsCard = v.findViewById(R.id.cvDetails);
        graphCard = v.findViewById(R.id.cvGraph);
        planList = v.findViewById(R.id.rvEmiPlan);
        LinearLayout bitmapLayout = v.findViewById(R.id.idBaseView);
        // Android 8.0 and 8.1 use the platform Switch, other versions the SwitchCompat
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

            Log.e("x","oreo");

            // periodSwitch is set only on API 26 and 27; on every other version it stays null and
            // periodSwitchCompat is used instead.
            periodSwitch = v.findViewById(R.id.switchPeriod);
        } else {
            try {
                Log.e("x","oreo +");
                // If the view is missing or the lookup throws, periodSwitchCompat stays null; the
                // listener setup below checks for that.
                periodSwitchCompat = v.findViewById(R.id.swPeriod);
                Log.e("x","oreo + after");
            }catch (Exception exception){
                Log.e("x","oreo + after exception "+exception.getMessage());
                exception.printStackTrace();
            }

        }

        LinearLayout pdfLayout = v.findViewById(R.id.llPdf);
        TextView periodTypeIdText = v.findViewById(R.id.idTvPeriodType);
        TextView investedAmountIdText = v.findViewById(R.id.idTvInvestedAmount);
        TextView expectedAmountIdText = v.findViewById(R.id.idTvExpectedAmount);

        pieChart = v.findViewById(R.id.pieChart);
        topLayout = v.findViewById(R.id.idllTopView);
        tagLayout = v.findViewById(R.id.idllTagView);
        paramInfoText = v.findViewById(R.id.idTvParamInfo);

        Bundle bundle = getArguments();

        // Each field is set from its own key, so a bundle with only some keys still overwrites
        // those fields. The inputs are filled only when all three keys are present.
        if (bundle != null && !bundle.isEmpty()) {
             amountText = bundle.getString("Amount");
             periodText = bundle.getString("Period");
             rateText = bundle.getString("Rate");

            if (amountText != null && periodText != null && rateText != null) {
                Log.e("FromRDFrgment", amountText + rateText + periodText);

                amountInput.setText(amountText);
                periodInput.setText(periodText);
                rateInput.setText(rateText);
            }

        }

        // Reset the VM policy to an empty one
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // setVmPolicy applies to the whole app process, not only to this fragment.
        StrictMode.setVmPolicy(builder.build());

        SharedPreferences pref = getActivity().getSharedPreferences("Count", 0);

        // Only amount and period get the comma formatter. validateInputs strips commas and spaces
        // from all three fields before it checks or parses them.
        CalcUtils.separatedEditTextCommaFunc(amountInput);
        CalcUtils.separatedEditTextCommaFunc(periodInput);

        View headerView=v.findViewById(R.id.header);
        TextView headerTitle = headerView.findViewById(R.id.tvTitlePage);
        headerTitle.setText(getString(R.string.title_EMI));
        ImageView settingsImageView = (ImageView) headerView.findViewById(R.id.menu);
        settingsImageView.setVisibility(View.VISIBLE);
        // Every header icon and button gets its own EmiClickListener whose code tells them apart:
        // 3 to 7 for the header icons, 0 to 2 for reset, details and calculate.
        settingsImageView.setOnClickListener(new EmiClickListener(this, 3));

        ImageView newsImageView = (ImageView) headerView.findViewById(R.id.ivNews);
        newsImageView.setVisibility(View.VISIBLE);
        newsImageView.setOnClickListener(new EmiClickListener(this, 4));

        ImageView historyImageView = (ImageView) headerView.findViewById(R.id.ivHistory);
        historyImageView.setVisibility(View.VISIBLE);
        historyImageView.setOnClickListener(new EmiClickListener(this, 5));

        shareIcon = (ImageView) headerView.findViewById(R.id.ivShare);
        // Unlike the other header icons, shareIcon is not made visible here, so it keeps the
        // visibility set in the layout.
        shareIcon.setOnClickListener(new EmiClickListener(this, 6));

        ImageView faqIconImageView = (ImageView) headerView.findViewById(R.id.idIvFaq);
        faqIconImageView.setVisibility(View.VISIBLE);
        faqIconImageView.setOnClickListener(new EmiClickListener(this, 7));


        final int aboveVersion = Build.VERSION.SDK_INT;
        // This must be the same API test used above, so the switch set on 8.0 and 8.1 gets toggle
        // code 0 and the compat switch on other versions gets code 1.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

            Log.e("x","oreoVersion : " + aboveVersion);
            periodSwitch.setOnCheckedChangeListener(new PeriodToggleListener2(this, 0));

        } else {

            Log.e("x","aboveVersion : " + aboveVersion);
            // findViewById returns null when the id is not in the inflated layout, and the catch
            // above can also leave this field null.
            if (periodSwitchCompat == null) {
                Log.e("x","swwperiod is null");
            } else {
                periodSwitchCompat.setOnCheckedChangeListener(new PeriodToggleListener2(this, 1));

            }

        }


        resetButton.setOnClickListener(new EmiClickListener(this, 0));

        detailsButton.setOnClickListener(new EmiClickListener(this, 1));


        calculateButton.setOnClickListener(new EmiClickListener(this, 2));


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setActionBarTitle("Home");
    }

    @Override
    public void onDestroy() {
        // shutdown lets queued screenshot and dispatch tasks finish but rejects new ones, so a
        // later call to generateBitmapWithProgressAndShare would throw RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }


    public void generateBitmapWithProgressAndShare() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // a share is started.
        AppUtils.INSTANCE.showProgressDialog(getString(R.string.preparing), requireActivity());

        // The DispatchTask is queued after the ScreenshotTask on the same single thread, so it
        // starts only after the screenshot task has returned. Its Future is therefore already
        // complete when DispatchTask runs.
        ScreenshotTask sTask = new ScreenshotTask(this, 5);
        Future bitmapFuture = executor.submit(sTask);
        executor.submit(new DispatchTask(24, this, bitmapFuture));

    }

    /**
     * Checks amount, then period, then rate. The first empty field gets an error and focus, and
     * false is returned. On success, principal, periodMonths and annualRate hold the parsed
     * numbers.
     */
    public final boolean validateInputs() {

        String period = periodInput.getText().toString();
        String investment = amountInput.getText().toString();
        String returns = rateInput.getText().toString();

        // Cleanup happens before the emptiness checks, so a field that contains only commas or
        // spaces counts as empty.
        period = CalcUtils.replaceCommaToBlank(period);
        investment = CalcUtils.replaceCommaToBlank(investment);
        returns = CalcUtils.replaceCommaToBlank(returns);

        period = CalcUtils.replaceSpaceToBlank(period);
        investment = CalcUtils.replaceSpaceToBlank(investment);
        returns = CalcUtils.replaceSpaceToBlank(returns);

        // Empty checks go in the order amount, period, rate, but parsing below goes in the order
        // period, amount, rate.
        if (investment == null || investment.length() == 0) {
            amountInput.setError("Please enter amount");
            amountInput.requestFocus();
            return false;
        } else if (period == null || period.length() == 0) {
            periodInput.setError("Please enter time period");
            periodInput.requestFocus();
            return false;
        } else if (returns == null || returns.length() == 0) {
            rateInput.setError("Please enter rate of return");
            rateInput.requestFocus();
            return false;
        } else {
            boolean valid = true;
            // parsingInput is moved to each field just before that field is parsed, so the catch
            // marks the field that failed. Example: period "12" and amount "5x": period parses,
            // parsingInput becomes amountInput, and parseDouble throws there.
            TextInputEditText parsingInput = periodInput;
            try {
                // These texts are stored before any parsing, so they are updated even when
                // validation then fails.
                amountText = investment;
                periodText = period;
                rateText = returns;

                period = period.trim();
                // The local period holds the text and periodMonths receives the number.
                this.periodMonths = Double.parseDouble(period);

                parsingInput = amountInput;
                investment = investment.trim();
                principal = Double.parseDouble(investment);

                parsingInput = rateInput;
                returns = returns.trim();
                annualRate = Double.parseDouble(returns);

                // Only values strictly above 100 are rejected: "100" passes and "100.5" fails.
                // Zero and negative rates are not checked here. The parsed numbers stay in their
                // fields even when false is returned.
                if (annualRate > 100) {
                    valid = false;
                    rateInput.setError(getString(R.string.enter_value_100));
                    rateInput.requestFocus();
                }
            } catch (Exception ex) {
                // A value that fails to parse returns false with an error on the field being parsed.
                valid = false;
                parsingInput.setError("Please enter a valid number");
                parsingInput.requestFocus();
                ex.printStackTrace();
            }

            return valid;

        }
    }

}

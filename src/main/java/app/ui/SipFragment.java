/*
 * Runs the SIP calculator screen. validateInputs cleans and parses the three inputs into fields,
 * and prepareCalcValue passes them to Calculator.calcSIP and fills the result texts, pie chart,
 * plan list and saved history. sipPlans keeps the per-period rows that the graph, details and
 * share paths read. The period switch only flips yearlyMode, which redraws the chart from every
 * twelfth row and changes how openNextScreen builds chart data. Navigation sets pendingAction
 * before calling openNextScreen, and sharing goes through prepareShare from the header icon or
 * from a SIP_SHARE_FIRE event received while resumed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.DetailGraphActivity;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.activity.SipAdvanceCalcActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.Calculator;
import com.dalrotra.sipcalc.common.PrefsUtil;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.common.StatusMessage;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.SipPlanModel;
import app.model.InvestmentChartModel;
import app.tasks.ScreenshotTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SipFragment extends Fragment {
    /**
     * Name of the SharedPreferences file opened in onCreateView.
     */
    public static final String mypreference = "Count";

    /**
     * Set only by validateInputs and read by prepareCalcValue, so a successful validation must
     * come before each calculation.
     */
    public double monthlyInvestAmount;
    public double rate;
    public double periodValue;
    public double expectedAmountValue, investedAmountValue, gainAmountValue;

    public Button calculateButton, detailsButton, shareButton, resetButton, advCalcButton;
    public TextInputEditText returnInput, periodInput, monthlyInvestInput;

    public TextView expectedAmountText, investedAmountText, gainAmountText, periodTypeText;

    /**
     * Hold the prefill values from the Bundle constructor until onCreateView, then the comma- and
     * space-stripped input strings after each validation.
     */
    public String monthlyInvestText, periodText, rateText;

    public CardView calculateCard, detailsCard, graphCard ;
    public RecyclerView planRecycler;
    public final String tag = SipFragment.class.getSimpleName();
    /**
     * A single worker thread runs submitted tasks one at a time in submission order, which
     * generateBitmapWithProgressAndShare depends on.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Per-period rows from the last calculation; empty until a calculation or after reset, and the
     * details and graph clicks refuse to navigate while it is empty.
     */
    public ArrayList<SipPlanModel> sipPlans = new ArrayList<>();
    public SwitchCompat periodSwitch;
    public LinearLayout baseLayout;
    public Switch periodSwitchLegacy;
    public ImageView shareIcon;
    /**
     * Chooses the yearly view: the graph and the detail chart take every twelfth row, and the
     * period label and history period are rounded to two decimals.
     */
    public boolean yearlyMode = false;
    public ArrayList<HistoryModel> history = new ArrayList<>();

    public PieChart pieChart;
    public Button btnAdvCalc;
    public LinearLayout graphLayout,topLayout,tagLayout;
    public TextView paramInfoText;
    public int fullScreenAdsCount = 0;
    /**
     * Target for openNextScreen: 1 opens module info, 2 the advanced calculator, 3 the detail
     * graph; any other value opens nothing.
     */
    public int pendingAction = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MainActivity, since the next line and the menu icon cast getActivity
        // to it.
        View view = inflater.inflate(R.layout.sip_fragment, container, false);
        ((MainActivity)getActivity()).getSupportActionBar().hide();


        SIPCalc.logCustomEvent(getActivity(),"EMI Calc", "SIP", "loadView");

        baseLayout=view.findViewById(R.id.idBaseView);
        NestedScrollView nestedScrollView = view.findViewById(R.id.idScroolView);

        monthlyInvestInput = view.findViewById(R.id.edtMonthlyInvest);
        periodInput=view.findViewById(R.id.edtPeriod);
        returnInput = view.findViewById(R.id.edtReturn);
        calculateButton=view.findViewById(R.id.btnCalculate);
        resetButton=view.findViewById(R.id.btnReset);
        detailsButton=view.findViewById(R.id.btnDetails);
        shareButton=view.findViewById(R.id.btnShare);
        expectedAmountText=view.findViewById(R.id.tvExpectedAmount);
        investedAmountText=view.findViewById(R.id.tvInvestedAmount);
        gainAmountText=view.findViewById(R.id.tvGainAmount);
        calculateCard = view.findViewById(R.id.cvCalculate);
        detailsCard = view.findViewById(R.id.cvDetails);
        graphCard = view.findViewById(R.id.cvGraph);
        planRecycler = view.findViewById(R.id.rvSipPlan);
        LinearLayout pdfView = view.findViewById(R.id.llPdf);


        periodTypeText = view.findViewById(R.id.idTvPeriodType);
        TextView tvInvested = view.findViewById(R.id.idTvInvestedAmount);
        TextView tvExpected = view.findViewById(R.id.idTvExpectedAmount);
        pieChart=view.findViewById(R.id.pieChart);
        btnAdvCalc=view.findViewById(R.id.btnAdvCalc);

        graphLayout=view.findViewById(R.id.idllGraph);


        topLayout= view.findViewById(R.id.idllTopView);
        tagLayout= view.findViewById(R.id.idllTagView);
        paramInfoText= view.findViewById(R.id.idTvParamInfo);


        // Android 8.0/8.1 use the platform Switch, other versions use SwitchCompat
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

            Log.e(tag, "oreo");
            periodSwitchLegacy = view.findViewById(R.id.switchPeriod);
        } else {
            // If the view found under this id is not a SwitchCompat, the cast fails here and
            // periodSwitch stays null, which the null check before adding its listener allows for.
            try {
                Log.e(tag, "oreo +");
                periodSwitch = view.findViewById(R.id.swPeriod);
                Log.e(tag, "oreo + after");
            }catch (Exception e){
                Log.e(tag, "oreo + after exception "+e.getMessage());
                e.printStackTrace();
            }
        }

        // Validation also refreshes the parsed fields, but the advanced screen receives the raw
        // input texts, commas included.
        btnAdvCalc.setOnClickListener(v -> {
            if (validateInputs()) {
                pendingAction = 2;
                openNextScreen();

            }
        });

        // Only the chart data built from sipPlans is passed on, so a calculation must have run
        // first.
        graphLayout.setOnClickListener(view12 -> {
            if (!sipPlans.isEmpty()) {
                pendingAction = 3;
                openNextScreen();

            } else {
                SIPCalc.showToastMsg(getString(R.string.no_data));

            }


        });


        // Both switch branches do the same work: set yearlyMode, relabel the switch, and redraw
        // the pie from sipPlans when it has rows. The values in sipPlans are not recalculated.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O|| Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            Log.e(tag, "oreoVersion : "+Build.VERSION.SDK_INT);

            periodSwitchLegacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {

                    yearlyMode = true;
                    periodSwitchLegacy.setText(getString(R.string.years));

                    if (!sipPlans.isEmpty()) {
                        prepareGraphView(sipPlans);
                    }
                } else {

                    yearlyMode = false;
                    periodSwitchLegacy.setText(getString(R.string.months));

                    if (!sipPlans.isEmpty()) {
                        prepareGraphView(sipPlans);
                    }
                }
            });
        } else {
            Log.e(tag, "aboveVersion : "+Build.VERSION.SDK_INT);
            if(periodSwitch!=null) {
                periodSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        yearlyMode = true;
                        periodSwitch.setText(getString(R.string.years));

                        if (sipPlans != null && !sipPlans.isEmpty()) {
                            prepareGraphView(sipPlans);
                        }
                    } else {
                        yearlyMode = false;
                        periodSwitch.setText(getString(R.string.months));

                        if (sipPlans != null && !sipPlans.isEmpty()) {
                            prepareGraphView(sipPlans);
                        }
                    }
                });
            }
        }





        // Clearing the inputs alone would leave old results in place; resetDetails also empties
        // sipPlans so the details and graph actions stop working until the next calculation.
        resetButton.setOnClickListener(view1 -> {
            monthlyInvestInput.setText("");
            returnInput.setText("");
            periodInput.setText("");
            resetDetails();
        });

        detailsButton.setOnClickListener(view13 -> {

            if (!sipPlans.isEmpty()) {
                pendingAction = 1;
                openNextScreen();

            } else {
                AppUtils.INSTANCE.showSnackBarMessage(getString(R.string.calculation_info), baseLayout);
            }
        });

        // prepareCalcValue runs only after validateInputs has set the parsed fields it reads.
        calculateButton.setOnClickListener(view14 -> {
            if (validateInputs()) {

                prepareCalcValue();
            }

        });


        // Prefill happens only when the Bundle constructor supplied all three values.
        if (monthlyInvestText != null && periodText != null && rateText!=null) {
            Log.e("FromSIPFragment", monthlyInvestText + rateText + periodText);
            monthlyInvestInput.setText(monthlyInvestText);
            periodInput.setText(periodText);
            returnInput.setText(rateText);

        }

        // A builder with nothing enabled yields a policy with no VM checks, replacing any VM
        // policy set earlier for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        SharedPreferences myPred = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);


        // Adds comma separators to the amount and period as typed; validateInputs strips them
        // again before parsing. The rate field is left without separators.
        CalcUtils.separatedEditTextCommaFunc(monthlyInvestInput);
        CalcUtils.separatedEditTextCommaFunc(periodInput);



        View appBar=view.findViewById(R.id.appbar);

        if("EMI".equals(AppConstants.SIP)){
            appBar.setVisibility(View.GONE);
        }else{
            appBar.setVisibility(View.VISIBLE);
        }
        View header=view.findViewById(R.id.header);
        TextView tvTitle=header.findViewById(R.id.tvTitlePage);
        tvTitle.setText(getString(R.string.sip));

        ImageView menuIcon=header.findViewById(R.id.menu);
        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setOnClickListener(view15 -> ((MainActivity)getActivity()).drawer.openDrawer(GravityCompat.START));

        ImageView ivNews =header.findViewById(R.id.ivNews);
        ivNews.setVisibility(View.VISIBLE);
        ivNews.setOnClickListener(new SipClickListener(SipFragment.this, 1));

        ImageView ivHistory =header.findViewById(R.id.ivHistory);
        ivHistory.setVisibility(View.VISIBLE);
        ivHistory.setOnClickListener(new SipClickListener(SipFragment.this, 2));
        shareIcon=header.findViewById(R.id.ivShare);

        // On API 26 and 27 the share waits for permissions: if any are missing they are requested
        // and nothing is shared on this tap. Other versions share at once.
        shareIcon.setOnClickListener(view15 -> {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if(!AppUtils.INSTANCE.isAllPermissionsGranted() ){
                    Log.e(tag, "ShareIcon clicked");
                    AppUtils.INSTANCE.getRequestPermissions(SipFragment.this);
                }else{
                    prepareShare();
                }

            } else {
                prepareShare();
            }
        });


        ImageView ivFaq =header.findViewById(R.id.idIvFaq);
        ivFaq.setVisibility(View.VISIBLE);
        ivFaq.setOnClickListener(new SipClickListener(SipFragment.this, 4));


        return view;
    }

    // Counts the screen change for full screen ads, then opens the screen chosen by pendingAction
    public final void openNextScreen() {
        // The stored counter rises by one on every call, before the switch, so the default case
        // that opens nothing is counted too.
        fullScreenAdsCount =SharedPrefManager.getInstance(getActivity()).getFullScreenAdsCount("fullScreenCount");
        Log.e(tag, "AddCount" + fullScreenAdsCount);
        fullScreenAdsCount =fullScreenAdsCount +1;
        Log.e(tag, "AddCount ++ " + fullScreenAdsCount);
        SharedPrefManager.getInstance(getActivity()).setFullScreenAdsCount(fullScreenAdsCount,"fullScreenCount");

        // Format code for the chart screen: 1 for months, 2 for years.
        int switchFormatVal = 1;
        int switchType = pendingAction;
        Intent iAdvSipCalc;
        switch (switchType) {
            case 1:
                iAdvSipCalc = new Intent(getActivity(), ModuleInfoActivity.class);
                iAdvSipCalc.putExtra("module_info_type", 2);
                break;

            case 2:
                iAdvSipCalc = new Intent(getActivity(), SipAdvanceCalcActivity.class);
                // Input texts are sent as typed, without the comma and space stripping that
                // validateInputs applies.
                String strMonthlyInvest = monthlyInvestInput.getText().toString();
                String strreturn = returnInput.getText().toString();
                String strPeriod = periodInput.getText().toString();
                iAdvSipCalc.putExtra("total_invest", strMonthlyInvest);
                iAdvSipCalc.putExtra("time_period", strPeriod);
                iAdvSipCalc.putExtra("expected_return", strreturn);
                break;

            case 3:
                if (yearlyMode) {

                    switchFormatVal = 2;
                }

                InvestmentChartModel investmentChartModel = new InvestmentChartModel();
                ArrayList<Float> expectedAmtList = new ArrayList<>();
                ArrayList<Float> investedAmtList = new ArrayList<>();
                ArrayList<Integer> periodList = new ArrayList<>();

                Log.e(tag, "sipDetailsList : " + sipPlans.size());

                // year numbers only the rows that are kept, so the x values run 1, 2, 3 regardless
                // of the row's own period.
                int i = 0;
                int year = 0;

                while (i < sipPlans.size()) {
                    SipPlanModel m = sipPlans.get(i);
                    Integer x;

                    if (yearlyMode) {
                        // Months are counted from the list index, not from the row's period: with
                        // 30 rows, indices 11 and 23 (months 12 and 24) are kept as years 1 and 2,
                        // and months 25 to 30 are dropped.
                        int month = i + 1;

                        // in yearly mode only every twelfth month is plotted
                        if (month % 12 == 0) {
                            Log.e(tag, "expectedAmount : " + m.getExpectedAmount());

                            year++;
                            x = year;

                            // Float.parseFloat throws on a non-numeric amount string, which would
                            // end the method before any screen opens.
                            expectedAmtList.add(Float.parseFloat(m.getExpectedAmount()));
                            investedAmtList.add(Float.parseFloat(m.getInvestedAmount()));

                            periodList.add(x);
                        }

                    } else {
                        expectedAmtList.add(Float.parseFloat(m.getExpectedAmount()));
                        investedAmtList.add(Float.parseFloat(m.getInvestedAmount()));

                        // In monthly mode every row is kept and its own period value becomes the x
                        // value.
                        x = Integer.valueOf(m.getPeriod());

                        periodList.add(x);
                    }

                    i++;
                }

                investmentChartModel.setExpectedAmountList(expectedAmtList);
                investmentChartModel.setInvestedAmountList(investedAmtList);
                investmentChartModel.setFormatOfTime(switchFormatVal);
                investmentChartModel.setYearsList(periodList);
                investmentChartModel.setTitleForDataSetOne(getString(R.string.expected_amount));
                investmentChartModel.setTitleForDataSetTwo(getString(R.string.invested_amount));
                investmentChartModel.setModuleType(getString(R.string.sip));
                iAdvSipCalc = new Intent(getActivity(), DetailGraphActivity.class);
                iAdvSipCalc.putExtra("graph_data", investmentChartModel);
                break;

            // Returns without starting an activity, after the ad counter has already been saved.
            default:
                return;
        }
        startActivity(iAdvSipCalc);
    }

    public SipFragment() {
    }

    /**
     * Values are only stored here; onCreateView writes them into the inputs, and only when all
     * three are non-null. get("Amount").toString() accepts any value type, while getString returns
     * null unless Period and Rate were stored as Strings.
     */
    public SipFragment(Bundle bundle){
        Log.e("FromSIPFrgment", String.valueOf(bundle));

        // A null or empty bundle leaves the text fields null, so no prefill happens.
        if(bundle!=null && !bundle.isEmpty()) {

            monthlyInvestText = bundle.get("Amount").toString();
            periodText = bundle.getString("Period");
            rateText=bundle.getString("Rate");
        }
    }

    /**
     * Zeroed pie slices replace the old chart, and a new empty sipPlans makes the details and
     * graph clicks show their no-data messages.
     */
    private void resetDetails(){
        periodTypeText.setText(getString(R.string.years));
        expectedAmountText.setText("-");
        investedAmountText.setText("-");
        gainAmountText.setText("-");
        updateChart(0,0,0);
        sipPlans = new ArrayList<>();
        planRecycler.setAdapter(null);
        paramInfoText.setVisibility(View.GONE);

    }

    /**
     * Must follow a successful validateInputs, since it reads periodValue, monthlyInvestAmount and
     * rate as set there.
     */
    private void prepareCalcValue() {
        CalcUtils.setKeyboardVisibility(false, getActivity());
        // Hiding the keyboard is asynchronous; while this check still returns true, the method
        // reposts itself after AppConstants.CHECK_KEY_BOARD_CLOSE and only calculates on a later
        // pass when it returns false.
        boolean isEmpty = CalcUtils.handleIfKeyBoadOpen(getActivity());
        Log.e(tag, "isEmpty : " + isEmpty);


        // wait until the keyboard is closed before calculating
        if (isEmpty) {
            new Handler(Looper.myLooper()).postDelayed(() -> prepareCalcValue(), AppConstants.CHECK_KEY_BOARD_CLOSE);

        } else {

            // periodValue is passed unchanged whatever yearlyMode is; the mode only changes the
            // labels and the stored period text below.
            com.dalrotra.sipcalc.model.CalcOutputModel outputObj = Calculator.calcSIP(periodValue, monthlyInvestAmount, rate);
            expectedAmountValue = outputObj.getPrinciplePlusInterest();
            investedAmountValue = outputObj.getTotalInvestedAmount();
            gainAmountValue = outputObj.getCapitalGain();
            sipPlans = outputObj.getModelArrayList();
            AppUtils.INSTANCE.setUpRecyclerView(sipPlans, SipFragment.this, planRecycler, AppConstants.SIP);

            // An empty result hides the summary line and skips the graph, but the result texts and
            // history entry below are still written.
            if (!outputObj.getModelArrayList().isEmpty()) {
                prepareGraphView(sipPlans);

                paramInfoText.setVisibility(View.VISIBLE);

                String paramInfoString;

                // The amount in the summary gets the locale's currency prefix plus a space; the
                // expected amount and rate are formatted without it.
                String currency = PrefsUtil.getInstance(requireActivity()).getCurrencyOfCurrentLocale() + " ";

                paramInfoString = String.format(getString(R.string.expectetat_amount_on),
                        currency + AppUtils.INSTANCE.convertFromDoubleToString(monthlyInvestAmount),
                        periodValue, AppUtils.INSTANCE.convertFromDoubleToString(rate), AppUtils.INSTANCE.convertFromDoubleToString(expectedAmountValue));

                paramInfoText.setText(paramInfoString);
            } else {
                paramInfoText.setVisibility(View.GONE);
            }
            // In yearly mode periodValue is rounded to two decimals for the label and history,
            // e.g. 2.345 becomes about 2.35; monthly mode keeps String.valueOf of the double, so
            // 24 shows as "24.0".
            String strPeriod = "";
            if (yearlyMode) {
                periodTypeText.setText(getString(R.string.years));
                strPeriod = String.valueOf(AppUtils.INSTANCE.roundToTwoDecimal((float) periodValue));
            } else {
                periodTypeText.setText(getString(R.string.months));
                strPeriod = String.valueOf(periodValue);
            }

            // Each calculation adds a history entry, including repeats with identical inputs.
            setResult(strPeriod, String.valueOf(monthlyInvestAmount), String.valueOf(rate), String.valueOf(expectedAmountValue), AppConstants.SIP);

            updateChart(outputObj.getPrinciplePlusInterest(), outputObj.getTotalInvestedAmount(), outputObj.getCapitalGain());
            expectedAmountText.setText(AppUtils.INSTANCE.convertFromDoubleToString(outputObj.getPrinciplePlusInterest()));
            investedAmountText.setText(AppUtils.INSTANCE.convertFromDoubleToString(outputObj.getTotalInvestedAmount()));
            gainAmountText.setText(AppUtils.INSTANCE.convertFromDoubleToString(outputObj.getCapitalGain()));
            // Closes any progress dialog shown elsewhere; requireActivity throws if the fragment
            // has been detached by now.
            AppUtils.INSTANCE.hideProgressDialog(requireActivity());
            // Posting to the view defers the scroll until after the new results have been laid
            // out, so scrolling to the end reaches the filled content.
            if (getView() != null && !outputObj.getModelArrayList().isEmpty()) {
                getView().post(() -> {

                    NestedScrollView nestedScrollView = getView().findViewById(R.id.idScroolView);
                    AppUtils.INSTANCE.scrollToTheEnd(nestedScrollView);

                });
            }
        }
    }


    /**
     * Redraws only the pie from the given rows; the result texts and recycler list are left as
     * they are.
     */
    private void prepareGraphView(ArrayList<SipPlanModel> sipPlans) {
        graphCard.setVisibility(View.VISIBLE);
        if (yearlyMode) {
            ArrayList<SipPlanModel> tempList = new ArrayList<>();
            int i = 0;

            // Keeps indices 11, 23, 35 and so on: 25 rows give 2 yearly rows, and fewer than 12
            // rows give an empty list to the graph setup.
            while (i < sipPlans.size()) {
                int monthValue = i + 1;

                if (monthValue % 12 == 0) {
                    tempList.add(sipPlans.get(i));
                }
                i++;
            }
            AppUtils.INSTANCE.setupGraph(tempList, pieChart, true, getActivity());

        } else {

            AppUtils.INSTANCE.setupGraph(sipPlans, pieChart, false, getActivity());
        }

    }

    /**
     * The dialog shown here is expected to be hidden by one of the background tasks; this method
     * does not hide it itself.
     */
    public void generateBitmapWithProgressAndShare() {
        AppUtils.INSTANCE.showProgressDialog(getString(R.string.preparing), requireActivity());
        ScreenshotTask task = new ScreenshotTask(SipFragment.this, 9);
        Future future = executor.submit(task);
        // The single-thread executor starts this task only after the screenshot task has finished,
        // and it also receives that task's Future.
        executor.submit(new ShareTask(SipFragment.this, future, 2));
    }


    /**
     * EventBus calls this on the main thread; only SIP_SHARE_FIRE events lead to a share, and
     * other types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusMessage event) {
        Log.e(tag, "Received event: " + event.getType());
        switch (event.getType()) {
            case AppConstants.SIP_SHARE_FIRE:
                prepareShare();
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration lasts only from onResume to onPause, so events posted while the fragment is
        // paused are not delivered to it.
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
        // Tasks already submitted still run; submitting after this throws
        // RejectedExecutionException.
        executor.shutdown();
    }

    /**
     * Adds the entry to the in-memory list and saves it ahead of the stored entries under the
     * "history" key, where the History screen finds it by its id and reopens it by its level.
     */
    private void setResult(String period, String amount, String rate, String expAmt, String type) {
        HistoryModel historyModel = new HistoryModel();

        // The new entry goes first and the stored entries are appended after it, so the saved list
        // runs newest first.
        ArrayList<HistoryModel> newHistory = new ArrayList<>();


        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        historyModel.setLevel(type);
        // The id is the current time in milliseconds plus one, so two saves within the same
        // millisecond get equal ids.
        historyModel.setId(String.valueOf(System.currentTimeMillis() + 1));
        historyModel.setAmount(amount);
        historyModel.setPeriod(period);
        historyModel.setRate(rate);
        // The period type is always "yrs", even when the period text was written in monthly mode.
        historyModel.setPeriodType("yrs");

        historyModel.setDate(currentDate);

        history.add(historyModel);
        newHistory.add(historyModel);
        // A null stored list, as before any save, is treated like an empty one.
        ArrayList<HistoryModel> storedHistory = SharedPrefManager.getInstance(getContext()).getHistoryList("history");
        if (storedHistory != null) {
            newHistory.addAll(storedHistory);
        }

        SharedPrefManager.getInstance(getContext()).saveHistoryList("history", newHistory);
    }
    /**
     * Runs on the main thread from the share icon or an EventBus event, so Looper.myLooper() below
     * is the main looper.
     */
    public final void prepareShare() {
        SIPCalc.logCustomEvent(getActivity(),"EMI Calc", "SIP", "shareFile");

        // Focus is cleared from all three inputs before the 30 ms delayed task runs, so no input
        // holds focus when it starts.
        monthlyInvestInput.clearFocus();
        returnInput.clearFocus();
        periodInput.clearFocus();

        new Handler(Looper.myLooper()).postDelayed(new DelayedRunnable(SipFragment.this, 0), 30);
    }


    /**
     * Returns true only when all three fields parse and the rate is at most 100; on success the
     * parsed fields and cleaned strings are updated for the next calculation.
     */
    public final boolean validateInputs() {

        monthlyInvestText = monthlyInvestInput.getText().toString();
        periodText = periodInput.getText().toString();
        rateText = returnInput.getText().toString();

        // Commas and spaces are removed before parsing, so "1,00,000" and "100 000" both parse as
        // 100000.
        periodText = CalcUtils.replaceCommaToBlank(periodText);
        monthlyInvestText = CalcUtils.replaceCommaToBlank(monthlyInvestText);
        rateText = CalcUtils.replaceCommaToBlank(rateText);

        periodText=CalcUtils.replaceSpaceToBlank(periodText);
        monthlyInvestText=CalcUtils.replaceSpaceToBlank(monthlyInvestText);
        rateText=CalcUtils.replaceSpaceToBlank(rateText);


        View focusView = null;
        // Fields are checked in the order amount, period, rate, and only the first empty one gets
        // an error and focus.
        if (monthlyInvestText == null || monthlyInvestText.length() == 0) {
            monthlyInvestInput.setError("Please enter amount");
            focusView = monthlyInvestInput;
        } else if (periodText == null || periodText.length() == 0) {
            periodInput.setError("Please enter time period");
            focusView = periodInput;
        } else if (rateText == null || rateText.length() == 0) {
            returnInput.setError("Please enter rate of return");
            focusView = returnInput;
        } else {
            // parsingInput follows the field being parsed, so a NumberFormatException puts the
            // error on that field: with "12.5.3" as the rate, period and amount parse and
            // returnInput gets the message.
            TextInputEditText parsingInput = periodInput;
            try {
                periodValue = Double.parseDouble(periodText);
                parsingInput = monthlyInvestInput;
                monthlyInvestAmount = Double.parseDouble(monthlyInvestText);

                Log.e(tag, "strMonthlyInvest : " + monthlyInvestText);
                Log.e(tag, "monthlyInvestAmount : " + monthlyInvestAmount);
                parsingInput = returnInput;
                rate = Double.parseDouble(rateText);
            } catch (NumberFormatException e) {
                parsingInput.setError("Please enter a valid number");
                parsingInput.requestFocus();
                return false;
            }
            // Only an upper bound is checked: 100 passes and 100.01 is rejected.
            if (rate > 100.00) {
                focusView = returnInput;
                returnInput.setError(getString(R.string.enter_value_100));
            } else {
                return true;
            }
        }

        if (focusView != null) {
            focusView.requestFocus();
        }
        return false;

    }


    /**
     * Draws two slices, expected total first in green and invested total second in orange; slice
     * sizes follow the two values, e.g. 150000 and 100000 give 60% and 40% of the circle.
     */
    private void updateChart(double expectedTotal, double investedTotal, double capitalGain) {


        List<PieEntry> yvalues = new ArrayList<>();

        yvalues.add(new PieEntry((float) expectedTotal));
        yvalues.add(new PieEntry((float) investedTotal));

        PieDataSet dataSet = new PieDataSet(yvalues, "Countries");
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are applied in entry order, so the first color goes to the expected total and the
        // second to the invested total.
        colors.add(getContext().getColor(R.color.green));
        colors.add(getContext().getColor(R.color.orange));
        dataSet.setColors(colors);


        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);

        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        pieChart.setDrawSliceText(false);
        pieChart.getDescription().setEnabled(false);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setTextSize(8f);

        pieChart.setCenterText("Contribution");


        // invalidate makes the chart redraw with the data and settings set above.
        pieChart.invalidate();
    }
}

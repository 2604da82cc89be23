/*
 * Drives a withdrawal calculator screen. onCreateView binds the four inputs, buttons, summary
 * views and pie chart, pre-fills the inputs from fragment arguments and attaches a ClickHandler
 * with its own code to each control. validateInputs strips commas and spaces from the inputs,
 * parses them into the shared double fields and marks the first bad field. openDetails bumps a
 * stored counter and then, by detailMode, opens an info screen, an advanced calculator, a detail
 * table built from planList or a yearly chart. setChart fills the pie chart from three integer
 * strings, and sharing renders a screenshot and then shares it on a single-thread executor.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.model.InvestmentChartModel;
import app.tasks.ScreenshotTask;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.DetailGraphActivity;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.ModuleInfoActivity;
import com.dalrotra.sipcalc.activity.SwpAdvanceCalcActivity;
import com.dalrotra.sipcalc.activity.SwpDetailCalcActivity;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.SwpPlanModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Header icons get ClickHandler codes 0 to 4 and form controls get 5 to 10. Only the integer tells
 * the listeners apart.
 */
public class SwpFragment extends Fragment {
    /**
     * A single worker thread runs tasks strictly in submission order; onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String amountText;
    public CardView calculateCard;
    public PieChart pieChart;
    public Button resetButton, detailsButton, shareButton, calculateButton, advCalcButton;
    public TextInputEditText investEdit, returnEdit, periodEdit, withdrawEdit;
    /**
     * returnRate, withdrawPerMonth and periodYears are written by validateInputs, each as soon as
     * its own text parses.
     */
    public double returnRate = 0;
    public double withdrawPerMonth = 0.0;
    public double periodYears = 0;
    public double finalValue = 0;
    public String rateText, periodText, withdrawMonthText;
    public TextView paramInfoView, totalInvestmentsView, finalValueView, withdrawalView;
    public RecyclerView planRecycler;
    public ImageView shareIcon;
    public CardView detailsCard, graphCard;
    /**
     * Monthly rows, one per element; openDetails mode 4 takes every twelfth row as one year-end
     * point.
     */
    public ArrayList<SwpPlanModel> planList = new ArrayList<>();
    /**
     * Sent with investedAmount and finalValue to the detail table screen in mode 3.
     */
    public double totalWithdrawal = 0;
    public LinearLayout tagView, baseView;
    public ArrayList<HistoryModel> historyList = new ArrayList<>();
    public double investedAmount = 0;
    /**
     * Working copy of the count kept by SharedPrefManager; openDetails reloads it before each
     * increment, so the stored value is the one that counts.
     */
    public int fullScreenAdsCount = 0;
    /**
     * Chooses the openDetails branch: 1 info screen, 2 advanced calculator, 3 detail table, 4
     * yearly chart. Any other value only bumps the counter.
     */
    public int detailMode = 0;
    public static final String mypreference = "Count";
    public LinearLayout topView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swp_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "SWP", "loadView");

        investEdit = view.findViewById(R.id.edtMonthlyInvest);
        withdrawEdit = view.findViewById(R.id.edtWithdrawPerMonth);
        periodEdit = view.findViewById(R.id.edtPeriod);
        returnEdit = view.findViewById(R.id.edtReturn);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        advCalcButton = view.findViewById(R.id.btnAdvCalc);
        detailsButton = view.findViewById(R.id.btnDetails);
        shareButton = view.findViewById(R.id.btnShare);
        TextView expectedAmountView = view.findViewById(R.id.tvExpectedAmount);
        TextView investedAmountView = view.findViewById(R.id.tvInvestedAmount);
        TextView gainAmountView = view.findViewById(R.id.tvGainAmount);
        calculateCard = view.findViewById(R.id.cvCalculate);
        detailsCard = view.findViewById(R.id.cvDetails);
        planRecycler = view.findViewById(R.id.rvSwpPlan);
        TextView periodTypeView = view.findViewById(R.id.idTvPeriodType);
        TextView idInvestedAmountView = view.findViewById(R.id.idTvInvestedAmount);
        pieChart = view.findViewById(R.id.pieChart);
        graphCard = view.findViewById(R.id.cvGraph);
        baseView = view.findViewById(R.id.idBaseView);
        topView = view.findViewById(R.id.idllTopView);
        tagView = view.findViewById(R.id.idllTagView);
        paramInfoView = view.findViewById(R.id.idTvParamInfo);
        totalInvestmentsView = view.findViewById(R.id.tvTotalInvestments);
        finalValueView = view.findViewById(R.id.tvFinalValue);
        withdrawalView = view.findViewById(R.id.tvWithDrawlAmount);
        LinearLayout graphLayout = view.findViewById(R.id.idllGraph);
        LinearLayout pdfLayout = view.findViewById(R.id.llPdf);
        graphLayout.setOnClickListener(new ClickHandler(this, 5));
        advCalcButton.setOnClickListener(new ClickHandler(this, 6));
        resetButton.setOnClickListener(new ClickHandler(this, 7));
        detailsButton.setOnClickListener(new ClickHandler(this, 8));
        calculateButton.setOnClickListener(new ClickHandler(this, 9));
        detailsCard.setOnClickListener(new ClickHandler(this, 10));
        View header = view.findViewById(R.id.header);
        TextView headerTitle = header.findViewById(R.id.tvTitlePage);
        headerTitle.setText(getString(R.string.swp));
        ImageView menuIcon = header.findViewById(R.id.menu);

        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setOnClickListener(new ClickHandler(this, 0));
        ImageView newsIcon = header.findViewById(R.id.ivNews);

        newsIcon.setVisibility(View.VISIBLE);
        newsIcon.setOnClickListener(new ClickHandler(this, 1));
        ImageView historyIcon = header.findViewById(R.id.ivHistory);

        historyIcon.setVisibility(View.VISIBLE);
        historyIcon.setOnClickListener(new ClickHandler(this, 2));
        ImageView faqIcon = header.findViewById(R.id.idIvFaq);

        faqIcon.setVisibility(View.VISIBLE);
        faqIcon.setOnClickListener(new ClickHandler(this, 3));
        shareIcon = header.findViewById(R.id.ivShare);

        shareIcon.setOnClickListener(new ClickHandler(this, 4));
        Bundle args = getArguments();
        // Inputs are pre-filled only when Amount, Period and Rate are all present; withdraw_month
        // may be null, and setText shows null as empty text.
        if (args != null && !args.isEmpty()) {
            amountText = getArguments().getString("Amount");
            periodText = getArguments().getString("Period");
            rateText = getArguments().getString("Rate");
            withdrawMonthText = getArguments().getString("withdraw_month");
            if (amountText != null && periodText != null && rateText != null) {
                Log.e("FromRDFrgment", amountText + rateText + periodText);
                investEdit.setText(amountText);
                periodEdit.setText(periodText);
                returnEdit.setText(rateText);
                withdrawEdit.setText(withdrawMonthText);
            }
        }
        // Installs a VM policy built with no detections for the whole process, replacing any VM
        // policy set earlier.
        StrictMode.VmPolicy configFilePolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(configFilePolicy);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        CalcUtils.separatedEditTextCommaFunc(investEdit);
        CalcUtils.separatedEditTextCommaFunc(withdrawEdit);
        CalcUtils.separatedEditTextCommaFunc(periodEdit);
        return view;
    }

    public final void openDetails() {

        // The counter under key fullScreenCount is read, incremented and written back on every
        // call, even when detailMode matches no branch below.
        fullScreenAdsCount = SharedPrefManager.getInstance(getActivity()).getFullScreenAdsCount("fullScreenCount");

        Log.e("j5", "AddCount" + fullScreenAdsCount);
        fullScreenAdsCount += 1;
        Log.e("j5", "AddCount ++ " + fullScreenAdsCount);

        SharedPrefManager.getInstance(getActivity()).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount");

        if (detailMode == 1) {
            Intent aboutIntent = new Intent(getActivity(), ModuleInfoActivity.class);
            aboutIntent.putExtra("module_info_type", 1);
            startActivity(aboutIntent);
        } else if (detailMode == 2) {
            // Mode 2 passes the raw field text, commas and spaces included, as strings; mode 3
            // instead sends parsed doubles.
            String investAmount = investEdit.getText().toString();
            String withdrawAmount = withdrawEdit.getText().toString();
            String returnAmount = returnEdit.getText().toString();
            String periodAmount = periodEdit.getText().toString();
            Intent intent = new Intent(getActivity(), SwpAdvanceCalcActivity.class);
            intent.putExtra("total_invest", investAmount);
            intent.putExtra("withdraw_month", withdrawAmount);
            intent.putExtra("time_period", periodAmount);
            intent.putExtra("expected_return", returnAmount);
            startActivity(intent);
        } else if (detailMode == 3) {
            Intent intent = new Intent(getActivity(), SwpDetailCalcActivity.class);
            intent.putExtra("total_invest", investedAmount);
            intent.putExtra("final_value", finalValue);
            intent.putExtra("ttl_wthdr_value", totalWithdrawal);
            // planList goes through the Serializable overload of putExtra, so every SwpPlanModel
            // row must also be serializable when the intent is sent.
            intent.putExtra("detail_value", planList);
            startActivity(intent);
        } else if (detailMode == 4) {
            InvestmentChartModel dataModel = new InvestmentChartModel();
            ArrayList<Float> expectedAmountList = new ArrayList<>();
            ArrayList<Float> investedAmountList = new ArrayList<>();
            ArrayList<Integer> yearsList = new ArrayList<>();
            Log.e("j5", "sipDetailsList : " + planList.size());
            // Only every twelfth monthly row becomes a year point. Example: 30 rows give points at
            // indices 11 and 23 for years 1 and 2, and the last six months are left out.
            for (int i = 0, year = 0; i < planList.size(); i++) {
                SwpPlanModel modal = planList.get(i);
                if ((i + 1) % 12 == 0) {
                    Log.e("j5", "expectedAmount : " + modal.getRemainAmount());
                    year++;
                    // getRemainAmount returns text, and Float.parseFloat throws
                    // NumberFormatException on commas or blanks; nothing in openDetails catches
                    // it.
                    expectedAmountList.add(Float.parseFloat(modal.getRemainAmount()));
                    // The invested series is flat: every year repeats the invested amount rounded
                    // to a whole number.
                    investedAmountList.add((float) (Math.round(investedAmount)));
                    yearsList.add(year);
                }
            }
            dataModel.setExpectedAmountList(expectedAmountList);
            dataModel.setInvestedAmountList(investedAmountList);
            dataModel.setFormatOfTime(2);
            dataModel.setYearsList(yearsList);
            dataModel.setTitleForDataSetOne(getString(R.string.remaining_amount));
            dataModel.setTitleForDataSetTwo(getString(R.string.invested_amount));
            dataModel.setModuleType(getString(R.string.swp));
            Intent intent = new Intent(getActivity(), DetailGraphActivity.class);
            intent.putExtra("graph_data", dataModel);
            startActivity(intent);
        }
    }


    /**
     * Renders the bitmap on the executor, then hands the pending result to the share task.
     */

    public void generateBitmapWithProgressAndShare() {
        // The progress dialog appears only while the fragment is attached and visible, but both
        // tasks are submitted either way.
        if (isAdded() && isVisible()) {
            AppUtils.INSTANCE.showProgressDialog(getString(R.string.preparing), requireActivity());

        }
        // On the single worker thread the screenshot task finishes before the share task starts,
        // so the future handed to ShareTask is already done when it runs.
        Future bitmapFuture = executor.submit(new ScreenshotTask(this, 10));
        executor.submit(new ShareTask(this, bitmapFuture, 4));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // shutdown lets tasks already queued finish but rejects new ones, so a later share call
        // would throw RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }

    public void setChart(String finalValueText, String investedText, String withdrawalText) {

        try {
            pieChart.setUsePercentValues(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setRotationEnabled(true);
            pieChart.setDragDecelerationFrictionCoef(0.9f);
            pieChart.setRotationAngle(0);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setHoleColor(Color.parseColor("#EEEEEE"));
            pieChart.setEntryLabelColor(Color.parseColor("#BBBBBB"));
            ArrayList<PieEntry> values = new ArrayList<>();
            // finalValueText is shown as "Final Value", investedText as "Invested" and
            // withdrawalText as "Withdraw". Integer.parseInt rejects decimals, commas and values
            // outside int range. The exception is caught and reported, and the chart then keeps
            // its previous data.
            int finalAmount = Integer.parseInt(String.valueOf(finalValueText));
            int invested = Integer.parseInt(String.valueOf(investedText));
            int withdrawn = Integer.parseInt(String.valueOf(withdrawalText));
            // The three amounts are keyed by the label each slice shows.
            Map<String, Integer> typeAmountMap = new HashMap<>();
            typeAmountMap.put("Invested", invested);
            typeAmountMap.put("Final Value", finalAmount);
            typeAmountMap.put("Withdraw", withdrawn);
            // Colors are applied by slice position, first color to the first slice added.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#304567"));
            colors.add(Color.parseColor("#309967"));
            colors.add(Color.parseColor("#a35567"));
            // Slices follow HashMap iteration order, not the order of the puts above, so which
            // color each label gets depends on how the three keys hash.
            for (String type : typeAmountMap.keySet()) {
                values.add(new PieEntry(typeAmountMap.get(type).floatValue(), type));
            }
            PieDataSet pieDataSet = new PieDataSet(values, "type");
            pieDataSet.setValueTextSize(14f);
            pieDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));
            pieDataSet.setColors(colors);
            PieData pieData = new PieData(pieDataSet);
            pieData.setDrawValues(true);

            pieChart.setData(pieData);
            pieChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    public final boolean validateInputs() {
        // parsingInput follows the field whose text is being parsed, so the catch marks the right
        // one; it starts at periodEdit because period is parsed first.
        TextInputEditText parsingInput = periodEdit;
        try {
            periodText = periodEdit.getText().toString();
            String amountInput = investEdit.getText().toString();
            String withdrawAmountText = withdrawEdit.getText().toString();
            String rateInput = returnEdit.getText().toString();

            // Commas and spaces are removed from all four fields before checking and parsing, so
            // formatted text such as 1,00,000 parses as 100000.
            periodText = CalcUtils.replaceCommaToBlank(periodText);
            withdrawAmountText = CalcUtils.replaceCommaToBlank(withdrawAmountText);
            amountInput = CalcUtils.replaceCommaToBlank(amountInput);
            rateInput = CalcUtils.replaceCommaToBlank(rateInput);
            periodText = CalcUtils.replaceSpaceToBlank(periodText);
            withdrawAmountText = CalcUtils.replaceSpaceToBlank(withdrawAmountText);
            amountInput = CalcUtils.replaceSpaceToBlank(amountInput);
            rateInput = CalcUtils.replaceSpaceToBlank(rateInput);
            // Empty checks run in a fixed order: amount, period, withdrawal, rate. Only the first
            // empty field gets an error and focus.
            if (amountInput == null || amountInput.length() == 0) {
                investEdit.setError("Please enter amount");
                investEdit.requestFocus();
                return false;
            } else if (periodText == null || periodText.length() == 0) {
                periodEdit.setError("Please enter time period");
                periodEdit.requestFocus();
                return false;
            } else if (withdrawAmountText == null || withdrawAmountText.length() == 0) {
                withdrawEdit.setError("Please enter withdrawal amount");
                withdrawEdit.requestFocus();
                return false;
            } else if (rateInput == null || rateInput.length() == 0) {
                returnEdit.setError("Please enter rate of return");
                returnEdit.requestFocus();
                return false;
            } else {
                // amountText and rateText are stored before any parsing, so they keep the new text
                // even when a later parse fails.
                amountText = amountInput;
                rateText = rateInput;
                // Each value is assigned right after it parses, so a failure leaves earlier fields
                // updated and later ones unchanged. Example: period 5 and amount 1.2.3 set
                // periodYears to 5, and then the catch marks investEdit.
                periodYears = Double.parseDouble(periodText);
                parsingInput = investEdit;
                investedAmount = Double.parseDouble(amountInput);
                parsingInput = returnEdit;
                returnRate = Double.parseDouble(rateInput);
                parsingInput = withdrawEdit;
                withdrawPerMonth = Double.parseDouble(withdrawAmountText);
                // Only rates above 100 are rejected; 100, zero and negative rates pass, and a
                // rejected rate still stays in returnRate.
                if (returnRate > 100) {
                    returnEdit.setError(getString(R.string.enter_value_100));
                    returnEdit.requestFocus();
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception, not just a parse failure, lands here and is reported on the field
            // parsingInput last pointed to.
            parsingInput.setError("Please enter a valid number");
            parsingInput.requestFocus();
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }


}

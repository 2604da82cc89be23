/*
 * Backs the recurring-deposit calculator screen: it inflates the layout, pre-fills the three
 * inputs from fragment arguments, and wires the header icons and buttons to RdClickListener
 * instances that differ only by an integer code. launchPendingAction bumps a persisted counter and
 * then runs whatever action pendingAction currently names, reading rdPlanList and the input fields
 * at that moment. Sharing queues a screenshot task and a share task on one single-thread executor,
 * which onDestroy shuts down.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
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

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.DetailGraphActivity;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.RdAdvanceCalcActivity;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.RDPlanModel;

import app.model.InvestmentChartModel;
import app.tasks.ScreenshotTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RdFragment extends Fragment {
    public LinearLayout topLayout, tagLayout, graphLayout;
    public CardView calculateCard, detailsCard,graphCard ;
    public Button calculateButton, resetButton, detailsButton, shareButton, advCalcButton;
    public TextInputEditText investEdit, periodEdit, returnEdit;
    public static final String TAG = FdFragment.class.getSimpleName();
    public PieChart pieChart;
    public float principal, rateFraction, totalMonths;
    public double amountValue, rateValue, periodValue;
    public String amountArg, periodArg, rateArg;
    /**
     * Read by the graph branch of launchPendingAction, which treats each entry as one month and
     * every twelfth entry as the end of a year.
     */
    public ArrayList<RDPlanModel> rdPlanList = new ArrayList<>();
    public RecyclerView planRecycler;
    public TextView monthlyAmountText, interestAmountText, totalPaymentText, paramInfoText;
    public ArrayList<HistoryModel> history = new ArrayList<>();

    public int fullScreenAdsCount = 0;
    public static final String mypreference = "Count";
    /**
     * A single worker thread runs submitted tasks one at a time in submission order, which the
     * screenshot-then-share sequence relies on.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public ImageView shareImage;
    /**
     * Selects the branch in launchPendingAction; only 2 and 3 do anything beyond the counter
     * update.
     */
    public int pendingAction = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.rd_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();

        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "Rd", "loadView");
        investEdit = view.findViewById(R.id.edtTotalInvest);
        periodEdit = view.findViewById(R.id.edtPeriod);
        returnEdit = view.findViewById(R.id.edtReturn);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailsButton = view.findViewById(R.id.btnDetails);
        shareButton = view.findViewById(R.id.btnShare);
        monthlyAmountText = view.findViewById(R.id.tvMonthlyAmount);
        interestAmountText = view.findViewById(R.id.tvInterestAmount);
        totalPaymentText = view.findViewById(R.id.tvTotalPayment);
        calculateCard = view.findViewById(R.id.cvCalculate);
        detailsCard = view.findViewById(R.id.cvDetails);
        planRecycler = view.findViewById(R.id.rvRdPlan);
        LinearLayout pdfFileLayout = view.findViewById(R.id.llPdf);
        TextView tvPeriodType = view.findViewById(R.id.idTvPeriodType);
        TextView investedAmountText = view.findViewById(R.id.idTvInvestedAmount);
        TextView expectedAmountText = view.findViewById(R.id.idTvExpectedAmount);
        pieChart = view.findViewById(R.id.pieChart);
        graphCard = view.findViewById(R.id.cvGraph);
        LinearLayout angularLayout = view.findViewById(R.id.idBaseView);
        topLayout = view.findViewById(R.id.idllTopView);
        tagLayout = view.findViewById(R.id.idllTagView);
        paramInfoText = view.findViewById(R.id.idTvParamInfo);
        graphLayout = view.findViewById(R.id.idllGraph);
        advCalcButton = view.findViewById(R.id.btnAdvCalc);

        Bundle args = getArguments();
        // Inputs are pre-filled only when all three strings are present; a partial set leaves the
        // fields empty, although the non-null values are still kept in the Arg fields.
        if (args != null && !args.isEmpty()) {
            amountArg = args.getString("Amount");
            periodArg = args.getString("Period");
            rateArg = args.getString("Rate");

            if (amountArg != null && periodArg != null && rateArg != null) {
                Log.e("FromRDFrgment", amountArg + rateArg + periodArg);

                investEdit.setText(amountArg);
                periodEdit.setText(periodArg);
                returnEdit.setText(rateArg);

            }
        }

        // An empty builder enables no detections, so this replaces any active VM policy
        // process-wide with one that reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Comma grouping is applied to the amount and period fields only, not to the return field.
        CalcUtils.separatedEditTextCommaFunc(investEdit);
        CalcUtils.separatedEditTextCommaFunc(periodEdit);

        View header = view.findViewById(R.id.header);
        TextView titleText = header.findViewById(R.id.tvTitlePage);
        titleText.setText(getString(R.string.title_RD));
        ImageView menuIcon = header.findViewById(R.id.menu);
        menuIcon.setVisibility(View.VISIBLE);
        // Header icons use codes 5 to 9 and the body controls use 0 to 4, so each listener's code
        // must stay unique for its target.
        menuIcon.setOnClickListener(new RdClickListener(this, 5));
        ImageView newsIcon = header.findViewById(R.id.ivNews);
        newsIcon.setVisibility(View.VISIBLE);
        newsIcon.setOnClickListener(new RdClickListener(this, 6));
        ImageView historyIcon = header.findViewById(R.id.ivHistory);
        historyIcon.setVisibility(View.VISIBLE);
        historyIcon.setOnClickListener(new RdClickListener(this, 7));
        shareImage = header.findViewById(R.id.ivShare);
        // Unlike the other header icons, visibility is not forced here, so the share icon keeps
        // whatever visibility the layout gives it.
        shareImage.setOnClickListener(new RdClickListener(this, 8));
        ImageView faqicon = header.findViewById(R.id.idIvFaq);
        faqicon.setVisibility(View.VISIBLE);
        faqicon.setOnClickListener(new RdClickListener(this, 9));

        advCalcButton.setOnClickListener(new RdClickListener(this, 0));
        graphLayout.setOnClickListener(new RdClickListener(this, 1));
        resetButton.setOnClickListener(new RdClickListener(this, 2));
        detailsButton.setOnClickListener(new RdClickListener(this, 3));
        calculateButton.setOnClickListener(new RdClickListener(this, 4));

        return view;
    }

    /**
     * The counter is read, incremented and written back on every call before the switch, so it
     * advances even when pendingAction matches no case. For example, a stored 4 becomes 5.
     */
    public final void launchPendingAction() {
        fullScreenAdsCount = SharedPrefManager.getInstance(getActivity()).getFullScreenAdsCount("fullScreenCount");
        Log.e(TAG, "AddCount" + fullScreenAdsCount);
        ++fullScreenAdsCount;
        Log.e(TAG, "AddCount ++ " + fullScreenAdsCount);
        SharedPrefManager.getInstance(getActivity()).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount");
        switch (pendingAction) {
            case 2:
                Intent advIntent;
                advIntent = new Intent(getActivity(), RdAdvanceCalcActivity.class);
                // The raw field text is passed on, including any comma grouping added by the
                // formatter, so the receiving activity gets strings such as "1,00,000" rather than
                // parsed numbers.
                String totalInvest = investEdit.getText().toString();
                String rate = returnEdit.getText().toString();
                String duration = periodEdit.getText().toString();
                advIntent.putExtra("total_invest", totalInvest);
                advIntent.putExtra("time_period", duration);
                advIntent.putExtra("expected_return", rate);
                startActivity(advIntent);
                break;
            case 3:
                InvestmentChartModel graphDataModel = new InvestmentChartModel();

                ArrayList<Float> maturityAmounts = new ArrayList<>();
                ArrayList<Float> totalAmounts = new ArrayList<>();
                ArrayList<Integer> yearsList = new ArrayList<>();

                int counter = 0;
                // Example: 30 monthly entries qualify at i = 11 and i = 23, giving years 1 and 2,
                // and the trailing 6 months are not plotted. An empty list still launches the
                // graph, but with empty series.
                for (int i = 0; i < rdPlanList.size(); i++) {
                    RDPlanModel data = rdPlanList.get(i);

                    // Check if it's the last month in the year
                    if ((i + 1) % 12 == 0) {
                        // This assumes each block of 12 months represents a year
                        counter++;  // Increment the counter for each year

                        // Add the values to the lists
                        maturityAmounts.add(Float.valueOf(data.getRdMaturityAmount()));
                        totalAmounts.add(Float.valueOf(data.getTotalAmount()));
                        yearsList.add(counter);
                    }
                }


                // All three lists are built in the same loop iteration, so they stay the same
                // length and index-aligned by year.
                graphDataModel.setExpectedAmountList(maturityAmounts);
                graphDataModel.setInvestedAmountList(totalAmounts);
                graphDataModel.setFormatOfTime(1);
                graphDataModel.setYearsList(yearsList);
                graphDataModel.setTitleForDataSetOne(getString(R.string.maturity_amount));
                graphDataModel.setTitleForDataSetTwo(getString(R.string.invested_amount));
                graphDataModel.setModuleType(getString(R.string.rd));

                Intent graphIntent = new Intent(getActivity(), DetailGraphActivity.class);
                // The model is sent as an intent extra, so InvestmentChartModel has to be a type
                // that Intent.putExtra accepts.
                graphIntent.putExtra("graph_data", graphDataModel);
                startActivity(graphIntent);
                break;
        }
    }

    public void generateBitmapWithProgressAndShare() {

        // The dialog is shown on the calling thread before any background work is queued.
        AppUtils.INSTANCE.showProgressDialog(getString(R.string.preparing), requireActivity());

        ScreenshotTask screenshotTask = new ScreenshotTask(RdFragment.this,8);
        // Because the executor has one thread, ShareTask cannot start until ScreenshotTask has
        // finished, and it receives the Future so it can read the screenshot result.
        Future future = executor.submit(screenshotTask);
        executor.submit(
                new ShareTask(RdFragment.this, future, 0));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // shutdown lets already queued screenshot and share tasks finish but rejects new ones, so
        // a share request after this point throws RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }
}

/*
 * Fixed-deposit calculator screen. onCreateView inflates the layout, hides the action bar, logs a
 * view event and binds the inputs, result views, chart and header icons to public fields. It fills
 * the three inputs from the fragment arguments when all three are present. Every button and icon
 * gets its own FdClickListener with a different integer code, and the listeners receive this
 * fragment. The share flow shows a progress dialog, then queues a ScreenshotTask and a
 * DispatchTask on a single-thread executor. onDestroy shuts that executor down.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppUtils;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.model.FDPlanModel;
import com.dalrotra.sipcalc.model.HistoryModel;

import app.concurrent.DispatchTask;
import app.tasks.ScreenshotTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fragment for Fixed Deposit (FD) Calculator.
 */
public class FdFragment extends Fragment {

    /**
     * A single thread runs submitted tasks one at a time, in the order they were submitted. The
     * share flow depends on that order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The view and value fields are public so the listener and task objects given this fragment
     * can read and update them.
     */
    public View rootView;
    public TextInputEditText investEdit, periodEdit, returnEdit;
    public Button calculate_btn, reset_btn, detailsButton, detailsShareButton;
    public TextView monthlyAmountText, interestAmountText, totalPaymentText;
    public CardView calculateCard, detailsCard;
    public RecyclerView planRecycler;
    public RadioGroup periodGroup;
    public TextView yearText, paramInfoText;
    public PieChart pieChart;
    public LinearLayout graphChart_ll, tagLayout, topLayout;

    public CardView graphCard;

    public ImageView headerShareIcon;
    /**
     * The totals start at zero until a calculation sets them.
     */
    public int maturityTotal = 0;
    public double amountValue, periodValue, rateValue;
    public int totalInterest = 0;
    public String amountArg, periodArg, rateArg;
    public static final String mypreference = "Count";

    /**
     * Both lists start empty, never null, so code that iterates them needs no null check.
     */
    public ArrayList<FDPlanModel> fdPlanList = new ArrayList<>();
    public ArrayList<HistoryModel> historyList = new ArrayList<>();
    public float investedAmount, rateFloat, periodFloat;

    /**
     * Starts at 4. Because the field is public, other code holding the fragment can change it.
     */
    public int periodsPerYear = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fd_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "Fd", "loadView");

        investEdit = rootView.findViewById(R.id.edtTotalInvest);
        periodEdit = rootView.findViewById(R.id.edtPeriod);
        returnEdit = rootView.findViewById(R.id.edtReturn);
        calculate_btn = rootView.findViewById(R.id.btnCalculate);
        reset_btn = rootView.findViewById(R.id.btnReset);
        detailsButton = rootView.findViewById(R.id.btnDetails);
        detailsShareButton = rootView.findViewById(R.id.btnShare);
        monthlyAmountText = rootView.findViewById(R.id.tvMonthlyAmount);
        interestAmountText = rootView.findViewById(R.id.tvInterestAmount);
        totalPaymentText = rootView.findViewById(R.id.tvTotalPayment);
        calculateCard = rootView.findViewById(R.id.cvCalculate);
        detailsCard = rootView.findViewById(R.id.cvDetails);
        planRecycler = rootView.findViewById(R.id.rvFdPlan);
        LinearLayout pdf_ll = rootView.findViewById(R.id.llPdf);
        TextView period_type_tv = rootView.findViewById(R.id.idTvPeriodType);
        TextView fdInvestAmt_tv = rootView.findViewById(R.id.idTvInvestedAmount);
        TextView fdExptedAmt_tv = rootView.findViewById(R.id.idTvExpectedAmount);
        periodGroup = rootView.findViewById(R.id.idPeriodGroup);
        yearText = rootView.findViewById(R.id.idTvYear);
        pieChart = rootView.findViewById(R.id.pieChart);
        graphCard = rootView.findViewById(R.id.cvGraph);
        LinearLayout baseView_ll = rootView.findViewById(R.id.idBaseView);
        graphChart_ll = rootView.findViewById(R.id.idllGraph);
        topLayout = rootView.findViewById(R.id.idllTopView);
        tagLayout = rootView.findViewById(R.id.idllTagView);
        paramInfoText = rootView.findViewById(R.id.idTvParamInfo);

        // The three arguments are applied only when all three strings exist. If any one is
        // missing, none of the fields are filled.
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            amountArg = bundle.getString("Amount");
            periodArg = bundle.getString("Period");
            rateArg = bundle.getString("Rate");
            if (amountArg != null && periodArg != null && rateArg != null) {
                Log.e("FromRDFrgment", amountArg + rateArg + periodArg);
                investEdit.setText(amountArg);
                periodEdit.setText(periodArg);
                returnEdit.setText(rateArg);
            }
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Only the amount and period inputs get comma grouping. The return-rate input keeps plain
        // text entry.
        CalcUtils.separatedEditTextCommaFunc(investEdit);
        CalcUtils.separatedEditTextCommaFunc(periodEdit);

        // The header's child views are looked up inside the header view, so the ids resolve within
        // the header.
        View view = rootView.findViewById(R.id.header);
        TextView title = view.findViewById(R.id.tvTitlePage);
        title.setText(getString(R.string.title_FD));
        final ImageView menu = view.findViewById(R.id.menu);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(new FdClickListener(this, 4));
        ImageView news_iv = view.findViewById(R.id.ivNews);
        news_iv.setVisibility(View.VISIBLE);
        news_iv.setOnClickListener(new FdClickListener(this, 5));


        ImageView history = view.findViewById(R.id.ivHistory);
        history.setVisibility(View.VISIBLE);
        history.setOnClickListener(new FdClickListener(this, 6));


        // The share icon gets a listener but no visibility change here, so it keeps the visibility
        // set in the layout.
        headerShareIcon = view.findViewById(R.id.ivShare);
        headerShareIcon.setOnClickListener(new FdClickListener(this, 7));


        ImageView faq = view.findViewById(R.id.idIvFaq);
        faq.setVisibility(View.VISIBLE);
        faq.setOnClickListener(new FdClickListener(this, 8));


        // Codes 0 through 8 are each used once in this method, so each code belongs to exactly one
        // view.
        graphChart_ll.setOnClickListener(new FdClickListener(this, 0));

        /**
         * Reset the fields
         */
        reset_btn.setOnClickListener(new FdClickListener(this, 1));

        calculate_btn.setOnClickListener(new FdClickListener(this, 3));

        detailsButton.setOnClickListener(new FdClickListener(this, 2));

        return rootView;
    }

    /**
     * The dialog is shown on the calling thread before any work is queued.
     */
    public void generateBitmapWithProgressAndShare() {
        AppUtils.INSTANCE.showProgressDialog(getString(R.string.preparing), requireActivity());

        // The Future tracks the screenshot task and is passed on to the task queued after it.
        Future<?> future = executor.submit(new ScreenshotTask(this, 6));
        // The executor has one thread, so this task starts only after the screenshot task has
        // finished.
        executor.submit(new DispatchTask(26, this, future));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // shutdown lets tasks already queued finish but refuses new ones. A share request after
        // this point would throw RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }
}

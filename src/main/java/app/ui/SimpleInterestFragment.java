/*
 * A Fragment screen for simple interest that inflates its layout and keeps the inputs, result
 * views, cards and chart in public fields. Every click is handed to a CalcButtonListener chosen by
 * an action code, and those listeners read and write these fields directly. Values passed through
 * the Bundle constructor are copied into the three input fields when the view is created. Sharing
 * has two entry points: generateBitmapWithProgressAndShare queues a capture task and a follow-up
 * task on a one-thread executor, and an EventBus message of type SIMPLE_SHARE_FIRE calls
 * shareFile, which posts a delayed task on the current looper.
 */
package app.ui;

import android.content.Context;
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.ScreenshotTask;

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

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleInterestFragment extends Fragment {
    // --- All UI components ---
    public LinearLayout topLayout;
    /**
     * Name of the private SharedPreferences file opened in onCreateView.
     */
    public static final String mypreference = "Count";
    public Button calculateButton, resetButton, shareButton, detailsButton;
    public TextInputEditText principalInput, periodInput, returnInput;
    public CardView calculateCard, detailsCard, graphCard;
    public TextView principalText, interestText, totalText, paramInfoText;
    public LinearLayout tagLayout;
    public PieChart pieChart;
    /**
     * generateDetails treats rate as a yearly percentage and period as a number of years.
     */
    public double principal, rate, period;
    /**
     * Raw argument text from the Bundle constructor. The inputs are prefilled only when all three
     * are non-null.
     */
    public String amountArg;
    public String periodArg;
    public String rateArg;
    public ArrayList<HistoryModel> historyList = new ArrayList<>();
    /**
     * Result values kept on the fragment, starting at zero.
     */
    public double interestAmount = 0;
    public double totalAmount = 0;
    /**
     * A single worker thread, so submitted tasks run one at a time in submission order. It is shut
     * down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Prints the month-wise and total simple interest to standard output
    public void generateDetails() {
        // The cast truncates, so a period of 1.5 years gives 18 months and 2.04 years gives 24.
        int months = (int) (period * 12.0);
        double monthlyRate = rate / 12.0;
        System.out.println("\nMonth-wise Simple Interest Details:");
        for (int month = 1; month <= months; month++) {
            // This is the interest accrued up to this month, not the interest for the month alone.
            // With principal 12000, rate 12 and month 3, the monthly rate is 1 and the result is
            // 12000 × 1 × 3 / 100 = 360.
            double interest = principal * monthlyRate * month / 100.0;
            System.out.println("Month " + month + ": Interest = " + String.format("%.2f", interest));
        }
        // Uses the full fractional period rather than the truncated month count. With period 1.05
        // the last monthly line covers 12 months, while this total covers 1.05 years.
        double totalInterest = principal * rate * period / 100.0;
        System.out.println("\nTotal Simple Interest for " + months + " months: " + String.format("%.2f", totalInterest));
    }

    public SimpleInterestFragment() {
        new ArrayList<>();
    }

    /**
     * Amount is read with get and toString, so any stored value type becomes text. Period and Rate
     * are read with getString, which yields null unless they were stored as strings. Nothing is
     * read when the bundle is null or empty.
     */
    public SimpleInterestFragment(Bundle bundle) {
        new ArrayList<>();
        Log.e("FromSimpleFrgment", String.valueOf(bundle));
        if (bundle != null && !bundle.isEmpty()) {
            amountArg = bundle.get("Amount").toString();
            periodArg = bundle.getString("Period");
            rateArg = bundle.getString("Rate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_interest_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "SimpleInterest", "loadView");

        // --- Widget References ---
        principalInput = view.findViewById(R.id.edtPrincipalAmountInvest);
        periodInput = view.findViewById(R.id.edtPeriod);
        returnInput = view.findViewById(R.id.edtReturn);

        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailsButton = view.findViewById(R.id.btnDetails);
        shareButton = view.findViewById(R.id.btnShare);

        calculateCard = view.findViewById(R.id.cvCalculate);
        detailsCard = view.findViewById(R.id.cvDetails);

        RecyclerView planRecyclerView = view.findViewById(R.id.rvSiPlan);

        LinearLayout linLayout = view.findViewById(R.id.llPdf);
        TextView periodTypeTextView = view.findViewById(R.id.idTvPeriodType);
        TextView investedAmountTextView = view.findViewById(R.id.idTvInvestedAmount);
        TextView expectedAmountTextView = view.findViewById(R.id.idTvExpectedAmount);

        principalText = view.findViewById(R.id.tvPrincipalAmount);
        interestText = view.findViewById(R.id.tvInterestAmount);
        totalText = view.findViewById(R.id.tvTotalAmount);

        pieChart = view.findViewById(R.id.pieChart);
        graphCard = view.findViewById(R.id.cvGraph);

        LinearLayout baseView = view.findViewById(R.id.idBaseView);
        topLayout = view.findViewById(R.id.idllTopView);
        tagLayout = view.findViewById(R.id.idllTagView);
        paramInfoText = view.findViewById(R.id.idTvParamInfo);

        // Action codes for CalcButtonListener are 4 for reset, 5 for calculate, and 0 to 3 for the
        // header menu, news, history and share icons.
        resetButton.setOnClickListener(new CalcButtonListener(this, 4));
        detailsButton.setOnClickListener(new NoOpClickListener());
        calculateButton.setOnClickListener(new CalcButtonListener(this, 5));

        // A partial bundle leaves all three inputs empty.
        if (amountArg != null && periodArg != null && rateArg != null) {
            Log.e("FromSimpleFrgment", amountArg + rateArg + periodArg);
            principalInput.setText(amountArg);
            periodInput.setText(periodArg);
            returnInput.setText(rateArg);
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Comma formatting is attached to the principal and period inputs only, while the return
        // input keeps plain text.
        CalcUtils.separatedEditTextCommaFunc(principalInput);
        CalcUtils.separatedEditTextCommaFunc(periodInput);

        // The layout's app bar is hidden, and the included header supplies the page title and the
        // four icons wired below.
        view.findViewById(R.id.appbar).setVisibility(View.GONE);
        View headerView = view.findViewById(R.id.header);
        TextView pageTitle = headerView.findViewById(R.id.tvTitlePage);
        pageTitle.setText(getString(R.string.sac));

        ImageView ivMenu = headerView.findViewById(R.id.menu);
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setOnClickListener(new CalcButtonListener(this, 0));

        ImageView ivNews = headerView.findViewById(R.id.ivNews);
        ivNews.setVisibility(View.VISIBLE);
        ivNews.setOnClickListener(new CalcButtonListener(this, 1));

        ImageView ivHistory = headerView.findViewById(R.id.ivHistory);
        ivHistory.setVisibility(View.VISIBLE);
        ivHistory.setOnClickListener(new CalcButtonListener(this, 2));

        ImageView ivShare = headerView.findViewById(R.id.ivShare);
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(new CalcButtonListener(this, 3));

        return view;
    }

    /**
     * Shows the progress dialog on the calling thread before any background work is queued.
     */
    public void generateBitmapWithProgressAndShare() {
        AppUtils.INSTANCE.showProgressDialog(getString(R.string.preparing), requireActivity());
        ScreenshotTask captureTask = new ScreenshotTask(this, 11);

        // The ShareTask gets this Future. Since the executor has one thread, the ShareTask starts
        // only after the capture task has finished running.
        Future future = this.executor.submit(captureTask);

        this.executor.submit(new ShareTask(this, future, 6));
    }

    /**
     * Runs on the main thread, and the event is only received between onResume and onPause while
     * the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final StatusMessage statusMessage) {
        Log.e("n5", "Received event: " + statusMessage.getType());
        if (statusMessage.getType() == AppConstants.SIMPLE_SHARE_FIRE) {
            shareFile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so a paused fragment gets no
        // share events and registration never happens twice.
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
        // Stops the executor from taking new tasks, while tasks already queued still run.
        executor.shutdown();
    }

    public final void shareFile() {
        // Focus is cleared from all three inputs before the delayed share task runs, so none of
        // them is focused when it starts.
        principalInput.clearFocus();
        returnInput.clearFocus();
        periodInput.clearFocus();
        SIPCalc.logCustomEvent(getActivity(), "EMI Calc", "SimpleInterest", "shareFile");
        // When reached from onEvent, Looper.myLooper is the main looper, and the task runs there
        // about 30 ms later.
        new Handler(Looper.myLooper()).postDelayed(new ShareProgressTask(this, 0), 30);
    }
}

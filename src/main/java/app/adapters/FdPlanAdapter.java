/*
 * Lists a fixed-deposit schedule, one row per FDPlanModel, with year, opening amount, interest and
 * closing total. Each amount is rounded to a whole number, and every value is handed as text to
 * CalcUtils, which fills the row's views.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.model.FDPlanModel;

import java.util.ArrayList;

public final class FdPlanAdapter extends RecyclerView.Adapter<FdPlanAdapter.FdPlanViewHolder> {

    public ArrayList<FDPlanModel> plans = new ArrayList<>();

    public FdPlanAdapter(ArrayList<FDPlanModel> plans, Context context) {
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(FdPlanViewHolder holder, int position) {
        FDPlanModel plan = plans.get(position);

        // Each string is parsed as a double and rounded half-up ("5000.5" gives 5001) before
        // narrowing via double to int, which clamps past the int range. A null or non-numeric
        // string throws during binding.
        int openingAmount = (int) (double) Math.round(Double.parseDouble(plan.getOpeningAmount()));
        int interest = (int) (double) Math.round(Double.parseDouble(plan.getInterest()));
        int totalAmount = (int) (double) Math.round(Double.parseDouble(plan.getTotalAmount()));

        // The year is used as getYear() returns it, with no parsing or rounding.
        CalcUtils.setCommaSeparatedTextView(holder.yearView, String.valueOf(plan.getYear()));
        CalcUtils.setCommaSeparatedTextView(holder.openingAmountView, String.valueOf(openingAmount));
        CalcUtils.setCommaSeparatedTextView(holder.interestView, String.valueOf(interest));
        CalcUtils.setCommaSeparatedTextView(holder.totalAmountView, String.valueOf(totalAmount));
    }

    @Override
    public FdPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_fd_plan, parent, false);
        return new FdPlanViewHolder(v);
    }

    /**
     * Looks up the four text views once when the row layout is inflated.
     */
    public final class FdPlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView yearView, openingAmountView, interestView, totalAmountView;

        public FdPlanViewHolder(View itemView) {
            super(itemView);
            yearView = itemView.findViewById(R.id.idTvYear);
            openingAmountView = itemView.findViewById(R.id.idTvOpeningAmount);
            interestView = itemView.findViewById(R.id.idTvInterest);
            totalAmountView = itemView.findViewById(R.id.idTvTotalAmount);
        }
    }
}

/*
 * Shows a compound-interest schedule, one row per CompoundInterestPlanModel. Period, invested
 * amount, interest and total are each rounded to whole numbers and passed as text to CalcUtils,
 * which fills the matching view. The list given to the constructor is used directly as the data
 * source.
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
import com.dalrotra.sipcalc.model.CompoundInterestPlanModel;

import java.util.ArrayList;

public final class CompoundInterestAdapter extends RecyclerView.Adapter<CompoundInterestAdapter.CompoundInterestViewHolder> {

    public ArrayList<CompoundInterestPlanModel> plans = new ArrayList<>();

    public CompoundInterestAdapter(ArrayList<CompoundInterestPlanModel> plans, Context context) {
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(CompoundInterestViewHolder holder, int position) {
        CompoundInterestPlanModel plan = plans.get(position);

        // Each value is a numeric string parsed as a double and rounded half-up, so "1234.5"
        // becomes 1235. A null string throws NullPointerException and a non-numeric one throws
        // NumberFormatException. The rounded long is narrowed through double to int, so a value
        // past the int range clamps at Integer.MAX_VALUE or Integer.MIN_VALUE.
        int period = (int) (double) Math.round(Double.parseDouble(plan.getPeriod()));
        int investedAmount = (int) (double) Math.round(Double.parseDouble(plan.getInvestedAmount()));
        int interestAmount = (int) (double) Math.round(Double.parseDouble(plan.getInterestAmount()));
        int expectedAmount = (int) (double) Math.round(Double.parseDouble(plan.getTotalAmount()));

        // Only whole-number text reaches CalcUtils, so no decimal part is ever shown.
        CalcUtils.setCommaSeparatedTextView(holder.periodView, String.valueOf(period));
        CalcUtils.setCommaSeparatedTextView(holder.interestAmountView, String.valueOf(interestAmount));
        CalcUtils.setCommaSeparatedTextView(holder.investedAmountView, String.valueOf(investedAmount));
        CalcUtils.setCommaSeparatedTextView(holder.expectedAmountView, String.valueOf(expectedAmount));
    }

    @Override
    public CompoundInterestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_compound_interest, parent, false);
        return new CompoundInterestViewHolder(v);
    }

    /**
     * Each holder finds its four text views once, when the row is inflated, so binds only set
     * text.
     */
    public final class CompoundInterestViewHolder extends RecyclerView.ViewHolder {

        public final TextView expectedAmountView, investedAmountView, interestAmountView, periodView;

        public CompoundInterestViewHolder(View itemView) {
            super(itemView);
            expectedAmountView = itemView.findViewById(R.id.tvExpectedAmount);
            investedAmountView = itemView.findViewById(R.id.tvInvestedAmount);
            interestAmountView = itemView.findViewById(R.id.tvInterestAmount);
            periodView = itemView.findViewById(R.id.tvPeriod);
        }
    }
}

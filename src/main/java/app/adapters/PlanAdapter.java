/*
 * Lists plan rows, numbering each by position and showing its invested and expected amounts,
 * rounded to whole numbers, through CalcUtils.setCommaSeparatedTextView.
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
import com.dalrotra.sipcalc.model.PlanModel;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    public ArrayList<PlanModel> plans = new ArrayList();

    @Override
    public int getItemCount() {
        // Requires a non-null list; there is no null check.
        return this.plans.size();
    }

    @Override
    public void onBindViewHolder(PlanViewHolder viewHolder, int i) {

        // The discarded period parse below still runs, so a null or non-numeric period throws
        // before any view is set.
        PlanModel plan = plans.get(i);

        // The period is parsed but the row number is shown instead
        Math.round(Double.parseDouble(plan.getPeriod()));
        // Row numbers start at 1: position 0 shows 1, and position 11 shows 12.
        int period = i+1;
        // Parse, round to long, narrow to int; "999.49" gives 999 and "999.5" gives 1000.
        // Out-of-range values clamp to the int limits.
        int investedAmount = (int) (double) Math.round(Double.parseDouble(plan.getInvestedAmount()));
        int expectedAmount = (int) (double) Math.round(Double.parseDouble(plan.getExpectedAmount()));

        CalcUtils.setCommaSeparatedTextView(viewHolder.periodView, String.valueOf(period));
        CalcUtils.setCommaSeparatedTextView(viewHolder.investedAmountView, String.valueOf(investedAmount));
        CalcUtils.setCommaSeparatedTextView(viewHolder.expectedAmountView, String.valueOf(expectedAmount));
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.rv_plan, viewGroup, false);

        return new PlanViewHolder(view);
    }

    /**
     * Keeps the caller's list object itself; the context is not stored.
     */
    public PlanAdapter(ArrayList<PlanModel> plans, Context context) {
        this.plans = plans;
    }

    /**
     * Caches the period, invested and expected text views of one rv_plan row.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView expectedAmountView;
        public final TextView investedAmountView;
        public final TextView periodView;

        public PlanViewHolder(View view) {
            super(view);
            this.expectedAmountView = (TextView) view.findViewById(R.id.tvExpectedAmount);
            this.investedAmountView = (TextView) view.findViewById(R.id.tvInvestedAmount);
            this.periodView = (TextView) view.findViewById(R.id.tvPeriod);
        }

    }
}

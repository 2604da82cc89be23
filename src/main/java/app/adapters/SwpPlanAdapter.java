/*
 * Fills a RecyclerView with the monthly rows of a withdrawal plan, one rv_swp_plan row per
 * SwpPlanModel. The constructor takes the list of rows, and onCreateViewHolder inflates the row
 * layout. SwpPlanViewHolder finds the row's five text views. onBindViewHolder writes the month as
 * given and passes each amount to CalcUtils as a rounded whole number.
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
import com.dalrotra.sipcalc.model.SwpPlanModel;

import java.util.ArrayList;

/**
 * Shows one row per SwpPlanModel: the month, the balance at its start, the interest, the
 * withdrawal and the balance left.
 */
public final class SwpPlanAdapter extends RecyclerView.Adapter<SwpPlanAdapter.SwpPlanViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, which is kept as is, not copied.
     */
    public ArrayList<SwpPlanModel> swpPlans = new ArrayList();

    @Override
    public int getItemCount() {
        return this.swpPlans.size();
    }

    @Override
    public void onBindViewHolder(SwpPlanViewHolder viewHolder, int i) {
        SwpPlanModel swpPlanModel = swpPlans.get(i);

        // Amounts are rounded to whole numbers, so "996666.67" shows as 996,667.
        viewHolder.monthView.setText(swpPlanModel.getMonth());
        // Each amount string is parsed as a double and rounded with Math.round, which rounds
        // halves upward: "1234.5" gives 1235 and "-2.5" gives -2. A null or non-numeric string
        // throws here, while the row is being bound.
        CalcUtils.setCommaSeparatedTextView(viewHolder.investAmountView, String.valueOf(Math.round(Double.parseDouble(swpPlanModel.getInvestAmount()))));
        CalcUtils.setCommaSeparatedTextView(viewHolder.interestView, String.valueOf(Math.round(Double.parseDouble(swpPlanModel.getExpectedReturn()))));
        CalcUtils.setCommaSeparatedTextView(viewHolder.withdrawalView, String.valueOf(Math.round(Double.parseDouble(swpPlanModel.getWithdrawalAmount()))));
        CalcUtils.setCommaSeparatedTextView(viewHolder.remainAmountView, String.valueOf(Math.round(Double.parseDouble(swpPlanModel.getRemainAmount()))));
    }

    @Override
    public SwpPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_swp_plan, viewGroup, false);
        return new SwpPlanViewHolder(view);
    }

    public SwpPlanAdapter(ArrayList<SwpPlanModel> swpPlans, Context context) {
        this.swpPlans = swpPlans;
    }

    public final class SwpPlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView monthView;
        public final TextView investAmountView;
        public final TextView interestView;
        public final TextView withdrawalView;
        public final TextView remainAmountView;

        public SwpPlanViewHolder(View view) {
            super(view);
            // Each id must name a TextView in rv_swp_plan; if an id names another kind of view,
            // the cast throws when the holder is created.
            this.monthView = (TextView) view.findViewById(R.id.idTvMonth);
            this.investAmountView = (TextView) view.findViewById(R.id.idTvIAmount);
            this.interestView = (TextView) view.findViewById(R.id.idTvInterest);
            this.withdrawalView = (TextView) view.findViewById(R.id.idTvWithAmount);
            this.remainAmountView = (TextView) view.findViewById(R.id.idTvRAmount);
        }
    }
}

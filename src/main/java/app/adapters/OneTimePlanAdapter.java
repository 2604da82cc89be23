/*
 * Lists one-time investment plan rows, showing each plan's period, invested amount and expected
 * amount as whole numbers.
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
import com.dalrotra.sipcalc.model.SipPlanModel;

import java.util.ArrayList;

public final class OneTimePlanAdapter extends RecyclerView.Adapter<OneTimePlanAdapter.OneTimePlanViewHolder> {

    public ArrayList<SipPlanModel> plans = new ArrayList();

    @Override
    public int getItemCount() {
        // There is no null check here, so the adapter needs a non-null list from its constructor.
        return this.plans.size();
    }

    @Override
    public void onBindViewHolder(OneTimePlanViewHolder viewHolder, int i) {

        SipPlanModel plan = plans.get(i);

        // Each string is parsed to a double, rounded to the nearest long, then narrowed to int;
        // for example "1234.5" gives 1235. A null string or non-numeric text throws, and values
        // beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        int period = (int) (double) Math.round(Double.parseDouble(plan.getPeriod()));
        int investedAmount = (int) (double) Math.round(Double.parseDouble(plan.getInvestedAmount()));
        int expectedAmount = (int) (double) Math.round(Double.parseDouble(plan.getExpectedAmount()));

        // Plain text is set first; the same values are then passed as strings to
        // CalcUtils.setCommaSeparatedTextView for each view.
        viewHolder.periodView.setText(String.valueOf(period) + "");
        viewHolder.investedAmountView.setText(String.valueOf(investedAmount) + "");
        viewHolder.expectedAmountView.setText(String.valueOf(expectedAmount) + "");

        CalcUtils.setCommaSeparatedTextView(viewHolder.periodView, String.valueOf(period));
        CalcUtils.setCommaSeparatedTextView(viewHolder.investedAmountView, String.valueOf(investedAmount));
        CalcUtils.setCommaSeparatedTextView(viewHolder.expectedAmountView, String.valueOf(expectedAmount));
    }

    @Override
    public OneTimePlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.rv_one_time_plan, viewGroup, false);

        return new OneTimePlanViewHolder(view);
    }

    /**
     * Keeps the caller's list object itself; the context is not stored.
     */
    public OneTimePlanAdapter(ArrayList<SipPlanModel> plans, Context context) {
        this.plans = plans;
    }

    /**
     * Caches the three text views of one rv_one_time_plan row.
     */
    public final class OneTimePlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView expectedAmountView;
        public final TextView investedAmountView;
        public final TextView periodView;

        public OneTimePlanViewHolder(View view) {
            super(view);
            this.expectedAmountView = (TextView) view.findViewById(R.id.tvExpectedAmount);
            this.investedAmountView = (TextView) view.findViewById(R.id.tvInvestedAmount);
            this.periodView = (TextView) view.findViewById(R.id.tvPeriod);
        }

    }
}

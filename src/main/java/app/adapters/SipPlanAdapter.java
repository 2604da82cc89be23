/*
 * Lists SIP plan rows, one per SipPlanModel, with period, invested amount, expected amount and an
 * optional SIP amount, each rounded to a whole number and formatted by CalcUtils. The SIP amount
 * view is hidden when its source string is null or empty.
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

public final class SipPlanAdapter extends RecyclerView.Adapter<SipPlanAdapter.SipPlanViewHolder> {
    public ArrayList<SipPlanModel> plans = new ArrayList<>();

    public SipPlanAdapter(ArrayList<SipPlanModel> plans, Context context) {
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(SipPlanViewHolder holder, int position) {
        SipPlanModel plan = plans.get(position);

        // Each numeric string is parsed as a double and rounded half-up to a whole number, so
        // "12.5" shows as 13. A null or non-numeric string throws here. The amounts are kept as
        // longs, so sums beyond the int range show in full.
        int period = (int) (double) Math.round(Double.parseDouble(plan.getPeriod()));
        long investedAmount = Math.round(Double.parseDouble(plan.getInvestedAmount()));
        long expectedAmount = Math.round(Double.parseDouble(plan.getExpectedAmount()));
        // Starts at 0 so the CalcUtils call below always gets a number, even when the SIP row is
        // hidden.
        int sipAmount = 0;
        if (plan.getSipAmount() != null && plan.getSipAmount().length() > 0) {
            // Narrowed via double to int, so an amount beyond the int range clamps at
            // Integer.MAX_VALUE, unlike the long amounts above.
            sipAmount = (int) (double) Math.round(Double.parseDouble(plan.getSipAmount()));
            // Visibility is set in both branches because holders are recycled; a view hidden for
            // one plan must reappear for the next.
            holder.sipAmountView.setVisibility(View.VISIBLE);
        } else {
            holder.sipAmountView.setVisibility(View.GONE);
        }

        CalcUtils.setCommaSeparatedTextView(holder.periodView, String.valueOf(period));
        CalcUtils.setCommaSeparatedTextView(holder.investedAmountView, String.valueOf(investedAmount));
        CalcUtils.setCommaSeparatedTextView(holder.expectedAmountView, String.valueOf(expectedAmount));
        // Runs even when the view is GONE, giving it the text "0", which stays hidden.
        CalcUtils.setCommaSeparatedTextView(holder.sipAmountView, String.valueOf(sipAmount));
    }

    @Override
    public SipPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_adv_sip_plan, parent, false);
        return new SipPlanViewHolder(v);
    }

    /**
     * Each holder finds its four text views once, when rv_adv_sip_plan is inflated.
     */
    public final class SipPlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView expectedAmountView, investedAmountView, sipAmountView, periodView;

        public SipPlanViewHolder(View itemView) {
            super(itemView);
            expectedAmountView = itemView.findViewById(R.id.tvExpectedAmount);
            investedAmountView = itemView.findViewById(R.id.tvInvestedAmount);
            sipAmountView = itemView.findViewById(R.id.tvSIPAmount);
            periodView = itemView.findViewById(R.id.tvPeriod);
        }
    }
}

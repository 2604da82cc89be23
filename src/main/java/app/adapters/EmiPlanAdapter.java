/*
 * Renders an EMI repayment schedule, one row per EmiPlanModel. Opening and closing principal,
 * interest and principal repaid are rounded to whole numbers and shown through CalcUtils. The
 * month number is set on its view as plain text.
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
import com.dalrotra.sipcalc.model.EmiPlanModel;

import java.util.ArrayList;

public final class EmiPlanAdapter extends RecyclerView.Adapter<EmiPlanAdapter.EmiPlanViewHolder> {

    public ArrayList<EmiPlanModel> plans = new ArrayList<>();

    public EmiPlanAdapter(ArrayList<EmiPlanModel> plans, Context context) {
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(EmiPlanViewHolder holder, int position) {
        EmiPlanModel plan = plans.get(position);

        // The conversion matches the other plan adapters: parse as double, round half-up ("99.5"
        // gives 100), then narrow via double to int, clamping outside the int range. A null or
        // non-numeric string throws.
        int bomPrincipal = (int) (double) Math.round(Double.parseDouble(plan.getPrincipalBOM()));
        int eomPrincipal = (int) (double) Math.round(Double.parseDouble(plan.getPrincipalEOM()));
        int interest = (int) (double) Math.round(Double.parseDouble(plan.getInterest()));
        int repay = (int) (double) Math.round(Double.parseDouble(plan.getPrincipalRepay()));
        int time = (int) (double) Math.round(Double.parseDouble(plan.getMonth()));


        CalcUtils.setCommaSeparatedTextView(holder.bomPrincipalView, String.valueOf(bomPrincipal));
        CalcUtils.setCommaSeparatedTextView(holder.eomPrincipalView, String.valueOf(eomPrincipal));
        CalcUtils.setCommaSeparatedTextView(holder.interestView, String.valueOf(interest));
        CalcUtils.setCommaSeparatedTextView(holder.repayView, String.valueOf(repay));

        // Unlike the amounts, the month does not go through CalcUtils and is only concatenated
        // into a string, so 1200 shows as "1200".
        String subText = "" + time;
        holder.periodTypeView.setText(subText);
    }

    @Override
    public EmiPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_emi_plan, parent, false);
        return new EmiPlanViewHolder(v);
    }

    /**
     * Finds the five text views once per inflated row; the IDs must exist in rv_emi_plan or the
     * fields are null.
     */
    public final class EmiPlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView eomPrincipalView, repayView, interestView, bomPrincipalView, periodTypeView;

        public EmiPlanViewHolder(View itemView) {
            super(itemView);
            eomPrincipalView = itemView.findViewById(R.id.idTvPEOM);
            repayView = itemView.findViewById(R.id.idTvPRepay);
            interestView = itemView.findViewById(R.id.idTvInterest);
            bomPrincipalView = itemView.findViewById(R.id.idTvBOM);
            periodTypeView = itemView.findViewById(R.id.idTvPeriodType);
        }
    }
}

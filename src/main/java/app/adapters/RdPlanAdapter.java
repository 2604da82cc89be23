/*
 * Lists RD plan rows, showing each row's month-of-year value beside its invested total, interest
 * and total amount as rounded whole numbers.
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
import com.dalrotra.sipcalc.model.RDPlanModel;

import java.util.ArrayList;

public final class RdPlanAdapter extends RecyclerView.Adapter<RdPlanAdapter.RdPlanViewHolder> {

    public ArrayList<RDPlanModel> rdPlans = new ArrayList();

    @Override
    public int getItemCount() {
        // Requires a non-null list; there is no null check.
        return this.rdPlans.size();
    }




    @Override
    public void onBindViewHolder(RdPlanViewHolder viewHolder, int i) {
        RDPlanModel rdPlanModel = rdPlans.get(i);

        // A null or empty string counts as 0; otherwise it is parsed, rounded and narrowed to int,
        // so "2500.5" gives 2501 and "abc" throws NumberFormatException.
        int openingAmount = rdPlanModel.getTotalInvestAmount()!=null&&rdPlanModel.getTotalInvestAmount().length()>0?(int) (double) Math.round(Double.parseDouble(rdPlanModel.getTotalInvestAmount())):0;
        int interest = rdPlanModel.getInterest()!=null&&rdPlanModel.getInterest().length()>0?(int) (double) Math.round(Double.parseDouble(rdPlanModel.getInterest())):0;
        int totalAmount = rdPlanModel.getTotalAmount()!=null&&rdPlanModel.getTotalAmount().length()>0?(int) (double) Math.round(Double.parseDouble(rdPlanModel.getTotalAmount())):0;

        // The month value is shown through string concatenation, without rounding or comma
        // formatting.
        viewHolder.yearView.setText(rdPlanModel.getMonthOfYear() + "");
        viewHolder.openingAmountView.setText(openingAmount + "");
        viewHolder.interestView.setText(interest + "");
        viewHolder.totalAmountView.setText(totalAmount + "");

        // After the plain text, the three amounts are passed again as strings to
        // CalcUtils.setCommaSeparatedTextView; the year view is not.
        CalcUtils.setCommaSeparatedTextView(viewHolder.openingAmountView, String.valueOf(openingAmount));
        CalcUtils.setCommaSeparatedTextView(viewHolder.interestView, String.valueOf(interest));
        CalcUtils.setCommaSeparatedTextView(viewHolder.totalAmountView, String.valueOf(totalAmount));
    }

    @Override
    public RdPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Every row uses the single rv_rd_plan layout, and the view type argument is ignored.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.rv_rd_plan, viewGroup, false);

        return new RdPlanViewHolder(view);
    }

    /**
     * Keeps the caller's list object itself; the context is not stored.
     */
    public RdPlanAdapter(ArrayList<RDPlanModel> rdPlans, Context context) {
        this.rdPlans = rdPlans;

    }

    /**
     * Holds the year, opening amount, interest and total text views of one rv_rd_plan row; the
     * opening amount view shows getTotalInvestAmount.
     */
    public final class RdPlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView openingAmountView;
        public final TextView totalAmountView;
        public final TextView interestView;
        public final TextView yearView;

        public RdPlanViewHolder(View view) {
            super(view);
            this.yearView = (TextView) view.findViewById(R.id.idTvYear);
            this.openingAmountView = (TextView) view.findViewById(R.id.idTvOpeningAmount);
            this.interestView = (TextView) view.findViewById(R.id.idTvInterest);
            this.totalAmountView = (TextView) view.findViewById(R.id.idTvTotalAmount);
        }

    }
}

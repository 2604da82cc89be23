/*
 * Binds saved calculations to rows of a RecyclerView. getItemCount and onBindViewHolder read the
 * list passed to the constructor, onCreateViewHolder inflates rv_history, and HistoryViewHolder
 * looks up the four views once per row view. Each bind wires two click listeners that carry the
 * bound position and report back to the ItemListener.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.model.HistoryModel;

import java.util.ArrayList;

/**
 * One row per saved calculation: its calculator, inputs and date. A tap on the row or on its
 * delete icon goes to the callback through HistoryClickListener.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * The caller's own list, not a copy; whoever changes it must notify the adapter so that the
     * rows, and the positions held by the click listeners, match it again.
     */
    public ArrayList<HistoryModel> histories;
    public ItemListener callback;

    public HistoryAdapter(ArrayList<HistoryModel> histories, Activity activity, ItemListener callback) {
        this.histories = histories;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_history, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder viewHolder, int position) {
        HistoryModel history = histories.get(position);
        viewHolder.levelView.setText(history.getLevel());
        // For amount 100000, period 5, period type Years and rate 12, the row reads "Amount
        // 100000, Period 5 Years, Rate 12%".
        viewHolder.detailsView.setText("Amount " + history.getAmount() + ", Period " + history.getPeriod()
                + " " + history.getPeriodType() + ", Rate " + history.getRate() + "%");
        viewHolder.dateView.setText(history.getDate());
        // The position is fixed when the row is bound, so after a removal the rows below it report
        // their old positions until they are bound again.
        viewHolder.deleteView.setOnClickListener(new HistoryClickListener(this, position, 0));
        viewHolder.itemView.setOnClickListener(new HistoryClickListener(this, position, 1));
    }

    public interface ItemListener {
        void onClick(ArrayList<HistoryModel> histories, int position);

        void onDeleteClick(ArrayList<HistoryModel> histories, int position);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView levelView;
        public final TextView detailsView;
        public final TextView dateView;
        public final ImageView deleteView;

        public HistoryViewHolder(View view) {
            super(view);
            levelView = view.findViewById(R.id.tvLevel);
            detailsView = view.findViewById(R.id.tvDetails);
            dateView = view.findViewById(R.id.tvDate);
            deleteView = view.findViewById(R.id.ivDelete);
        }
    }
}

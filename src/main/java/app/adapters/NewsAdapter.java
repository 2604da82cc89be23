/*
 * Shows a growing list of news items in a RecyclerView, with an optional progress row at the end.
 * add and addAll append items and notify each insertion. addLoadingFooter appends an empty
 * placeholder and sets loadingFooterShown, which makes getItemViewType treat the last position as
 * a progress row. removeLoadingFooter clears the flag and drops the last item, so the placeholder
 * must still be last when it is called.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.model.OnNewsModel;

import java.util.ArrayList;

public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<OnNewsModel> news = new ArrayList();
    public boolean loadingFooterShown = false;
    public final NewsOptionListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // A null or empty list binds nothing; getItemCount returns 0 in those cases anyway.
        if (this.news != null && news.size() != 0) {

            OnNewsModel aNews = news.get(i);

            // Type 1 is a news row; type 0 only occurs at the last position while the footer flag
            // is set.
            if (this.getItemViewType(i) == 1) {

                NewsViewHolder holder = (NewsViewHolder) viewHolder;

                // The date is converted from the "yy-MM-dd'T'HH:mm:ss" form to "dd MMM yyyy" and
                // then shown as relative time. If the result is null or empty, the date view's text
                // is cleared so a recycled row does not keep an old date.
                holder.dateView.setText("");
                if (aNews != null && aNews.getDate() != null && aNews.getDate().length() > 0) {

                    String parsedDate = SIPCalc.parseDate(aNews.getDate(), "yy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");

                    if (parsedDate != null && parsedDate.length() > 0) {
                        holder.dateView.setText(SIPCalc.getTimesAgoDateNew(parsedDate, "dd MMM yyyy"));
                        holder.dateView.setVisibility(View.VISIBLE);
                    }
                }

                // The first attached security's name is shown when present; otherwise the text is
                // cleared so a recycled row does not keep an old name.
                if (aNews.getNewsItemSecurities() != null && aNews.getNewsItemSecurities().size() > 0 && aNews.getNewsItemSecurities().get(0).getSecurityName() != null && aNews.getNewsItemSecurities().get(0).getSecurityName().length() > 0) {
                    holder.securityNameView.setText(aNews.getNewsItemSecurities().get(0).getSecurityName());

                } else {
                    holder.securityNameView.setText("");
                }

                holder.descriptionView.setText(aNews.getDescription());

                // A new listener is attached on every bind with the current position and action 1,
                // so a recycled card never reports a stale index.
                holder.cardView.setOnClickListener(new OptionClickListener(this, i, 1));

            } else if (this.getItemViewType(i) == 0) {

                ((LoadingViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.news == null ? 0 : this.news.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Example: with five entries and the footer flag set, position 4 is type 0 and positions 0
        // to 3 are type 1; with the flag clear, all five are type 1.
        return i == news.size() - 1 && loadingFooterShown ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // Unknown view types fall back to the news layout, as type 1 does.
        if (i == 1) {
            View view = layoutInflater.inflate(R.layout.rv_new_news, viewGroup, false);
            holder = new NewsViewHolder(view);

        } else if (i == 0) {
            View view = layoutInflater.inflate(R.layout.item_progress, viewGroup, false);
            holder = new LoadingViewHolder(view);

        } else {
            View view = layoutInflater.inflate(R.layout.rv_new_news, viewGroup, false);
            holder = new NewsViewHolder(view);
        }

        return holder;
    }

    public final void add(OnNewsModel onNewsModel) {
        this.news.add(onNewsModel);
        this.notifyItemInserted(this.news.size() - 1);
    }

    public final void addAll(ArrayList<OnNewsModel> onNews) {

        for (OnNewsModel model : onNews) {
            add(model);
        }
    }

    public final void addLoadingFooter() {
        this.loadingFooterShown = true;
        // The placeholder is an empty OnNewsModel appended like any item, so it takes the last
        // index that getItemViewType checks.
        this.add(new OnNewsModel());
    }

    public final OnNewsModel getItem(int i) {
        return this.news.get(i);
    }

    public final void removeLoadingFooter() {
        this.loadingFooterShown = false;
        ArrayList<OnNewsModel> news = this.news;
        // Assumes the placeholder is still last; an empty list gives index -1 and get throws. Only
        // a non-null last entry is removed and announced.
        int adapterPos = news.size() - 1;

        if (this.getItem(adapterPos) != null) {
            news.remove(adapterPos);
            this.notifyItemRemoved(adapterPos);
        }
    }

    public NewsAdapter(Context context, ArrayList<OnNewsModel> news, NewsOptionListener listener) {
        // The caller's list object itself is kept, replacing the default empty list, so later add
        // calls grow that same list.
        this.news = news;
        this.listener = listener;

    }

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {

        public final CardView cardView;
        public final TextView securityNameView;
        public final TextView descriptionView;
        public final TextView dateView;

        public NewsViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.cvBusinessNews);
            this.securityNameView = (TextView) view.findViewById(R.id.idTvSecurityName);
            this.descriptionView = (TextView) view.findViewById(R.id.idTvNews);
            this.dateView = (TextView) view.findViewById(R.id.idTvDate);
        }

    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public final ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.loadMoreProgress);
        }

    }

    /**
     * Callback the adapter stores in listener; it takes the news list and a position.
     */
    public interface NewsOptionListener {
        void onBusinessNewsOption(ArrayList<OnNewsModel> news, int position);

    }
}

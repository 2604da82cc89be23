/*
 * Binds news items to card rows, filling a headline parsed as HTML, a posted time, a source line
 * and a thumbnail, and hiding each view whose field is null or empty. Each card gets an
 * OptionClickListener of kind 0, so a tap calls this adapter's listener with the whole list and
 * the tapped position. Binding rewrites the details and posted-time fields on the model itself, so
 * later binds of the same item see the trimmed values.
 */
package app.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.model.BusinessNewsResModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class BusinessNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * OptionClickListener reads this same list on a tap; it is null if the caller passed null, and
     * getItemCount then reports 0.
     */
    public ArrayList<BusinessNewsResModel.BusinessNewsModel> news = new ArrayList<>();
    public final BusinessNewsOptionListener listener;

    public BusinessNewsAdapter(ArrayList<BusinessNewsResModel.BusinessNewsModel> news,
                               BusinessNewsOptionListener listener) {
        this.news = news;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return news == null ? 0 : news.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (news == null || news.size() == 0) {
            return;
        }
        BusinessNewsResModel.BusinessNewsModel newsModel = news.get(position);
        BusinessNewsViewHolder businessNewsHolder = (BusinessNewsViewHolder) holder;

        if (newsModel.getTitle() != null && newsModel.getTitle().length() > 0) {
            businessNewsHolder.dataView.setText(Html.fromHtml(newsModel.getTitle(), Html.FROM_HTML_MODE_LEGACY));
            // Each field sets visibility in both branches because holders are recycled: a view
            // hidden for one item must be shown again for the next.
            businessNewsHolder.dataView.setVisibility(View.VISIBLE);
        } else {
            businessNewsHolder.dataView.setVisibility(View.GONE);
        }

        String topicDetails = news.get(position).getDetails();
        // Keeps only the text between the first and second '>' and stores it on the model: "<img
        // src=a>Body" splits into ["<img src=a", "Body"] and becomes "Body". A later bind finds no
        // '>' and leaves it as it is.
        if (topicDetails != null && topicDetails.contains(">")) {
            String[] data = topicDetails.split(">");

            if (data.length > 1) {
                String body = data[1];
                news.get(position).setDetails(body);
            }
        }

        if (newsModel.getPostedAgo() != null && newsModel.getPostedAgo().length() > 0) {
            // The offset suffix is stripped and written back to the model, because the parse
            // pattern below has no zone field and would not match it.
            if (newsModel.getPostedAgo().contains("+0530")) {
                newsModel.setPostedAgo(newsModel.getPostedAgo().replace("+0530", "").trim());
            }

            String date = SIPCalc.parseDate(newsModel.getPostedAgo(), "EEE, dd MMM yyyy HH:mm:ss", "yyyy-M-dd HH:mm:ss");
            // A null or empty parse result falls back to the raw trimmed string, so a time in
            // another format is still shown as received.
            if (date != null && date.length() > 0) {
                date = SIPCalc.getTimesAgoDate(date);
            } else {
                date = newsModel.getPostedAgo().trim();
            }

            businessNewsHolder.dateView.setText("" + date);
            businessNewsHolder.dateView.setVisibility(View.VISIBLE);
        } else {
            businessNewsHolder.dateView.setVisibility(View.GONE);
        }

        if (newsModel.getSource() != null && newsModel.getSource().length() > 0) {
            businessNewsHolder.authorView.setText("Source: " + newsModel.getSource());
            businessNewsHolder.authorView.setVisibility(View.VISIBLE);
        } else {
            businessNewsHolder.authorView.setVisibility(View.GONE);
        }

        if (newsModel.getImage() != null && newsModel.getImage().length() > 0) {
            String imgUrl = newsModel.getImage();
            // String.replace swaps every "large" in the URL for "th", not only the first.
            if (imgUrl.contains("large")) {
                imgUrl = imgUrl.replace("large", "th");
            }

            Picasso.get().load(imgUrl).into(businessNewsHolder.imageView);
            businessNewsHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            businessNewsHolder.imageView.setVisibility(View.GONE);
        }

        // The position is fixed at bind time and is the index the listener receives.
        businessNewsHolder.cardView.setOnClickListener(new OptionClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_business_news, parent, false);

        return new BusinessNewsViewHolder(v);
    }

    public static final class BusinessNewsViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView, dataView, authorView;
        public final CardView cardView;

        public final ImageView imageView;

        public BusinessNewsViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cvBusinessNews);
            dateView = itemView.findViewById(R.id.tvDate);
            dataView = itemView.findViewById(R.id.tvData);
            imageView = itemView.findViewById(R.id.ivNews);

            authorView = itemView.findViewById(R.id.idTvAuthor);
        }
    }

    /**
     * The second argument carries the tapped row's position, passed by OptionClickListener.
     */
    public interface BusinessNewsOptionListener {
        void onBusinessNewsOption(ArrayList<BusinessNewsResModel.BusinessNewsModel> news, int option);
    }
}

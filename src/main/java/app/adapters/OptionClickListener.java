/*
 * Routes a card tap back to the adapter that created it. Kind decides which adapter type the
 * stored reference is cast to, and that adapter's listener gets its list and the stored position.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public OptionClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        switch (kind) {
            case 0: {
                BusinessNewsAdapter articlesAdapter = (BusinessNewsAdapter) adapter;
                articlesAdapter.listener.onBusinessNewsOption(articlesAdapter.news, position);
                break;
            }

            // Every kind other than 0 is taken as a NewsAdapter; if the real adapter type differs,
            // the cast throws ClassCastException on tap.
            default: {
                NewsAdapter newsAdapter = (NewsAdapter) adapter;
                newsAdapter.listener.onBusinessNewsOption(newsAdapter.news, position);
                break;
            }
        }
    }
}

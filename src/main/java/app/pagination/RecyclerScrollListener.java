package app.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling: once the last item comes into view, the next page is asked for, unless a page
 * is still loading or the last one has arrived.
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public RecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}

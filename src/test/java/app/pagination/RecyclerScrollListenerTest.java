/*
 * Robolectric test that lays out a real RecyclerView backed by a fixed 30-row adapter. It attaches
 * an anonymous RecyclerScrollListener whose hooks count onLoadMore calls and read two flags owned
 * by the test, then scrolls by fixed pixel amounts and checks the count.
 */
package app.pagination;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The next page is asked for once the last row shows, and not while one loads or after the last.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerScrollListenerTest {

    /**
     * JUnit creates a new instance for each test, so loads and both flags start at 0 and false in
     * every test.
     */
    private RecyclerView list;
    private int loads;
    private boolean loading;
    private boolean lastPage;

    @Before
    public void setUp() {
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RowAdapter());
        list.addOnScrollListener(new RecyclerScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                loads++;
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
        // 30 rows of 50 px in a list 500 px high.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // The measure and layout passes give the list child rows, so scrollBy has content to move
        // and the layout manager can report visible positions.
        list.layout(0, 0, 300, 500);
    }

    @Test
    public void loadsMoreOnlyWhenTheLastRowShows() {
        // Scrolling 400 px down shows rows 8 to 17, far from row 29, so no load happens.
        list.scrollBy(0, 400);
        assertEquals(0, loads);
        // Scrolling stops at 1500 − 500 = 1000 px, so this call moves only 600 px and brings rows
        // 20 to 29 into view: one scroll call, one load.
        list.scrollBy(0, 2000);
        assertEquals(1, loads);
    }

    @Test
    public void noLoadWhileLoadingOrAfterTheLastPage() {
        loading = true;
        list.scrollBy(0, 2000);
        loading = false;
        lastPage = true;
        // Moving back up 10 px to an offset of 990 leaves rows 19 to 29 in view, so the last row
        // is still partly shown while lastPage is true.
        list.scrollBy(0, -10);
        assertEquals(0, loads);
    }

    private static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("Row " + position);
        }

        @Override
        public int getItemCount() {
            return 30;
        }
    }
}

/*
 * Stores two history entries in preferences before opening History from the drawer. The tests
 * check the list rows against those entries and the deletion of one row or all rows through the
 * DeleteDialog confirmation. They also check that tapping a row starts the main activity again
 * with the entry's figures filled into its calculator.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.InfoDialogFragment;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/**
 * The History screen: saved calculations listed as stored (newest first), deleted one by one or
 * all at once behind a confirmation, and re-opened in their calculator.
 */
public class HistoryFragmentTest extends MainScreenTestBase {

    @Before
    public void twoSavedCalculations() {
        // The EMI entry goes first, so it is row 0 and the FD entry is row 1; the list keeps this
        // stored order.
        ArrayList<HistoryModel> history = new ArrayList<>();
        history.add(entry("2", "EMI", "500000", "10.0", "8.5"));
        history.add(entry("1", "FD", "100000", "5.0", "7.0"));
        // Saved before startMain so the screen reads them when it opens.
        prefs.saveHistoryList("history", history);
        startMain();
        openDrawerItem(R.id.nav_history);
    }

    private static HistoryModel entry(String id, String level, String amount, String period, String rate) {
        HistoryModel model = new HistoryModel();
        model.setId(id);
        model.setLevel(level);
        model.setAmount(amount);
        model.setPeriod(period);
        model.setRate(rate);
        // Both entries are in years, which shows as the yrs after the period in the row text.
        model.setPeriodType("yrs");
        return model;
    }

    private View row(int position) {
        RecyclerView list = view(R.id.rvHistory);
        // Measuring and laying out the list at a 1080 by 1920 size makes it bind its rows; without
        // a layout pass findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSavedCalculations() {
        assertEquals(2, ((RecyclerView) view(R.id.rvHistory)).getAdapter().getItemCount());
        assertEquals("EMI", text(row(0), R.id.tvLevel));
        assertEquals("FD", text(row(1), R.id.tvLevel));
        assertEquals("Amount 100000, Period 5.0 yrs, Rate 7.0%", text(row(1), R.id.tvDetails));
    }

    @Test
    public void deletesOneEntryOnceConfirmed() {
        row(1).findViewById(R.id.ivDelete).performClick();
        InfoDialogFragment confirm = dialog("DeleteDialog");
        assertEquals(main.getString(R.string.are_you_sure_want_to_delete), confirm.message);
        // tvInfo is the confirming button, and tvCancel backs out.
        tapInDialog(confirm, R.id.tvInfo);

        // Deleting row 1 removes the FD entry from storage, leaving only EMI.
        assertEquals(1, prefs.getHistoryList("history").size());
        assertEquals("EMI", prefs.getHistoryList("history").get(0).getLevel());
        assertEquals(1, ((RecyclerView) view(R.id.rvHistory)).getAdapter().getItemCount());
    }

    @Test
    public void deletesAllOnceConfirmedAndNotOnNo() {
        view(R.id.ivExtra).performClick();
        tapInDialog(dialog("DeleteDialog"), R.id.tvCancel);
        assertEquals(2, prefs.getHistoryList("history").size());

        view(R.id.ivExtra).performClick();
        tapInDialog(dialog("DeleteDialog"), R.id.tvInfo);
        // After everything is deleted the stored list reads as null rather than empty, and the
        // screen swaps the list for its no-record text.
        assertNull(prefs.getHistoryList("history"));
        assertEquals(View.VISIBLE, view(R.id.tvNoRecord).getVisibility());
        assertEquals(View.GONE, view(R.id.rvHistory).getVisibility());
    }

    @Test
    public void aTapReopensTheCalculatorFilledIn() {
        row(0).performClick();
        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        // The entry's level names the calculator to load.
        assertEquals("EMI", reopen.getStringExtra("frgToLoad"));

        startMain(reopen);
        shadowOf(getMainLooper()).idle();
        assertEquals(EmiFragment.class, screen().getClass());
        // Commas are stripped because the amount field may show digit grouping.
        assertEquals("500000", ((TextView) view(R.id.edtMonthlyInvest)).getText().toString().replace(",", ""));
        assertEquals("10.0", ((TextView) view(R.id.edtPeriod)).getText().toString());
        assertEquals("8.5", ((TextView) view(R.id.edtReturn)).getText().toString());
    }
}

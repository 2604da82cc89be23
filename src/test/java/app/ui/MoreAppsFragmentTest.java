package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;

import org.junit.Test;

/**
 * About us: the app's about text and the developer's other apps from the backend; a tap opens an
 * app's store page.
 */
public class MoreAppsFragmentTest extends MainScreenTestBase {

    @Test
    public void listsTheOtherAppsAndOpensTheirStorePages() {
        startMain();
        openDrawerItem(R.id.nav_more_apps);
        // Opening the item waits for the about-us answer.
        RecyclerView apps = view(R.id.idRvAppList);

        assertEquals("EMI Calculator", ((TextView) view(R.id.idTvTitle)).getText().toString());
        // Three other apps, then the developer's page.
        assertEquals(4, apps.getAdapter().getItemCount());
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 1920);
        View first = apps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Budget Diary", ((TextView) first.findViewById(R.id.tvAppName)).getText().toString());

        first.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.budgetdiary", store.getDataString());
    }
}

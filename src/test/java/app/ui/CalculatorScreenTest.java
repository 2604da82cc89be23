/*
 * Gives calculator screen tests static helpers that type into fields, tap views, read texts, count
 * list rows and run the main looper. The calculate helper chains three typings and a tap on the
 * shared period, rate and calculate ids, so only the amount field's id is passed in.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;

/**
 * Acts on a calculator's views as a user does and reads what it shows.
 */
public abstract class CalculatorScreenTest extends MainScreenTestBase {

    protected static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        // Focus moves to the field before its text is set, as when a user types into it.
        field.requestFocus();
        field.setText(text);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Running the main looper's queued work lets whatever the click posts finish before the
        // caller asserts.
        idle();
    }

    /** Types the amount, period and rate into the calculator's fields and calculates. */
    protected static void calculate(View root, int amountField, String amount, String period, String rate) {
        type(root, amountField, amount);
        type(root, R.id.edtPeriod, period);
        type(root, R.id.edtReturn, rate);
        tap(root, R.id.btnCalculate);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }

    protected static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A list with no adapter yet counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

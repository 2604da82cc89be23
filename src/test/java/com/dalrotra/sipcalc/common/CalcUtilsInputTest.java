/*
 * Robolectric tests of the CalcUtils input helpers: the watcher that groups typed amounts in a
 * field, the separator stripping applied before numbers are parsed, and the grouped display of
 * computed figures.
 */
package com.dalrotra.sipcalc.common;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.dalrotra.emi.R;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How the calculators read what is typed and show their figures.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcUtilsInputTest {

    @Test
    public void amountFieldsGroupWholeNumbersAndInputIsReadWithoutSeparators() {
        // The Material field is built in a context themed with the app theme.
        TextInputEditText field = new TextInputEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The formatter is attached before any text is set, so each later setText is regrouped as
        // it arrives.
        CalcUtils.separatedEditTextCommaFunc(field);
        field.setText("1234567");
        assertEquals("1,234,567", field.getText().toString());
        // A decimal is not a whole number and stays as typed.
        field.setText("1.5");
        assertEquals("1.5", field.getText().toString());

        // Commas and spaces are stripped by separate calls, so both are chained to read "1,234,
        // 567" as 1234567; empty input stays empty.
        assertEquals("1234567", CalcUtils.replaceSpaceToBlank(CalcUtils.replaceCommaToBlank("1,234, 567")));
        assertEquals("", CalcUtils.replaceCommaToBlank(""));
    }

    @Test
    public void figuresShowGroupedAndNoNumberLeavesTheOldText() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        CalcUtils.setCommaSeparatedTextView(view, "106619");
        assertEquals("106,619", view.getText().toString());
        // Text that is not a number, such as NaN or an empty string, is ignored and the last
        // figure stays.
        CalcUtils.setCommaSeparatedTextView(view, "NaN");
        CalcUtils.setCommaSeparatedTextView(view, "");
        assertEquals("106,619", view.getText().toString());
    }
}

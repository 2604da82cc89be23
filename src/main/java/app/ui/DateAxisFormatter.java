/*
 * Formats chart axis values as dates: each float is read as epoch milliseconds and printed as day,
 * short month and year in the device's default locale.
 */
package app.ui;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateAxisFormatter extends ValueFormatter {
    public final SimpleDateFormat dateFormat;

    public DateAxisFormatter() {
        dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates any fraction toward zero before the value becomes a Date.
        long timestamp = (long) value;
        Date date = new Date(timestamp);
        return dateFormat.format(date);
    }
}

/*
 * Formats chart axis values as dates, reading each float value as milliseconds since the epoch.
 */
package app.callbacks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DateAxisFormatter extends ValueFormatter {
    /**
     * Day, short month name and four-digit year; the English locale keeps month names in English
     * on every device.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return dateFormat.format(new Date((long) value));
    }
}

package app.callbacks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.chart.axis.ChartAxis;
import app.chart.format.BaseValueFormatter;

public final class DateAxisFormatter extends BaseValueFormatter {
    /**
     * Locale.ENGLISH keeps month abbreviations in English whatever the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    @Override
    public String getFormattedValue(float value, ChartAxis axis) {
        // The axis value is treated as epoch milliseconds and truncated to a long.
        return dateFormat.format(new Date((long) value));
    }
}

// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /** The number with digitCount decimals (rounded half up), with ',' between thousands if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        DecimalFormat format = new DecimalFormat(separateThousands ? "#,##0" : "0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}

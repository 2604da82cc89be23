/*
 * Checks SIPCalc's static date helpers: parseDate moving a date string from one SimpleDateFormat
 * pattern to another, and the two "... ago" helpers given times a known span before now.
 */
package com.dalrotra.sipcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The dates of the news lists: a feed date turned into the list's format, and "... ago".
 */
@RunWith(RobolectricTestRunner.class)
public class SIPCalcTest {

    @Test
    public void parseDateReformatsAndGivesNullForAnotherFormat() {
        // In the output pattern, M gives June as 6 with no leading zero, and hh is the 12-hour
        // clock, so 10:15 stays 10.
        assertEquals("2025-6-03 10:15:00", SIPCalc.parseDate("Tue, 03 Jun 2025 10:15:00", "EEE, dd MMM yyyy HH:mm:ss", "yyyy-M-dd hh:mm:ss"));
        // SimpleDateFormat reads two-digit yy as 25 to 2025, placing it within 80 years before and
        // 20 after now.
        assertEquals("03 Jun 2025", SIPCalc.parseDate("25-06-03T10:15:00", "yy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
        // Slashes do not match the dashed input pattern, so parsing fails and null is expected.
        assertNull(SIPCalc.parseDate("03/06/2025", "yy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
    }

    @Test
    public void timesAgoNamesTheLargestUnit() {
        long now = System.currentTimeMillis();
        // 3 × 24 × 3,600,000 = 259,200,000 ms back, so days are the largest whole unit.
        String threeDaysAgo = new SimpleDateFormat("yyyy-M-dd HH:mm:ss", Locale.getDefault()).format(now - 3 * 24 * 3600_000L);
        assertEquals("3 days ago", SIPCalc.getTimesAgoDate(threeDaysAgo));
        String fiveHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now - 5 * 3600_000L);
        // 5 × 3,600,000 = 18,000,000 ms back; this helper is given the input's pattern.
        assertEquals("5 hours ago", SIPCalc.getTimesAgoDateNew(fiveHoursAgo, "yyyy-MM-dd HH:mm:ss"));
    }
}

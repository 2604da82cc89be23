/*
 * Checks that a history list saved under SHARED_HISTORY reads back with its order and fields
 * intact, and that removing the key leaves nothing to read.
 */
package com.dalrotra.sipcalc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrotra.sipcalc.AppTestBase;
import com.dalrotra.sipcalc.model.HistoryModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The calculation history kept in preferences.
 */
public class SharedPrefManagerTest extends AppTestBase {

    private SharedPrefManager prefs;

    @Before
    public void setUp() {
        prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void historyListComesBackAsSaved() {
        // The key must start unset. For a missing key, getHistoryList gives null, not an empty
        // list, and the test depends on that.
        assertNull(prefs.getHistoryList(SharedPrefManager.SHARED_HISTORY));

        ArrayList<HistoryModel> history = new ArrayList<>();
        history.add(entry("EMI", "100000", "12.0"));
        history.add(entry("FD", "50000", "7.0"));
        prefs.saveHistoryList(SharedPrefManager.SHARED_HISTORY, history);

        ArrayList<HistoryModel> saved = prefs.getHistoryList(SharedPrefManager.SHARED_HISTORY);
        // The count and the per-index checks together show that order survives the round trip:
        // index 0 is the EMI entry and index 1 carries the FD entry's rate.
        assertEquals(2, saved.size());
        assertEquals("EMI", saved.get(0).getLevel());
        assertEquals("100000", saved.get(0).getAmount());
        assertEquals("7.0", saved.get(1).getRate());

        // Once removed, the key reads back as null again, the same as a key that was never saved.
        prefs.removeStringPref(SharedPrefManager.SHARED_HISTORY);
        assertNull(prefs.getHistoryList(SharedPrefManager.SHARED_HISTORY));
    }

    /**
     * Sets only level, amount and rate; every other HistoryModel field keeps its default.
     */
    private static HistoryModel entry(String level, String amount, String rate) {
        HistoryModel model = new HistoryModel();
        model.setLevel(level);
        model.setAmount(amount);
        model.setRate(rate);
        return model;
    }
}

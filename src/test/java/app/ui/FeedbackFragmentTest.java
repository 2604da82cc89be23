/*
 * Opens Feedback from the drawer and submits a name, message and email typed into its fields. A
 * good submission must bring up the FeedBackDialog thank-you and, once that is tapped, return to
 * the EMI screen. A blank message or an email without a domain suffix sets an error on its field,
 * and no dialog ever appears.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.MainScreenTestBase;
import com.dalrotra.sipcalc.common.InfoDialogFragment;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/**
 * The Feedback screen: name, message and email go to the app's backend, which thanks; an empty
 * field or a bad email is refused before anything is sent.
 */
public class FeedbackFragmentTest extends MainScreenTestBase {

    @Before
    public void openFeedback() {
        startMain();
        openDrawerItem(R.id.nav_feedback);
    }

    private EditText field(int id) {
        return view(id);
    }

    private void fill(String name, String message, String email) {
        field(R.id.et_Name).setText(name);
        field(R.id.et_feedback).setText(message);
        field(R.id.edtEmail).setText(email);
        view(R.id.btn_submit).performClick();
    }

    @Test
    public void sentFeedbackIsThankedAndTheScreenLeft() {
        fill("Asha Rao", "The EMI table helps a lot.", "asha.rao@example.com");

        // The thank-you depends on the backend's answer, so the test waits for the dialog instead
        // of checking at once.
        waitFor("the thank-you dialog", () -> dialog("FeedBackDialog") != null);
        InfoDialogFragment thanks = dialog("FeedBackDialog");
        assertEquals("Thank you for your feedback!", thanks.message);
        tapInDialog(thanks, R.id.tvInfo);
        assertEquals(EmiFragment.class, screen().getClass());
    }

    @Test
    public void anEmptyFieldOrABadEmailIsRefused() {
        // A message of one space counts as empty.
        fill("Asha Rao", " ", "asha.rao@example.com");
        assertNotNull(field(R.id.et_feedback).getError());

        fill("Asha Rao", "The EMI table helps a lot.", "asha.rao@example");
        assertNotNull(field(R.id.edtEmail).getError());

        // Two seconds of main-looper time give any delayed answer the chance to show a dialog
        // before its absence is asserted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(dialog("FeedBackDialog"));
    }
}

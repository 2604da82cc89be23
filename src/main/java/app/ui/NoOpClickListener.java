/*
 * A click listener whose onClick does nothing, so clicks on views that use it have no effect.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Empty no-op
    }
}

/*
 * Forwards a click to an InfoDialogFragment: case 0 and the default branch both call
 * dialog.onClick(view), so index changes nothing and the dialog picks the action from the view id.
 */
package com.dalrotra.sipcalc.common;

import android.view.View;

public final class  DialogClickListener implements View.OnClickListener {
    public final int index;

    public final InfoDialogFragment dialog;

    public DialogClickListener(InfoDialogFragment dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                dialog.onClick(view);
                return;
            }
            default: {
                dialog.onClick(view);
            }
        }
    }
}

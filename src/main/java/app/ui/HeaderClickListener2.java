/*
 * Handles taps on the news header icons for a NewsTabFragment. Mode 0 opens the MainActivity's
 * left navigation drawer. Any other mode starts a search screen chosen from the fragment's
 * sourceName, which setupHeader reads from shared preferences before it attaches these listeners.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.activity.SearchActivity;
import com.dalrotra.sipcalc.activity.SearchStockNewActivity;

public final class HeaderClickListener2 implements View.OnClickListener {
    public final int mode;
    public final NewsTabFragment owner;

    public HeaderClickListener2(NewsTabFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) owner.getActivity();
                activity.drawer.openDrawer(Gravity.LEFT);
                break;
            }
            default: {
                Intent intent;
                // Only a non-null sourceName containing "loopsystem" picks SearchActivity. For
                // example "x_loopsystem" does, while null, "" or "other" all fall through to
                // SearchStockNewActivity.
                if (owner.sourceName != null && owner.sourceName.length() > 0 && owner.sourceName.contains("loopsystem")) {
                    intent = new Intent(owner.getActivity(), SearchActivity.class);
                }else{
                    intent = new Intent(owner.getActivity(), SearchStockNewActivity.class);
                }
                // The no-animation flag, together with overridePendingTransition(0, 0) below,
                // removes the transition from both the intent and the pending activity switch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                owner.startActivity(intent);
                owner.requireActivity().overridePendingTransition(0, 0);
                break;
            }
        }
    }
}

/*
 * Click handler built for one MoreAppsAdapter row: on a tap it calls the owner's
 * listener.onAppOption with the owner's apps list and the stored position. Both action values lead
 * to that same call.
 */
package app.adapters;

import android.view.View;

public final class AppOptionClickListener implements View.OnClickListener {

    public final int action;
    public final MoreAppsAdapter owner;
    public final int position;

    public AppOptionClickListener(MoreAppsAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;
        int position = this.position;
        MoreAppsAdapter owner = this.owner;

        if (action == 0) {
            owner.listener.onAppOption(owner.apps, position);

        } else {
            owner.listener.onAppOption(owner.apps, position);
        }
    }
}

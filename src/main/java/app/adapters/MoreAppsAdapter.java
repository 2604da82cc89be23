/*
 * Lists the apps of the About Us screen in a RecyclerView, one rv_more_apps row per app showing
 * its name. onBindViewHolder reads the list handed to the constructor and gives each row a click
 * listener tied to its position, which reports to the AppOptionListener.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.model.MoreAppsModel;

import java.util.ArrayList;

/**
 * One row per app of the About Us list, by name. A tap goes to the listener through
 * AppOptionClickListener.
 */
public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

    /**
     * Held as passed in, not copied; a change to it needs a notify call before the list shows it.
     */
    public ArrayList<MoreAppsModel.MoreAppsDetailsModel> apps;
    public AppOptionListener listener;

    public MoreAppsAdapter(Activity activity, String baseUrl, ArrayList<MoreAppsModel.MoreAppsDetailsModel> apps, AppOptionListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_more_apps, viewGroup, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        viewHolder.nameView.setText(apps.get(position).getAppName());
        // Only the whole row listens for taps. The position is captured at bind time, so it is out
        // of date after the list changes until the row is bound again.
        viewHolder.itemView.setOnClickListener(new AppOptionClickListener(this, position, 0));
    }

    public interface AppOptionListener {
        void onAppOption(ArrayList<MoreAppsModel.MoreAppsDetailsModel> apps, int position);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public AppViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvAppName);
        }
    }
}

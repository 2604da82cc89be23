/*
 * Shows the profile screen inside MainActivity. It hides the activity's action bar and fills a
 * custom header with the profile title and a visible back view, whose ProfileBackListener sends
 * taps to the activity's back handling.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.MainActivity;

public class ProfileFragment extends Fragment {

    public ProfileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        // The cast assumes the host is MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        activity.getSupportActionBar().hide();

        View header = view.findViewById(R.id.header);
        TextView textViewTitle = header.findViewById(R.id.tvCName);

        textViewTitle.setText(getActivity().getString(R.string.title_profile));

        LinearLayout backView = header.findViewById(R.id.ivBack);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener((View.OnClickListener) (new ProfileBackListener(this)));
        return view;
    }
}

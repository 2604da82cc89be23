/*
 * Builds the notes screen from its layout and hides the host activity's action bar. It fills in
 * the header's title and shows the header's back control, which passes its clicks to
 * BackPressListener.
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

public class NotesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.notes_fragment, viewGroup, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        View findViewById = inflate.findViewById(R.id.header);
        ((TextView) findViewById.findViewById(R.id.tvCName)).setText(getActivity().getString(R.string.title_notes));
        LinearLayout linearLayout = (LinearLayout) findViewById.findViewById(R.id.ivBack);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setOnClickListener(new BackPressListener(this));
        return inflate;
    }
}

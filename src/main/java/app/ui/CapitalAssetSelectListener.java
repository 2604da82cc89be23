/*
 * Spinner listener for the capital gains screen. It stores the chosen position in the fragment's
 * selectedAssetIndex and then calls setHoldingPeriod, so that method sees the new index.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class CapitalAssetSelectListener implements AdapterView.OnItemSelectedListener {

    public final CapitalGainsFragment fragment;

    public CapitalAssetSelectListener(CapitalGainsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // With a null view nothing changes except a log line, and the previous index stays in
        // place.
        if (view != null) {
            fragment.selectedAssetIndex = position;
            Log.e(fragment.logTag, "selectCapitalAsset : " + fragment.selectedAssetIndex);

            fragment.setHoldingPeriod();
        } else {
            Log.e(fragment.logTag, "selectCapitalAsset null");
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

/*
 * Spinner listener that reloads the holdings list for the chosen investment. It reads the
 * investment date of the selected item and trims its text. It converts the date from the input
 * pattern to "yyyy-MM-dd", stores the result in the fragment's schemeCode and calls callDataList
 * with false.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dalrotra.sipcalc.common.AppUtils;

import app.model2.InvestmentStatus;
import kotlin.text.StringsKt;

import java.util.List;

public final class InvestmentDateSelectListener implements AdapterView.OnItemSelectedListener {

    public final MfHoldingsFragment fragment;
    public final List<InvestmentStatus> investmentList;

    public InvestmentDateSelectListener(MfHoldingsFragment fragment, List<InvestmentStatus> investmentList) {
        this.fragment = fragment;
        this.investmentList = investmentList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // String.valueOf turns a null date into the text "null" before trimming and parsing.
        String investmentDate = String.valueOf(AppUtils.INSTANCE.convertParseDate(StringsKt.trim(
                String.valueOf(investmentList.get(i).getInvestmentDate())).toString(),
                "yy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"));

        fragment.schemeCode = investmentDate;
        // false marks this as a fresh load for the new selection, not a next-page load.
        fragment.callDataList(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

/*
 * After every edit of a SearchEditText, shows a clear icon on its right while the text holds a
 * non-blank character, then passes the whole text to the field's queryTextListener if one is set.
 */
package com.dalrotra.sipcalc.common;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchEditText editText;
    public SearchTextWatcher(SearchEditText searchEditText) {
        this.editText = searchEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Null or whitespace-only text, such as "  ", counts as empty and passes drawable id 0
        // instead of the clear icon.
        boolean isEmpty = (null == editable || StringsKt.isBlank(editable));
        TextViewDrawablesKt.setRightDrawable(editText,isEmpty? 0 : android.R.drawable.ic_menu_close_clear_cancel);
        if (null != editText.queryTextListener) {
            editText.queryTextListener.onQueryTextChange(String.valueOf(editable));
        }
    }
}

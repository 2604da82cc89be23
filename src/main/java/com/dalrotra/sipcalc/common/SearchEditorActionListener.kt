/*
 * Turns the keyboard's search action into onQueryTextSubmit on the SearchEditText's listener with
 * the current text, and reports only that action as handled so other actions keep their default
 * behaviour.
 */
package com.dalrotra.sipcalc.common

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val searchEditText: SearchEditText) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchEditText.queryTextListener?.onQueryTextSubmit(searchEditText.text.toString())
            handled = true
        }
        return handled
    }

}

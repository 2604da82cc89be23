/*
 * An AppCompatEditText for search input. A screen calls setQueryTextChangeListener to store its
 * listener and to attach a text watcher and an editor-action listener, both built on this view.
 */
package com.dalrotra.sipcalc.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box: each edit and the keyboard's search action are reported to queryTextListener.
 */
public class SearchEditText extends AppCompatEditText {

    public QueryTextListener queryTextListener;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQueryTextChangeListener(Context context, QueryTextListener listener) {
        queryTextListener = listener;
        // Text watchers add up, so calling this setter twice attaches two watchers, while the
        // editor-action listener on the next line replaces any earlier one.
        addTextChangedListener(new SearchTextWatcher(this));
        setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public interface QueryTextListener {
        void onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);
    }
}

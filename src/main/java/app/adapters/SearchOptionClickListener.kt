/*
 * Forwards a click on a search option view to the adapter's screenerDataClickListener, passing the
 * bound NamedLink and its position.
 */
package app.adapters

import android.view.View
import app.model2.NamedLink

class SearchOptionClickListener(
    private val adapter: SearchStockAdapter,
    private val data: NamedLink,
    private val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.screenerDataClickListener.onSearchOption(data, position)
    }
}

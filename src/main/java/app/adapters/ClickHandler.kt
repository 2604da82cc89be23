/*
 * Routes a click on a list row or dialog control to a handler chosen by the integer type code
 * given at construction. The adapter and item are held as Any and cast inside onClick, so each
 * code must be paired with the matching adapter and item classes or the cast throws
 * ClassCastException. Codes 0 to 3 pass the item to that adapter's listener, while code 4 and
 * every other code dismiss a dialog and then call finish on a ChainTask.
 */
package app.adapters

import android.view.View
import app.dialog.TaskDialog
import app.dialog.TaskDialogFragment
import app.model2.CorporateAction
import app.model2.FinancialStatement
import app.model2.NewsItem
import app.model2.WatchlistStock
import app.task.ChainTask

internal class ClickHandler(
    private val type: Int,
    private val adapter: Any,
    private val item: Any
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (type) {

            0 -> {
                val adapters = adapter as NewsAdapter2
                val items = item as CorporateAction
                adapters.listener.onNewsView(items)
            }

            1 -> {
                val adapters = adapter as SearchDataAdapter
                val items = item as WatchlistStock
                adapters.listener.onSearchDataView(items)
            }

            2 -> {
                val adapters = adapter as StockNewsAdapter
                val items = item as NewsItem
                adapters.onNewsListener.onNewsView(items)
            }

            3 -> {
                val adapters = adapter as ResultAdapter
                val selectedUpcomingDate = item as FinancialStatement
                adapters.listener.onResults(selectedUpcomingDate)

            }

            4 -> {
                val adapters = adapter as TaskDialogFragment
                val items = item as ChainTask
                // The dialog is dismissed before the task's finish is called.
                adapters.dismiss()
                items.finish()
            }

            else -> {
                // Any code other than 0 to 4 lands here, so this path expects a TaskDialog rather
                // than a TaskDialogFragment.
                val adapters = adapter as TaskDialog
                val items = item as ChainTask
                adapters.dismiss()
                items.finish()
            }

        }


    }
}

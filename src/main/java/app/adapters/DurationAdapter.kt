/*
 * Shows a list of company officers in a RecyclerView, one row per officer, with each row inflated
 * from ShareHoldingBodItemBinding and filled with the officer's name and designation. The row
 * count is the size of the list passed in, and each bound position indexes straight into that
 * list.
 */
package app.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShareHoldingBodItemBinding
import app.model2.CompanyOfficer

class DurationAdapter(mContext: Context, private val officers: List<CompanyOfficer>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the inflated binding so that a recycled row reuses its views without looking them up
     * again.
     */
    class DurationViewHolder(var viewBinding: ShareHoldingBodItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    override fun getItemCount(): Int {
        return officers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DurationViewHolder(
            ShareHoldingBodItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Name and designation are rendered as HTML in legacy mode. A null or empty value clears the
     * view's text, so a recycled row shows no stale data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a DurationViewHolder.
        with((holder as DurationViewHolder)) {

            val officer = officers[position]
            val name = officer.name

            // The expression name?.isNotEmpty() == true is false for both null and empty, so both
            // cases reach the else branch.
            if (name?.isNotEmpty() == true)
                viewBinding.idTvName.text = Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY)
            else
                viewBinding.idTvName.text = ""

            val designation = officer.designation
            if (designation?.isNotEmpty() == true)
                viewBinding.idTvValue.text = Html.fromHtml(designation, Html.FROM_HTML_MODE_LEGACY)
            else
                viewBinding.idTvValue.text = ""
        }
    }
}

/*
 * Reacts to each state of a company-profile request by updating the about card of an
 * OverViewFragment. Success fills the card with the profile's HTML text, errors hide it, and
 * loading changes nothing. It calls requireActivity, which throws if the fragment is not attached.
 */
package app.ui

import android.text.Html
import android.util.Log
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible
import app.model2.CompanyProfile
import app.common.Resource
import app.common.ResourceStatus as Status

class AboutUsObserver(private val fragment: OverViewFragment) : (Resource<CompanyProfile>) -> Unit {
    override fun invoke(resource: Resource<CompanyProfile>) {

        when (resource.status) {
            Status.SUCCESS -> {
                fragment.binding.serverErrorView.idllServerError.gone()

                AppUtils.hideProgressDialog(fragment.requireActivity())
                // When data is present but aboutCompany is null or empty, the card keeps its
                // current visibility; only null data hides it.
                if (resource.data != null) {
                    val data: CompanyProfile = resource.data!!
                    if (data.aboutCompany != null) {
                        val aboutCompany: String = data.aboutCompany!!

                        if (aboutCompany.length > 0) {
                            fragment.binding.idCvAbout.visible()
                            // Flag 0 is the legacy HTML mode, so tags in the text render as styled
                            // spans.
                            fragment.binding.idTvAboutCompany.text =
                                Html.fromHtml(aboutCompany, 0)
                        }
                    }
                }else{
                    fragment.binding.idCvAbout.gone()
                }
            }
            Status.LOADING -> {
            }
            Status.ERROR, Status.NETWORK_ERROR -> {
                Log.e(fragment.logTag, "GetAboutUsApi ERROR: " + resource.message)
                AppUtils.hideProgressDialog(fragment.requireActivity())

                fragment.binding.idCvAbout.gone()

                // Only a message equal to the timeout string shows the server error view; any
                // other failure just leaves the card hidden.
                if (resource.message.equals(fragment.getString(R.string.timeOutException))
               ){
                    fragment.binding.serverErrorView.idllServerError.visible()
                }
            }
            else -> {
            }
        }
    }

}

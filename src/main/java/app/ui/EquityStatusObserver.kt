/*
 * Reacts to each company-profile resource update by driving the owning fragment's overview card,
 * progress dialog and server-error view. LOADING shows a progress dialog. SUCCESS hides that
 * dialog and the error view, then fills each text field only when its string is non-null and
 * non-empty, so a blank field keeps whatever text it already held. A null profile hides the card.
 * ERROR and NETWORK_ERROR log the message, hide the dialog and card, and show the server-error
 * view only when the message equals the timeout string resource.
 */
package app.ui

import android.text.Html
import android.util.Log
import app.model2.CompanyProfile
import app.common.Resource
import app.common.ResourceStatus
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

class EquityStatusObserver(val owner: OverViewFragment) : (Resource<CompanyProfile?>) -> Unit {
    override fun invoke(responseModelResource: Resource<CompanyProfile?>) {
        when (responseModelResource.status) {
            ResourceStatus.LOADING -> AppUtils.showProgressDialog(
                owner.getString(R.string.please_wait), owner.requireActivity()
            )


            ResourceStatus.SUCCESS -> {
                owner.binding.serverErrorView.idllServerError.gone()
                AppUtils.hideProgressDialog(owner.requireActivity())
                if (responseModelResource.data != null) {
                    owner.binding.idCvOverView.visible()
                    // Every field goes through Html.fromHtml in legacy mode, so any markup in the
                    // server strings is rendered rather than shown literally.
                    if (responseModelResource.data!!.sector != null && responseModelResource.data!!.sector!!.length > 0) owner.binding.idTvSector.text =
                        Html.fromHtml(
                            responseModelResource.data!!.sector, Html.FROM_HTML_MODE_LEGACY
                        )
                    if (responseModelResource.data!!.industry != null && responseModelResource.data!!.industry!!.length > 0) owner.binding.idTvIndustry.text =
                        Html.fromHtml(
                            responseModelResource.data!!.industry,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    // The value is divided by 10,000,000 to express it in crores, then rounded by
                    // AppUtils.roundOffDecimal. For example, "25000000000" becomes 2500.0 before
                    // the " Cr." suffix is appended.
                    if (responseModelResource.data!!.mCap != null && responseModelResource.data!!.mCap!!.length > 0) {
                        val mCap =
                            responseModelResource.data!!.mCap!!.toDouble() / 10000000
                        owner.binding.idTvMarketCap.text =
                            Html.fromHtml(
                                AppUtils.roundOffDecimal(mCap).toString() + " Cr.",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                    }
                    if (responseModelResource.data!!.mcapCategory != null && responseModelResource.data!!.mcapCategory!!.length > 0) owner.binding.idTvCategory.text =
                        Html.fromHtml(
                            responseModelResource.data!!.mcapCategory,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    if (responseModelResource.data!!.ev != null && responseModelResource.data!!.ev!!.length > 0) owner.binding.idTvEnterPrise.text =
                        Html.fromHtml(
                            AppUtils.roundOffDecimal(responseModelResource.data!!.ev!!.toDouble()).toString() + " Cr.",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    // Book value, PEG ratio, dividend yield and trailing P/E are shown rounded
                    // with no unit suffix.
                    if (responseModelResource.data!!.bookNavPerShare != null && responseModelResource.data!!.bookNavPerShare!!.length > 0) owner.binding.idTvBookvalue.text =
                        Html.fromHtml(
                            AppUtils.roundOffDecimal(
                                responseModelResource.data!!.bookNavPerShare!!.toDouble()
                            ).toString(), Html.FROM_HTML_MODE_LEGACY
                        )
                    if (responseModelResource.data!!.pegRatio != null && responseModelResource.data!!.pegRatio!!.length > 0) owner.binding.idTvPegRatio.text =
                        Html.fromHtml(
                            AppUtils.roundOffDecimal(
                                responseModelResource.data!!.pegRatio!!.toDouble()
                            ).toString(), Html.FROM_HTML_MODE_LEGACY
                        )
                    if (responseModelResource.data!!.`yield` != null && responseModelResource.data!!.`yield`!!.length > 0) owner.binding.idTvDividedYield.text =
                        Html.fromHtml(
                            AppUtils.roundOffDecimal(responseModelResource.data!!.`yield`!!.toDouble())
                                .toString(), Html.FROM_HTML_MODE_LEGACY
                        )
                    if (responseModelResource.data!!.ttmpe != null && responseModelResource.data!!.ttmpe!!.length > 0) owner.binding.idTvEarningRatio.text =
                        Html.fromHtml(
                            AppUtils.roundOffDecimal(
                                responseModelResource.data!!.ttmpe!!.toDouble()
                            ).toString(), Html.FROM_HTML_MODE_LEGACY
                        )
                } else {
                    // Only the card is hidden here, and its text views keep their earlier contents
                    // until the next non-null profile arrives.
                    owner.binding.idCvOverView.gone()

                }
            }

            ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                Log.e(owner.logTag, "GetCompanyEquityInfoApi ERROR: " + responseModelResource.message)
                AppUtils.hideProgressDialog(owner.requireActivity())
                // Any failure hides the overview card.
                owner.binding.idCvOverView.gone()
                // Kotlin's equals on a nullable String returns false for a null message, so in
                // that case the error view is left as it was.
                if (responseModelResource.message.equals(
                        owner.getString(R.string.timeOutException)
                    )
                ) {
                    owner.binding.serverErrorView.idllServerError.visible()
                }
            }
        }
    }
}

/*
 * Runs one of several actions on the capital gains screen, chosen by the actionId given when the
 * listener is built. Actions 0 to 2 navigate: open the drawer, switch to the simple interest
 * screen, or open ModuleInfoActivity. Action 3 clears the inputs, results and stored amounts. Any
 * other id reads both inputs from the fragment's binding, checks them, stores the parsed values on
 * the fragment, and passes them with fragment.holdingPeriod to CalcUtils for gross, tax and net
 * amounts. The results are written back to the fragment's fields and to its result views.
 */
package app.ui

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.MainActivity
import com.dalrotra.sipcalc.activity.ModuleInfoActivity
import com.dalrotra.sipcalc.common.CalcUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.visible

/**
 * Each instance performs only the action picked by actionId. View updates use null-safe binding
 * access, so they are skipped when the binding is null, while writes to the fragment's fields
 * still happen.
 */
class ButtonClickListener(
    private val fragment: CapitalGainsFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // The host activity must be a MainActivity, because this unchecked cast throws
            // ClassCastException for any other host.
            0 -> (fragment.activity as MainActivity).drawer.openDrawer(Gravity.LEFT)
            1 -> CalcUtils.transferFragment(SimpleInterestFragment(), fragment.activity)
            2 -> {
                val intent =
                    Intent(fragment.activity, ModuleInfoActivity::class.java)
                intent.putExtra(
                    "module_info_type",
                    3
                )
                fragment.startActivity(intent)
            }
            3 -> {
                fragment.binding?.edtSaleValue?.text?.clear()
                fragment.binding?.edtPurchaseValue?.text?.clear()
                fragment.binding?.edtPurchaseValue?.text?.clear()
                // The reset hides the details card and empties the result texts, so no figures
                // from an earlier calculation stay on screen.
                fragment.binding?.cvDetails?.gone()
                fragment.binding?.tvGrossProfit?.text = ""
                fragment.binding?.tvNetProfit?.text = ""
                fragment.binding?.tvTax?.text = ""
                // All four stored amounts go back to 0.0, so the fragment holds no figures from
                // the cleared inputs.
                fragment.taxAmount = 0.0
                fragment.netProfit = 0.0
                fragment.purchaseValue = 0.0
                fragment.saleValue = 0.0

            }
            else -> {
                // This stays true only when the else branch of the validation below runs, meaning
                // both inputs are present and numeric.
                var isCalculate = true
                val purchaseValue: String =
                    fragment.binding?.edtPurchaseValue?.text.toString()
                val saleValue: String = fragment.binding?.edtSaleValue?.text.toString()

                val ppValue: String = CalcUtils.replaceSpaceToBlank(CalcUtils.replaceCommaToBlank(purchaseValue))
                val saValue: String = CalcUtils.replaceSpaceToBlank(CalcUtils.replaceCommaToBlank(saleValue))

                // Only the first failing check sets an error and takes focus: purchase is checked
                // before sale, and emptiness before number format. For example, if both fields are
                // empty, only the purchase field shows an error. If the binding is null, toString
                // on the null text gives "null", which fails the number check, so no calculation
                // runs.
                when {
                    ppValue.isEmpty() -> {
                        isCalculate = false
                        fragment.binding?.edtPurchaseValue?.error =
                            fragment.getString(R.string.pls_enter_purchase_value)
                        fragment.binding?.edtPurchaseValue?.requestFocus()
                        fragment.binding?.cvDetails?.gone()
                    }
                    saValue.isEmpty() -> {
                        isCalculate = false
                        fragment.binding?.edtSaleValue?.error =
                            fragment.getString(R.string.pls_enter_sale_value)
                        fragment.binding?.edtSaleValue?.requestFocus()
                        fragment.binding?.cvDetails?.gone()
                    }
                    ppValue.toDoubleOrNull() == null -> {
                        isCalculate = false
                        fragment.binding?.edtPurchaseValue?.error = "Please enter a valid number"
                        fragment.binding?.edtPurchaseValue?.requestFocus()
                        fragment.binding?.cvDetails?.gone()
                    }
                    saValue.toDoubleOrNull() == null -> {
                        isCalculate = false
                        fragment.binding?.edtSaleValue?.error = "Please enter a valid number"
                        fragment.binding?.edtSaleValue?.requestFocus()
                        fragment.binding?.cvDetails?.gone()
                    }
                    else -> {
                        // The parsed values replace the stored ones. Net profit and tax are zeroed
                        // so that only this calculation sets them.
                        fragment.saleValue = saValue.toDouble()
                        fragment.purchaseValue = ppValue.toDouble()
                        fragment.netProfit = 0.0
                        fragment.taxAmount = 0.0
                    }
                }

                if (isCalculate) {
                    CalcUtils.hideKeyboard(fragment.activity)
                    // Gross falls back to 0.0 if either stored value is null. Both were just
                    // assigned, so the CalcUtils call runs here.
                    val grossAmount: Double = fragment.purchaseValue?.let {
                        fragment.saleValue?.let { it1 ->
                            CalcUtils.calCapitalGainGrossAmount(
                                it,
                                it1,
                                fragment.holdingPeriod
                            )
                        }
                    } ?: 0.0

                    Log.e(
                        fragment.logTag, "selectHoldingPeriod : ${fragment.holdingPeriod}"
                    )
                    // Tax must be computed before net profit, because the net calculation reads
                    // fragment.taxAmount.
                    fragment.taxAmount = CalcUtils.calCapitalGainTaxAmount(
                        grossAmount,
                        fragment.holdingPeriod
                    )
                    fragment.netProfit = CalcUtils.calCapitalGainProfitAmount(
                        grossAmount,
                        fragment.taxAmount
                    )
                    // A label is set only when the tax is positive: holdingPeriod 0 shows STCG and
                    // 1 shows LTCG. Any other period leaves the previous label text unchanged.
                    // Zero or negative tax shows the na string.
                    if (fragment.taxAmount > 0) {
                        when (fragment.holdingPeriod) {
                            0 -> fragment.binding?.tvTaxType?.text =
                                fragment.getString(R.string.STCG)
                            1 -> fragment.binding?.tvTaxType?.text =
                                fragment.getString(R.string.LTCG)
                        }
                    } else {
                        fragment.binding?.tvTaxType?.text = fragment.getString(R.string.na)
                    }
                    fragment.binding?.cvDetails?.visible()
                    // Amounts are shown with Double's default text form, so 1500.0 appears as
                    // "1500.0" and 15000000.0 appears as "1.5E7".
                    fragment.binding?.tvGrossProfit?.text = "$grossAmount"
                    fragment.binding?.tvNetProfit?.text = "${fragment.netProfit}"
                    fragment.binding?.tvTax?.text = "${fragment.taxAmount}"
                    Log.e(
                        fragment.logTag, "grossAmount : $grossAmount : ${fragment.taxAmount} : ${fragment.netProfit}"
                    )
                }
            }
        }
    }
}

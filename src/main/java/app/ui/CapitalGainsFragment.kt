/*
 * Builds the capital gains calculator screen. onCreateView inflates the layout and sets the shared
 * header's title. It shows the menu, news and FAQ icons and wires them, plus the reset and
 * calculate buttons, to ButtonClickListener instances that are given the fragment and an index
 * from 0 to 4. The capital asset spinner gets five options and passes selections to
 * CapitalAssetSelectListener. setHoldingPeriod rebuilds the holding period spinner from
 * selectedAssetIndex, so it needs binding to be inflated first.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.CapitalGainBinding
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.CalcUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.visible

class CapitalGainsFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier, including through setHoldingPeriod, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CapitalGainBinding

    var saleValue: Double = 0.0
    var purchaseValue: Double = 0.0
    var taxAmount: Double = 0.0
    var netProfit: Double = 0.0
    private var indexedCost: Double = 0.0
    private var exemptionAmount: Double = 0.0
    /**
     * Read by setHoldingPeriod as a position in the capital asset spinner, numbered 0 to 4.
     */
    @JvmField
    var selectedAssetIndex: Int = 0

    companion object{
        const val DEFAULT_INDEX: Int  = 0
    }

    @JvmField
    var holdingPeriod: Int = 0
    @JvmField
    val logTag: String = CapitalGainsFragment::class.java.simpleName

    // Holding period options depend on the selected capital asset type
    fun setHoldingPeriod() {
        val periods = ArrayList<String>()
        // Index 0 or 1 gives a one-year split, 2 or 4 a three-year split and 3 a two-year split.
        // For example, index 4 yields the less-than-three-year and three-year-or-more labels. Any
        // other index leaves the list empty, so the spinner has no choices.
        when (selectedAssetIndex) {
            0, 1 -> {
                periods.add(getString(R.string.less_than_one_year))
                periods.add(getString(R.string.one_year_or_more))
            }
            2, 4 -> {
                periods.add(getString(R.string.less_than_three_year))
                periods.add(getString(R.string.three_year_or_more))
            }
            3 -> {
                periods.add(getString(R.string.less_than_two_year))
                periods.add(getString(R.string.two_year_or_more))
            }
        }
        // A fresh adapter replaces the earlier one on every call, so an asset change discards the
        // previous holding period choices.
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view_primary, periods)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnHoldingPeriod.adapter = adapter
        binding.spnHoldingPeriod.visible()
        binding.spnHoldingPeriod.onItemSelectedListener = HoldingPeriodSelectedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CapitalGainBinding.inflate(inflater, container, false)
        SharedPrefManager.getInstance(requireActivity()).getStringPref("source")
        val header: View = binding.root.findViewById(R.id.header)
        val title = header.findViewById<TextView>(R.id.tvTitlePage)
        title.text = getString(R.string.capital_gain)
        val menu = header.findViewById<ImageView>(R.id.menu)
        menu.visible()
        menu.setOnClickListener(ButtonClickListener(this,0))
        val ivNews = header.findViewById<ImageView>(R.id.ivNews)
        ivNews.visible()
        ivNews.setOnClickListener(ButtonClickListener(this,1))
        val idIvFaq = header.findViewById<ImageView>(R.id.idIvFaq)
        idIvFaq.visible()
        idIvFaq.setOnClickListener(ButtonClickListener(this,2))
        CalcUtils.separatedEditTextCommaFunc(binding.edtSaleValue)
        CalcUtils.separatedEditTextCommaFunc(binding.edtPurchaseValue)

        /* spinner*/
        val options = ArrayList<String>()
        // The order of these entries fixes the index values 0 to 4 that setHoldingPeriod switches
        // on; reordering them changes which holding period split each asset gets.
        options.add(getString(R.string.capital_asset_one))
        options.add(getString(R.string.capital_asset_two))
        options.add(getString(R.string.capital_asset_three))
        options.add(getString(R.string.capital_asset_four))
        options.add(getString(R.string.capital_asset_five))
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view_primary, options)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnCapitalAsset.adapter = adapter
        binding.spnCapitalAsset.visible()
        binding.spnCapitalAsset.onItemSelectedListener = CapitalAssetSelectListener(this)
        // Reset and calculate take indices 3 and 4, after the header icons' 0 to 2, so each click
        // source has its own index.
        binding.btnReset.setOnClickListener(ButtonClickListener(this,3))
        binding.btnCalculate.setOnClickListener(ButtonClickListener(this,4))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }
}

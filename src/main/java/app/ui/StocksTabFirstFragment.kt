/*
 * Shows the shareholding pattern of the StockQuote passed under "stocksDetailsData". onViewCreated
 * reads that quote and, when the network is available and securityID is non-null, observes the
 * view model's request with ResultStatusHandler(this) for as long as the view lives.
 * setYearlyAdapter fills the year spinner from yearDurations and attaches YearlySpinnerListener.
 * setupData builds expandable groups from the row at selectedYearIndex, so it needs yearDurations
 * filled and that index valid.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ExpandableDataAdapter
import app.binding.ShareHoldingPatternBinding
import app.model.FundaRatioParentModel
import app.model.TitleValueItem
import app.model2.ShareholdingPattern
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.setData
import com.dalrotra.sipcalc.common.visible

class StocksTabFirstFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShareHoldingPatternBinding
    val logTag: String = StocksTabFirstFragment::class.java.simpleName
    /**
     * Rows are listed in spinner order, so a spinner position is also an index into this list.
     */
    var yearDurations: MutableList<ShareholdingPattern.ShareholdingPatternRow> =
        mutableListOf<ShareholdingPattern.ShareholdingPatternRow>()
    /**
     * The index is kept as text and parsed with toInt in setupData, so it must be a decimal
     * integer inside yearDurations' range, and "0" selects the first row.
     */
    var selectedYearIndex: String = "0"
    var stockDetails: StockQuote? = null
    /**
     * lazy defers ViewModelProvider to first use in onViewCreated, and the model is scoped to this
     * fragment.
     */
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("key")
        // the typed getSerializable overload exists from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stockDetails =
                arguments?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            // Before API 33 the untyped overload is used. The cast gives null when the key is
            // absent and throws ClassCastException for a value of another type.
            stockDetails =
                (arguments?.getSerializable("stocksDetailsData")) as StockQuote?
        }

        // Without a network only the toast shows and nothing is observed, so the views keep their
        // layout defaults.
        if (!isNetworkAvailable(requireActivity())) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            // A null stockDetails or securityID skips the request without any message.
            stockDetails?.securityID?.let {
                // The fragment's view lifecycle owner is passed to observe.
                viewModel.getShareHoldingPatternApi(
                    requireActivity(), it,
                    "en"
                ).observe(
                    viewLifecycleOwner,
                    Observer(ResultStatusHandler(this))
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // false keeps the inflater from attaching the view, because the fragment manager adds the
        // returned root itself.
        binding = ShareHoldingPatternBinding.inflate(inflater, container, false)

        return binding.root
    }

    ///////////////////////Local Caller Zone Start/////////////////////////////////
    fun setYearlyAdapter() {
        // An empty list hides the card and returns before any adapter is set, so the spinner keeps
        // its previous adapter.
        if (yearDurations.isEmpty()) {
            binding.idCvYearDuration.gone()
            return
        }
        binding.idCvYearDuration.visible()
        val fiscalYearName: MutableList<String> = mutableListOf<String>()
        // Labels follow yearDurations' order, so rows [A, B] give positions 0 and 1 mapping to
        // yearDurations[0] and [1].
        for (i in yearDurations.indices) {
            fiscalYearName.add(yearDurations[i].dateEnd.toString())
        }
        val yearDurationAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireActivity(), R.layout.spn_view, fiscalYearName
        )
        // The dropdown rows use a platform layout, while the closed spinner uses spn_view.
        yearDurationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnYearDuration.adapter = yearDurationAdapter
        binding.spnYearDuration.visible()
        binding.spnYearDuration.onItemSelectedListener = YearlySpinnerListener(this)
    }

    fun setupData() {
        // get throws IndexOutOfBoundsException when the list is empty or the index is out of
        // range, and toInt throws NumberFormatException on non-numeric text.
        var selectedData = yearDurations.get(selectedYearIndex.toInt())
        if (selectedData != null) {
            // The time label changes only for a non-empty dateEnd, otherwise it keeps its previous
            // text.
            if (selectedData.dateEnd != null && selectedData.dateEnd!!.isNotEmpty())
                binding.idTvTime.setData(selectedData.dateEnd.toString())
            // There are four groups, each a heading, a total and its breakdown: promoter (Indian
            // and foreign), public (FII/FPI, DII, non-institution) and depository receipts (ADR,
            // GDR). The pledge group has no children, so it shows only its total.
            val generatedData = mutableListOf<FundaRatioParentModel>(
                FundaRatioParentModel(
                    0,
                    getString(R.string.promoter),
                    selectedData.tpFtotalpromoter,
                    mutableListOf(
                        TitleValueItem(getString(R.string.promoter_indian), selectedData.tpINDSubtotal),
                        TitleValueItem(getString(R.string.foreign_promoter), selectedData.tpFSubtotal)
                    )
                ),

                FundaRatioParentModel(
                    0,
                    getString(R.string.publics),
                    selectedData.tpTotalpublic,
                    mutableListOf(
                        TitleValueItem(getString(R.string.fii_fpi), selectedData.fiiFpi),
                        TitleValueItem(getString(R.string.dii), selectedData.dii),
                        TitleValueItem(getString(R.string.non_institution), selectedData.tpNINSubtotal)
                    )
                ),

                FundaRatioParentModel(
                    0,
                    getString(R.string.depository_receipts),
                    selectedData.tpCustodianDRs,
                    mutableListOf(
                        TitleValueItem(getString(R.string.adr), selectedData.tpADR),
                        TitleValueItem(getString(R.string.gdr), selectedData.tpGDR)
                    )
                ),

                FundaRatioParentModel(
                    0,
                    getString(R.string.promoter_holding_pledge),
                    selectedData.pshFtotalpromoter,
                    mutableListOf<TitleValueItem>()
                )
            )


            // Each call builds a new layout manager and adapter, replacing the previous ones when
            // the year changes.
            var layoutManager =
                LinearLayoutManager(
                    requireActivity()
                )
            binding.idRvFundaRatio.layoutManager = layoutManager

            Log.e(
                logTag,
                "generatedData : " + Gson().toJson(generatedData)
            )
            val ratioAdapter = ExpandableDataAdapter(
                generatedData
            )
            binding.idRvFundaRatio.adapter = ratioAdapter
            // The list is shown and the no-data view is hidden together, so only one of them is
            // visible.
            binding.idRvFundaRatio.visible()
            binding.idNoDataExist.idllNoDataExist.gone()
        } else {
            binding.idRvFundaRatio.gone()
            binding.idNoDataExist.idllNoDataExist.visible()
        }
    }


    ///////////////////////Local Caller Zone End/////////////////////////////////

}

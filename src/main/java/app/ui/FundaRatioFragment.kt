/*
 * Shows a stock's financial ratios as a chain of three spinners feeding an expandable list. Once
 * the view exists, the categories for the security are fetched into the category spinner. Choosing
 * a category fetches the statement types, and choosing a statement type fetches the ratio data.
 * Choosing a year in the year spinner, which is built from yearlyRatios, makes setupData pick a
 * row set by category and bind it to the RecyclerView. The selection fields hold state shared
 * between these steps, and every network step first checks connectivity; when offline it shows a
 * toast and hides the progress dialog.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ExpandableDataAdapter as FundaRatioAdapter
import app.binding.FundaRatioBinding
import app.model2.SecurityCode as RatioCategory
import app.model2.RatioResponse.RatioItem
import app.model2.StatementPriority as RatioStatementType
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible
import app.model.FundaRatioParentModel
import app.model.TitleValueItem

/**
 * Each network result arrives through a LiveData observed with viewLifecycleOwner, so any
 * callbacks still pending stop once the fragment's view is destroyed.
 */
class FundaRatioFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every method that touches the spinners or the list must run
     * after the view is created, or it throws an uninitialised-property exception.
     */
    lateinit var binding: app.binding.FundaRatioBinding

    /**
     * Read from the fragment arguments in onViewCreated; if it or its securityID is null, each
     * fetch in this class silently does nothing.
     */
    private var stockDetails: StockQuote?=null
    /**
     * Resolved lazily on first use and scoped to this fragment rather than the activity.
     */
    private val viewModel : StockDataViewModel by lazy {
        ViewModelProvider(this).get(
            StockDataViewModel::class.java)
    }
    /**
     * Yearly ratio rows that the year spinner lists and setupData indexes into; the list is public
     * and is read in this class but never written here.
     */
    var yearlyRatios: MutableList<RatioItem> = mutableListOf()

    @JvmField
    val logTag: String = FundaRatioFragment::class.java.simpleName
    /**
     * The statement type chosen in the ratio spinner, sent to the ratio data request together with
     * selectedRatioCat.
     */
    @JvmField
    var selectedRatio:String=""
    /**
     * The category name chosen in the category spinner; it stays empty until a category is
     * selected.
     */
    var selectedRatioCat:String=""
    /**
     * Always set to the same value as selectedRatioCat; setupData matches it against the category
     * resource strings to pick the row set.
     */
    var selectedRatioType:String=""
    /**
     * The chosen year's position, kept as a string and parsed with toInt in setupData; it defaults
     * to the first year.
     */
    var selectedYearIndex:String="0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val strValue = arguments?.getString("key")

        // From API 33 the type-checked getSerializable overload is used, and older releases fall
        // back to the untyped call with a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            stockDetails = arguments?.getSerializable("stocksDetailsData", StockQuote::class.java)
        else
            stockDetails = arguments?.getSerializable("stocksDetailsData") as StockQuote?


        if (!requireActivity().isNetworkAvailable()) {
            // When offline, no request is made and the spinners stay unfilled, so the screen
            // remains empty until the fragment is recreated.
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            // Only categories with a non-null data payload reach the spinner; a response without
            // data leaves the category spinner hidden.
            stockDetails?.securityID?.let { securityItem ->
                viewModel.getFinancialRatioCatApi(requireActivity(), securityItem, "en").observe(viewLifecycleOwner, Observer {
                    it.data?.let { categories -> setRatioCatAdapter(categories) }
                })
            }
        }

    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
    View? {
        // The binding is not attached to the container here; the fragment manager adds the
        // returned root itself.
        binding = app.binding.FundaRatioBinding.inflate( inflater, container, false)
        return binding.root
    }



    override fun onResume() {
        super.onResume()
    }

    // Loads the statement types available for the selected category
    fun callRatioList() {
        // Uses the same offline handling as onViewCreated, so a category change while offline
        // leaves the previous statement types and list in place.
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            // Only the security ID and language are sent; the selected category is not part of
            // this request.
            stockDetails?.securityID?.let { securityID ->
                viewModel.getFinancialRatioTypeApi(requireActivity(), securityID, "en").observe(viewLifecycleOwner, RatioStatusObserver2(this))
            }
        }
    }

    // Loads the yearly ratio values for the selected statement type and category
    fun callRatioDataList() {
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            // The request depends on selectedRatio and selectedRatioCat being set by the two
            // spinner listeners before this runs.
            stockDetails?.securityID?.let { securityID ->
                Log.e(logTag, "securityID :  " + securityID + "  selectRatio :  " + selectedRatio + " ratioCat : " + selectedRatioCat)
                viewModel.getFinancialRatioStatSetApi(requireActivity(), securityID, selectedRatio, selectedRatioCat, "en")
                    .observe(viewLifecycleOwner, ResultStatusHandler2(this))
            }
        }
    }

    /**
     * Fills the statement-type spinner, keeping only the names that are non-null and non-empty.
     */
    fun setRatioAdapter(list: List<RatioStatementType>) {
        val statementTypes: MutableList<String> = mutableListOf()
        // Skipping blank names means a spinner position may not match the index in the input list.
        // For example, with types [null, "A", "B"], position 0 is "A" and not list[0].
        for (i in list.indices) {
            val statementType = list[i].statementType
            if (statementType != null && statementType.isNotEmpty()) {
                statementTypes.add(statementType)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, statementTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnRatio.adapter = adapter
        binding.spnRatio.visible()
        // A Spinner fires onItemSelected for its first item as soon as it is laid out with a new
        // adapter. Binding the list therefore loads the data for the first statement type without
        // any user action.
        binding.spnRatio.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull guards against a position beyond the filtered names and sends an empty
                // string instead of throwing.
                selectedRatio = statementTypes.getOrNull(position) ?: ""
                callRatioDataList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Fills the category spinner from the non-blank category names, with the same filtering and
     * indexing rule as setRatioAdapter.
     */
    fun setRatioCatAdapter(list: List<RatioCategory>) {
        val categoryNames: MutableList<String> = mutableListOf()
        for (i in list.indices) {
            val name = list[i].name
            if (name != null && name.isNotEmpty()) {
                categoryNames.add(name)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, categoryNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnRatioCat.adapter = adapter
        binding.spnRatioCat.visible()
        // The automatic first-item selection triggers callRatioList, which starts the whole chain
        // from the first category once the categories arrive.
        binding.spnRatioCat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedRatioCat = categoryNames.getOrNull(position) ?: ""
                // Copying the category here is what lets setupData choose its row set without
                // another lookup.
                selectedRatioType = selectedRatioCat
                callRatioList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Rebuilds the year spinner from yearlyRatios. When the list is empty it hides the year card
     * and returns before any adapter is set, so setupData is never triggered for an empty list.
     */
    fun setYearlyAdapter() {
        if (yearlyRatios.isEmpty()) {
            binding.idCvYearDuration.gone()
            return
        }
        binding.idCvYearDuration.visible()
        val years: MutableList<String> = mutableListOf()
        for (i in yearlyRatios.indices) {
            // Each label is the row's dateTime converted with toString, so a null date shows as
            // the text "null" and still takes a position.
            years.add(yearlyRatios[i].dateTime.toString())
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, years)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnYearDuration.adapter = adapter
        binding.spnYearDuration.visible()
        // Spinner positions match yearlyRatios indices one to one, because every row gets a label
        // and none are skipped.
        binding.spnYearDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The automatic first selection stores position 0 and renders the first year's
                // rows right away.
                selectedYearIndex = position.toString()
                setupData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    // Builds the ratio rows of the selected category for the selected year
    fun setupData() {
        // Requires selectedYearIndex to parse as an integer within yearlyRatios' range; otherwise
        // the lookup throws.
        val firstYear = yearlyRatios[selectedYearIndex.toInt()]
        if (firstYear != null) {
            // The return ratios are built first as the default, so a category that contains none
            // of the checked strings still shows the return rows.
            var ratioList = getReturnRatios(firstYear)
            // Each branch tests whether the category contains a localized resource string, and the
            // branches are checked in order. A category whose name contains two of these strings
            // gets the rows of the earlier branch.
            if (selectedRatioType.contains(getString(R.string.return_ratios))) {
                ratioList = getReturnRatios(firstYear)
            } else if (selectedRatioType.contains(getString(R.string.efficiency_ratios))) {
                // Each parent row carries its ratio in value and, in childData, the figures listed
                // under it; rows with an empty childData show only the ratio.
                ratioList = mutableListOf(
                    FundaRatioParentModel(0, title = getString(R.string.pbidt_margin), childData = mutableListOf(TitleValueItem(title = getString(R.string.pbidt), value = firstYear.pbidt), TitleValueItem(title = getString(R.string.total_sales), value = firstYear.totalSales)), value = firstYear.pbidtMargin),
                    FundaRatioParentModel(0, title = getString(R.string.pbit_margin), childData = mutableListOf(TitleValueItem(title = getString(R.string.pbit), value = firstYear.pbit), TitleValueItem(title = getString(R.string.total_sales), value = firstYear.totalSales)), value = firstYear.pbitMargin),
                    FundaRatioParentModel(0, title = getString(R.string.pat_margin), childData = mutableListOf(TitleValueItem(title = getString(R.string.net_profit), value = firstYear.roeProfit), TitleValueItem(title = getString(R.string.total_sales), value = firstYear.totalSales)), value = firstYear.patMargin),
                    FundaRatioParentModel(0, title = getString(R.string.earning_per_share), childData = mutableListOf(), value = firstYear.earningPerShare),
                    FundaRatioParentModel(0, title = getString(R.string.book_value_per_share), childData = mutableListOf(), value = firstYear.bookValuePerShare),
                    FundaRatioParentModel(0, title = getString(R.string.asset_turn_over_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.total_sales), value = firstYear.totalSales), TitleValueItem(title = getString(R.string.total_assets), value = firstYear.roaTotalAssests)), value = firstYear.assetTOR),
                    FundaRatioParentModel(0, title = getString(R.string.inventory_turn_over_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.net_sales), value = firstYear.totalSales), TitleValueItem(title = getString(R.string.inventory), value = firstYear.inventory)), value = firstYear.inventoryTOR),
                    FundaRatioParentModel(0, title = getString(R.string.debtors_turn_over_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.net_sales), value = firstYear.totalSales), TitleValueItem(title = getString(R.string.trade_receivables), value = firstYear.tradeReceivables)), value = firstYear.debtorsTOR),
                    FundaRatioParentModel(0, title = getString(R.string.days_of_receivables), childData = mutableListOf(TitleValueItem(title = getString(R.string.trade_receivables), value = firstYear.tradeReceivables), TitleValueItem(title = getString(R.string.total_sales), value = firstYear.totalSales)), value = firstYear.daysOfReceivables),
                    FundaRatioParentModel(0, title = getString(R.string.days_of_payables), childData = mutableListOf(TitleValueItem(title = getString(R.string.trade_payables), value = firstYear.tradeReceivables), TitleValueItem(title = getString(R.string.total_sales), value = firstYear.totalSales)), value = firstYear.daysOfpayables),
                    FundaRatioParentModel(0, title = getString(R.string.days_of_inventory), childData = mutableListOf(TitleValueItem(title = getString(R.string.inventory), value = firstYear.inventory), TitleValueItem(title = getString(R.string.total_sales), value = firstYear.totalSales)), value = firstYear.daysOfInventory),
                    FundaRatioParentModel(0, title = getString(R.string.working_capital_cycle), childData = mutableListOf(), value = firstYear.wCapDays),
                    FundaRatioParentModel(0, title = getString(R.string.dividend_payout_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.dps), value = firstYear.dps), TitleValueItem(title = getString(R.string.eps), value = firstYear.eps)), value = firstYear.dividendPOR),
                    FundaRatioParentModel(0, title = getString(R.string.effective_tax_rate), childData = mutableListOf(TitleValueItem(title = getString(R.string.tax), value = firstYear.tax), TitleValueItem(title = getString(R.string.pbt), value = firstYear.pbt)), value = firstYear.effectiveTax)
                )
            } else if (selectedRatioType.contains(getString(R.string.growth_ratios))) {
                // The growth rows each list a single figure: the current amount whose growth is
                // reported.
                ratioList = mutableListOf(
                    FundaRatioParentModel(0, title = getString(R.string.net_sales_growth), childData = mutableListOf(TitleValueItem(title = getString(R.string.net_sales), value = firstYear.netSales)), value = firstYear.netSalesGrowth),
                    FundaRatioParentModel(0, title = getString(R.string.pbidt_growth), childData = mutableListOf(TitleValueItem(title = getString(R.string.pbidt), value = firstYear.pbidt)), value = firstYear.pbidtGrowth),
                    FundaRatioParentModel(0, title = getString(R.string.net_profit_growth), childData = mutableListOf(TitleValueItem(title = getString(R.string.net_profit), value = firstYear.roeProfit)), value = firstYear.patGrowth),
                    FundaRatioParentModel(0, title = getString(R.string.eps_growth), childData = mutableListOf(TitleValueItem(title = getString(R.string.eps), value = firstYear.earningPerShare)), value = firstYear.epsGrowth)
                )
            } else if (selectedRatioType.contains(getString(R.string.solvency_ratios))) {
                // Quick ratio is the only row with three child figures, because inventory is
                // listed between current assets and current liabilities.
                ratioList = mutableListOf(
                    FundaRatioParentModel(0, title = getString(R.string.total_debt_equity_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.total_debt), value = firstYear.totalDebt), TitleValueItem(title = getString(R.string.net_worth), value = firstYear.roeWorth)), value = firstYear.totalDebtEquityRatio),
                    FundaRatioParentModel(0, title = getString(R.string.total_debt_assets), childData = mutableListOf(TitleValueItem(title = getString(R.string.total_debt), value = firstYear.totalDebt), TitleValueItem(title = getString(R.string.total_assets), value = firstYear.roaTotalAssests)), value = firstYear.totalDebtAssets),
                    FundaRatioParentModel(0, title = getString(R.string.interest_coverage_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.ebit), value = firstYear.ebit), TitleValueItem(title = getString(R.string.interest_payments), value = firstYear.interest)), value = firstYear.interestCover),
                    FundaRatioParentModel(0, title = getString(R.string.current_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.current_asset), value = firstYear.currentAssetsNf), TitleValueItem(title = getString(R.string.current_liabilities), value = firstYear.currentLiabilities)), value = firstYear.currentRatio),
                    FundaRatioParentModel(0, title = getString(R.string.quick_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.current_asset), value = firstYear.currentAssetsNf), TitleValueItem(title = getString(R.string.inventory), value = firstYear.inventory), TitleValueItem(title = getString(R.string.current_liabilities), value = firstYear.currentLiabilities)), value = firstYear.quickRatio)
                )
            } else if (selectedRatioType.contains(getString(R.string.cash_flow_ratios))) {
                // The cash-flow rows have no child figures, only the per-share or ratio value.
                ratioList = mutableListOf(
                    FundaRatioParentModel(0, title = getString(R.string.cash_flow_per_share), childData = mutableListOf(), value = firstYear.cfPerShare),
                    FundaRatioParentModel(0, title = getString(R.string.free_cash_flow_per_share), childData = mutableListOf(), value = firstYear.fcfShare),
                    FundaRatioParentModel(0, title = getString(R.string.sales_cash_flow_per_share), childData = mutableListOf(), value = firstYear.scfRatio)
                )
            } else if (selectedRatioType.contains(getString(R.string.valuation_ratios))) {
                // Only the two enterprise-value rows list child figures; the other valuation
                // ratios show just their value.
                ratioList = mutableListOf(
                    FundaRatioParentModel(0, title = getString(R.string.price_earnings_ratio), childData = mutableListOf(), value = firstYear.priceToEarningRatio),
                    FundaRatioParentModel(0, title = getString(R.string.price_book_ratio), childData = mutableListOf(), value = firstYear.priceBookRatio),
                    FundaRatioParentModel(0, title = getString(R.string.price_cash_flow_ratio), childData = mutableListOf(), value = firstYear.priceCashFlowRatio),
                    FundaRatioParentModel(0, title = getString(R.string.ev_ebit_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.enterprise_value), value = firstYear.enterpriseValue), TitleValueItem(title = getString(R.string.ebit), value = firstYear.ebit)), value = firstYear.evEbitRatio),
                    FundaRatioParentModel(0, title = getString(R.string.ev_ebitda_ratio), childData = mutableListOf(TitleValueItem(title = getString(R.string.enterprise_value), value = firstYear.enterpriseValue), TitleValueItem(title = getString(R.string.ebidta), value = firstYear.ebitda)), value = firstYear.evEbidtaRatio),
                    FundaRatioParentModel(0, title = getString(R.string.mcap_sales_ratio), childData = mutableListOf(), value = firstYear.mCapSales)
                )
            }
            // A new layout manager and adapter are created on every year or category change, which
            // replaces the previous list completely.
            binding.idRvFundaRatio.layoutManager = LinearLayoutManager(requireActivity())
            // The generated rows are serialised with Gson only so they can be written to the error
            // log.
            Log.e(logTag, "generatedData : " + Gson().toJson(ratioList))
            val ratioAdapter = FundaRatioAdapter(ratioList)
            binding.idRvFundaRatio.adapter = ratioAdapter
            binding.idRvFundaRatio.visible()
            // Showing the list hides the shared no-data layout, and the else branch does the
            // reverse, so exactly one of the two is visible.
            binding.idNoDataExist.idllNoDataExist.gone()
        } else {
            binding.idRvFundaRatio.gone()
            binding.idNoDataExist.idllNoDataExist.visible()
        }
    }

    /**
     * Builds the three return-ratio rows from one year's figures. It is used both as the default
     * in setupData and for the return-ratios branch.
     */
    fun getReturnRatios(firstYear: RatioItem): MutableList<FundaRatioParentModel> {
        val returnRatioList: MutableList<FundaRatioParentModel> = mutableListOf()

        // Return on equity and return on assets both list the same net profit figure, paired with
        // net worth and total assets respectively.
        val returnRatioItem = FundaRatioParentModel(0, title = getString(R.string.return_on_equity), childData = mutableListOf(TitleValueItem(title = getString(R.string.net_profit), value = firstYear.roeProfit), TitleValueItem(title = getString(R.string.net_worth), value = firstYear.roeWorth)), value = firstYear.roe)
        returnRatioList.add(returnRatioItem)
        val returnOnCapitalEmployed = FundaRatioParentModel(0, title = getString(R.string.return_on_cap_employed), childData = mutableListOf(TitleValueItem(title = getString(R.string.pbit), value = firstYear.pbit), TitleValueItem(title = getString(R.string.capital_employed), value = firstYear.roceCapitalEmployed)), value = firstYear.roce)
        returnRatioList.add(returnOnCapitalEmployed)
        val returnOnAssets = FundaRatioParentModel(0, title = getString(R.string.return_on_assets), childData = mutableListOf(TitleValueItem(title = getString(R.string.net_profit), value = firstYear.roeProfit), TitleValueItem(title = getString(R.string.total_assets), value = firstYear.roaTotalAssests)), value = firstYear.roa)
        returnRatioList.add(returnOnAssets)

        return returnRatioList
    }


}

/*
 * Shows a stock's profit and loss statement as expandable rows, with one spinner for statement
 * types and one for years. onViewCreated reads a StockQuote from the arguments and, when the
 * network is up, requests the statement types for its securityID. The fragment hands itself to
 * observer and listener classes, which can call back into its public methods and fields.
 * callRatioDataList requests the statement for selectedRatio, and setupData builds rows from
 * yearlyData at selectedYearIndex. The binding must be inflated in onCreateView before any method
 * that touches views runs.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ExpandableDataAdapter as FinancialsPlAdapter
import app.model.FundaRatioParentModel as FinancialsItem
import app.model.TitleValueItem as FinancialsSubItem
import app.model2.ProfitLossResponse
import app.model2.StatementPriority as StatementTypeData
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import app.binding.FinancialsPlBinding
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible

class FinancialsFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FinancialsPlBinding
    /**
     * Read by setYearlyAdapter and setupData; it is public and mutable so other classes can fill
     * it, and nothing here assigns it.
     */
    var yearlyData = mutableListOf<ProfitLossResponse.ProfitLossItem>()
    /**
     * Passed as the statement type argument of getProfitLossStatementSetApi, so it must be set
     * before callRatioDataList runs.
     */
    var selectedRatio: String = ""
    private val ratioCategory: String = ""
    var selectedYearIndex: String? = "0"
    val logTag = FinancialsFragment::class.java.simpleName
    /**
     * Set in onViewCreated from the arguments; while it or its securityID is null, neither request
     * is made and nothing is shown.
     */
    private var stocksDetails: StockQuote? = null
    /**
     * Lazy, so the provider is only resolved on first use, after the fragment is attached; the
     * ViewModel is scoped to this fragment, not to the activity.
     */
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this)[StockDataViewModel::class.java]
    }

    // Loads the profit and loss statement for the selected ratio
    fun callRatioDataList() {
        // Without a network, the user is warned and the progress dialog is closed, and no request
        // is made.
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            // If stocksDetails or its securityID is null, the call does nothing, with no message.
            stocksDetails?.securityID?.let {
                Log.e(logTag, "securityID :  $it  selectRatio :  $selectedRatio ratioCat : $ratioCategory")
                // The observer is tied to the fragment view's lifecycle, and each call registers
                // another one on the returned data.
                viewModel.getProfitLossStatementSetApi(
                    requireActivity(),
                    it, selectedRatio, "en"
                )
                    .observe(
                        viewLifecycleOwner,
                        FinancialRatioStatObserver(this)
                    )
            }
        }
    }

    // Fills the ratio spinner with the non-empty statement types
    fun setRatioAdapter(list: List<StatementTypeData>) {
        // Only types that are neither null nor empty get a spinner entry.
        val ratioList = ArrayList<String>()
        for (i in 0 until list.size) {
            val statementType = list[i].statementType
            if (statementType != null && statementType.length > 0) {
                ratioList.add(statementType)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, ratioList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnRatio.adapter = adapter
        binding.spnRatio.visible()
        // The listener receives the entries shown in the spinner, in the same order.
        binding.spnRatio.onItemSelectedListener = RatioItemSelectedListener(this, list.filter { !it.statementType.isNullOrEmpty() })
    }

    // Fills the year spinner with the dates of the yearly data
    fun setYearlyAdapter() {
        // The card is hidden for an empty list, but the spinner below is still given an empty
        // adapter and made visible.
        if (yearlyData.isEmpty()) {
            binding.idCvYearDuration.gone()
        } else {
            binding.idCvYearDuration.visible()
        }
        val years = ArrayList<String>()
        for (i in 0 until yearlyData.size) {
            // toString turns a null dateTime into the text "null", so each year still gets an
            // entry at its own index.
            years.add(yearlyData[i].dateTime.toString())
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, years)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnYearDuration.adapter = adapter
        binding.spnYearDuration.visible()
        // The listener receives the fragment so it can update selectedYearIndex and redraw.
        binding.spnYearDuration.onItemSelectedListener = YearlyDurationSelectListener(this)
    }

    // Shows the profit and loss rows of the selected year
    fun setupData() {
        // selectedYearIndex holds the selected year as a decimal index into yearlyData, "0" by
        // default so the first entry is shown. parseInt throws on null or non-numeric text, and
        // the index must lie within yearlyData.
        val item = yearlyData[Integer.parseInt(selectedYearIndex)]
        if (item != null) {
            // Every top-level row has id 0, a label, a value and a child list; only net sales and
            // total expenditure have child rows, and the rest pass an empty list.
            val financialsList = listOf(
                FinancialsItem(
                    0, getString(R.string.net_sales), item.netSales,
                    mutableListOf(
                        FinancialsSubItem(getString(R.string.gross_sales), item.totalGrossSales),
                        FinancialsSubItem(getString(R.string.inter_div_transfer), item.interDivTrf),
                        FinancialsSubItem(getString(R.string.excise), item.excise)
                    )
                ),
                FinancialsItem(0, getString(R.string.other_income), item.otherIncome, ArrayList()),
                FinancialsItem(0, getString(R.string.total_income), item.totalIncomeRestCases, ArrayList()),
                FinancialsItem(
                    0, getString(R.string.total_expenditure), item.totalExpendiure,
                    mutableListOf(
                        FinancialsSubItem(getString(R.string.inventory_sow), item.inventorySow),
                        FinancialsSubItem(getString(R.string.power_fuel), item.powerFuel),
                        FinancialsSubItem(getString(R.string.software_cost), item.costSw),
                        FinancialsSubItem(getString(R.string.other_expenses), item.otherExpenses)
                    )
                ),
                FinancialsItem(0, getString(R.string.pbidt), item.pbidt, ArrayList()),
                FinancialsItem(0, getString(R.string.interest), item.interest, ArrayList()),
                FinancialsItem(0, getString(R.string.depreciation), item.depreciation, ArrayList()),
                FinancialsItem(0, getString(R.string.taxation), item.taxation, ArrayList()),
                FinancialsItem(
                    0, getString(R.string.except_income_expenses), item.exceptIncomeExpenses, ArrayList()
                ),
                FinancialsItem(0, getString(R.string.pat), item.pat, ArrayList()),
                FinancialsItem(0, getString(R.string.minority_interest), item.minorityInterest, ArrayList()),
                FinancialsItem(0, getString(R.string.share_associate), item.shareAssociate, ArrayList()),
                FinancialsItem(0, getString(R.string.other_related_items), item.otherConsItems, ArrayList()),
                FinancialsItem(
                    0, getString(R.string.consolidated_net_profit), item.consolidatedNetProfit, ArrayList()
                ),
                FinancialsItem(0, getString(R.string.adjusted_eps), item.adjEps, ArrayList())
            ).toMutableList()
            // A new layout manager and adapter are set on every call, so the rows of the previous
            // year are replaced rather than updated.
            binding.idRvFinancialsPL.layoutManager = LinearLayoutManager(requireActivity())
            // Dumps the whole row list as JSON to the error log on each call.
            Log.e(logTag, "generatedData : " + Gson().toJson(financialsList))
            val adapter = FinancialsPlAdapter(financialsList)
            binding.idRvFinancialsPL.adapter = adapter
            binding.idRvFinancialsPL.visible()
            // The no-data layout is hidden whenever rows are shown.
            binding.idNoDataExist.idllNoDataExist.gone()
        } else {
            binding.idRvFinancialsPL.gone()
            binding.idNoDataExist.idllNoDataExist.visible()
        }
    }

    // Override onViewCreated to perform setup once the view is created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        bundle?.getString("key")?.let {
        }

        // From API 33 the typed getSerializable is used; older versions use the deprecated form.
        val title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle?.getSerializable("stocksDetailsData", StockQuote::class.java)
        else
            @Suppress("DEPRECATION")
            bundle?.getSerializable("stocksDetailsData") as StockQuote?
        stocksDetails = title
        // Same network check as callRatioDataList, done before the first request.
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            stocksDetails?.securityID?.let {
                // Requests the statement types; the observer is tied to the view's lifecycle, so
                // it stops getting results once the view is destroyed.
                viewModel.getBalanceSheetTypeInfoApi(
                    requireActivity(),
                    it, "en"
                )
                    .observe(
                        viewLifecycleOwner,
                        RatioResponseHandler2(this)
                    )
            }
        }
    }


    // Override onCreateView to inflate the layout and return the view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FinancialsPlBinding.inflate(inflater, container, false)
        // The inflated root becomes the fragment's view, which onViewCreated then receives.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }
}

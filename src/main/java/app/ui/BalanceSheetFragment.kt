/*
 * Shows a stock's balance sheet. It reads a StockQuote from the fragment arguments, requests the
 * statement types for its securityID and fills a type spinner through setRatioAdapter. Choosing a
 * type stores it in selectedRatio and calls callRatioDataList, which requests that statement set.
 * setYearlyAdapter turns balanceSheetItems into a year spinner, and choosing a year stores the
 * position in selectedYearIndex and runs setupData, which builds grouped rows for an expandable
 * list. balanceSheetItems must be filled before setYearlyAdapter or setupData runs, and binding
 * must exist before any method touches views.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ExpandableDataAdapter as FinancialsAdapter
import app.binding.FinancialsBsBinding
import app.model.FundaRatioParentModel as FinancialGroup
import app.model.TitleValueItem as FinancialItem
import app.model2.BalanceSheetResponse
import app.model2.StatementPriority as BalanceSheetType
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible

class BalanceSheetFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FinancialsBsBinding


    /**
     * Stays null until onViewCreated reads the arguments. While it or its securityID is null, no
     * request is made.
     */
    var stockDetails: StockQuote? = null

    /**
     * Holds one entry per period, and selectedYearIndex indexes into it. The year spinner shows
     * the entries in this list's order.
     */
    var balanceSheetItems: MutableList<BalanceSheetResponse.BalanceSheetEntry> = mutableListOf()

    /**
     * Empty until the type spinner reports a selection. callRatioDataList then sends it as the
     * statement type.
     */
    var selectedRatio: String = ""

    val ratioCategory: String = ""
    /**
     * Holds a spinner position kept as a String, which setupData parses with toInt. The default
     * "0" picks the first entry.
     */
    var selectedYearIndex: String = "0"

    val logTag: String = BalanceSheetFragment::class.java.simpleName


    /**
     * The view model is scoped to this fragment and created on first access, not at construction.
     */
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment attaches the returned view itself.
        binding = FinancialsBsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        arguments?.getString("key")
        // API 33 and later use the typed getSerializable overload. Older versions cast the untyped
        // result: a missing key gives null, but a value of another type throws ClassCastException.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            arguments?.getSerializable("stocksDetailsData", StockQuote::class.java);
        } else {
            arguments?.getSerializable("stocksDetailsData") as StockQuote?;
        }
        // When offline, the user sees a toast and any progress dialog is dismissed instead of a
        // request being made.
        if (!isNetworkAvailable(requireActivity())) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the
            // fragment's view is destroyed.
            stockDetails?.securityID?.let {
                viewModel.getBalanceSheetTypeInfoApi(
                    requireActivity(), it, "en"
                ).observe(viewLifecycleOwner, RatioObserver(this))
            }
        }
    }

    // Loads the balance sheet data for the selected statement type
    fun callRatioDataList() {
        if (!isNetworkAvailable(requireActivity())) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            stockDetails?.securityID?.let { securityID ->
                Log.e(
                    logTag,
                    "securityID :  $securityID  selectRatio :  $selectedRatio ratioCat : $ratioCategory"
                )
                // Sends the current selectedRatio, so this must run after the type spinner has set
                // it.
                viewModel.getBalanceSheetStatementSetApi(
                    requireActivity(), securityID, selectedRatio, "en"
                ).observe(viewLifecycleOwner, RatioDataStatusHandler(this))
            }
        }
    }

    fun setRatioAdapter(list: List<BalanceSheetType>) {
        val ratioNames = ArrayList<String>()
        // Null or empty types are dropped, so spinner positions index ratioNames and not list. For
        // example, list types [A, "", B] give ratioNames [A, B], and position 1 selects B.
        for (i in list.indices) {
            val statementType = list[i].statementType
            if (statementType != null && statementType.isNotEmpty()) {
                ratioNames.add(statementType)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, ratioNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnRatio.adapter = adapter
        binding.spnRatio.visible()
        // Android spinners usually report their initial selection after an adapter is set, so the
        // first type normally loads without a user tap.
        binding.spnRatio.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedRatio = ratioNames[position]
                callRatioDataList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun setYearlyAdapter() {
        // When the list is empty, only the year card is hidden and setupData is not triggered.
        if (balanceSheetItems.isNullOrEmpty()) {
            binding.idCvYearDuration.gone()
            return
        }
        binding.idCvYearDuration.visible()
        val years = ArrayList<String>()
        for (i in balanceSheetItems.indices) {
            // Labels follow the list order. A null dateTime shows as the text "null".
            years.add(balanceSheetItems[i].dateTime.toString())
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, years)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnYearDuration.adapter = adapter
        binding.spnYearDuration.visible()
        binding.spnYearDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stored before setupData runs because setupData reads the index from this field.
                selectedYearIndex = position.toString()
                setupData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    // Builds the grouped balance sheet rows for the selected year
    fun setupData() {
        // The stored position must lie within balanceSheetItems. Otherwise the lookup throws
        // IndexOutOfBoundsException.
        val entry = balanceSheetItems[selectedYearIndex.toInt()]
        if (entry != null) {
            // Builds eight groups. Each header value is a total from the entry, and its children
            // are the line items. Groups given an empty list show only their header value.
            val generatedData = listOf(
                FinancialGroup(
                    0, getString(R.string.shh_funds), entry.shareHoldersFunds,
                    mutableListOf(
                        FinancialItem(getString(R.string.share_capital), entry.shareCapital),
                        FinancialItem(getString(R.string.shh_warrants), entry.shareWarrOutStanding),
                        FinancialItem(getString(R.string.reserve), entry.reserve)
                    )
                ),
                FinancialGroup(
                    0, getString(R.string.non_curr_liab), entry.totalNonLiab,
                    mutableListOf(
                        FinancialItem(getString(R.string.lt_borrowing), entry.ltrmBorrowing),
                        FinancialItem(getString(R.string.deferred_tax_liab), entry.netDefTaxNf),
                        FinancialItem(getString(R.string.lt_trade_pay), entry.ltTradePayables),
                        FinancialItem(getString(R.string.other_lt_liab), entry.othLtLiab),
                        FinancialItem(getString(R.string.lt_provisions), entry.ltProvisions)
                    )
                ),
                FinancialGroup(
                    0, getString(R.string.minority_int), entry.minorityInterest,
                    ArrayList()
                ),
                FinancialGroup(
                    0, getString(R.string.equity_liab), entry.totalSourceFundsNf,
                    ArrayList()
                ),
                FinancialGroup(
                    0, getString(R.string.non_curr_assets), entry.totalNonAssets,
                    mutableListOf(
                        FinancialItem(getString(R.string.fixed_assets), entry.fixedAssets),
                        FinancialItem(getString(R.string.lt_investments), entry.investmentNf),
                        FinancialItem(getString(R.string.lt_loan_adv), entry.ltLoanadv),
                        FinancialItem(getString(R.string.other_lt_assets), entry.otherNocAssets)
                    )
                ),
                FinancialGroup(
                    0, getString(R.string.curr_assets), entry.currentAssetsNf,
                    mutableListOf(
                        FinancialItem(getString(R.string.st_investments), entry.currentInvestments),
                        FinancialItem(getString(R.string.inventory), entry.inventory),
                        FinancialItem(getString(R.string.sundry_debtors), entry.debtors),
                        FinancialItem(getString(R.string.cash_bank), entry.cashBank),
                        FinancialItem(getString(R.string.others), entry.currentOtherNf)
                    )
                ),
                FinancialGroup(
                    0, getString(R.string.misc_exp_not_wo), entry.miscExpsNotWo,
                    ArrayList()
                ),
                FinancialGroup(
                    0, getString(R.string.total_assets), entry.totalAppNf,
                    ArrayList()
                )
            ).toMutableList()
            // Each year change installs a fresh layout manager and adapter rather than updating
            // the existing ones.
            binding.idRvFinancialsBS.layoutManager = LinearLayoutManager(requireActivity())
            // Serialises the whole group list to JSON for the log on every rebuild.
            Log.e(logTag, "generatedData : " + Gson().toJson(generatedData))
            binding.idRvFinancialsBS.adapter = FinancialsAdapter(generatedData)
            binding.idRvFinancialsBS.visible()
            // Hides the no-data panel so that it and the list are never shown together.
            binding.idNoDataExist.idllNoDataExist.gone()
        } else {
            binding.idRvFinancialsBS.gone()
            binding.idNoDataExist.idllNoDataExist.visible()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}

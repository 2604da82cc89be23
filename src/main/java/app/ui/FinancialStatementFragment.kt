/*
 * Shows a stock's cash flow statement as an expandable list, with one spinner for the statement
 * type and one for the reporting period. When the view is created, it reads the StockQuote from
 * the arguments and, if the device is online, asks the view model for the available statement
 * types. These fill the first spinner. Choosing a type triggers a cash flow request whose results
 * go to FinancialRatioObserver2 along with this fragment. setYearlyAdapter and setupData only read
 * yearlyItems and never fill it, so it must be filled before setYearlyAdapter is called. Choosing
 * a period then rebuilds the list from that period's entry.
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
import app.adapters.ExpandableDataAdapter as FinancialsCfAdapter
import app.binding.FinancialsCfBinding
import app.model.FundaRatioParentModel as CashFlowGroup
import app.model.TitleValueItem as CashFlowItem
import app.model2.CashFlowResponse
import app.model2.StatementPriority as StatementTypeItem
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible

open class FinancialStatementFragment : Fragment() {

    /*View*/
    lateinit var binding: FinancialsCfBinding

    /*Variable*/
    var yearlyItems: MutableList<CashFlowResponse.CashFlowEntry> = ArrayList()
    var selectedRatio = ""
    val ratioCategory = ""
    var stocksDetails: StockQuote? = null
    var selectedPosition = "0"

    /*VIEWMODEL*/
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }

    val logTag: String = FinancialStatementFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FinancialsCfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("key")
        stocksDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            arguments?.getSerializable("stocksDetailsData") as StockQuote?
        }
        // When offline, the code shows a toast, dismisses any progress dialog and sends no
        // request, so both spinners stay empty.
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            if (stocksDetails != null) {
                stocksDetails!!.securityID?.let {
                    // Observing with viewLifecycleOwner ties delivery to the view, so results
                    // arriving after the view is destroyed are not applied to a stale binding.
                    viewModel.getBalanceSheetTypeInfoApi(requireActivity(), it, "en").observe(
                        viewLifecycleOwner
                    ) { response ->
                        response?.data?.let { types -> setRatioAdapter(types) }
                    }
                }

            }
        }
    }

    fun callRatioDataList() {
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            if (stocksDetails != null) {
                stocksDetails!!.securityID?.let {
                    Log.e(logTag, "securityID :  $it  selectRatio :  $selectedRatio ratioCat : $ratioCategory")
                    // selectedRatio is whatever the type spinner last reported. The request is
                    // only made from that spinner's selection callback, so it never runs before
                    // setRatioAdapter has set a type.
                    viewModel.getCashFlowStatementSetApi(requireActivity(), it, selectedRatio, "en").observe(
                        viewLifecycleOwner, FinancialRatioObserver2(this)
                    )
                }
            }
        }
    }

    fun setRatioAdapter(list: List<StatementTypeItem>) {
        val ratioItems: ArrayList<String> = ArrayList()
        // Blank or null types are dropped, so a spinner position indexes ratioItems, not list. For
        // example, types ["A", "", "C"] give ["A", "C"], and position 1 maps to "C".
        for (i in 0 until list.size) {
            val statementType = list[i].statementType
            if (statementType != null && statementType.isNotEmpty()) {
                ratioItems.add(statementType)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, ratioItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Setting a new adapter on a Spinner normally fires onItemSelected for position 0 after
        // layout, so the first type's data loads without any user action.
        binding.spnRatio.adapter = adapter
        binding.spnRatio.visible()
        binding.spnRatio.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedRatio = ratioItems[position]
                callRatioDataList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setYearlyAdapter() {
        // With no periods, the period card is hidden and the old list and adapter are left as they
        // were.
        if (yearlyItems.isEmpty()) {
            binding.idCvYearDuration.gone()
            return
        }
        binding.idCvYearDuration.visible()
        val yearItems: ArrayList<String> = ArrayList()
        for (i in 0 until yearlyItems.size) {
            yearItems.add(yearlyItems[i].dateTime.toString())
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, yearItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnYearDuration.adapter = adapter
        binding.spnYearDuration.visible()
        binding.spnYearDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stored as a string and parsed back in setupData. Picking the third period stores
                // "2", which reads yearlyItems[2].
                selectedPosition = position.toString()
                setupData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setupData() {
        // selectedPosition must be a valid index into yearlyItems. It comes from the period
        // spinner, whose items are built one-to-one from yearlyItems.
        val entry = yearlyItems[selectedPosition.toInt()]
        if (entry != null) {
            // Operating cash flow and the closing cash group come with their breakdown rows.
            // Investing, financing and net change are headline values with empty child lists. Net
            // change appears both as its own group and as a row inside the closing cash group.
            val list = listOf(
                CashFlowGroup(
                    0, getString(R.string.cash_operat), entry.cashFromOperation,
                    mutableListOf(
                        CashFlowItem(getString(R.string.pbt), entry.profitBefTax),
                        CashFlowItem(getString(R.string.adj_for_exp), entry.adjustmentTotal),
                        CashFlowItem(getString(R.string.other_adj), entry.changeWCTotal),
                        CashFlowItem(getString(R.string.cf_after_wc), entry.cashFlowAfterWc),
                        CashFlowItem(getString(R.string.tax), entry.taxPaid),
                        CashFlowItem(getString(R.string.other_direct_exps), entry.otherDirExps)
                    )
                ),
                CashFlowGroup(
                    0, getString(R.string.cash_fr_inv), entry.cashFromInvestment, ArrayList()
                ),
                CashFlowGroup(
                    0, getString(R.string.cash_fr_finan), entry.cashFromFinancing, ArrayList()
                ),
                CashFlowGroup(
                    0, getString(R.string.net_change), entry.netCashInflowOutFlow, ArrayList()
                ),
                CashFlowGroup(
                    0, getString(R.string.cash_eqvt), entry.closingCash,
                    mutableListOf(
                        CashFlowItem(getString(R.string.opening_cash), entry.openingCash),
                        CashFlowItem(getString(R.string.net_change), entry.netCashInflowOutFlow),
                        CashFlowItem(getString(R.string.forex), entry.fexchDiff),
                        CashFlowItem(getString(R.string.others), entry.otherCf)
                    )
                )
            ).toMutableList()
            // A fresh layout manager and adapter are set on every period change, so the list is
            // fully replaced rather than updated.
            binding.idRvFinancialsCf.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            Log.e(tag, "generatedData : " + Gson().toJson(list))
            binding.idRvFinancialsCf.adapter = FinancialsCfAdapter(list)
            binding.idRvFinancialsCf.visible()
            binding.idNoDataExist.idllNoDataExist.gone()
        } else {
            binding.idRvFinancialsCf.gone()
            binding.idNoDataExist.idllNoDataExist.visible()
        }
    }


    override fun onResume() {
        super.onResume()
    }


}

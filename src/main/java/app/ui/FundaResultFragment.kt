/*
 * Shows a stock's financial results as an expandable list chosen through three cascading spinners.
 * onCreateView inflates binding before onViewCreated uses it, and onViewCreated reads the
 * StockQuote from the arguments and fills the period spinner. Picking a period stores it in period
 * and requests statement types from StockDataViewModel. Picking a statement type stores resultType
 * and requests results. Picking a year from yearlyItems stores selectedIndex and rebuilds the rows
 * in setupData. These fields are shared mutable state that each request and the row builder read
 * at call time.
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
import app.adapters.ExpandableDataAdapter as FundaResultAdapter
import app.binding.FundaResultsBinding
import app.model.FundaRatioParentModel as FundaResultItem
import app.model.TitleValueItem as FundaResultSubItem
import app.model.TitleValueItem as PeriodOption
import app.model2.FundaResponse
import app.model2.StatementPriority as StatementTypeItem
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils as ProgressDialogUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.setData
import com.dalrotra.sipcalc.common.visible

class FundaResultFragment : Fragment() {

    lateinit var binding: FundaResultsBinding
    /**
     * Records behind the year spinner; setupData reads the entry at selectedIndex, so their order
     * must match the spinner positions built in setYearlyAdapter.
     */
    var yearlyItems: MutableList<FundaResponse.FundaRecord> = mutableListOf<FundaResponse.FundaRecord>()
    var stockDetails: StockQuote? = null
    /**
     * Matches the value of the quarterly option, which is first in the period spinner, so the
     * default agrees with position 0.
     */
    var period: String = "3"
    @JvmField
    var resultType: String = ""
    @JvmField
    var selectedIndex: String = "0"

    @JvmField
    val logTag: String = FundaResultFragment::class.java.simpleName
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        val key = bundle?.getString("key")

        var stocksDetails: StockQuote?
        if (Build.VERSION.SDK_INT >= 33) {
            stocksDetails = bundle?.getSerializable(
                "stocksDetailsData", StockQuote::class.java);
        } else stocksDetails = bundle?.getSerializable("stocksDetailsData") as StockQuote?

        this.stockDetails = stocksDetails


        val listOfDuration: MutableList<String> = mutableListOf()
        // periodList and listOfDuration are filled in step, so one spinner position indexes both:
        // position 2 gives the annual title and the value "12".
        val periodList: MutableList<PeriodOption> = mutableListOf()

        val quarterly = PeriodOption().apply {
            this.title = getString(R.string.quarterly)
            this.value = "3"
        }
        periodList.add(quarterly)
        listOfDuration.add(quarterly.title!!)  // Add only the title to the dropdown list


        val halfYearly = PeriodOption().apply {
            this.title = getString(R.string.half_yearly)
            this.value = "6"
        }
        periodList.add(halfYearly)
        listOfDuration.add(halfYearly.title!!)

        // Add Annual
        val annual = PeriodOption().apply {
            this.title = getString(R.string.annual)
            this.value = "12"
        }
        periodList.add(annual)
        listOfDuration.add(annual.title!!)



        // R.layout.spn_view draws the closed spinner, and the dropdown uses the platform layout
        // set next.
        val spinnerTime: ArrayAdapter<String> = ArrayAdapter(requireActivity(), R.layout.spn_view, listOfDuration)

        spinnerTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spnTime.adapter = spinnerTime
        binding.spnTime.visible()

        // A Spinner normally reports its initial selection once laid out, so this listener starts
        // the first load with the quarterly value without any user action.
        binding.spnTime.onItemSelectedListener =
            DurationSpinnerListener(this,periodList)


    }
    /**
     * Holds the fragment and the period options; each selection overwrites the fragment's period
     * before fetching, because callDurationList reads that field.
     */
    private class DurationSpinnerListener(
        private val fragment: FundaResultFragment,
        private val periodList: List<PeriodOption>,
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Update the fragment state based on the selected period
            fragment.period = periodList[position].value!!

            // Fetch and display data based on the selected period
            fragment.callDurationList()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    // Loads the statement types available for the selected period
    fun callDurationList() {
        // Offline, it only shows a toast and hides any progress dialog, so the new period is
        // stored but nothing is requested.
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            ProgressDialogUtils.hideProgressDialog(requireActivity())
        } else {
            val securityID = stockDetails?.securityID
            // Without a security ID from the arguments, no request is made and no message is
            // shown.
            if (securityID != null) {
                // Each call attaches a new observer bound to viewLifecycleOwner, so it is removed
                // when the view is destroyed.
                viewModel.getFundaResultTypeApi(requireActivity(), securityID, period, "en")
                    .observe(viewLifecycleOwner, DurationObserver(this))
            }
        }
    }

    // Loads the results for the selected period and statement type
    fun callResultList() {
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            ProgressDialogUtils.hideProgressDialog(requireActivity())
        } else {
            val securityID = stockDetails?.securityID
            if (securityID != null) {
                // Sends the current period and resultType together, so both must already have been
                // set by their spinners.
                viewModel.getFundaResultApi(requireActivity(), securityID, period, resultType, "en")
                    .observe(viewLifecycleOwner, FundaResultObserver(this))
            }
        }
    }

    fun setDurationAdapter(list: List<StatementTypeItem>) {
        val statementTypes = ArrayList<String>()
        // Null or empty statement types are dropped, so spinner positions index statementTypes
        // rather than list: for three items whose second is empty, position 1 selects the third
        // item's type.
        for (i in list.indices) {
            val statementType = list[i].statementType
            if (!statementType.isNullOrEmpty()) {
                statementTypes.add(statementType)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, statementTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnDuration.adapter = adapter
        binding.spnDuration.visible()
        binding.spnDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reading from statementTypes, not list, keeps the position mapping created by the
                // filter above.
                resultType = statementTypes[position]
                callResultList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun setYearlyAdapter() {
        // With no records, the year card is hidden and the spinner keeps whatever adapter it had
        // before.
        if (yearlyItems.isNullOrEmpty()) {
            binding.idCvYearDuration.gone()
            return
        }
        binding.idCvYearDuration.visible()
        val dateTimes = ArrayList<String>()
        for (i in yearlyItems.indices) {
            // A null dateTime becomes the text "null" through toString.
            dateTimes.add(yearlyItems[i].dateTime.toString())
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, dateTimes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnYearDuration.adapter = adapter
        binding.spnYearDuration.visible()
        binding.spnYearDuration.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stored as text and parsed back to an index in setupData.
                selectedIndex = position.toString()
                setupData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    // Builds the result rows for the selected year
    fun setupData() {
        // Throws if selectedIndex is not a number or is past the end of yearlyItems.
        val record = yearlyItems[selectedIndex.toInt()]
        if (record != null) {
            // Labels are updated only when the value is non-empty, so an empty field leaves the
            // previous record's text in place.
            if (!record.dateType.isNullOrEmpty()) {
                binding.idTvResultType.setData(record.dateType.toString())
            }
            if (!record.dateTime.isNullOrEmpty()) {
                binding.idTvTime.setData(record.dateTime.toString())
            }
            // Each row pairs a string-resource title with one record value. Growth and margin
            // figures become child rows under the figure they belong to, and rows without children
            // get an empty list. The order of this list is the display order.
            val generatedData = listOf(
                FundaResultItem(0, getString(R.string.net_sales), record.netSales,
                    mutableListOf(FundaResultSubItem(getString(R.string.net_sales_growth), record.netSalesGrowth))),
                FundaResultItem(0, getString(R.string.expenditure), record.expenditure, ArrayList()),
                FundaResultItem(0, getString(R.string.ebidta), record.ebitda,
                    mutableListOf(
                        FundaResultSubItem(getString(R.string.ebitda_growth), record.ebitdaGrowth),
                        FundaResultSubItem(getString(R.string.ebitda_margin), record.ebitdaMargin)
                    )),
                FundaResultItem(0, getString(R.string.other_income), record.otherIncome, ArrayList()),
                FundaResultItem(0, getString(R.string.depreciation), record.depreciation, ArrayList()),
                FundaResultItem(0, getString(R.string.interest), record.interest, ArrayList()),
                FundaResultItem(0, getString(R.string.exception_items), record.exceptionItems, ArrayList()),
                FundaResultItem(0, getString(R.string.pbt), record.pbt, ArrayList()),
                FundaResultItem(0, getString(R.string.tax), record.tax, ArrayList()),
                FundaResultItem(0, getString(R.string.prov_contingencies), record.provContingencies, ArrayList()),
                FundaResultItem(0, getString(R.string.pat), record.pat,
                    mutableListOf(
                        FundaResultSubItem(getString(R.string.pat_growth), record.patGrowth),
                        FundaResultSubItem(getString(R.string.pat_margin), record.patMargin)
                    )),
                FundaResultItem(0, getString(R.string.extraordinary_items), record.ei, ArrayList()),
                FundaResultItem(0, getString(R.string.prior_period_items), record.ppi, ArrayList()),
                FundaResultItem(0, getString(R.string.net_profit), record.netProfit, ArrayList()),
                FundaResultItem(0, getString(R.string.minority), record.minorityInterest, ArrayList()),
                FundaResultItem(0, getString(R.string.shares_associate), record.sharesAssociate, ArrayList()),
                FundaResultItem(0, getString(R.string.other_related_items), record.otherRelatedItems, ArrayList()),
                FundaResultItem(0, getString(R.string.misc_exp_wo), record.miscExpdWoff, ArrayList()),
                FundaResultItem(0, getString(R.string.conso_profit), record.consoNetProfit,
                    mutableListOf(
                        FundaResultSubItem(getString(R.string.conso_net_growth), record.consoNetProfitGrowth),
                        FundaResultSubItem(getString(R.string.conso_net_margin), record.consoNetProfitMargin)
                    )),
                FundaResultItem(0, getString(R.string.adjusted_eps), record.adjEps,
                    mutableListOf(FundaResultSubItem(getString(R.string.adjusted_eps_growth), record.adjEpsGrowth)))
            ).toMutableList()
            // The layout manager and adapter are replaced on every year change instead of updating
            // the existing adapter.
            binding.idRvFundaRatio.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            // Serialises the whole row list to JSON and logs it at error level on every rebuild.
            Log.e(logTag, "generatedData : " + Gson().toJson(generatedData))
            val adapter = FundaResultAdapter(generatedData)
            binding.idRvFundaRatio.adapter = adapter
            binding.idRvFundaRatio.visible()
            binding.idNoDataExist.idllNoDataExist.gone()
        } else {
            binding.idRvFundaRatio.gone()
            binding.idNoDataExist.idllNoDataExist.visible()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container, because the fragment adds the returned root
        // itself; binding must be set here before onViewCreated uses it.
        binding = FundaResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

    }



}

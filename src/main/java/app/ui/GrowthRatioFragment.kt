/*
 * Shows growth-pattern figures for one security taken from the fragment arguments. onViewCreated
 * reads the StockQuote and, when it has a securityID, requests the statement types and hands the
 * result to RatioStatusObserver. setRatioAdapter turns statement types into spinner labels, and
 * RatioSelectionListener writes the chosen id into selectedRatio before calling callRatioDataList,
 * whose result goes to FinancialRatioObserver. setupData turns growthItems into RecyclerView rows.
 * binding is set in onCreateView, so none of this may run before the view exists, and with no
 * network both requests are skipped after a toast.
 */
package app.ui

import app.adapters.GrowthAdapter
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
import app.binding.FundaGrowthPatternBinding
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible
import app.model.FundaGrowthParentModel
import app.model2.GrowthInfo
import app.model2.StatementPriority
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel

class GrowthRatioFragment : Fragment() {
    /**
     * Set only in onViewCreated; while it or its securityID is null, neither request is made.
     */
    var stockDetails: StockQuote? = null
    lateinit var binding: FundaGrowthPatternBinding
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }
    /**
     * Read by setupData, which skips null entries.
     */
    var growthItems: MutableList<GrowthInfo?> = ArrayList()
    val TAG = GrowthRatioFragment::class.java.simpleName
    /**
     * Id of the chosen statement entry as text, written by RatioSelectionListener just before
     * callRatioDataList reads it; empty until a selection happens.
     */
    var selectedRatio = ""
    /**
     * Always empty here and only passed to the log line.
     */
    val ratioCategory = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selectedTab = (arguments?.getString("key"))
        // The typed getSerializable overload exists from API 33; older versions use the untyped
        // one and cast the result.
        var data = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            arguments?.getSerializable("stocksDetailsData") as StockQuote?
        })
        stockDetails = data
        // Offline: tell the user, close any open progress dialog, and send no request.
        if (!isNetworkAvailable(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            // Nothing is requested without a securityID. The observer is tied to the fragment
            // view's lifecycle.
            stockDetails?.securityID?.let {
                viewModel.getGrowthPatternStatementTypeInfoApi(requireActivity(), it, "en")
                    .observe(viewLifecycleOwner, Observer(RatioStatusObserver(
                        this
                    )))
            }

        }
    }

    fun callRatioDataList() {
        if (!isNetworkAvailable(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            var ratio = selectedRatio
            var ratioCat = ratioCategory
            stockDetails?.securityID?.let {
                Log.e(TAG, "securityID :  "+it +"  selectRatio :  "+ratio+" ratioCat : "+ratioCat)
                // The language is fixed to "en"; each call attaches a new FinancialRatioObserver
                // to the view lifecycle.
                viewModel.getGrowthPatternForSecurityApi(
                    requireActivity(),
                    it,
                    ratio,
                    "en"
                ).observe(viewLifecycleOwner, Observer(FinancialRatioObserver(this)))
            }
        }
    }

    fun setRatioAdapter(list1: List<StatementPriority>) {
        val localList = ArrayList<String>()
        // Only non-null, non-empty statement types become labels.
        for (i in list1.indices) {
            if (list1[i].statementType != null && list1[i].statementType!!.isNotEmpty()) {
                localList.add(list1[i].statementType!!)
            }
        }

        var adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, localList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnRatio.adapter = adapter
        visible(binding.spnRatio)
        // The listener gets the same filtered list so spinner positions line up with labels: for
        // types [null, "Annual", "", "Quarterly"] the labels are ["Annual", "Quarterly"], and
        // position 1 picks the "Quarterly" entry.
        binding.spnRatio.onItemSelectedListener = RatioSelectionListener(this, list1.filter { !it.statementType.isNullOrEmpty() })
    }

    /**
     * Null items are dropped. Each row starts with 0 and an empty child list, and its arguments
     * follow the FundaGrowthParentModel constructor order.
     */
    fun setupData() {
        val mList = ArrayList<FundaGrowthParentModel>()

        for (i in 0 until growthItems.size) {
            val list = growthItems[i]
            if (list != null) {
                mList.add(FundaGrowthParentModel(
                    0,
                    list.growthField,
                    list.growthData1Y,
                    list.growthData3Y,
                    list.growthData5Y,
                    list.growthData10Y,
                    list.dataDescription2,
                    list.dataDescription1,
                    list.description,
                    ArrayList()
                ))

            }

        }
        visible(binding.idRvFundaGrowth)
        // A new layout manager and adapter are set on every call, so the rows always match the
        // current growthItems.
        binding.idRvFundaGrowth.setLayoutManager(LinearLayoutManager(requireActivity()))
        // Logs the whole row list as JSON at error level.
        Log.e(TAG, "generatedData : "+ Gson().toJson(mList))
        // set the Adapter to RecyclerView
        val adapter = GrowthAdapter(mList)
        binding.idRvFundaGrowth.setAdapter(adapter)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        binding = FundaGrowthPatternBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}

/*
 * Shows a paged list of holdings for the security passed in the fragment arguments as a
 * StockQuote. onCreateView inflates the binding first. onViewCreated then reads the quote, builds
 * the list, and, when online, observes a request for the security's dates through a
 * RatioListObserver. setDateAdapter fills the date spinner from a date list. callDataList fetches
 * a page using schemeCode, pageNumber and pageSize, and observes it with a StockNewsObserver.
 * Paging state (pageNumber, isLoading, isLastPage) is public so that the scroll listener and
 * observers can share it with this fragment.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MfHoldingAdapter
import app.ads.NativeAdAdapter
import app.binding.FragmentMfHoldingBinding
import app.model2.MfHolding
import app.model2.InvestmentStatus as MfSchemeDate
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.toastInfo
import com.dalrotra.sipcalc.common.visible

/**
 * The holding item callback from MfHoldingAdapter is implemented but does nothing.
 */
class MfHoldingsFragment : Fragment(), MfHoldingAdapter.OnMfHoldingListener {

    @JvmField
    val logTag = MfHoldingsFragment::class.java.simpleName
    /**
     * schemeCode is sent as the date argument of the page request. While it is null, callDataList
     * requests nothing.
     */
    @JvmField
    var schemeCode: String? = null
    /**
     * The binding is assigned in onCreateView. The non-null assertions below rely on that having
     * run.
     */
    var binding: FragmentMfHoldingBinding? = null
    private var stocksDetails: StockQuote? = null
    var holdingsAdapter: MfHoldingAdapter? = null
    /**
     * Pages start at 1. callDataList steps this back by one when a load-more cannot run offline.
     */
    @JvmField
    var pageNumber = 1
    private val viewModel: StockDataViewModel by lazy { ViewModelProvider(this).get(StockDataViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = this.arguments!!
        bundle.getString("key")
        // On API 33 and higher the typed getSerializable overload is used. Older versions use the
        // untyped call with a cast.
        stocksDetails = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable(
            "stocksDetailsData", StockQuote::class.java
        ) else bundle.getSerializable("stocksDetailsData") as StockQuote?
        setupRecyclerView()
        // When offline, the fragment shows a toast, hides the progress dialog and makes no
        // request, so the list stays empty.
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            stocksDetails?.securityID?.let {
                // The observer is bound to the fragment view's lifecycle.
                viewModel.getMfSchemeForDateApi(requireActivity(), it, "en").observe(viewLifecycleOwner, RatioListObserver(this))
            }
        }


    }

    fun setupRecyclerView() {
        // The layout manager is kept in a field because the scroll listener below needs the same
        // instance.
        linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        holdingsAdapter = MfHoldingAdapter(requireActivity(), this)
        binding!!.idRvMfHoldings.layoutManager = linearLayoutManager
        binding!!.idRvMfHoldings.adapter = holdingsAdapter
        // When the native_ad preference is "1", the recycler shows a NativeAdAdapter wrapping
        // holdingsAdapter, with the item interval taken from SIPCalc.NativeAdsLoadCount.
        // holdingsAdapter remains the data adapter.
        if (SharedPrefManager.getInstance(requireActivity())
                .getStringPref("native_ad") == "1") {
            val adapter = NativeAdAdapter.NativeAdAdapterBuilder.with(
                getString(R.string.nativeId), holdingsAdapter!!, "small"
            ).adItemInterval(SIPCalc.NativeAdsLoadCount).build()

            binding!!.idRvMfHoldings.adapter = adapter
        }

        // The scroll listener gets this fragment and its layout manager to trigger further pages.
        binding!!.idRvMfHoldings.addOnScrollListener(
            HistoryLoadMoreListener(this, linearLayoutManager!!)
        )
    }

    // Loads one page of scheme data for the selected date.
    fun callDataList(isLoadMore: Boolean) {
        if (!requireActivity().isNetworkAvailable()) {
            requireActivity().toastInfo(getString(R.string.check_connection))
            // An offline load-more clears isLoading and lowers the page, for example from 3 to 2,
            // so a later attempt asks for the same page.
            if (isLoadMore) {
                isLoading = false
                pageNumber--
            }
        } else if (stocksDetails != null && stocksDetails!!.securityID != null && stocksDetails!!.securityID!!.isNotEmpty()) {
            stocksDetails!!.securityID?.let { securityId ->
                schemeCode?.let { date ->
                    viewModel.getMfSchemeForDataApi(
                        requireActivity(), securityId, date,
                        pageNumber.toString(), pageSize.toString(), "en"
                    ).observe(viewLifecycleOwner, StockNewsObserver(this, isLoadMore))
                }
            }
        }
    }

    fun setDateAdapter(dates: List<MfSchemeDate>) {
        // Entries with a null or empty displayDate are skipped. For example, the dates A, "", B
        // show as A and B, and the listener receives the same filtered list.
        val dateList = ArrayList<String>()
        for (i in dates.indices) {
            val displayDate = dates[i].displayDate
            if (displayDate != null && displayDate.isNotEmpty()) {
                dateList.add(displayDate)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, dateList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spnRatio.adapter = adapter
        binding!!.spnRatio.visible()
        // The listener receives the entries shown in the spinner, in the same order.
        binding!!.spnRatio.onItemSelectedListener = InvestmentDateSelectListener(this, dates.filter { !it.displayDate.isNullOrEmpty() })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMfHoldingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * These paging flags are shared with the scroll listener and observers. In this file, only an
     * offline load-more writes isLoading.
     */
    @JvmField
    var isLoading = false
    @JvmField
    var isLastPage = false
    /**
     * Each page request asks for 10 items.
     */
    val pageSize = 10
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Clicks on holding items currently trigger no action.
     */
    override fun onMfHoldingDataView(data: MfHolding) {

    }


}

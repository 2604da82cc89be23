/*
 * Loads a paged list of bulk deals from StockDataViewModel and shows them in a RecyclerView, which
 * can be wrapped by a native-ad adapter. onViewCreated builds the list and requests the first
 * page. loadBulkDeals sends the current page, the fixed page size of 10 and "en" to the view
 * model, then observes the result with a BulkDealResponseHandler made for that request. The
 * handler and the load-more path share the fields page, loadingMore and dataLoaded, and the
 * handler removes or re-adds the adapter's loading footer after each response. On errors it
 * switches between the list, a no-data view and a server-error view.
 */
package app.ui

import app.adapters.BulkDealAdapter
import app.ads.NativeAdAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.toastInfo
import com.dalrotra.sipcalc.common.visible
import app.binding.AllBulkDealBinding
import app.model2.BlockDeal
import app.common.Resource
import app.common.ResourceStatus
import app.stock.viewmodel.StockDataViewModel

class BulkDealFragment2 : Fragment(), BulkDealAdapter.BulkViewListener {
    lateinit var binding: AllBulkDealBinding
    var bulkDealAdapter: BulkDealAdapter? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * One-based page number sent to the API; load-more failures and offline load-more attempts
     * step it back by one.
     */
    @JvmField var page = 1
    val pageSize = 10
    /**
     * True while a load-more request is outstanding; it is cleared when a load-more response has
     * rows, on a load-more error and when offline.
     */
    @JvmField var loadingMore = false
    /**
     * Set once a returned page has fewer rows than pageSize or the item-count limit is reached; in
     * that case no loading footer is added.
     */
    @JvmField var dataLoaded = false
    @JvmField val logTag = BulkDealFragment2::class.java.simpleName
    val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =AllBulkDealBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        loadBulkDeals(false)
    }

    /**
     * With isLoadMore true the rows are appended to the current list; otherwise this is the first
     * load, which shows a progress dialog and rebuilds the list on success.
     */
    fun loadBulkDeals(isLoadMore: Boolean) {
        if (!requireActivity().isNetworkAvailable()) {
            toastInfo(requireActivity(), getString(R.string.check_connection))
            // If the device is offline during load-more, page is stepped back and loadingMore is
            // cleared so the same page number can be requested again.
            if (isLoadMore) {
                loadingMore = false
                page--
            }
            return
        }

        // Each call attaches a new handler that carries isLoadMore, because the response alone
        // does not say whether it is a first page or an appended one.
        viewModel.getAllBulkDealApi(
            requireActivity(),
            page.toString(),
            pageSize.toString(),
            "en"
        ).observe(viewLifecycleOwner, BulkDealResponseHandler(this, isLoadMore))
    }

    /**
     * Builds a fresh layout manager and adapter on every call, so calling it again drops the rows
     * already shown; each call also adds one more scroll listener.
     */
    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        bulkDealAdapter = BulkDealAdapter(requireActivity(), this)
        binding.idRvBulkDeal.layoutManager = linearLayoutManager
        binding.idRvBulkDeal.adapter = bulkDealAdapter

        // Setup Native Ads
        if (SharedPrefManager.getInstance(requireActivity()).getStringPref("native_ad") == "1") {
            val nativeAdUnitId = getString(R.string.nativeId)
            val adAdapter = NativeAdAdapter.NativeAdAdapterBuilder
                .with(nativeAdUnitId, bulkDealAdapter!!, "small")
                .adItemInterval(SIPCalc.NativeAdsLoadCount)
                .build()
            binding.idRvBulkDeal.adapter = adAdapter
        }

        binding.idRvBulkDeal.addOnScrollListener(LoadMoreScrollListener(this, linearLayoutManager))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBulkView(data: BlockDeal) {}

    /**
     * Observer for one bulk-deal request; isLoadMore decides whether results replace or extend the
     * list and whether a failure rolls back page.
     */
    class BulkDealResponseHandler(
        private val fragment: BulkDealFragment2,
        private val isLoadMore: Boolean
    ) : (Resource<List<BlockDeal>>) -> Unit {
        override fun invoke(result: Resource<List<BlockDeal>>) {
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    fragment.binding.serverErrorView.idllServerError.gone()
                    AppUtils.hideProgressDialog(fragment.requireActivity())
                    val data = result.data
                    Log.e(fragment.logTag, "getStockNewsApi : " + Gson().toJson(data))

                    // An empty first page shows the no-data view; an empty appended page only
                    // removes the footer and leaves loadingMore unchanged.
                    if (data.isNullOrEmpty()) {
                        if (!isLoadMore) {
                            fragment.binding.idRvBulkDeal.gone()
                            fragment.binding.idNoDataExist.idllNoDataExist.visible()
                            Log.e(fragment.logTag, "No Data found")
                        } else {
                            fragment.bulkDealAdapter?.removeLoadingFooter()
                        }
                    } else {
                        fragment.binding.idRvBulkDeal.visible()
                        fragment.binding.idNoDataExist.idllNoDataExist.gone()

                        if (isLoadMore) {
                            fragment.bulkDealAdapter?.removeLoadingFooter()
                            fragment.loadingMore = false
                            if (data.size > 0) {
                                fragment.bulkDealAdapter?.addAll(data)
                                // A footer is kept only for a full page and only while itemCount /
                                // pageSize stays at most pageSize. With pageSize 10, 30 items give
                                // 3, which is at most 10, so a footer is added; 110 items give 11,
                                // which sets dataLoaded instead.
                                if (data.size >= fragment.pageSize && fragment.pageSize >= ((fragment.bulkDealAdapter?.itemCount ?: 0) / fragment.pageSize)) {
                                    fragment.bulkDealAdapter?.addLoadingFooter()
                                } else {
                                    fragment.dataLoaded = true
                                }
                            }
                        } else {
                            if (data.size > 0) {
                                Log.e(fragment.logTag, "no reload")
                                // A first-page success rebuilds the list before adding rows, so a
                                // reload does not append to old data.
                                fragment.setupRecyclerView()
                                fragment.bulkDealAdapter?.addAll(data)
                                if (data.size >= fragment.pageSize && fragment.pageSize >= ((fragment.bulkDealAdapter?.itemCount ?: 0) / fragment.pageSize)) {
                                    fragment.bulkDealAdapter?.addLoadingFooter()
                                } else {
                                    fragment.dataLoaded = true
                                }
                            }
                        }
                    }
                }
                ResourceStatus.LOADING -> {
                    if (!isLoadMore) {
                        // Only the first load shows a progress dialog; a load-more request shows
                        // none.
                        AppUtils.showProgressDialog(fragment.getString(R.string.please_wait), fragment.requireActivity())
                    }
                }
                ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                    AppUtils.hideProgressDialog(fragment.requireActivity())
                    if (!isLoadMore) {
                        fragment.binding.idRvBulkDeal.gone()
                        fragment.binding.idNoDataExist.idllNoDataExist.visible()
                        // A message equal to the timeout string shows the server-error view in
                        // place of the no-data view.
                        if (result.message.equals(fragment.getString(R.string.timeOutException))) {
                            fragment.binding.serverErrorView.idllServerError.visible()
                            fragment.binding.idNoDataExist.idllNoDataExist.gone()
                        }
                    } else {
                        // A failed append keeps the rows already shown and steps page back so that
                        // page number can be requested again.
                        fragment.loadingMore = false
                        fragment.page--
                    }
                    Log.e(fragment.logTag, "OnGoing ERROR: ${result.message}")
                }
            }
        }
    }
}

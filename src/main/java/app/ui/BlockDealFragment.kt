/*
 * Shows a paged list of bulk deals, fetched through StockDataViewModel, in a RecyclerView that may
 * be wrapped by a native-ad adapter. onViewCreated sets up the list and requests the first page.
 * Later pages are requested with loadMore true, and the shared fields pageNo, loadingMore and
 * dataLoaded track the paging. Each reply reaches a BlockDealsHandler through FunctionObserver.
 * The handler remembers whether the reply is for a first page or a later one, and updates the
 * rows, the loading footer, the progress dialog and the empty or error views to match.
 */
package app.ui

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BlockDealAdapter
import app.ads.NativeAdAdapter
import app.binding.AllBlockDealBinding
import app.common.Resource
import app.common.ResourceStatus
import app.model2.BulkDeal
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.toastInfo
import com.dalrotra.sipcalc.common.visible

class BlockDealFragment : Fragment(), BlockDealAdapter.BlockListener {

    lateinit var binding: AllBlockDealBinding
    @JvmField val logTag = BlockDealFragment::class.java.simpleName
    var adapter: BlockDealAdapter? = null
    /**
     * Set to true once a reply shows there are no further pages; nothing in this class sets it
     * back to false.
     */
    @JvmField var dataLoaded = false
    @JvmField var loadingMore = false
    val pageSize = 10
    /**
     * The page asked for by the next loadBlockDeals call, starting at 1. It is sent as a string
     * along with pageSize, and it is stepped back by one when a load-more fails.
     */
    @JvmField var pageNo = 1
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Built on first use and scoped to this fragment through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(StockDataViewModel::class.java) }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View? {
        binding = AllBlockDealBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        val args = arguments
        setupRecyclerView()
        // The first request passes loadMore false, so its reply replaces the list instead of
        // appending to it.
        loadBlockDeals(false)
    }

    fun loadBlockDeals(loadMore: Boolean) {

        // With no connection only a toast is shown and a load-more's paging step is undone. No
        // request is made.
        if (!isNetworkAvailable(requireActivity())) {
            toastInfo(requireActivity(), getString(R.string.check_connection))
            if (loadMore) {
                loadingMore = false
                pageNo--
            }
            return
        }



        // Each call registers a new observer tied to the view's lifecycle. The handler keeps
        // loadMore so each reply is treated as either a first page or a following page.
        viewModel.getAllBlockDealsApi(
            requireActivity(), pageNo.toString(), pageSize.toString(),
            "en"
        ).observe(
            viewLifecycleOwner,
            FunctionObserver(BlockDealsHandler(loadMore))
        )

    }

    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        adapter = BlockDealAdapter(requireActivity(), this)
        binding.idRvBlockDeal.layoutManager = linearLayoutManager
        binding.idRvBlockDeal.adapter = adapter

        // The native-ad wrapper is used only when the stored native_ad preference is exactly "1".
        // The adapter field still points at the inner BlockDealAdapter, and that is where rows are
        // added.
        val isEnabled = SharedPrefManager.getInstance(requireActivity())
            .getStringPref(
                "native_ad"
            )
        if (isEnabled == "1") {
            val nativeAdAdapter: RecyclerView.Adapter<*> =
                NativeAdAdapter.NativeAdAdapterBuilder.with(
                    getString(R.string.nativeId),
                    adapter!!, "small"
                )
                    .adItemInterval(SIPCalc.NativeAdsLoadCount)
                    .build()
            binding.idRvBlockDeal.adapter = nativeAdAdapter
        }

        // A new PlanScrollListener is attached on every call, and this method runs again for each
        // first-page reply.
        binding.idRvBlockDeal.addOnScrollListener(
            PlanScrollListener(
                this,
                linearLayoutManager
            )
        )
    }

    /**
     * Keeps the loadMore flag of the call that made the request, so LOADING, SUCCESS and ERROR are
     * handled differently for a first page and for later pages.
     */
    private inner class BlockDealsHandler(loadMore: Boolean) :

        Function1<Resource<List<BulkDeal>>, Unit> {
        private val loadMore: Boolean

        init {
            this.loadMore = loadMore
        }

        override fun invoke(eventResources: Resource<List<BulkDeal>>) {
            when (eventResources.status) {
                ResourceStatus.SUCCESS -> {
                    binding.serverErrorView.idllServerError.gone()
                    AppUtils.hideProgressDialog(requireActivity())
                    val data = eventResources.data
                    Log.e(logTag, "getStockNewsApi : " + Gson().toJson(data))
                    if (data != null && data.size > 0) {
                        binding.idRvBlockDeal.visible()
                        binding.idNoDataExist.idllNoDataExist.gone()
                        // For a later page the footer is removed before the new rows are appended,
                        // and loadingMore is cleared so another page can be requested.
                        if (loadMore) {
                            adapter?.removeLoadingFooter()
                            loadingMore = false
                            if (data != null && data.size > 0) {
                                adapter?.addAll(data)
                                // A footer is added only when a full page arrived and
                                // itemCount/pageSize is at most pageSize. With pageSize 10, a
                                // 10-row reply with itemCount 30 gives 30/10 = 3, so the footer is
                                // added. A 7-row reply, or an itemCount of 110 or more (110/10 =
                                // 11), sets dataLoaded instead.
                                if (data.size >= pageSize && pageSize >= (adapter?.itemCount ?: 0) / pageSize) adapter?.addLoadingFooter() else dataLoaded = true
                            }
                        } else {
                            if (data != null && data.size > 0) {
                                Log.e(logTag, "no reload")
                                // For a first page the adapter is rebuilt by setupRecyclerView, so
                                // the rows start from an empty list.
                                setupRecyclerView()
                                adapter?.addAll(data)
                                if (data.size >= pageSize && pageSize >= (adapter?.itemCount ?: 0) / pageSize) adapter?.addLoadingFooter() else dataLoaded = true
                            }
                        }
                    } else {
                        // An empty later page only drops the footer and leaves the existing rows
                        // shown; an empty first page hides the list and shows the no-data view.
                        if (loadMore) adapter?.removeLoadingFooter() else {
                            binding.idRvBlockDeal.gone()
                            binding.idNoDataExist.idllNoDataExist.visible()
                            Log.e(this@BlockDealFragment.logTag, "No Data found")
                        }
                    }
                }

                ResourceStatus.LOADING -> {
                    // Only a first-page request shows the blocking progress dialog; a load-more
                    // shows none.
                    if (!loadMore) AppUtils.showProgressDialog(getString(R.string.please_wait), requireActivity())
                }

                ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                    AppUtils.hideProgressDialog(requireActivity())
                    // A failed load-more clears loadingMore and steps pageNo back, so the next
                    // load-more asks for the same page again.
                    if (loadMore) {
                        loadingMore = false
                        pageNo--
                    }
                    if (!loadMore) {
                        binding.idRvBlockDeal.gone()
                        binding.idNoDataExist.idllNoDataExist.gone()

                        // Only a message equal to the timeout string shows the server-error view.
                        // Any other first-page error leaves both the list and the no-data view
                        // hidden.
                        if (eventResources.message.equals(
                                getString(R.string.timeOutException)
                            )
                        ) {
                            binding.serverErrorView.idllServerError.visible()
                            binding.idNoDataExist.idllNoDataExist.gone()
                        }

                    }
                    Log.e(logTag, "OnGoing ERROR: " + eventResources.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Adapts a plain function to a LiveData Observer so the handler can be passed to observe.
     */
    class FunctionObserver(private val function: Function1<Resource<List<BulkDeal>>, Unit>) :
        Observer<Resource<List<BulkDeal>>> {
        override fun onChanged(t: Resource<List<BulkDeal>>) {
            function.invoke(t)
        }
    }

    override fun onBlockView(data: BulkDeal) {
    }

    override fun onResume() {
        super.onResume()
    }

}

/*
 * Shows a paged list of block deals for the stock passed in the fragment's arguments. onCreateView
 * inflates the binding, then onViewCreated reads the StockQuote, builds the list and requests page
 * one. loadBlockDeals observes the view model's result for the current page and either replaces
 * the list or appends to it, switching the empty, server-error and loading-footer views. The
 * paging fields page, loadingMore and dataLoaded are public and the fragment is handed to
 * ListScrollListener, so they are shared with it.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.OrderListAdapter
import app.ads.NativeAdAdapter
import app.binding.BlockDealBinding
import app.model2.BulkDeal
import app.model2.StockQuote
import app.common.ResourceStatus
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

class BlockDealsFragment : Fragment(), OrderListAdapter.OnBlockListener {

    @JvmField
    val TAG = BlockDealsFragment::class.java.simpleName
    lateinit var binding: BlockDealBinding
    var stockDetails: StockQuote? = null
    /**
     * The page number sent to the API; this fragment never increments it, and loadBlockDeals
     * decrements it when a load-more request fails or finds no connection.
     */
    @JvmField
    var page = 1
    val itemsPerPage = 10
    lateinit var linearLayoutManager: LinearLayoutManager
    var adapter: OrderListAdapter? = null
    /**
     * Never set true here; loadBlockDeals clears it after a load-more succeeds, fails or finds no
     * connection.
     */
    @JvmField
    var loadingMore = false
    /**
     * Set true once a response does not qualify for a loading footer; nothing here resets it.
     */
    @JvmField
    var dataLoaded = false
    /**
     * Created on first access and scoped to this fragment, so it outlives view recreation.
     */
    val viewModel by lazy { ViewModelProvider(this).get(StockDataViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = this@BlockDealsFragment.arguments
        // The value is discarded; the !! makes the fragment throw if it was created without
        // arguments.
        bundle!!.getString("key")
        // API 33 added the typed getSerializable overload; older versions need the cast, and both
        // yield null when the key is absent.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            bundle.getSerializable("stocksDetailsData") as StockQuote?
        }
        setupRecyclerView()
        loadBlockDeals(false)
    }

    fun loadBlockDeals(loadMore: Boolean) {
        val context: FragmentActivity = requireActivity()
        // With no connection a load-more rolls back its page and clears loadingMore, so the same
        // page can be requested again.
        if (!isNetworkAvailable(context)) {
            toastInfo(context, getString(R.string.check_connection))
            if (loadMore) {
                loadingMore = false
                page--
            }
            return
        }
        // A missing or empty security id ends the call with no UI change at all.
        if (stockDetails?.securityID.isNullOrEmpty()) {
            return
        }
        // Each call adds a new observer tied to viewLifecycleOwner, so it stops receiving updates
        // when the view is destroyed.
        stockDetails?.securityID?.let { securityID ->
            viewModel.getBlockDealsApi(
                context, securityID,
                page.toString(),
                itemsPerPage.toString(),
                "en"
            ).observe(viewLifecycleOwner) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        gone(binding.serverErrorView.idllServerError)
                        AppUtils.hideProgressDialog(requireActivity())
                        val bulkDeals = it.data
                        Log.e(TAG, "getStockNewsApi : ${Gson().toJson(bulkDeals)}")
                        if (bulkDeals != null && bulkDeals.size > 0) {
                            visible(binding.idRvBlockDeal)
                            gone(binding.idNoDataExist.idllNoDataExist)
                            if (loadMore) {
                                adapter?.removeLoadingFooter()
                                loadingMore = false
                                if (bulkDeals.size > 0) {
                                    adapter?.addAll(bulkDeals)
                                }
                            } else {
                                if (bulkDeals.size > 0) {
                                    Log.e(TAG, "no reload")

                                    // A first-page load builds a fresh adapter so its rows replace
                                    // the old list instead of adding to it.
                                    setupRecyclerView() // reset the adapter
                                    adapter?.addAll(bulkDeals)
                                }
                            }
                            // a full page may be followed by more: show the loading footer
                            if (bulkDeals.size >= 10 && itemsPerPage >= (adapter?.itemCount
                                    ?: 0) / 10
                            ) {
                                adapter?.addLoadingFooter()
                            } else {
                                dataLoaded = true
                            }
                        } else {
                            // An empty first page shows the no-data view, while an empty load-more
                            // only drops the footer.
                            if (!loadMore) {
                                gone(binding.idRvBlockDeal)
                                visible(binding.idNoDataExist.idllNoDataExist)
                                Log.e(TAG, "No Data found")
                            } else {
                                adapter?.removeLoadingFooter()
                            }
                        }
                    }

                    // Only the first page shows a blocking dialog; a load-more already has the
                    // footer row as its indicator.
                    ResourceStatus.LOADING -> {
                        if (!loadMore) {
                            AppUtils.showProgressDialog(
                                getString(R.string.please_wait),
                                requireActivity()
                            )
                        }
                    }

                    ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                        AppUtils.hideProgressDialog(requireActivity())
                        if (!loadMore) {
                            gone(binding.idRvBlockDeal)
                            visible(binding.idNoDataExist.idllNoDataExist)
                            // A timeout message swaps the no-data view for the server-error view.
                            if (it.message.equals(getString(R.string.timeOutException))) {
                                visible(binding.serverErrorView.idllServerError)
                                gone(binding.idNoDataExist.idllNoDataExist)
                            }
                        } else {
                            loadingMore = false
                            page--
                        }
                        Log.e(TAG, "OnGoing ERROR: ${it.message}")
                    }
                }
            }

        }
    }

    /**
     * When the native_ad preference is "1", the RecyclerView gets a NativeAdAdapter wrapping the
     * adapter field, while list updates still go through that field. Each call also adds another
     * scroll listener.
     */
    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.VERTICAL, false
        )
        adapter = OrderListAdapter(requireActivity(), this)
        binding.idRvBlockDeal.layoutManager = linearLayoutManager
        binding.idRvBlockDeal.adapter = adapter
        //Native ad
        if (SharedPrefManager.getInstance(requireActivity())
                .getStringPref("native_ad") == "1"
        ) {
            val currentNativeId: String = getString(R.string.nativeId)
            val adapterWithAds: NativeAdAdapter = NativeAdAdapter.NativeAdAdapterBuilder.with(
                currentNativeId, adapter!!, "small"
            ).adItemInterval(SIPCalc.NativeAdsLoadCount).build()
            binding.idRvBlockDeal.adapter = adapterWithAds
        }

        binding.idRvBlockDeal.addOnScrollListener(ListScrollListener(this, linearLayoutManager))

    }


    override fun onBlockView(data: BulkDeal) {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root; binding
        // must be set here before onViewCreated uses it.
        binding = BlockDealBinding.inflate(inflater, container, false)
        return binding.root
    }

}

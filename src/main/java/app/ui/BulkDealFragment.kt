/*
 * Shows a paged list of bulk deals for one security. onViewCreated reads a StockQuote from the
 * arguments, builds the RecyclerView and requests the first page, and loadBulkDeals(true) appends
 * later pages. Each request observes LiveData from StockDataViewModel and, on success, adds rows
 * to BulkDealAdapter2, which may be wrapped in a native ad adapter. The public fields page,
 * dataLoaded and loadingMore are open to the scroll listener, which is given this fragment; this
 * code steps page back by one when a load-more request cannot run or fails, and sets dataLoaded
 * once no loading footer is left in place.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.toastInfo
import com.dalrotra.sipcalc.common.visible
import app.adapters.BulkDealAdapter2
import app.binding.BulkDealBinding
import app.model2.BlockDeal
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import app.common.ResourceStatus
import app.ads.NativeAdAdapter

class BulkDealFragment : Fragment(), BulkDealAdapter2.BulkListener {
    private lateinit var binding: BulkDealBinding
    @JvmField
    val tag = BulkDealFragment::class.java.simpleName

    private var stockData: StockQuote? = null
    /**
     * Scoped to this fragment and created on first use, which is the first loadBulkDeals call.
     */
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this)[StockDataViewModel::class.java]
    }
    private var adapter: BulkDealAdapter2? = null
    lateinit var linearLayoutManager: LinearLayoutManager


    /**
     * One-based page number, sent to the API as a string together with pageSize.
     */
    @JvmField
    var page = 1
    private val pageSize = 10
    @JvmField
    var dataLoaded = false
    @JvmField
    var loadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BulkDealBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment was created without arguments.
        val arguments = arguments!!
        arguments.getString("key")
        // On API 33 and above the typed getSerializable overload is used, and older versions cast
        // the untyped result. A missing entry gives null, and loadBulkDeals then returns without a
        // request.
        stockData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(
                "stocksDetailsData",
                StockQuote::class.java
            ) as StockQuote?
        } else {
            arguments.getSerializable("stocksDetailsData") as StockQuote?
        }
        // The RecyclerView and adapter must exist before the first response arrives, or the rows
        // would be added to a null adapter.
        setupRecyclerView()
        loadBulkDeals(false)

    }

    override fun onResume() {
        super.onResume()
    }

    fun loadBulkDeals(loadMore: Boolean) {
        // When offline, a load-more call undoes its page step, so the same page is asked for next
        // time.
        if (!isNetworkAvailable(requireActivity())) {
            toastInfo(
                requireActivity(),
                getString(R.string.check_connection)
            )
            if (loadMore) {
                loadingMore = false
                page--
            }
            return
        }
        // Without a non-empty securityID no request is made and the list stays as it is.
        if (stockData == null || stockData!!.securityID == null || stockData!!.securityID!!.isEmpty()) return
        val securityId = stockData!!.securityID ?: return

        val blockDealApi = viewModel.getBulkDealApi(
            requireActivity(),
            securityId,
            page.toString(),
            pageSize.toString(),
            "en"
        )
        // Each call observes a new LiveData tied to the fragment view's lifecycle.
        blockDealApi.observe(viewLifecycleOwner) { restStatusResource ->
            when (restStatusResource.status) {
                ResourceStatus.SUCCESS -> {
                    binding.serverErrorView.idllServerError.gone()
                    AppUtils.hideProgressDialog(requireActivity())
                    val stockQuote: List<BlockDeal>? = restStatusResource.data
                    Log.e(
                        tag,
                        "getStockNewsApi : ${Gson().toJson(stockQuote)}"
                    )

                    // A null or empty list goes to the else branch below.
                    if (stockQuote != null && stockQuote.size > 0) {
                        binding.idRvBulkDeal.visible()
                        binding.idNoDataExist.idllNoDataExist.gone()
                        if (loadMore) {
                            adapter?.removeLoadingFooter()
                            loadingMore = false
                            if (stockQuote.size > 0) {
                                adapter?.addAll(stockQuote)
                                if (stockQuote.size >= 10) {

                                    // Integer division of the adapter's item count: 20 items give
                                    // 2, 109 give 10 and 110 give 11, so the footer check below
                                    // passes only while totalPage is at most pageSize.
                                    val totalPage = (adapter?.itemCount ?: 0) / 10

                                    // More pages may follow: show the footer and leave dataLoaded unset
                                    if (pageSize >= totalPage) {
                                        adapter?.addLoadingFooter()
                                        return@observe
                                    }
                                }

                            }
                        } else {
                            if (stockQuote.size > 0) {
                                Log.e(tag, "no reload")
                                // A first-page load builds a fresh adapter, so any earlier rows
                                // are dropped before the new ones are added.
                                setupRecyclerView()
                                adapter?.addAll(stockQuote)
                                if (stockQuote.size >= 10) {
                                    val totalPage =
                                        (adapter?.itemCount ?: 0) / 10
                                    if (pageSize >= totalPage) {
                                        adapter?.addLoadingFooter()
                                        return@observe
                                    }

                                }
                            }
                        }
                        // Reached when fewer than 10 rows came back or totalPage has passed
                        // pageSize, meaning no loading footer is left in the list.
                        dataLoaded = true
                    } else {
                        // An empty first page shows the no-data view; an empty later page only
                        // takes away the loading footer.
                        if (!loadMore) {
                            binding.idRvBulkDeal.gone()
                            binding.idNoDataExist.idllNoDataExist.visible()
                            Log.e(
                                tag,
                                "No Data found"
                            )
                        } else {
                            adapter?.removeLoadingFooter()

                        }
                    }
                }

                // The blocking progress dialog appears only for the first page, so scrolling for
                // more pages is not interrupted.
                ResourceStatus.LOADING -> if (!loadMore) {
                    AppUtils.showProgressDialog(
                        getString(R.string.please_wait),requireActivity()
                    )
                }
                // A timeout message shows the server-error view in place of the no-data view; any
                // other error message leaves the no-data view showing.
                ResourceStatus.ERROR,
                ResourceStatus.NETWORK_ERROR -> {
                    AppUtils.hideProgressDialog(requireActivity())
                    if (!loadMore) {
                        binding.idRvBulkDeal.gone()
                        binding.idNoDataExist.idllNoDataExist.visible()
                        if (restStatusResource.message
                                .equals(getString(R.string.timeOutException))
                        ) {
                            binding.serverErrorView.idllServerError.visible()
                            binding.idNoDataExist.idllNoDataExist.gone()
                        }
                    } else {
                        // Undoes the page step of the failed load-more request, so a retry asks
                        // for the same page.
                        loadingMore = false
                        page--
                    }
                    Log.e(tag, "OnGoing ERROR: " + restStatusResource.message)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )

        adapter = BulkDealAdapter2(requireActivity(), this)
        binding.idRvBulkDeal.layoutManager = linearLayoutManager
        binding.idRvBulkDeal.adapter = adapter
        // Ads are used only when the stored "native_ad" preference equals "1". The RecyclerView
        // then shows the ad wrapper, while rows are still added through adapter.
        if (SharedPrefManager.getInstance(requireActivity()).getStringPref("native_ad") == "1") {
            val annualNativeAdRequest =
                NativeAdAdapter.NativeAdAdapterBuilder.with(
                    getString(R.string.nativeId),
                    adapter!!,
                    "small"
                )
            val adAdapter = annualNativeAdRequest.adItemInterval(SIPCalc.NativeAdsLoadCount).build()
            binding.idRvBulkDeal.adapter = adAdapter
        }

        // The listener gets this fragment and the newly created layout manager.
        binding.idRvBulkDeal.addOnScrollListener(
            HistoryPaginationListener(
                this,
                linearLayoutManager
            )
        )
    }

    override fun onBulkView(data: BlockDeal) {
    }

}

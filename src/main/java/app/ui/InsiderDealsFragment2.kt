/*
 * Shows a paged list of insider shareholding transactions for the one stock passed in the fragment
 * arguments. onViewCreated reads that StockQuote, resets the paging fields and loads page 1
 * through loadInsiderDeals(false). setupRecyclerView attaches a scroll listener that is given this
 * fragment and its layout manager. The fields pageNumber, loadingMore and dataLoaded carry paging
 * state between the fragment and each response. The observer in loadInsiderDeals switches between
 * the list, the no-data view and the server-error view, and it appends later pages behind a
 * loading footer.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.InsiderAdapter
import app.ads.NativeAdAdapter
import app.binding.InsiderBinding
import app.common.ResourceStatus as Status
import app.model2.ShareholdingTransaction
import app.model2.StockQuote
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

class InsiderDealsFragment2 : Fragment(), InsiderAdapter.OnInsiderListener {


    /**
     * When this is null or its securityID is empty, loadInsiderDeals makes no request and changes
     * no view.
     */
    var stockDetails: StockQuote? = null
    lateinit var binding: InsiderBinding
    /**
     * Created lazily on first use and scoped to this fragment, so every page request goes through
     * the same ViewModel instance.
     */
    val insiderViewModel: StockDataViewModel by lazy {
        ViewModelProvider(this)[StockDataViewModel::class.java]
    }
    /**
     * Pages are 1-based and sent to the API as strings together with pageSize.
     */
    @JvmField
    var pageNumber = 1
    val pageSize = 10
    var insiderAdapter: InsiderAdapter? = null
    /**
     * Becomes true once a page is shorter than pageSize or the list has grown past the size cap.
     * In this file only onViewCreated sets it back to false.
     */
    @JvmField
    var dataLoaded = false
    /**
     * This file only clears the flag, when a load-more finishes or fails.
     */
    @JvmField
    var loadingMore = false
    @JvmField
    val logTag = InsiderDealsFragment2::class.java.simpleName
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireArguments().getString("key")
        // API 33 and later use the typed overload. Older versions use the untyped call plus a
        // nullable cast, which yields null when the key is missing.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                "stocksDetailsData", StockQuote::class.java
            )
        } else {
            requireArguments().getSerializable("stocksDetailsData") as StockQuote?
        }
        // The fragment object can outlive its view, so the paging state is reset each time a new
        // view is created.
        pageNumber = 1
        dataLoaded = false
        loadingMore = false
        setupRecyclerView()
        loadInsiderDeals(false)

    }

    fun loadInsiderDeals(isLoadMore: Boolean) {
        // Without a network only a toast appears and a load-more's paging step is undone.
        if (!requireActivity().isNetworkAvailable()) {
            requireActivity().toastInfo(getString(R.string.check_connection))
            if (isLoadMore) {
                loadingMore = false
                pageNumber--
            }
        } else {
            val securityID = stockDetails?.securityID
            securityID?.takeIf { it.isNotEmpty() }?.let { securityIDRes ->
                val insiderApiObserver = insiderViewModel.getInsiderDealsForSecurityApi(
                    requireActivity(), securityIDRes, pageNumber.toString(), pageSize.toString(), "en"
                )
                // The fragment's view is the lifecycle owner, so this observer stays registered
                // only while this fragment's view exists.
                insiderApiObserver.observe(viewLifecycleOwner, Observer { resource ->
                    when (resource.status) {
                        // A progress dialog is shown only for the first page. A load-more relies
                        // on the adapter's loading footer instead.
                        Status.LOADING -> {
                            if (!isLoadMore) {
                                AppUtils.showProgressDialog(getString(R.string.please_wait),
                                    requireActivity())
                            }
                        }
                        Status.SUCCESS -> {
                            binding.serverErrorView.idllServerError.gone()
                            AppUtils.hideProgressDialog(requireActivity())
                            val getInsiderApiResponse = resource?.data
                            Log.e(
                                logTag, "getStockNewsApi : " + Gson().toJson(
                                    getInsiderApiResponse
                                )
                            )
                            if (getInsiderApiResponse != null && getInsiderApiResponse.size > 0) {
                                binding.idRvInsider.visible()
                                binding.idNoDataExist.idllNoDataExist.gone()
                                // For a load-more, the footer is removed before the new rows are
                                // appended, so the itemCount used below counts only data rows.
                                if (isLoadMore) {
                                    insiderAdapter?.removeLoadingFooter()
                                    loadingMore = false
                                    if (getInsiderApiResponse.size > 0) {
                                        insiderAdapter?.addAll(getInsiderApiResponse)
                                        if (getInsiderApiResponse.size >= pageSize) {
                                            // The item count divided by pageSize gives the number
                                            // of full pages held. For example, 30 rows give 3, and
                                            // since 10 >= 3 a footer is added. Once there are 110
                                            // rows the result is 11, so dataLoaded is set and no
                                            // footer is shown.
                                            val remainingNews = insiderAdapter?.itemCount?.div(
                                                pageSize
                                            )
                                            if (pageSize >= (remainingNews ?: 0)) {
                                                insiderAdapter?.addLoadingFooter()
                                            } else {
                                                dataLoaded = true
                                            }
                                        } else {
                                            dataLoaded = true
                                        }
                                    }
                                } else {
                                    if (getInsiderApiResponse.size > 0) {
                                        Log.e(logTag, "no reload")
                                        // Builds a fresh adapter so that a first-page load never
                                        // appends to rows from an earlier load.
                                        setupRecyclerView() // only for new loading
                                        insiderAdapter?.addAll(getInsiderApiResponse)
                                        if (getInsiderApiResponse.size >= pageSize) {
                                            val remainingNews = insiderAdapter?.itemCount?.div(
                                                pageSize
                                            )
                                            if (pageSize >= (remainingNews
                                                    ?: 0)
                                            ) {
                                                insiderAdapter?.addLoadingFooter()
                                            } else {
                                                dataLoaded = true
                                            }
                                        } else {
                                            dataLoaded = true
                                        }
                                    }
                                }
                            } else {
                                // An empty first page shows the no-data view. An empty later page
                                // only drops the footer, so loadingMore and pageNumber stay as
                                // they were.
                                if (!isLoadMore) {
                                    binding.idRvInsider.gone()
                                    binding.idNoDataExist.idllNoDataExist.visible()
                                    Log.e(logTag, "No Data found")
                                } else {
                                    insiderAdapter?.removeLoadingFooter()
                                }
                            }
                        }
                        // Both error kinds hide the dialog. On the first page the list and the
                        // no-data view are hidden. On a load-more the page step is undone, exactly
                        // as in the offline branch.
                        Status.ERROR, Status.NETWORK_ERROR -> {
                            AppUtils.hideProgressDialog(requireActivity())
                            if (!isLoadMore) {
                                binding.idRvInsider.gone()
                                binding.idNoDataExist.idllNoDataExist.gone()
                                // The server-error view appears only when the message equals the
                                // timeout string resource. Any other first-page error leaves all
                                // three views hidden.
                                if (resource.message.equals(getString(R.string.timeOutException))) {
                                    binding.serverErrorView.idllServerError.visible()
                                    binding.idNoDataExist.idllNoDataExist.gone()
                                }
                            } else {
                                loadingMore = false
                                pageNumber--
                            }
                            Log.e(logTag, "OnGoing ERROR: " + resource.message)
                        }
                    }
                })
            }
        }
    }

    /**
     * Each call creates a new layout manager and a new InsiderAdapter. When the "native_ad"
     * preference equals "1", the RecyclerView shows a NativeAdAdapter wrapping insiderAdapter,
     * with ads spaced by SIPCalc.NativeAdsLoadCount. Data is still added through insiderAdapter in
     * that case.
     */
    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        insiderAdapter = InsiderAdapter(requireActivity(),this)

        binding.idRvInsider.layoutManager = linearLayoutManager
        binding.idRvInsider.adapter = insiderAdapter
        if (SharedPrefManager.getInstance(requireActivity()).getStringPref("native_ad") == "1") {
            val mAdapter = NativeAdAdapter.NativeAdAdapterBuilder.with(
                getString(R.string.nativeId), insiderAdapter!!, "small",
            )
                .adItemInterval(SIPCalc.NativeAdsLoadCount)
                .build()
            binding.idRvInsider.adapter = mAdapter
        }

        // The listener is handed this fragment and the same layout manager that was set on the
        // RecyclerView above.
        binding.idRvInsider.addOnScrollListener(HistoryScrollListener2(this@InsiderDealsFragment2, linearLayoutManager))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This must run before onViewCreated, because both setupRecyclerView and the observer read
        // the lateinit binding.
        binding = InsiderBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Tapping a transaction currently has no effect.
     */
    override fun onInsiderView(data: ShareholdingTransaction) {
    }
}

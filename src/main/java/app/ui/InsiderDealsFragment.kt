/*
 * Shows a paged list of insider shareholding transactions in a RecyclerView, fetching each page
 * through StockDataViewModel and switching views on its loading, success and error states.
 * onCreateView inflates the binding, then onViewCreated resets the paging fields, builds the list
 * and requests page one. Later pages go through loadInsiderDeals(true), which appends rows to
 * InsiderAdapter2 and keeps a loading footer while more may exist. currentPage, isLoadingMore and
 * dataLoaded are public fields, and setupRecyclerView hands this fragment to a
 * HistoryScrollListener.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InsiderAdapter2
import app.ads.NativeAdAdapter
import app.binding.InsiderBinding
import app.model2.ShareholdingTransaction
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

class InsiderDealsFragment : Fragment(),
    InsiderAdapter2.OnInsiderListener {

    @JvmField val TAG = javaClass.simpleName
    /**
     * Created on first access and scoped to this fragment, so the same StockDataViewModel survives
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[StockDataViewModel::class.java] }

    lateinit var binding: InsiderBinding
    /**
     * One-based page number, sent to the API as a string together with pageSize.
     */
    @JvmField var currentPage = 1
    val pageSize = 10
    /**
     * Set to true once a page comes back shorter than pageSize or the item count passes the limit
     * checked below.
     */
    @JvmField var dataLoaded = false
    @JvmField var isLoadingMore = false

    fun loadInsiderDeals(
        isReload: Boolean,
    ) {
        // Without a connection nothing is requested; on a reload the page counter is stepped back
        // and isLoadingMore cleared so the same page can be asked for again.
        if (!requireActivity().isNetworkAvailable()) {
            requireActivity().toastInfo(getString(R.string.check_connection))
            if (isReload) {
                isLoadingMore = false
                currentPage--
            }
            return
        }

        viewModel.getAllInsiderDealsApi(
            requireActivity(),
            currentPage.toString(),
            pageSize.toString(),
            "en"
        ).observe(viewLifecycleOwner, Observer {

            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    binding.serverErrorView.idllServerError.gone()
                    AppUtils.hideProgressDialog(requireActivity())
                    Log.e(TAG, "getStockNewsApi : ${Gson().toJson(it.data)}")
                    if (it.data != null && it.data.isNotEmpty()) {
                        binding.idRvInsider.visible()
                        binding.idNoDataExist.idllNoDataExist.gone()
                        if (isReload) {
                            adapter?.removeLoadingFooter()
                            isLoadingMore = false
                            if (it.data.size > 0) {
                                adapter?.addAll(it.data)
                                // A full page that still fits the page limit gets a footer for the next page
                                if (it.data.size >= pageSize) {
                                    // Integer division: with pageSize 10, 109 items gives 10, so a
                                    // footer is still added; at 110 items it gives 11 and
                                    // dataLoaded is set instead.
                                    if (pageSize >= (adapter?.itemCount ?: 0) / pageSize) {
                                        adapter?.addLoadingFooter()
                                    } else {
                                        dataLoaded = true
                                    }
                                } else {
                                    dataLoaded = true
                                }
                            }
                        } else {
                            if (it.data.size > 0) {
                                Log.e(TAG, "no reload")
                                // The first page rebuilds the list through setupRecyclerView
                                // before its rows are added.
                                setupRecyclerView()
                                adapter?.addAll(it.data)
                                if (it.data.size >= pageSize) {
                                    if (pageSize >= (adapter?.itemCount ?: 0) / pageSize) {
                                        adapter?.addLoadingFooter()
                                    } else {
                                        dataLoaded = true
                                    }
                                } else {
                                    dataLoaded = true
                                }
                            }
                        }
                    } else {
                        // An empty first page shows the no-data view, while an empty later page
                        // only removes the footer and leaves the flags as they are.
                        if (!isReload) {
                            binding.idRvInsider.gone()
                            binding.idNoDataExist.idllNoDataExist.visible()
                            Log.e(TAG, "No Data found")
                        } else {
                            adapter?.removeLoadingFooter()
                        }
                    }
                }

                ResourceStatus.LOADING -> {
                    if (!isReload) {
                        // The progress dialog is shown only for the first load and only while the
                        // fragment is visible.
                        if (isVisible) {
                            AppUtils.showProgressDialog(
                                getString(R.string.please_wait),
                                requireActivity()
                            )
                        }
                    }
                }

                ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                    AppUtils.hideProgressDialog(requireActivity())
                    if (!isReload) {
                        binding.idRvInsider.gone()
                        binding.idNoDataExist.idllNoDataExist.visible()
                        // A timeout message swaps the no-data view for the server-error view.
                        if (it.message.equals(getString(R.string.timeOutException))) {
                            binding.serverErrorView.idllServerError.visible()
                            binding.idNoDataExist.idllNoDataExist.gone()
                        }
                    } else {
                        // A failed later page rolls back the page counter, as in the offline case
                        // above.
                        isLoadingMore = false
                        currentPage--
                    }

                    Log.e(TAG, "OnGoing ERROR: ${it.message}")
                }
            }
        })
    }

    var adapter: InsiderAdapter2? = null
    lateinit var layoutManager: LinearLayoutManager
    fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        adapter = InsiderAdapter2(requireActivity(), this)
        binding.idRvInsider.setLayoutManager(layoutManager)
        binding.idRvInsider.adapter = adapter

        val pref = SharedPrefManager.getInstance(requireActivity())

        // When the stored native_ad value is "1", the list shows the ad-wrapping adapter, but the
        // adapter field still points to the inner InsiderAdapter2, so addAll and footer calls go
        // to it.
        if (pref.getStringPref("native_ad") == "1") {
            val adAdapter: RecyclerView.Adapter<*> =
                NativeAdAdapter.NativeAdAdapterBuilder.with(getString(R.string.nativeId), adapter!!, "small")
                    .adItemInterval(SIPCalc.NativeAdsLoadCount)
                    .build()
            binding.idRvInsider.adapter = adAdapter
        }

        binding.idRvInsider.addOnScrollListener(HistoryScrollListener(this, layoutManager))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paging state is reset here because a fragment instance can outlive its view and come
        // back with old values.
        currentPage = 1
        dataLoaded = false
        isLoadingMore = false
        setupRecyclerView()
        loadInsiderDeals(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is assigned here, before onViewCreated and every method that
        // uses it.
        binding = InsiderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInsiderView(data: ShareholdingTransaction) {
    }

    override fun onResume() {
        super.onResume()
    }
}

/*
 * Shows a paged list of released results with two toggle labels, loading data through
 * StockDataViewModel LiveData calls. onViewCreated requests growth comparison data, builds the
 * list and loads page one. Later pages are requested by ScrollPaginationListener, which reads and
 * changes page, isLoadingMore and lastPageReached directly on this fragment. Each fetchData call
 * observes a new LiveData, and its SUCCESS branch either rebuilds the adapter for a first load or
 * appends to it for a load-more. A tapped result comes back through onResults, which raises a
 * stored counter and opens DetailsTabActivity.
 */
package app.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ResultAdapter
import app.binding.FragmentReleasedBinding
import app.model2.FinancialStatement
import app.model2.StockQuote
import app.common.ResourceStatus as Status
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.activity.DetailsTabActivity
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.startActivityCustom
import com.dalrotra.sipcalc.common.toastInfo
import com.dalrotra.sipcalc.common.visible

class YoyHohFragment : Fragment(), ResultAdapter.OnResultListener {

    var newsAdapter: ResultAdapter?= null
    lateinit var binding: FragmentReleasedBinding
    var dataType = "1"
    val logTag: String = YoyHohFragment::class.java.simpleName
    /**
     * Paging state shared with ScrollPaginationListener; page starts at 1 and is raised by
     * onLoadMore before each load-more fetch.
     */
    var page = 1
    var pageSize = 10
    var isLoadingMore = false
    /**
     * Once true, the scroll listener stops asking for more pages, and nothing in this class sets
     * it back to false.
     */
    var lastPageReached = false
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this)[StockDataViewModel::class.java]
    }

    var stockData : FinancialStatement? = null
    /**
     * Stays -1 until a result is tapped, when onResults sets it to 1.
     */
    var loadState = -1
    var adCount = 0
    override fun onResults(data : FinancialStatement){
        stockData = data
        loadState = 1
        // The count stored under "fullScreenCount" is read, raised by one and written back, so a
        // stored 4 becomes 5.
        adCount = SharedPrefManager.getInstance(requireActivity()).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $adCount")
        adCount = (adCount+1)
        Log.e(logTag, "AddCount ++ $adCount")
        SharedPrefManager.getInstance(requireActivity()).setFullScreenAdsCount(adCount,"fullScreenCount")
        if (loadState == 1){
            // Only name, slug, ID and market cap are copied, and sectorName also receives the
            // security name.
            stockData?.let { nonNullStockData ->
                val stocksDetailsData = StockQuote()
                stocksDetailsData.name = nonNullStockData.securityName
                stocksDetailsData.sectorName = nonNullStockData.securityName
                stocksDetailsData.slug = nonNullStockData.securitySlug
                stocksDetailsData.securityID = nonNullStockData.securityID
                stocksDetailsData.marketCap = nonNullStockData.marketCap

                // The quote travels under the "stocksDetailsData" key, and putExtra with an object
                // needs StockQuote to be Serializable or Parcelable.
                val intent = Intent(requireActivity(), DetailsTabActivity::class.java).putExtra("stocksDetailsData",stocksDetailsData)
                requireActivity().startActivityCustom(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReleasedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When offline, only a toast is shown and the growth comparison request is skipped, but
        // the list is still set up and fetchData runs its own network check.
        if (!requireActivity().isNetworkAvailable()){
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        }else{
            viewModel.getGrowthComparisonApi(requireActivity(),"en").observe(viewLifecycleOwner, Observer(YoyStatusObserver(this)))
        }
        setupRecyclerView()
        fetchData(false)

        binding.header.tvCName.text = getString(R.string.results)

        // Both labels use the same listener type, told apart by the second argument, 0 or 1.
        binding.idTvYoy.setOnClickListener(YoyHohToggleListener(this,0))

        binding.idTvHoH.setOnClickListener(YoyHohToggleListener(this,1))
    }

    // Loads the current page of released results; loadMore appends to the existing list
    fun fetchData(loadMore: Boolean) {
        // With no network, a load-more is undone: page returns to its value before onLoadMore
        // raised it and isLoadingMore clears, so the next scroll retries the same page.
        if (!requireActivity().isNetworkAvailable()){
            requireActivity().toastInfo(getString(R.string.check_connection))
            if (loadMore) {
                isLoadingMore = false
                page--
            }
            return
        }
        // page and pageSize go to the API as strings. Each call adds a fresh observer tied to the
        // fragment's view.
        viewModel.getReleasedApi(requireActivity(),page.toString(),pageSize.toString(),"en").observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.serverErrorView.idllServerError.gone()
                    AppUtils.hideProgressDialog(requireActivity())
                    val results = resource.data
                    Log.e(logTag, "onGoingList : ${Gson().toJson(results)}")
                    if (results != null && results.size > 0) {
                        binding.idRvNewsData.visible()
                        if (loadMore) {
                            // The footer row is removed before appending, so new results follow
                            // the last real item and the footer can be added again at the end.
                            newsAdapter?.removeLoadingFooter()
                            isLoadingMore = false
                            if (results.size <= 0) return@Observer
                            newsAdapter?.addAll(results)
                            // Ten is the literal full-page size, and a shorter page ends paging.
                            // totalPage is the item count divided by 10: 30 items give 3, and
                            // because pageSize is 10 the footer is added. At 110 items, 11 exceeds
                            // 10 and lastPageReached is set.
                            if (results.size >= 10) {
                                val totalPage = (newsAdapter?.itemCount ?: 0) / 10
                                if (pageSize >= totalPage) {
                                    newsAdapter?.addLoadingFooter()
                                } else {
                                    lastPageReached = true
                                }
                            } else {
                                lastPageReached = true
                            }
                        }else{
                            if (results.size <= 0) return@Observer
                            Log.e(logTag, "no reload")
                            // A first-page load replaces the adapter with a new empty one, so rows
                            // from an earlier load are dropped rather than duplicated.
                            setupRecyclerView()
                            newsAdapter?.addAll(results)
                            if (results.size >= 10) {
                                val totalPage = (newsAdapter?.itemCount ?: 0) / 10
                                if (pageSize >= totalPage) {
                                    newsAdapter?.addLoadingFooter()
                                } else {
                                    lastPageReached = true
                                }
                            } else {
                                lastPageReached = true
                            }
                        }
                    } else {
                        // An empty first page hides the list. An empty later page only removes the
                        // footer and leaves lastPageReached unchanged.
                        if (!loadMore) {
                            binding.idRvNewsData.gone()
                            Log.e(logTag, "No Data found")
                        }else{
                            newsAdapter?.removeLoadingFooter()
                        }
                    }
                }
                Status.ERROR, Status.NETWORK_ERROR -> {
                    AppUtils.hideProgressDialog(requireActivity())
                    if (!loadMore) {
                        binding.idRvNewsData.gone()
                        // The server error panel appears only when the message equals the timeout
                        // string; any other error just hides the list.
                        if(resource.message.equals(getString(R.string.timeOutException))) {
                            binding.serverErrorView.idllServerError.visible()
                        }
                    } else {
                        // A failed load-more rolls page back, so the same page is requested again
                        // on the next scroll.
                        isLoadingMore = false
                        page--
                    }
                    Log.e(logTag, "OnGoing ERROR: ${resource.message}")
                }

                Status.LOADING -> {
                    // Only first loads use the blocking progress dialog; a load-more relies on the
                    // adapter's footer row.
                    if (!loadMore) {
                        AppUtils.showProgressDialog(getString(R.string.please_wait),requireActivity())
                    }
                }
            }
        })
    }
    /**
     * The selected state gives a colorText background with white text; otherwise the colors swap
     * to a white background with colorText text.
     */
    fun updateTabColor(idTvText: TextView, isOngoing: Boolean) {
        val color: Int
        if (isOngoing) {
            idTvText.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.colorText))
            color = ContextCompat.getColor(requireActivity(), R.color.colorWhite)
        } else {
            idTvText.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.colorWhite))
            color = ContextCompat.getColor(requireActivity(), R.color.colorText)
        }
        idTvText.setTextColor(color)
    }
    override fun onResume() {
        super.onResume()
    }
    /**
     * Each call makes a new layout manager and adapter with this fragment as result listener, so
     * taps reach onResults, and attaches a new ScrollPaginationListener bound to that layout
     * manager.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        newsAdapter = ResultAdapter(requireActivity(), ArrayList(), this)
        binding.idRvNewsData.layoutManager = layoutManager
        binding.idRvNewsData.adapter = newsAdapter
        newsAdapter?.typeOfData(dataType)
        binding.idRvNewsData.addOnScrollListener(ScrollPaginationListener(layoutManager, this))
    }
}

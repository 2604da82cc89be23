/*
 * Shows a paged list of news for one stock and lets the user open an item or switch the sort
 * between relevance and date. onViewCreated reads the StockQuote from arguments, builds the list
 * and requests page one; loadStockNews asks StockDataViewModel for a page and observes the result,
 * either rebuilding the adapter for a fresh load or appending for a load-more. pageNumber,
 * sortOrder, dataLoaded and isLoadingMore are the shared paging state, and FeedScrollListener is
 * handed this fragment. Tapping an item bumps a persisted ad counter before opening the web
 * details screen.
 */
package app.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.StockNewsAdapter
import app.binding.StockNewsDataBinding
import app.model2.NewsItem
import app.model2.StockQuote
import app.common.Resource
import app.common.ResourceStatus
import app.stock.viewmodel.StockDataViewModel
import logging.ErrorLogger
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.activity.StockNewsWebDetailsActivity
import com.dalrotra.sipcalc.common.AppUtils as ProgressDialogUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.startActivityCustom
import com.dalrotra.sipcalc.common.toastInfo
import com.dalrotra.sipcalc.common.visible

class StockNewsFragment2 : Fragment(),
    StockNewsAdapter.OnNewsClickListener {
    /**
     * Source of the securityID sent with every news request; null until onViewCreated reads the
     * arguments.
     */
    private var stockDetails: StockQuote? = null
    private var newsAdapter: StockNewsAdapter? = null
    /**
     * Set once a response shows there is nothing further to page in; reset to false when the sort
     * changes.
     */
    @JvmField
    var dataLoaded = false
    /**
     * Field read by the response handler; distinct from the loadStockNews parameter of the same
     * name, which the observer captures.
     */
    @JvmField
    var isLoadingMore: Boolean = false
    private var selectedNews: NewsItem? = null
    var fullScreenAdCount: Int = 0
    lateinit var binding: StockNewsDataBinding
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Sent to the API as is: "0" for relevance, "1" for date.
     */
    var sortOrder = "0"
    var pendingNewsAction: Int = -1
    @JvmField
    val logTag = StockNewsFragment2::class.java.simpleName
    companion object {
        const val INITIAL_PAGE = 0
    }

    @JvmField
    var pageNumber = (1)
    var pageSize = 10

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // arguments!! throws if the fragment was created without a Bundle.
        arguments!!.let {
            it.getString("key")
            // From Tiramisu on, the typed getSerializable overload is used; older versions need
            // the untyped call plus a cast.
            stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "stocksDetailsData",
                    StockQuote::class.java
                )
            } else {
                it.getSerializable("stocksDetailsData") as StockQuote?
            }
        }
        setupRecyclerView()
        loadStockNews(false)

        // Both tabs are restyled on each click so exactly one looks selected, then paging restarts
        // at page one with a fresh load.
        val toggleClickListenerNews = object : View.OnClickListener {
            override fun onClick(v: View) {
                val clickedView = v as TextView
                binding.idTvRelevance.apply {
                    setSelectedStyle(this, this == clickedView)
                }

                binding.idTvDate.apply {
                    setSelectedStyle(this, this == clickedView)
                }

                sortOrder = if (clickedView.id == R.id.idTvRelevance) {
                    "0"
                } else {
                    "1"
                }
                dataLoaded = false
                pageNumber = 1
                loadStockNews(false)
            }
        }

        binding.idTvRelevance.setOnClickListener(toggleClickListenerNews)
        binding.idTvDate.setOnClickListener(toggleClickListenerNews)

    }

    fun loadStockNews(isLoadingMore: Boolean) {
        // requireActivity throws if the fragment is no longer attached.
        val context = requireActivity()

        if (!context.isNetworkAvailable()) {
            val message = getString(R.string.check_connection)
            toastInfo(context, message)
            // A failed load-more clears the loading flag and decrements pageNumber so the paging
            // state matches what is on screen.
            if (isLoadingMore) {
                this.isLoadingMore = false
                pageNumber--
            }
            return
        }

        val securityId = stockDetails?.securityID
        // No request is made when the quote has no security ID.
        if (securityId.isNullOrEmpty()) return

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops once the
        // view is destroyed.
        viewModel.getStockNewsApi(
            context,
            securityId,
            pageNumber.toString(),
            pageSize.toString(),
            sortOrder,
            "en"
        ).observe(
            viewLifecycleOwner,
            Observer { resource: Resource<List<NewsItem>> ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        binding.serverErrorView.idllServerError.gone()
                        ProgressDialogUtils.hideProgressDialog(requireActivity())
                        val newsResponse = resource.data
                        Log.e(logTag, "getStockNewsApi : " + Gson().toJson(newsResponse))
                        if (newsResponse != null && newsResponse.isNotEmpty()) {
                            binding.idRvNewsData.visible()
                            binding.idNoDataExist.idllNoDataExist.gone()

                            // Load-more path: the footer is dropped before the new page is
                            // appended so it does not sit between old and new items.
                            if (isLoadingMore) {
                                newsAdapter?.removeLoadingFooter()
                                this.isLoadingMore = false

                                if (newsResponse.isNotEmpty()) {
                                    this.newsAdapter?.addAll(newsResponse)
                                    // A full page of 10 may mean more exist. totalPage is item
                                    // count divided by 10, for example 30 items giving 3; while
                                    // that stays at or below pageSize a footer is re-added,
                                    // otherwise dataLoaded is set.
                                    if (newsResponse.size >= 10) {
                                        val totalPage = (newsAdapter?.itemCount ?: 0) / 10
                                        if (pageSize >= totalPage) {
                                            newsAdapter?.addLoadingFooter()
                                        } else {
                                            dataLoaded = true
                                        }
                                    } else {
                                        dataLoaded = true
                                    }

                                }
                            } else {
                                if (newsResponse.isNotEmpty()) {
                                    Log.e(logTag, "no reload")
                                    // A fresh load rebuilds the adapter with an empty list, so
                                    // results for a new sort replace the old ones instead of being
                                    // appended.
                                    setupRecyclerView()
                                    newsAdapter?.addAll(newsResponse)
                                    if (newsResponse.size >= 10) {
                                        val totalPage = (newsAdapter?.itemCount ?: 0) / 10
                                        if (pageSize >= totalPage) {
                                            newsAdapter?.addLoadingFooter()
                                        } else {
                                            dataLoaded = true
                                        }
                                    } else {
                                        dataLoaded = true
                                    }
                                }
                            }

                        } else {
                            // On a first load an empty result shows the no-data view; during
                            // load-more it only means there are no further pages.
                            if (!isLoadingMore) {
                                binding.idRvNewsData.gone()
                                binding.idNoDataExist.idllNoDataExist.visible()

                                Log.e(logTag, "No Data found")
                            } else {
                                newsAdapter?.removeLoadingFooter()
                                this.isLoadingMore = false
                                dataLoaded = true
                            }
                        }
                    }

                    // The blocking progress dialog is shown only for first loads; load-more relies
                    // on the adapter's footer instead.
                    ResourceStatus.LOADING -> if (!isLoadingMore) {
                        val message = getString(R.string.please_wait)
                        ProgressDialogUtils.showProgressDialog(message, requireActivity())
                    }

                    ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                        ProgressDialogUtils.hideProgressDialog(requireActivity())
                        // On first load the list is hidden, and the server-error view replaces the
                        // no-data view only when the message matches the timeout string.
                        if (!isLoadingMore) {
                            binding.idRvNewsData.gone()
                            val errorMessage = ErrorLogger.getErrorMessage(
                                this.binding.idNoDataExist.idllNoDataExist,
                                "binding.idNoDataExist.idllNoDataExist",
                                this.binding.idNoDataExist.idllNoDataExist,
                                resource
                            )
                            if (errorMessage.equals(getString(R.string.timeOutException))) {
                                binding.serverErrorView.idllServerError.visible()
                                binding.idNoDataExist.idllNoDataExist.gone()
                            }
                        } else {
                            this.isLoadingMore = false
                            pageNumber--
                        }
                        ErrorLogger.logError(resource, StringBuilder("OnGoing ERROR: "), logTag)
                    }
                }
            })
    }

    /**
     * A new layout manager and adapter are created on each call; clearing scroll listeners first
     * keeps a single FeedScrollListener attached to the current layout manager.
     */
    private fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        newsAdapter = StockNewsAdapter(requireActivity(), arrayListOf(), this)
        binding.idRvNewsData.apply {
            layoutManager = linearLayoutManager
            adapter = newsAdapter
        }
        SharedPrefManager.getInstance(requireActivity()).getStringPref("native_ad")
        binding.idRvNewsData.clearOnScrollListeners()
        binding.idRvNewsData.addOnScrollListener(FeedScrollListener(this, linearLayoutManager))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist here because onViewCreated and every later method use the
        // lateinit property.
        binding = StockNewsDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each tap increments the persisted "fullScreenCount"; once it reaches
     * SIPCalc.InterstitialAdsLoadCount, event 100 is sent through SIPCalc before the details
     * screen opens.
     */
    override fun onNewsView(data: NewsItem) {
        selectedNews = data
        // Set just before the check below, so the details activity opens on every tap that has an
        // item.
        pendingNewsAction = 1
        fullScreenAdCount =
            SharedPrefManager.getInstance(requireActivity()).getFullScreenAdsCount("fullScreenCount")
        Log.e(logTag, "AddCount $fullScreenAdCount")
        fullScreenAdCount++
        Log.e(logTag, "AddCount ++ $fullScreenAdCount")

        SharedPrefManager.getInstance(requireActivity())
            .setFullScreenAdsCount(fullScreenAdCount, "fullScreenCount")

        if (fullScreenAdCount >= SIPCalc.InterstitialAdsLoadCount) {
            SIPCalc.sendEventBusData(100)
        }

        selectedNews?.let { news ->
            if (pendingNewsAction == 1) {
                // The tapped NewsItem is passed whole under "businessNewsData" to
                // StockNewsWebDetailsActivity.
                val intent =
                    Intent(requireActivity(), StockNewsWebDetailsActivity::class.java).putExtra(
                        "businessNewsData",
                        news
                    )
                requireActivity().startActivityCustom(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Swaps the colours between the two states: selected uses a colorText tint with white text,
     * unselected uses a white tint with colorText text.
     */
    fun setSelectedStyle(view: TextView, selected: Boolean) {
        val textColor: Int

        if (selected) {
            view.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.colorText))
            textColor = ContextCompat.getColor(requireActivity(), R.color.colorWhite)
        } else {
            view.backgroundTintList =
                ColorStateList.valueOf(requireActivity().getColor(R.color.colorWhite))
            textColor = ContextCompat.getColor(requireActivity(), R.color.colorText)
        }

        view.setTextColor(textColor)
    }
}

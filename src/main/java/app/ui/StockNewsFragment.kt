/*
 * Shows a stock's corporate-action news as a paged list and counts news views for full-screen ads.
 * onViewCreated reads the stock from the arguments, builds the list and makes a first load. Later
 * pages come from loadNews(reload = true), and NewsResponseHandler fills, extends or empties the
 * list. The public page, loadingMore and dataLoaded fields hold the paging state that links the
 * scroll listener, loadNews and the handler. Every request and view change uses the activity and
 * view lifecycle, so calls are valid only while the view exists.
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
import app.adapters.NewsAdapter2
import app.binding.CorpActionNewsBinding
import app.model2.CorporateAction
import app.model2.StockQuote
import app.common.Resource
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

class StockNewsFragment : Fragment(), NewsAdapter2.NewsListener {
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var stockDetails: StockQuote? = null
    private var newsAdapter: NewsAdapter2? = null

    /**
     * Set once a page comes back with fewer than 10 items, or once the list passes the page limit,
     * and never cleared in this class.
     */
    @JvmField
    var dataLoaded = false
    /**
     * Cleared when an appended page succeeds with data, fails, or cannot be sent offline. It is
     * not set in this class.
     */
    @JvmField
    var loadingMore = false
    var fullScreenAdsCount = 0
    private lateinit var binding: CorpActionNewsBinding
    @JvmField
    val tag = StockNewsFragment::class.java.simpleName
    /**
     * Sent as the page argument of the request. The failure paths step it back by one, so the
     * caller is expected to have advanced it before a reload.
     */
    @JvmField
    var page = 1
    /**
     * Passed as the fourth request argument and used as the page limit in the footer check.
     */
    val maxPages = 10
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }
    /**
     * The count is kept across sessions under the "fullScreenCount" key and is never reset here.
     * Once it reaches SIPCalc.InterstitialAdsLoadCount, event 100 is sent on this view and on
     * every later view.
     */
    override fun onNewsView(data: CorporateAction) {
        fullScreenAdsCount = SharedPrefManager.getInstance(requireActivity()).getFullScreenAdsCount("fullScreenCount");

        Log.e(tag, "AddCount " + fullScreenAdsCount);
        fullScreenAdsCount++;

        Log.e(tag, "AddCount ++ " + fullScreenAdsCount);
        SharedPrefManager.getInstance(requireActivity()).setFullScreenAdsCount(fullScreenAdsCount, "fullScreenCount");

        if ((fullScreenAdsCount >= SIPCalc.InterstitialAdsLoadCount)) {

            SIPCalc.sendEventBusData(100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val key = requireArguments()?.getString("key")
        // The class-typed getSerializable is used on API 33 and up, and the untyped one with a
        // cast below that. A missing or null value leaves stockDetails null, and then loadNews
        // requests nothing.
        stockDetails =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments()?.getSerializable("stocksDetailsData", StockQuote::class.java) as StockQuote?
            else
                requireArguments()?.getSerializable("stocksDetailsData") as StockQuote?
        setupRecyclerView()
        loadNews(reload = false)
    }

    fun loadNews(reload: Boolean) {
        // Offline, the user gets a toast and a reload's page step is undone. No request is made.
        if (!isNetworkAvailable(requireActivity())) {
            toastInfo(
                requireActivity(),
                getString(R.string.check_connection)
            )
            if (reload) {
                loadingMore = false
                page--
            }
            return
        }
        // A null or empty securityID makes no request and shows no feedback. The LiveData is tied
        // to viewLifecycleOwner, so observation stops when the view is destroyed.
        stockDetails?.securityID?.let {
            if (it.isNotEmpty()) {
                viewModel.getCorporateActionsNewsApi(
                    requireActivity(),
                    it, page.toString(),
                    maxPages.toString(), "en"
                ).observe(viewLifecycleOwner,
                    Observer(NewsResponseHandler(reload)))
            }
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's binding, adapter and paging fields. The
     * reload flag decides whether a response appends to the list or replaces the first screen.
     */
    private inner class NewsResponseHandler(private val reload: Boolean) :
        (Resource<List<CorporateAction>>) -> Unit {
        override fun invoke(response: Resource<List<CorporateAction>>) {
            when (response.status) {
                ResourceStatus.SUCCESS -> {
                    binding.serverErrorView.idllServerError.gone()
                    AppUtils.hideProgressDialog(requireActivity())
                    val data = response.data
                    Log.e(tag, "getStockNewsApi : " + Gson().toJson(data))
                    // An empty page on reload only drops the footer and leaves loadingMore as it
                    // was. On a first load it switches to the empty view.
                    if (data.isNullOrEmpty()) {
                        if (reload) {
                            newsAdapter?.removeLoadingFooter()
                        } else {
                            binding.idRvNewsData.gone()
                            binding.idNoDataExist.idllNoDataExist.visible()
                            Log.e(tag, "No Data found")
                        }
                    } else {
                        binding.idRvNewsData.visible()
                        binding.idNoDataExist.idllNoDataExist.gone()
                        if (reload) {
                            // Remove loading footer
                            newsAdapter?.removeLoadingFooter()
                            // Cleared after a successful non-empty page or a failed page.
                            loadingMore = false
                            // Add new items
                            newsAdapter?.addAll(data)

                            // Add loading footer unless last page
                            if (data.size >= 10 && maxPages >= (newsAdapter?.getItemCount() ?: 0) / 10) {
                                newsAdapter?.addLoadingFooter()
                            } else {
                                dataLoaded = true
                            }
                        } else {
                            Log.e(tag, "no reload")
                            // Building the list again gives a first load an empty adapter, so a
                            // repeated first load does not stack results.
                            setupRecyclerView()
                            newsAdapter?.addAll(data)

                            // Add loading footer unless last page
                            if (data.size >= 10 && maxPages >= (newsAdapter?.getItemCount() ?: 0) / 10) {
                                newsAdapter?.addLoadingFooter()
                            } else {
                                dataLoaded = true
                            }
                        }
                    }
                }
                // A failed appended page keeps its footer and steps page back, so a later scroll
                // loads it again. Only a first load switches to the empty view.
                ResourceStatus.ERROR,
                ResourceStatus.NETWORK_ERROR -> {
                    AppUtils.hideProgressDialog(requireActivity())
                    if (reload) {
                        loadingMore = false
                        page--
                    }
                    if (!reload) {
                        binding.idRvNewsData.gone()
                        binding.idNoDataExist.idllNoDataExist.visible()
                        if (response.message.equals(getString(R.string.timeOutException))) {
                            binding.serverErrorView.idllServerError.visible()
                            binding.idNoDataExist.idllNoDataExist.gone()
                        }
                    }
                    Log.e(tag, "OnGoing ERROR: ${response.message}")
                }
                // A progress dialog is shown only for a first load; appended pages show just the
                // adapter's footer.
                ResourceStatus.LOADING -> {
                    if (!reload) {
                        AppUtils.showProgressDialog(
                            getString(R.string.please_wait),
                            requireActivity()
                        )
                    }
                }


            }
        }
    }

    /**
     * Each call builds a new layout manager and an empty adapter, and adds one more
     * EndlessScrollListener to the RecyclerView. The listener is given this fragment and the
     * layout manager.
     */
    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL, false
        )
        newsAdapter = NewsAdapter2(requireActivity(), mutableListOf(), this)
        binding.idRvNewsData.layoutManager = linearLayoutManager
        binding.idRvNewsData.adapter = newsAdapter
        binding.idRvNewsData.addOnScrollListener(
            EndlessScrollListener(
                this,
                linearLayoutManager
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit and is first set here, so any earlier use throws.
        binding = CorpActionNewsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onResume() {
        super.onResume()

    }


}

/*
 * Shows a paged list of upcoming results in a RecyclerView. onViewCreated builds the list and asks
 * for the first page. Each loadResults call observes the view model's request for currentPage with
 * pageLimit rows, and ResultsCallback turns each status it emits into a progress dialog, an error
 * view, a no-data view or list rows. For load-more calls the callback appends rows and adds or
 * removes a loading footer, and on failure it clears isLoadingMore and steps currentPage back.
 * binding is set in onCreateView and must exist before any of this runs.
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
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.SIPCalc
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.SharedPrefManager
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.toastInfo
import com.dalrotra.sipcalc.common.visible
import app.ads.NativeAdAdapter
import app.adapters.ResultsAdapter
import app.binding.UpcomingResultBinding
import app.model2.SecuritySnapshot
import app.common.Resource
import app.common.ResourceStatus
import app.stock.viewmodel.StockDataViewModel

class UpcomingResultsFragment : Fragment(), ResultsAdapter.ResultListener {

    /**
     * Tag used for every log message in this fragment.
     */
    @JvmField val clazz = UpcomingResultsFragment::class.java.simpleName
    private val viewModel by lazy { ViewModelProvider(this)[StockDataViewModel::class.java] }
    /**
     * Set to true only when a successful page finishes without adding a loading footer.
     */
    @JvmField var hasLoadedData = false
    /**
     * Cleared when a load-more response with rows arrives, when a load-more fails, or when there
     * is no network.
     */
    @JvmField var isLoadingMore = false

    lateinit var binding: UpcomingResultBinding
    /**
     * Page number sent to the API, starting at 1.
     */
    @JvmField var currentPage: Int = 1
    /**
     * Page size sent to the API; it is also compared with itemCount / 10 when deciding whether to
     * add a loading footer.
     */
    val pageLimit = 10
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * A new adapter is created each time setupRecyclerView runs, and a first-page success does run
     * it, so earlier rows are dropped.
     */
    var resultsAdapter: ResultsAdapter? = null

    /**
     * Runs after onCreateView has set binding, which both the list setup and the load need.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        loadResults(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        UpcomingResultBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root


    /**
     * Loads the current page of upcoming results from the API.
     */
    fun loadResults(isLoadMore: Boolean) {
        // Without a network nothing is observed and a load-more's currentPage step is undone, so a
        // later call asks for the same page.
        if (!isNetworkAvailable(requireActivity())) {
            toastInfo(requireActivity(), getString(R.string.check_connection))
            if (isLoadMore) {
                isLoadingMore = false
                currentPage--
            }
            return
        }
        // Each call adds a new observer tied to the fragment's view lifecycle.
        viewModel.getUpcomingResultApi(
            requireActivity(),
            currentPage.toString(),
            pageLimit.toString(),
            "en"
        ).observe(viewLifecycleOwner,
            Observer(ResultsCallback(isLoadMore))
        )
    }

    /**
     * Handles the upcoming results response observed from the ViewModel.
     */
    inner class ResultsCallback(private val loadMore: Boolean) :
        (Resource<List<SecuritySnapshot>?>) -> Unit {
        override fun invoke(response: Resource<List<SecuritySnapshot>?>) {
            when (response.status) {
                ResourceStatus.SUCCESS -> {
                    gone(binding.serverErrorView.idllServerError)
                    AppUtils.hideProgressDialog(requireActivity())
                    val results = response.data
                    Log.e(clazz, "getStockNewsApi : ${Gson().toJson(results)}")
                    // A null or empty list goes to the no-data branch below.
                    if (results != null && results.size > 0) {
                        visible(binding!!.idRvResultUpComing)
                        gone(binding.idNoDataExist.idllNoDataExist)

                        // A loading footer is added while more pages may follow
                        if (loadMore) {
                            // Any footer left from the previous page is removed before the new
                            // rows are appended.
                            resultsAdapter?.removeLoadingFooter()
                            isLoadingMore = false
                            if (results != null && results.size > 0) {
                                resultsAdapter?.addAll(results)
                                // A page of 10 or more rows adds a footer. For example, with 30
                                // items totalPages is 3, and since 10 >= 3 the footer is added and
                                // the return skips setting hasLoadedData.
                                if (results.size >= 10) {
                                    val totalPages = (resultsAdapter?.itemCount ?: 0) / 10
                                    if (pageLimit >= totalPages) {
                                        resultsAdapter?.addLoadingFooter()
                                        return
                                    }
                                }
                            }

                        } else if (results != null && results.size > 0) {
                            Log.e(clazz, "no reload")
                            // A first-page success rebuilds the adapter and the layout manager
                            // before adding rows.
                            setupRecyclerView()
                            resultsAdapter?.addAll(results)
                            if (results.size >= 10) {
                                val totalPages = (resultsAdapter?.itemCount ?: 0) / 10
                                if (pageLimit >= totalPages) {
                                    resultsAdapter?.addLoadingFooter()
                                    return
                                }
                            }
                        }

                        hasLoadedData = true

                    } else { // no data returned
                        // An empty first page shows the no-data view. An empty later page only
                        // removes the footer and leaves isLoadingMore unchanged.
                        if (!loadMore) {
                            gone(binding.idRvResultUpComing)
                            visible(binding.idNoDataExist.idllNoDataExist)
                            Log.e(clazz, "No Data found")
                        } else {
                            resultsAdapter?.removeLoadingFooter()
                        }

                    }
                }
                ResourceStatus.LOADING -> {
                    // Only the first load shows the progress dialog; load-more calls show none.
                    if (!loadMore) {
                        val text = getString(R.string.please_wait)
                        AppUtils.showProgressDialog(text, requireActivity())
                    }
                }
                ResourceStatus.ERROR, ResourceStatus.NETWORK_ERROR -> {
                    // The dialog is hidden on every error, including load-more errors that never
                    // showed it.
                    AppUtils.hideProgressDialog(requireActivity())
                    if (!loadMore) {
                        gone(binding.idRvResultUpComing)
                        visible(binding.idNoDataExist.idllNoDataExist)
                        // A case-sensitive match with the timeout string shows the server error
                        // view in place of the no-data view.
                        if (response.message
                                .equals(getString(R.string.timeOutException), false)
                        ) {
                            visible(binding.serverErrorView.idllServerError)
                            gone(binding.idNoDataExist.idllNoDataExist)
                        }
                    } else {
                        // A failed load-more steps the page back, so the same page is asked for
                        // next time.
                        isLoadingMore = false
                        currentPage--
                    }
                    Log.e(clazz, "OnGoing ERROR: ${response.message}")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets up the RecyclerView with [ResultsAdapter].
     */
    private fun setupRecyclerView() {
        // A new layout manager is created on each call, and the scroll listener below is built
        // around this instance.
        linearLayoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL, false
        )
        resultsAdapter = ResultsAdapter(requireActivity(), this)
        binding.idRvResultUpComing.layoutManager = linearLayoutManager
        binding.idRvResultUpComing.adapter = resultsAdapter
        // When the native_ad preference is "1", resultsAdapter is wrapped in a NativeAdAdapter
        // that becomes the RecyclerView's adapter, while data is still added through
        // resultsAdapter.
        when (SharedPrefManager.getInstance(requireActivity()).getStringPref("native_ad")) {
            "1" -> {
                val nativeAdAdapter =
                    NativeAdAdapter.NativeAdAdapterBuilder.with(
                        getString(R.string.nativeId),
                        this.resultsAdapter!!,
                        "small"
                    )
                        .adItemInterval(SIPCalc.NativeAdsLoadCount).build()

                binding.idRvResultUpComing.adapter = nativeAdAdapter
            }
        }
        // Each call adds another PagedScrollListener, and listeners added by earlier calls stay
        // attached.
        binding.idRvResultUpComing.addOnScrollListener(
            PagedScrollListener(
                this,
                linearLayoutManager
            )
        )
    }

    /**
     * Required by ResultsAdapter.ResultListener; the body is empty, so a row passed here causes no
     * action.
     */
    override fun onResults(data: SecuritySnapshot) {

    }
}

/*
 * Shows one stock's overview screen: it reads a serialized StockQuote from the fragment arguments,
 * shows its price with a coloured change percentage, and starts four view-model requests keyed by
 * the security ID, each observed through its own observer class bound to the view lifecycle.
 * Period and exchange buttons get DateRangeClickListener instances with indices 0 to 11. loadData
 * and callGraphDataDayApi turn price bars into a line chart whose x values are epoch milliseconds.
 * Each listener and observer receives this fragment instance, so they can reach its public mutable
 * fields. binding must be inflated in onCreateView first, and stockSymbol must be non-null before
 * either graph loader runs.
 */
package app.ui

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.ChartMarkerView
import com.dalrotra.sipcalc.common.DividerItemDecoration
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible
import api.RequestInterceptor
import app.adapters.SummaryAdapter
import app.binding.FragmentOverviewBinding
import app.model2.ChartPeriodSummary
import app.model2.PriceBar
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import logging.ErrorLogger
import app.common.Resource
import app.util.SortComparator
import app.common.ResourceStatus as Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Screen state lives in mutable properties rather than in the view model, so any value set here is
 * lost when the fragment instance is recreated.
 */
class OverViewFragment : Fragment() {


    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOverviewBinding
    var changeRate: String? = ""
    var lastPrice: String? = ""
    private var selectedPeriodIndex: String = "1"
    val logTag: String = OverViewFragment::class.java.simpleName
    /**
     * Both graph loaders dereference this with !!, so null throws; an empty string makes them
     * return without a request.
     */
    var stockSymbol: String? = ""
    private var secondarySymbol: String = ""
    private var auxiliarySymbol: String = ""
    var selectedPeriod: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var interval: String? = null
    var nseListingId: String? = null
    var bseListingId: String? = null
    /**
     * Null when the "stocksDetailsData" argument is absent, in which case no quote data is shown
     * and none of the four requests runs.
     */
    private var stockDetails: StockQuote?=null
    /**
     * Set by callGraphIntraDayDateApi to a yyyy-MM-dd day string; intradayDateAlt receives the
     * same value.
     */
    var intradayDate: String? = null
    var intradayDateAlt: String? = null

    /**
     * The view model is scoped to this fragment and created on first access, which happens only
     * when a request is actually made.
     */
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this)[StockDataViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOverviewBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("key")
        // The typed getSerializable overload exists only from API 33, and the untyped one is
        // deprecated there, so the call is picked by SDK level.
        stockDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For API level 33 and above
            arguments?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            // For below API level 33
            arguments?.getSerializable("stocksDetailsData") as StockQuote?
        }

        // Copying the mutable property into a val lets the null check below smart-cast, which a
        // var property does not allow.
        val data = stockDetails

        // loadData supplies x values as epoch milliseconds cast to Float; this formatter is what
        // turns those axis values into label text.
        binding.lineChart.xAxis.valueFormatter = DateAxisFormatter();

        // Exchange buttons use indices 10 and 11, while the period buttons and the chart below use
        // 0 to 9.
        binding.idTvNSE.setOnClickListener(DateRangeClickListener(this@OverViewFragment,10))
        binding.idTvBSE.setOnClickListener(DateRangeClickListener(this@OverViewFragment,11))

        if (data != null) {

            // The price line is set only for a non-null, non-empty price; otherwise the layout's
            // default text stays.
            if (data.getPrice() != null) {

                if (data.getPrice()!!.length > 0) {
                    lastPrice = data.getPrice()
                    changeRate = data.getRate()
                    val colorString: String

                    if (changeRate != null) {
                        // A negative rate picks red and anything else, zero included, picks green.
                        // For example "-0.5" takes the red branch and "0" the green one. Each part
                        // of "(rate%)" is wrapped in a font tag carrying the colour int.
                        if (changeRate!!.toDouble() < 0) {
                            colorString =
                                "<font color=" + ContextCompat.getColor(requireActivity(), R.color.red) + ">(</font><font color=" + ContextCompat.getColor(
                                    requireActivity(), R.color.red
                                ) + ">" + changeRate
                                    ?.let { AppUtils.roundOffDecimal(it.toDouble()) } + "%</font><font color=" + ContextCompat.getColor(
                                    requireActivity(), R.color.red
                                ) + ">)</font>"
                        } else {
                            colorString =
                                "<font color=" + ContextCompat.getColor(requireActivity(), R.color.green) + ">(</font><font color=" + ContextCompat.getColor(
                                    requireActivity(), R.color.green
                                ) + ">" + AppUtils.roundOffDecimal(changeRate!!.toDouble()) + "%</font><font color=" + ContextCompat.getColor(
                                    requireActivity(), R.color.green
                                ) + ">)</font>"
                        }
                    } else {
                        // With no rate the text becomes the price followed by a single space.
                        colorString = ""
                    }
                    // FROM_HTML_MODE_LEGACY needs API 24 or later.
                    binding.idTvPrice.text =
                        Html.fromHtml(lastPrice + " " + colorString, Html.FROM_HTML_MODE_LEGACY)
                }
            }

            if (data.getExchange() != null) {
                if (data.getExchange()!!.length > 0) {
                    binding.idTvExchange.text = data.getExchange()
                }
            }

            // Each of the four fetches repeats the same null, empty and connectivity checks
            // independently, so when offline the toast is queued once per block, up to four times.
            if (data.getSecurityID() != null) {

                if (data.getSecurityID()!!.length > 0) {

                    if (!isNetworkAvailable(requireActivity())) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.check_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        AppUtils.hideProgressDialog(requireActivity())
                    } else {
                        // The LiveData is observed with viewLifecycleOwner, which must exist; that
                        // holds here because this runs inside onViewCreated.
                        val response = viewModel.getLatestSecurityInfoApi(
                            requireActivity(),
                            data.getSecurityID()!!,
                            "en"
                        )

                        // The fragment view is the lifecycle owner here, so this observer is
                        // removed when the view is destroyed.
                        response.observe(viewLifecycleOwner,
                            OnOverViewObserver(this@OverViewFragment)
                        )
                    }
                }
            }

            if (data.getSecurityID() != null) {
                if (data.getSecurityID()!!.length > 0) {

                    if (!isNetworkAvailable(requireActivity())) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.check_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        AppUtils.hideProgressDialog(requireActivity())
                    } else {
                        val securityID = data.getSecurityID()
                        // Company equity data goes to EquityStatusObserver, which receives the
                        // fragment so it can update this screen.
                        val response = viewModel.getCompanyEquityInfoApi(
                            requireActivity(),
                            securityID!!, "en"
                        )

                        response.observe(viewLifecycleOwner,
                            EquityStatusObserver(
                                this@OverViewFragment
                            )
                        )
                    }
                }
            }

            if (data.getSecurityID() != null) {
                if (data.getSecurityID()!!.length > 0) {

                    if (!isNetworkAvailable(requireActivity())) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.check_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        AppUtils.hideProgressDialog(requireActivity())
                    } else {

                        // Security overview data is observed by AboutUsObserver.
                        val response = viewModel.getSecurityOverviewApi(
                            requireActivity(),
                            data.getSecurityID()!!,
                            "en"
                        )
                        response.observe(viewLifecycleOwner,
                            AboutUsObserver(
                                this@OverViewFragment
                            )
                        )
                    }
                }
            }


            if (data.getSecurityID() != null) {
                if (data.getSecurityID()!!.length > 0) {

                    if (!isNetworkAvailable(requireActivity())) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.check_connection),
                            Toast.LENGTH_LONG
                        ).show()
                        AppUtils.hideProgressDialog(requireActivity())
                    } else {
                        // Returns data is observed by ReturnsStatusHandler; setReturnsAdapter is
                        // the method on this fragment that lays returns out as a three-column
                        // grid.
                        val response =
                            viewModel.getReturnsApi(
                                requireActivity(),
                                data.getSecurityID()!!,
                                "en"
                            )
                        response.observe(viewLifecycleOwner,
                            ReturnsStatusHandler(
                                this@OverViewFragment
                            )
                        )
                    }
                }
            }
        }

        // Indices 0 to 8 follow the period buttons in order from one day to ten years; index 9 is
        // tied to the chart itself.
        binding.idTvOneDay.setOnClickListener(DateRangeClickListener(this@OverViewFragment,0))
        binding.idTvWeek.setOnClickListener(DateRangeClickListener(this@OverViewFragment,1))
        binding.idTvOneMonth.setOnClickListener(DateRangeClickListener(this@OverViewFragment,2))
        binding.idTvThreeMonth.setOnClickListener(DateRangeClickListener(this@OverViewFragment,3))
        binding.idTvSixMonth .setOnClickListener(DateRangeClickListener(this@OverViewFragment,4))
        binding.idTvOneYear .setOnClickListener(DateRangeClickListener(this@OverViewFragment,5))
        binding.idTvTwoYear .setOnClickListener(DateRangeClickListener(this@OverViewFragment,6))
        binding.idTvFiveYear.setOnClickListener(DateRangeClickListener(this@OverViewFragment,7))
        binding.idTvTenYear .setOnClickListener(DateRangeClickListener(this@OverViewFragment,8))
        binding.lineChart   .setOnClickListener(DateRangeClickListener(this@OverViewFragment,9))
    }


    /**
     * Requests one-day graph data for stockSymbol between the given dates and hands the result to
     * GraphDataCallback.
     */
    fun callGraphDataDayApi(fromDate: String, toDate: String) {
        if (stockSymbol!!.length > 0) {

            // The connectivity check runs only while the fragment is visible and added; when
            // hidden, the request below still goes out as long as it is added and has a view.
            if (isVisible && isAdded) {
                if (!isNetworkAvailable(requireActivity())) {
                    Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
                    AppUtils.hideProgressDialog(requireActivity())
                    return
                }
            }


            // requireActivity() throws once the fragment is detached, and viewLifecycleOwner once its
            // view is gone, so the request is only made while it is added and has its view.
            if (isAdded && view != null) {

                val response = viewModel.getGraphDataOneDayApi(
                    requireActivity(), stockSymbol!!, fromDate, toDate, "en"
                )


                response.observe(viewLifecycleOwner,
                    GraphDataCallback(
                        this@OverViewFragment
                    )
                )

            }
        }
    }

    /**
     * FirebasePerfOkHttpClient.execute makes a blocking call, and Android rejects network I/O on
     * the main thread, so this method has to be called off the main thread; UI work is handed to
     * Dispatchers.Main.
     */
    fun callGraphIntraDayDateApi() {

        if (!isNetworkAvailable(requireActivity())) {


            // Offline, only the error notice is posted to the main thread and no request is made.
            CoroutineScope(Dispatchers.Main).launch {
                ConnectionErrorToast(this@OverViewFragment).execute()
            }
        } else {

            // Connect and read wait up to 100 seconds each and writes up to 15; RequestInterceptor
            // is applied to every request made by this client.
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor())

            val request = Request.Builder()
                .url("https://api.stockedge.com/Api/DailyDashboardApi/GetIntradayDate?lang=en")
                .build()

            // Despite its name, this holds the Response; execute throws IOException on network
            // failure, and that exception leaves this method.
            val client = FirebasePerfOkHttpClient.execute(clientBuilder.build().newCall(request))
            if (client != null) {


                if (client.isSuccessful) {

                    // string() reads the whole body and closes it, so the body can be consumed
                    // only once.
                    val jsonString: String = client.body!!.string()


                    // The date comes back as a quoted JSON string
                    intradayDate = jsonString
                    // The body is a JSON string literal, so its quotes become spaces and are
                    // trimmed away, leaving the bare timestamp. It is then reformatted from
                    // yyyy-MM-dd'T'HH:mm:ss to yyyy-MM-dd.
                    intradayDate = intradayDate!!.replace("\"", " ")
                    intradayDate = AppUtils.convertParseDate(
                        intradayDate!!.trim(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "yyyy-MM-dd"
                    )
                    intradayDateAlt = intradayDate

                    // The graph fetch for that date is started only after a successful response
                    // has been parsed.
                    CoroutineScope(Dispatchers.Main).launch {
                        GraphDataCoroutine(this@OverViewFragment).execute()
                    }
                } else {
                    // A failed response is closed here; the success path is already closed by
                    // string().
                    client.close()
                }
            }

            CoroutineScope(Dispatchers.Main).launch {
                GraphIntraDayDateFetch(this@OverViewFragment)
            }

        }
    }

    /**
     * Loads close prices for the chosen period, builds chart entries and draws them. A new
     * observer is attached to the LiveData returned by each call.
     */
    fun loadData(fromDate: String, toDate: String, period: String) {
        if (stockSymbol!!.length > 0) {
            if (!isNetworkAvailable(requireActivity())) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.check_connection),
                    Toast.LENGTH_LONG
                ).show()
                AppUtils.hideProgressDialog(
                    requireActivity()
                )
            } else {
                val response = viewModel.getGraphDataApi(
                    requireActivity(),
                    stockSymbol!!,
                    fromDate,
                    toDate,
                    period,
                    "en"
                )
                // A null emission would throw on the !!; LOADING changes nothing on screen.
                response.observe(viewLifecycleOwner) { listResource: Resource<List<PriceBar>?>? ->
                    when (listResource!!.status) {
                        Status.SUCCESS -> {
                            binding.serverErrorView.idllServerError.gone()
                            // The progress dialog is hidden on success and error, but not while
                            // loading.
                            AppUtils.hideProgressDialog(
                                requireActivity()
                            )
                            if (listResource.data != null) {
                                val data =
                                    listResource.data
                                Log.e(logTag, "getGraphDataApi : " + Gson().toJson(data))
                                val chartEntries = ArrayList<Entry>()

                                var entryValue: Float
                                var entry: Float
                                val format: DateFormat = SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    Locale.getDefault()
                                )
                                var convertedDate: Date? = null

                                // An empty or null list leaves the chart as it was.
                                if (data != null && data.size > 0) {
                                    for (i in data.indices) {
                                        val close = data[i].close
                                        val date = data[i].date
                                        // parse throws ParseException on text that is present but
                                        // does not match the pattern; a null date just skips the
                                        // bar.
                                        convertedDate = if (date != null) format.parse(date) else null
                                        Log.e(logTag, "timeMillis api : " + convertedDate)
                                        if (convertedDate != null && close != null) {
                                            Log.e(logTag, "timeMillis time : " + convertedDate.time)

                                            // Epoch millis lose precision as Float. For values
                                            // between 2^40 and 2^41 ms, adjacent floats are 131072
                                            // ms apart, so nearby timestamps can share an x value.
                                            entry = convertedDate.time.toFloat()
                                            Log.e(logTag, "timeMillis float : " + convertedDate.time.toFloat())

                                            // For example, a bar whose close is 0.0 is dropped,
                                            // while 101.25 becomes an entry at its timestamp.
                                            entryValue = close.toFloat()
                                            // Zero closing prices are left out of the chart
                                            if (entryValue != 0f) {
                                                chartEntries.add(
                                                    Entry(
                                                        entry, entryValue
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    // LineDataSet looks up entries by x assuming they are in
                                    // order, so the list is sorted before charting, with the
                                    // ordering set by SortComparator.
                                    chartEntries.sortWith(
                                        SortComparator(
                                            6
                                        )
                                    )

                                    // If the fragment is hidden when data arrives, the entries are
                                    // discarded and the chart keeps its previous data.
                                    if (isVisible) {
                                        setLineChartData(chartEntries)
                                    }
                                }
                            }
                        }

                        Status.LOADING -> {}
                        Status.ERROR, Status.NETWORK_ERROR -> {
                            ErrorLogger.logError(
                                listResource,
                                StringBuilder("GetGraphDataApi ERROR: "),
                                logTag
                            )
                            AppUtils.hideProgressDialog(
                                requireActivity()
                            )
                            // The server error view is shown only when the message equals the
                            // timeout string; any other error only logs and hides the dialog.
                            if (listResource.message == getString(R.string.timeOutException)) {
                                binding.serverErrorView.idllServerError.visible()

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Replaces the chart's data with one filled bezier series on the right axis, then restyles the
     * chart, adds a marker and animates. Each call builds a new data set and a new marker.
     */
    fun setLineChartData(chartEntries: ArrayList<Entry>) {

        val iLineDataSets = ArrayList<ILineDataSet>()

        val lineDataSet1 = LineDataSet(chartEntries, "")

        binding.lineChart.axisLeft.setDrawGridLines(false)
        binding.lineChart.axisRight.setDrawGridLines(false)
        binding.lineChart.axisLeft.isGranularityEnabled = true
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.setDrawAxisLine(true)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Granularity is in x units, which are milliseconds here, so the 5 ms step has no visible
        // effect on labels spaced days apart.
        binding.lineChart.xAxis.granularity = 5f
        binding.lineChart.isHorizontalScrollBarEnabled = false
        binding.lineChart.isVerticalScrollBarEnabled = false
        // The left axis is disabled, so the data set is bound to the right axis to keep a visible
        // y scale.
        binding.lineChart.axisLeft.isEnabled = false
        // The x labels are hidden, so the date formatter set in onViewCreated does not draw axis
        // text.
        binding.lineChart.xAxis.setDrawLabels(false)

        lineDataSet1.axisDependency = YAxis.AxisDependency.RIGHT

        lineDataSet1.fillColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        lineDataSet1.highLightColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        lineDataSet1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet1.setDrawFilled(true)
        lineDataSet1.setDrawCircles(false)
        lineDataSet1.setDrawValues(false)
        lineDataSet1.circleRadius = 3f
        lineDataSet1.lineWidth = 2f
        lineDataSet1.color = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        lineDataSet1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        iLineDataSets.add(lineDataSet1)
        val lineData = LineData(iLineDataSets)

        binding.lineChart.data = lineData
        // invalidate redraws at once with the new data; animateX below replays the series left to
        // right over 1500 ms.
        binding.lineChart.invalidate()

        val markerView = ChartMarkerView(
            requireActivity(),
            R.layout.marker_view
        )
        markerView.setChartView(binding.lineChart)
        binding.lineChart.marker = markerView
        binding.lineChart.animateX(1500)
        binding.lineChart.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.description.isEnabled = false
    }

    /**
     * Lays out returns in a three-column grid. Each call adds another divider decoration, so
     * repeated calls stack dividers.
     */
    fun setReturnsAdapter(returnList: List<ChartPeriodSummary>) {
        binding.idRvReturns.layoutManager = GridLayoutManager(
            requireActivity(), 3
        )
        val adapter = SummaryAdapter(requireActivity(), returnList)
        val itemDecorator = DividerItemDecoration(ContextCompat.getDrawable(requireActivity(), R.drawable.divider))
        binding.idRvReturns.addItemDecoration(itemDecorator)
        binding.idRvReturns.adapter = adapter

    }


    /**
     * A selected period gets white text on the selected background; an unselected one gets the
     * normal text colour on the grey background.
     */
    fun highlightPeriod(Button: TextView, isSelect: Boolean) {

        var txtColor = R.color.colorText
        if (isSelect) {
            txtColor = R.color.colorWhite
            Button.setBackgroundResource(R.drawable.bg_btn_selected)

        } else {

            Button.setBackgroundResource(R.drawable.bg_btn_unselected_gray)
        }
        Button.setTextColor(ContextCompat.getColor(requireActivity(), txtColor))

    }

    /**
     * The opposite scheme to highlightPeriod: a selected exchange gets a text-coloured tint with
     * white text, and an unselected one a white tint with text-coloured text. Context.getColor
     * needs API 23.
     */
    fun highlightExchange(Button: TextView, isSelect: Boolean) {

        var txtColor = R.color.colorWhite
        if (isSelect) {
            Button.setBackgroundTintList(
                ColorStateList.valueOf(
                    requireActivity().getColor(
                        R.color.colorText
                    )
                )
            )
        } else {

            Button.setBackgroundTintList(
                ColorStateList.valueOf(
                    requireActivity().getColor(
                        R.color.colorWhite
                    )
                )
            )
            txtColor = R.color.colorText
        }
        Button.setTextColor(ContextCompat.getColor(requireActivity(), txtColor))
    }


    companion object {
        /**
         * Formats the date from AppUtils.getPrevDate(daysBack) as yyyy-MM-dd in the default
         * locale. A new SimpleDateFormat is built per call because instances are not safe to share
         * between threads.
         */
        fun startDate(daysBack: Int): String {
            val date = AppUtils.getPrevDate(daysBack)
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return dateFormat.format(date).toString()
        }

        /**
         * Uses the same formatting as startDate.
         */
        fun endDate(daysBack: Int): String {
            // Returns exactly what startDate returns for the same daysBack.
            val date = AppUtils.getPrevDate(daysBack)
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return dateFormat.format(date).toString()
        }
    }
}

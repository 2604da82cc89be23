/*
 * Shows the shareholding breakdown for one stock, passed in the arguments under stocksDetailsData.
 * onViewCreated checks connectivity and, when the stock has a security ID, asks StockDataViewModel
 * for the available periods and observes them with RatioTypeObserver. setDateAdapter fills the
 * date spinner. Each selection stores selectedDate and calls callDataList, which fetches
 * shareholding for that date and observes it with RatioStatsObserver. setupData renders
 * shareHolders in a RecyclerView. All of these need binding inflated and a live view lifecycle.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ExpandableShareAdapter as ShareHoldingAdapter
import app.binding.ShareHoldingBinding
import app.model2.FinancialPeriod as ShareHolderDate
import app.model2.ShareholderCategory
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible

class StocksTabSecondFragment : Fragment() {
    lateinit var binding: ShareHoldingBinding
    /**
     * Never filled in this class; setupData hands this same list to the adapter and shows whatever
     * it holds at that moment.
     */
    var shareHolders: MutableList<ShareholderCategory> = ArrayList()
    /**
     * Empty until a date is selected in the spinner; callDataList sends it with the request.
     */
    var selectedDate: String = ""
    val logTag: String = StocksTabSecondFragment::class.java.simpleName
    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes
     * along with the fragment.
     */
    private val viewModel: StockDataViewModel by lazy {
        ViewModelProvider(this).get(StockDataViewModel::class.java)
    }
    private var stockDetails: StockQuote? = null

    fun callDataList() {
        // Without a network, a toast is shown, AppUtils.hideProgressDialog is called, and nothing
        // is requested.
        if (!isNetworkAvailable(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else if (stockDetails?.securityID != null) {
            val securityId = stockDetails?.securityID
            val lang = "en"
            // Only reached when stockDetails had a non-null securityID; requests always use the
            // language code en.
            viewModel.getShareHolderDataApi(requireActivity(), securityId!!, selectedDate, lang)
                .observe(viewLifecycleOwner, RatioStatsObserver(this))
        }
    }

    fun setDateAdapter(dates: List<ShareHolderDate>) {
        val dateNames = ArrayList<String>()
        for (i in dates.indices) {
            val dateEndName = dates[i].dateEndName
            // Null or empty names are dropped, so spinner positions index dateNames rather than
            // dates. For example, names [A, empty, B] make spinner position 1 map to B, which is
            // dates[2].
            if (!dateEndName.isNullOrEmpty()) {
                dateNames.add(dateEndName)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, dateNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnDate.adapter = adapter
        binding.spnDate.visible()
        // A Spinner also reports its initial selection, so the first date is fetched without user
        // action.
        binding.spnDate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedDate = dateNames[position]
                callDataList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun setupData() {
        binding.idRvShareHolding.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        Log.e(logTag, "generatedData : " + Gson().toJson(shareHolders))
        val adapter = ShareHoldingAdapter(requireActivity(), shareHolders)
        binding.idRvShareHolding.adapter = adapter
        binding.idRvShareHolding.visible()
        // The no-data view is hidden whenever the list is shown, even if shareHolders is empty.
        binding.idNoDataExist.idllNoDataExist.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("key")
        // The typed getSerializable overload exists from API 33. Older versions need the untyped
        // call and a cast, which gives null when the argument is absent, so no request is made.
        stockDetails = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            (arguments?.getSerializable("stocksDetailsData") as StockQuote?)
        }
        if (!isNetworkAvailable(requireActivity())) {
            Toast.makeText(requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else if (stockDetails?.securityID != null) {
            val securityId = stockDetails?.securityID
            val lang = "en"
            // This first request loads only the available periods; shareholding data waits for a
            // date selection.
            viewModel.getShareHolderDateApi(requireActivity(), securityId!!, lang)
                .observe(viewLifecycleOwner, RatioTypeObserver(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = ShareHoldingBinding.inflate(inflater, container, false)
        return binding.root
    }
}

/*
 * Loads and lists a company's directors for the stock passed in the fragment arguments under
 * "stocksDetailsData". onViewCreated requests the available periods using the stock's securityID
 * and hands the result to DateListObserver. setDateAdapter turns the periods into a date spinner,
 * and each selection stores selectedDate and calls callDataList, which requests the directors for
 * that date through FinancialRatioSetObserver. setupData renders the current directors into the
 * RecyclerView. binding must already exist before setDateAdapter or setupData runs, and directors
 * must be filled before setupData is called.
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
import app.adapters.DurationAdapter as CompanyDirectorAdapter
import app.binding.ShareHoldingBodBinding
import app.model2.CompanyOfficer
import app.model2.ResultPeriod as DirectorYear
import app.model2.StockQuote
import app.stock.viewmodel.StockDataViewModel
import com.google.gson.Gson
import com.dalrotra.emi.R
import com.dalrotra.sipcalc.common.AppUtils
import com.dalrotra.sipcalc.common.gone
import com.dalrotra.sipcalc.common.isNetworkAvailable
import com.dalrotra.sipcalc.common.visible

class StocksTabThirdFragment : Fragment() {
    val logTag = javaClass.simpleName

    lateinit var binding: ShareHoldingBodBinding

    var stockDetails: StockQuote? = null

    /**
     * The view model is created on first use and scoped to this fragment, so it lasts through
     * configuration changes along with the fragment.
     */
    private val directorViewModel: StockDataViewModel by lazy {
        ViewModelProvider(this)[StockDataViewModel::class.java]
    }

    var directors: List<CompanyOfficer> = ArrayList()

    /**
     * This stays empty until the spinner reports a selection, and it is then sent as the date of
     * the directors request.
     */
    var selectedDate = ""

    /**
     * Offline, it only shows a toast and hides the progress dialog. Online, it sends a request
     * only when stockDetails and its securityID are both non-null, and the result is observed on
     * the view lifecycle.
     */
    fun callDataList() {
        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            stockDetails?.securityID?.let {
                directorViewModel.getCompanyDirectorApi(
                    requireActivity(), it, selectedDate, "en"
                )
                    .observe(viewLifecycleOwner, FinancialRatioSetObserver(this))
            }
        }
    }

    // Fills the date spinner with the non-empty end dates of the given entries
    fun setDateAdapter(list: List<DirectorYear>) {
        val dates = ArrayList<String>()
        // Null or empty end dates are dropped, so periods [A, "", B] give a spinner holding [A,
        // B], and position 1 selects B.
        for (i in list.indices) {
            val dateEndName = list[i].dateEndName
            if (dateEndName != null && dateEndName.isNotEmpty()) {
                dates.add(dateEndName)
            }
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.spn_view, dates)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnDate.adapter = adapter
        binding.spnDate.visible()
        // A Spinner normally reports its initial selection, so the first date loads without a tap.
        // An empty date list gives no position to select.
        binding.spnDate.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The position refers to the filtered list of non-empty dates.
                    selectedDate = dates[position]
                    callDataList()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    fun setupData() {
        // Each call builds a new layout manager and adapter over whatever directors holds at that
        // moment.
        binding.idRvShareHoldingBod.layoutManager = LinearLayoutManager(requireActivity())
        Log.e(logTag, "generatedData : " + Gson().toJson(directors))
        val adapter = CompanyDirectorAdapter(requireActivity(), directors)
        binding.idRvShareHoldingBod.adapter = adapter
        binding.idRvShareHoldingBod.visible()
        binding.idNoDataExist.idllNoDataExist.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = arguments
        val strTitle = data?.getString("key")
        // API 33 added the typed getSerializable. Older versions use the untyped call with a cast,
        // and a missing key yields null.
        stockDetails = if (Build.VERSION.SDK_INT >= 33) {
            data?.getSerializable("stocksDetailsData", StockQuote::class.java)
        } else {
            data?.getSerializable("stocksDetailsData") as StockQuote?
        }

        if (!requireActivity().isNetworkAvailable()) {
            Toast.makeText(
                requireActivity(), getString(R.string.check_connection), Toast.LENGTH_LONG
            ).show()
            AppUtils.hideProgressDialog(requireActivity())
        } else {
            stockDetails?.securityID?.let {
                directorViewModel.getCompanyDirectorYearApi(
                    requireActivity(), it, "en"
                )
                    .observe(viewLifecycleOwner, DateListObserver(this))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit, so every other method that touches it must run after this
        // assignment.
        binding = ShareHoldingBodBinding.inflate(inflater, container, false)
        return binding.root
    }

}

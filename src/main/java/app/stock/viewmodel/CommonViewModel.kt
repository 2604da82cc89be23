/*
 * Exposes network calls to the UI as LiveData. Each public method creates a new MutableLiveData
 * and launches a coroutine on the main dispatcher under this ViewModel's Job. It then returns the
 * LiveData at once, so observers can attach before results arrive. Inside the coroutine, most
 * methods post Resource.Loading and then the value returned by ApiClient.instance. Clearing the
 * ViewModel cancels the shared Job, which stops any request still running.
 */
package app.stock.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.common.Resource
import app.model2.AboutUsResponse
import app.model2.ActionResult
import app.model2.ApiListResponse
import app.model2.ChartData
import app.model2.SimpleResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CommonViewModel : ViewModel(), CoroutineScope {
    /**
     * Parent of every coroutine launched here, so cancelling it reaches all of them together.
     */
    private val job: Job = Job()
    /**
     * The Job plus Dispatchers.Main gives every launch both the shared parent and main-thread
     * dispatch.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    /**
     * Cancels outstanding requests once the ViewModel is cleared, so no later result is posted.
     */
    override fun onCleared() {
        job.cancel()
    }


    fun getAboutUsApi(context:Context,appId: String): MutableLiveData<Resource<AboutUsResponse>>{
        val liveData = MutableLiveData<Resource<AboutUsResponse>>()
        launch(coroutineContext){
            // When two postValue calls land before the main thread runs, LiveData delivers only
            // the later one, so observers may never see Loading.
            liveData.postValue(Resource.Loading)
            liveData.postValue(ApiClient.instance.getAboutUsApi(context,appId))
        }
        return liveData
    }



    /**
     * The outcome comes back as ApiListResponse, unlike the single-object responses of the other
     * calls.
     */
    fun checkVersion(context: Context,appId: String): MutableLiveData<Resource<ApiListResponse>>{
        val liveData = MutableLiveData<Resource<ApiListResponse>>()
        launch(coroutineContext){
            liveData.postValue(Resource.Loading)
            liveData.postValue(ApiClient.instance.checkVersionApi(context,appId))
        }
        return liveData
    }

    fun addDeviceInfo(
        context: Context,
        appId: String,
        strOs: String,
        modelName: String,
        osVersion: String,
        pushToken: String
    ): MutableLiveData<Resource<ActionResult>> {
        val liveData = MutableLiveData<Resource<ActionResult>>()
        launch(coroutineContext) {
            liveData.postValue(Resource.Loading)
            liveData.postValue(
                ApiClient.instance.addDeviceInfoApi(
                    context,
                    appId,
                    strOs,
                    modelName,
                    osVersion,
                    pushToken
                )
            )
        }
        return liveData
    }

    fun sendFeedbackApi(
        context: Context,
        appId: String,
        email: String,
        userName: String,
        message: String
    ): MutableLiveData<Resource<SimpleResponse>> {
        val liveData = MutableLiveData<Resource<SimpleResponse>>()
        launch(coroutineContext) {
            liveData.postValue(Resource.Loading)
            liveData.postValue(
                ApiClient.instance.sendFeedbackApi(
                    context,
                    appId,
                    email,
                    userName,
                    message
                )
            )
        }
        return liveData
    }



    /**
     * stockId and graphType are passed through to ApiClient unchanged.
     */
    fun graphDataApi(context:Context,stockId: String,graphType: Int):MutableLiveData<Resource<ChartData>>{
        val liveData = MutableLiveData<Resource<ChartData>>()
        launch(coroutineContext){
            liveData.postValue(Resource.Loading)
            liveData.postValue(ApiClient.instance.graphDataApi(context,stockId,graphType))
        }
        return liveData

    }


    fun getCompanyId(context:Context,url: String):MutableLiveData<Resource<String>>{
        val liveData = MutableLiveData<Resource<String>>()
        // No Loading state is posted here, so observers receive only the final Resource.
        launch(coroutineContext){
            liveData.postValue(ApiClient.instance.getCompanyId(context,url))
        }
        return liveData

    }


}

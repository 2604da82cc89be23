/*
 * Small Kotlin extensions for visibility, the keyboard, toasts, status bar colour, network checks
 * and setting text, each acting directly on its receiver.
 */
package com.dalrotra.sipcalc.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

fun View.gone() {
    this.visibility = View.GONE
}
fun Context.hideKeyboardFrom(view: View) {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
fun View.invisible() {
    this.visibility = View.INVISIBLE
}
/**
 * Weights the channels by the usual luma factors, so pure red gives darkness 0.701 and counts as
 * dark, while mid grey 128 gives 0.498 and does not.
 */
fun Activity.isColorDark(color: Int): Boolean {
    val darkness: Double =
        1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
    return darkness >= 0.5
}
/**
 * Returns true when the active network reports cellular, Wi-Fi or Ethernet transport.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)
    val result = when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
        capabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ) == true -> true
        else -> false
    }
    if (result) {
        return true
    }
    // Fall back to the active network info when no known transport is reported
    return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
        .isConnected

}
fun TextView.setData(data:String){
    this.text = data
}
/**
 * Empty text leaves the view unchanged; otherwise the value is rounded up to two decimals, e.g.
 * "12.341" shows "12.35", and non-numeric text throws NumberFormatException.
 */
fun TextView.setDoubleData(data:String){
    if (data.isNotEmpty())
        this.text = AppUtils.roundOffDecimal(data.toDouble()).toString()
}
/**
 * A dark colour clears the light-status-bar flag so the icons turn light; a light colour sets it
 * for dark icons.
 */
fun Activity.setStatusBarColor(color: Int) {
    var systemUiVisibilityFlags = this.window?.decorView?.systemUiVisibility
    if (systemUiVisibilityFlags != null) {
        systemUiVisibilityFlags = if (isColorDark(color)) {
            systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        this.window?.decorView?.systemUiVisibility = systemUiVisibilityFlags
    }
    this.window?.statusBarColor = color
}
/**
 * With the default requestCode of 0 this starts the activity for a result; only an explicit null
 * uses plain startActivity.
 */
fun Activity.startActivityCustom(intent:Intent,requestCode:Int?=0) {
    if (requestCode != null) {
        startActivityForResult(intent, requestCode)
    }else{
        startActivity(intent)
    }
}
fun Context.toastInfo(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
fun View.visible() {
    this.visibility = View.VISIBLE
}

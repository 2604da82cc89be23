package com.dalrotra.sipcalc.common

import android.content.Context
import android.view.View
import android.widget.TextView

// The extensions of CommonExtensionsKt.kt in the plain-call form some screens use.

fun gone(view: View) = view.gone()

fun visible(view: View) = view.visible()

fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()

fun toastInfo(context: Context, msg: String) = context.toastInfo(msg)

fun setDoubleData(textView: TextView, data: String) = textView.setDoubleData(data)

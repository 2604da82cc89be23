package com.dalrotra.sipcalc.common

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Sets the drawable at the end of the text; 0 removes it. */
fun TextView.setRightDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
}

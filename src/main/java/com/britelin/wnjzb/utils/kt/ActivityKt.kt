/*
 * Provides small Activity and Fragment extension helpers. They decide whether a touch falls
 * outside an EditText, hide the soft keyboard for a window token, launch an activity by class, and
 * show long or short toasts.
 */
@file:JvmName("ActivityKt")

package com.britelin.wnjzb.utils.kt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Returns true only when v is an EditText and the touch lies outside the rectangle built from its
 * window location and size. The bounds are strict, so with left 100 and width 200, x = 300 counts
 * as outside. A null v or any other view type gives false.
 */
fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
    if((v != null) && (v is EditText)){
        val location: IntArray = intArrayOf(0,0)
        v.getLocationInWindow(location)
        val left: Int = location[0]
        val top: Int = location[1]
        val bottom: Int = top + v.height
        val right: Int = left + v.width
        return ! ((event.getX() > left) && (event.getX() < right) && (event.getY() > top)
                && (event.getY() < bottom))
    } else {
        return false
    }
}

/**
 * A null token does nothing. HIDE_NOT_ALWAYS hides the keyboard unless it was shown forcibly.
 */
fun Activity.hideKeyboard(token: IBinder?) {
    if (token != null) {
        val im: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Activity.startActivity(cls:Class<*>){
    this.startActivity(Intent(this, cls))
}

fun Activity.longToast(msg:String){
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun Activity.shortToast(msg:String){
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * When the fragment is not attached, activity is null and no activity is started.
 */
fun Fragment.startActivity(cls:Class<*>){
    this.activity?.startActivity(Intent(activity, cls))
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached to a context; the
 * same holds for shortToast.
 */
fun Fragment.longToast(msg:String){
    Toast.makeText(this.requireContext(), msg, Toast.LENGTH_LONG).show()
}

fun Fragment.shortToast(msg:String){
    Toast.makeText(this.requireContext(), msg, Toast.LENGTH_SHORT).show()
}

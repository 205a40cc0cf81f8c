/*
 * Collects Context extension helpers for converting between dp and pixels, reading screen width,
 * height, status bar height and orientation, and querying the package manager. The queries cover
 * camera launch intents, whether a package can be launched, and whether a package handles voice
 * commands or camera actions. Each call reads resources or queries the package manager afresh,
 * with no caching.
 */
@file:JvmName("ContextKt")

package com.britelin.wnjzb.utils.kt

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

/**
 *  Context（应用上下文环境）相关的扩展函数
 * */
fun Context.dp2px(dp: Int):Int {
    // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 10 dp
    // at density 2.75 gives 27.5 + 0.5 = 28.
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.px2dp(px:Int):Int {
    // Same rounding in reverse. For example, 28 px at density 2.75 gives 10.18 + 0.5, which
    // truncates to 10.
    return (px/resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Returns the launch intents of the apps which are registered as camera apps.
 */
fun Context.getCameraLaunchIntent(): ArrayList<Intent> {
    val CAMERA: Array<String> = arrayOf(
        MediaStore.ACTION_IMAGE_CAPTURE,
        MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
        MediaStore.INTENT_ACTION_VIDEO_CAMERA
    )
    val cameraIntents = ArrayList<Intent>()
    // Walks the three camera actions in order. Each package is kept once, under the first action
    // that reaches it.
    for (CAMERA_INTENT in CAMERA) {
        val packageManager = this.packageManager
        val cameraResolveInfos = packageManager.queryIntentActivities(Intent(CAMERA_INTENT), 0)
        val cameraIntentsSublist: MutableList<Intent> = ArrayList()
        // Duplicates are checked only against intents from earlier actions. This action's finds
        // stay in the sublist until the inner loop ends.
        for (ri in cameraResolveInfos) {
            // Skip packages that are already in the list
            if (cameraIntents.isEmpty() ||
                    cameraIntents.none { intent -> intent.getPackage() == ri.activityInfo.packageName }
                ) {
                //  检查获得的数据包是否具有可执行的入口点
                val intent =
                    packageManager.getLaunchIntentForPackage(ri.activityInfo.packageName)
                        ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Packages without a launch intent are skipped. setFlags replaces any existing
                // flags with FLAG_ACTIVITY_NEW_TASK, which lets the intent be started from a
                // non-Activity context.
                intent?.run { cameraIntentsSublist.add(this) }
            }
        }
        cameraIntents.addAll(cameraIntentsSublist)
    }
    return cameraIntents
}

fun Context.getScreenHeight():Int {
    val manager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    val display = manager.defaultDisplay
    display.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

fun Context.getScreenWidth():Int {
    val manager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    val display = manager.defaultDisplay
    display.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

fun Context.getStatusBarHeight(): Int {
    // The identifier is 0 when the platform has no such dimension. The fallback then converts 24
    // dp using the system display metrics, for example 72 px at density 3.
    var result = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (result > 0) {
        resources.getDimensionPixelSize(result)
    } else {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt()
    }
}

/**
 * Any exception from the package manager yields false instead of propagating.
 */
fun Context.isAppLaunchable(packageName: String): Boolean {
    return try {
        val pm = this.packageManager
        pm.getLaunchIntentForPackage(packageName) != null
    } catch (ignored: Exception) {
        false
    }
}

/**
 * Returns true if the given package has an activity that handles voice commands.
 */
fun Context.isPackageAssistant(packageName: String) : Boolean {
    // Setting the package limits resolution to that package's activities.
    val assistIntent = Intent(Intent.ACTION_VOICE_COMMAND).setPackage(packageName)
    val assistResolveInfo = this.packageManager.resolveActivity(assistIntent, 0)
    return assistResolveInfo != null
}

/**
 * Returns true if the given package handles one of the camera intents.
 */
fun Context.isPackageCamera(packageName: String): Boolean {
    val CAMERA: Array<String> = arrayOf(
        MediaStore.ACTION_IMAGE_CAPTURE,
        MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
        MediaStore.INTENT_ACTION_VIDEO_CAMERA
    )
    // Returns true at the first action the package resolves, and false only after all three fail.
    for (CAMERA_INTENT in CAMERA) {

        // Query for available app activities to handle this intent
        val cameraResolveInfo = this.packageManager
                .resolveActivity(Intent(CAMERA_INTENT).setPackage(packageName), 0)
        if (cameraResolveInfo != null) {
            return true
        }
    }
    return false
}

fun Context.isScreenPortrait():Boolean {
    // Any orientation other than landscape counts as portrait, including an undefined one.
    return resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
}

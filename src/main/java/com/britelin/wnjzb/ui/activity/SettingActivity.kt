/*
 * A settings screen that sends taps to back navigation, a category screen, or confirm dialogs that
 * export, import or clear ledger data through LedgerDao, and that also loads a feed ad and a
 * full-screen video ad. initData calls loadAdsIfDue, which compares the current time with
 * timestamps kept in AppPrefs and starts whichever ad loads are due. Each load first builds fresh
 * listener objects, and the load callbacks store the ad in a field before calling the matching
 * show method. The destroyed flag, set in onDestroy, makes late full-screen callbacks and show
 * calls return early. onResume loads another video ad whenever AppPrefs.isCategoryAd is set.
 */
package com.britelin.wnjzb.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.britelin.wnjzb.R
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivitySettingBinding

import accounting.LedgerDao
import app.ui.AppPrefs
import app.ui.ViewUtils
import com.britelin.wnjzb.utils.kt.getScreenWidth

import java.io.IOException
import java.util.concurrent.TimeUnit

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    private var feedAd: TTFeedAd? = null
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    /**
     * Set only in onDestroy; the full-screen load, show and callback paths check it so that no
     * video ad is stored or shown after teardown.
     */
    private var destroyed = false
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null
    private var fullScreenVideoAdListener: TTAdNative.FullScreenVideoAdListener? = null
    private var fullScreenVideoInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null

    /**
     * onSelected empties flContent when the user picks a dislike reason, which removes the feed ad
     * view that onRenderSuccess added there; onShow and onCancel do nothing.
     */
    class DislikeCallback(private val activity: SettingActivity) : TTAdDislike.DislikeInteractionCallback {
        override fun onShow() {}
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            activity.binding.flContent.removeAllViews()
        }

        override fun onCancel() {}


    }
    private val logTag = "SettingActivity-TAG"

    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return DislikeCallback(this)
    }

    /**
     * The feed ad is due once at least 15 seconds have passed since AppPrefs.adTime, and the video
     * ad once 30 seconds have passed since fullAdTime. For example, if fullAdTime is 20000 ms old,
     * 20000 < 30000 and nothing happens; at 31000 ms old the video path runs.
     */
    private fun loadAdsIfDue() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - AppPrefs.INSTANCE.adTime >= TimeUnit.SECONDS.toMillis(15L)) {
            loadFeedAd()
        }

        if (currentTime - AppPrefs.INSTANCE.fullAdTime >= TimeUnit.SECONDS.toMillis(30L)) {
            // The stamp is written before the request starts, so the next 30-second window counts
            // from this attempt whether or not the load succeeds.
            AppPrefs.INSTANCE.fullAdTime = currentTime
            loadFullScreenVideoAd()
        }
    }

    /**
     * Called on every load, so both fields are replaced with new listener objects each time.
     */
    private fun createFullScreenVideoListeners() {
        fullScreenVideoAdListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                if (destroyed) {
                    return
                }
                Log.i(logTag, "onError code = $code msg = $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                Log.i(logTag, "onFullScreenVideoAdLoad")
                if (destroyed) {
                    return
                }
                // A finished load is stored and shown at once; the cached callback below only
                // stores the ad.
                fullScreenVideoAd = ad
                showFullScreenVideoAd()
            }

            @Deprecated(
                "Deprecated in Java",
                ReplaceWith("Log.i(TAG, \"onFullScreenVideoCached\")", "android.util.Log")
            )
            override fun onFullScreenVideoCached() {
                Log.i(logTag, "onFullScreenVideoCached")
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                Log.i(logTag, "onFullScreenVideoCached")
                if (destroyed) {
                    return
                }
                fullScreenVideoAd = ad
            }
        }

        fullScreenVideoInteractionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                Log.e(logTag, "onAdShow")
            }

            override fun onAdVideoBarClick() {
                Log.e(logTag, "onAdVideoBarClick")
            }

            override fun onAdClose() {
                Log.e(logTag, "onAdClose")
                // Clearing the flag stops onResume from loading another video ad when the user
                // returns to this screen.
                AppPrefs.INSTANCE.isCategoryAd = false
            }

            override fun onVideoComplete() {
                Log.e(logTag, "onVideoComplete")
            }

            override fun onSkippedVideo() {
                Log.e(logTag, "onSkippedVideo")
            }

        }
    }


    /**
     * 拉取原生模板Banner广告
     */
    private fun loadFeedAd() {
        // Any earlier ad view is removed first, so the container holds at most the ad from this
        // request.
        binding.flContent.removeAllViews()
        // Width is the screen width and height is 0, and only one ad is requested.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_FEED_AD_CODE_ID")
            .setImageAcceptedSize(
                context.getScreenWidth(),
                0
            )
            .setAdCount(1)
            .build()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // This must run before loadFeedAd, because it assigns the feedAdListener passed on the
        // next line; without it the call would get null or an old listener.
        createFeedListeners()
        mTTAdNative.loadFeedAd(adSlot, feedAdListener)
    }

    private fun loadFullScreenVideoAd() {
        if (destroyed) {
            Log.i(logTag, "Activity is destroyed, no longer loading ads")
            return
        }
        val adInterstitialSlot = AdSlot.Builder()
            .setCodeId("YOUR_FULL_SCREEN_AD_CODE_ID")
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Same order as the feed path: the listeners must exist before the load call reads
        // fullScreenVideoAdListener.
        createFullScreenVideoListeners()
        mTTAdNative.loadFullScreenVideoAd(
            adInterstitialSlot, fullScreenVideoAdListener
        )
    }


    /**
     * This attaches the dislike and render callbacks and then starts render(); the view itself is
     * added later, in onRenderSuccess.
     */
    private fun showFeedAd() {
        if (feedAd == null) {
            Log.i(logTag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        //设置dislike弹窗，开发者可以通过此处回调设置被用户关闭后的反馈
        feedAd!!.setDislikeCallback(activity, createDislikeCallback())
        feedAd?.run {
            setExpressRenderListener(renderListener)
            render()
        }

    }

    private fun createFeedListeners() {
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i(logTag, "onError code = $code msg = $message")
            }

            // Only the first ad is used. A null or empty list leaves feedAd unchanged, so
            // showFeedAd either shows an earlier ad or logs and returns.
            override fun onFeedAdLoad(ads: MutableList<TTFeedAd?>?) {
                Log.i(logTag, "onFeedAdLoad list.size = ${ads?.size}")
                ads?.apply {
                    if (ads.size > 0) {
                        feedAd = ads[0]
                    }
                }
                showFeedAd()
            }

        }

        renderListener = object : MediationExpressRenderListener {
            override fun onAdClick() {
                Log.i(logTag, "onAdClick")
            }

            override fun onAdShow() {
                Log.i(logTag, "onAdShow")
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Log.i(logTag, "onRenderFail")
            }

            // adView is removed from any current parent before addView, because Android throws
            // IllegalStateException when a view that already has a parent is added to another
            // ViewGroup.
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                Log.i(logTag, "onRenderSuccess")
                feedAd?.run {
                    adView?.run {
                        ViewUtils.removeFromParent(this)
                        binding.flContent.addView(this)
                    }
                }

            }
        }
    }

    private fun showFullScreenVideoAd() {
        if (destroyed) {
            Log.i(logTag, "Activity is destroyed, no longer loading ads")
            return
        }
        if (fullScreenVideoAd == null) {
            Log.i(logTag, "请先加载广告或等待广告加载完毕后再调用show方法")
        }

        fullScreenVideoAd?.run {
            // The ad is shown only when its mediationManager reports ready. The interaction
            // listener is attached before showing so that onAdClose can clear isCategoryAd.
            if (mediationManager.isReady) {
                setFullScreenVideoAdInteractionListener(fullScreenVideoInteractionListener)
                showFullScreenVideoAd(this@SettingActivity)
            } else {
                Log.i(logTag, "video is not ready")
            }
        }

    }


    /**
     * Dispatches on the clicked view's id. The Intent is used only by the x1 branch.
     */
    fun onClick(v: View) {
        val intent = Intent()
        when (v.id) {
            R.id.v1 -> {
                finish()
            }

            R.id.x1 -> {
                // Setting the flag before opening TypeBeanActivity makes onResume load a video ad
                // when the user comes back.
                AppPrefs.INSTANCE.isCategoryAd = true
                intent.setClass(this, TypeBeanActivity::class.java)
                startActivity(intent)
            }

            R.id.t1 -> {
                showExportDialog()
            }

            R.id.u1 -> {
                showImportDialog()
            }

            R.id.w1 -> {
                showClearDialog()
            }
        }
    }

    /**
     * The export runs only after the positive button is pressed. The success toast appears as soon
     * as exportData returns.
     */
    fun showExportDialog() {
        AlertDialog.Builder(this).setTitle("导出提示")
            .setMessage("您确要导出数据吗")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "确定"
            ) { _, _ ->
                LedgerDao.exportData()
                Toast.makeText(this, "导出成功", Toast.LENGTH_SHORT).show()
            }
            .create().show()
    }

    /**
     * The negative button has a null listener, so it only dismisses the dialog and nothing is
     * cleared or imported.
     */
    fun showImportDialog() {
        AlertDialog.Builder(this).setTitle("导入提示")
            .setMessage("您确要导入数据吗？ \n注意：导入之前会清空原始数据，请谨慎操作")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "确定"
            ) { _, _ ->
                val importData: String = try {
                    // An unreadable file is reported; its transaction leaves the records as they were.
                    LedgerDao.importData()
                } catch (e: IOException) {
                    "导入失败"
                }
                // The toast text is importData's message, or the failure above.
                Toast.makeText(this, importData, Toast.LENGTH_SHORT).show()
            }
            .create().show()
    }

    /**
     * clearAccounts runs only after confirmation, and the success toast follows as soon as it
     * returns.
     */
    fun showClearDialog() {
        AlertDialog.Builder(this).setTitle("删除提示")
            .setMessage("您确要清空数据吗？ \n注意：清空后无法恢复，请慎重选择")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "确定"
            ) { _, _ ->
                LedgerDao.clearAccounts()
                Toast.makeText(this, "清空成功", Toast.LENGTH_SHORT).show()
            }
            .create().show()
    }

    /**
     * The flag is raised after super.onDestroy. Then the feed ad is destroyed, and so is the video
     * ad's mediation manager when one exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (feedAd != null) {
            feedAd!!.destroy()
        }
        destroyed = true

        if (fullScreenVideoAd != null) {
            fullScreenVideoAd!!.mediationManager?.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag stays true from the x1 tap until a video ad is closed. Unlike loadAdsIfDue,
        // this path does not check or update fullAdTime.
        if (AppPrefs.INSTANCE.isCategoryAd) {
            loadFullScreenVideoAd()
        }
    }

    override fun initData() {
        // Entry point for ad loading on this screen; it applies the time checks in loadAdsIfDue.
        loadAdsIfDue()
    }
}

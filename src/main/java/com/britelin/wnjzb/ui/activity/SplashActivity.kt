/*
 * Gates app start on privacy consent, then starts the analytics and ad SDKs and shows a
 * full-screen splash ad before opening MainActivity. initView runs startApp, which goes straight
 * to initSdks when consent is already stored in AppPrefs, and otherwise shows AgreeDialog, whose
 * accept path stores consent and then runs initSdks. initSdks leads through initAdSdk to
 * loadSplashAd, where the SDK callbacks race a CountDownTimer. The shared flag records whether a
 * render or failure callback has arrived, and the timer opens MainActivity only while it is still
 * true. A rendered ad goes into splashContainer, and MainActivity opens when the ad closes.
 */
package com.britelin.wnjzb.ui.activity

import ad.AdManagerHolder
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import app.ui.AppPrefs
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivitySplashBinding
import com.britelin.wnjzb.dialog.AgreeDialog
import com.britelin.wnjzb.utils.kt.getScreenHeight
import com.britelin.wnjzb.utils.kt.getScreenWidth
import com.britelin.wnjzb.utils.kt.startActivity
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val logTag = "SplashActivity-TAG"
    /**
     * True from onResume until onPause; onResume reads it before setting it, so it is still true
     * there only when onResume runs twice with no onPause between.
     */
    private var resumed = false
    /**
     * Set in initAdSdk before loadSplashAd runs; while it is null, no ad request is sent and only
     * the timer leaves the screen.
     */
    private var mTTAdNative: TTAdNative? = null
    val agreeDialog by lazy { AgreeDialog() }
    private var mCodeId = "YOUR_SPLASH_CODE_ID"
    // 广告回调到达前为 true，倒计时结束时据此决定是否直接跳转
    private var flag = true
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initView() {
        startApp()
    }

    private fun startApp() {
        // A stored consent skips the dialog, so on later launches the SDKs start at once.
        if (AppPrefs.INSTANCE.getAgreeEnter()) {
            // 已经同意隐私协议，直接初始化广告
            initSdks()
        } else {
            // 还没同意过，显示隐私弹窗
            showAgreeDialog()
        }
    }

    private fun initAdSdk() {
        // The loader is created first because loadSplashAd, called last, sends a request only when
        // mTTAdNative is non-null.
        mTTAdNative = AdManagerHolder.get().createAdNative(context)
        AdManagerHolder.init(context)
        AdManagerHolder.start(context)
        loadSplashAd()
    }

    fun startMainActivity() {
        startActivity(MainActivity::class.java)
        finish()
    }

    fun loadSplashAd() {
        // Requests an ad sized to the full screen, with mediation request info taken from
        // PangleSplashRequestInfo.
        val adslot = AdSlot.Builder()
            .setCodeId(mCodeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(getScreenWidth(), getScreenHeight())
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(PangleSplashRequestInfo())
                    .build()
            )
            .build()
        if (mTTAdNative != null) {
            // AD_TIME_OUT is also the SDK's load timeout, so the SDK and the timer below share the
            // same 3500 ms limit.
            mTTAdNative!!.loadSplashAd(
                adslot, object : TTAdNative.CSJSplashAdListener {
                    override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
                        Log.e(logTag, "onSplashRenderSuccess")
                        // Clearing flag stops the timer from opening MainActivity while the ad is
                        // showing; navigation then waits for onSplashAdClose.
                        flag = false

                        //展示SplashView
                        showSplashView(splashAd)
                    }

                    override fun onSplashRenderFail(splashAd: CSJSplashAd, error: CSJAdError) {
                        Log.e(logTag, "onSplashRenderFail")
                        flag = false
                        startMainActivity()
                    }

                    // Load success alone leaves flag true, so if no render callback follows within
                    // 3500 ms the timer still moves on.
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                        Log.e(logTag, "onSplashLoadSuccess")
                    }

                    override fun onSplashLoadFail(error: CSJAdError) {
                        Log.e(logTag, "onSplashLoadFail")
                        flag = false
                        startMainActivity()
                    }
                },
                AD_TIME_OUT.toInt()
            )
        }
        // The interval equals the total, so onFinish at 3500 ms is what matters. If the load fails
        // at 800 ms, flag turns false, MainActivity opens then, and onFinish skips. If no callback
        // arrives by 3500 ms, flag is still true, so the ad SDK is set up again and MainActivity
        // opens.
        val timer: CountDownTimer = object : CountDownTimer(AD_TIME_OUT, AD_TIME_OUT) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (flag) {
                    mTTAdNative = AdManagerHolder.get().createAdNative(context)
                    AdManagerHolder.init(context)
                    AdManagerHolder.start(context)
                    startMainActivity()
                    Log.e(logTag, "loadSplashAdFail")
                }
            }
        }
        timer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        flag = false // the pending timer then starts nothing for a destroyed screen
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back and Home, so neither key leaves the splash screen this way.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // On the first resume resumed is still false, so finishIfResumed runs only when an earlier
        // onResume set it with no onPause since.
        if (resumed) {
            finishIfResumed()
        }
        resumed = true
    }

    fun showAgreeDialog() {
        // Accepting stores consent before starting the SDKs, so startApp skips the dialog next
        // time; declining finishes the activity without starting any SDK.
        agreeDialog.onResult = {
            if (it) {
                AppPrefs.INSTANCE.setAgreeEnter(true)
                // Launched in lifecycleScope, so the SDK start is bound to this activity's
                // lifecycle.
                lifecycleScope.launch {
                    initSdks()
                }
            } else {
                finish()
            }
        }
        agreeDialog.show(supportFragmentManager, "AgreeDialog")
    }

    fun showSplashView(splashAd: CSJSplashAd) {
        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
            }

            // After a render success flag is false and the timer does nothing, so closing the ad
            // is what leads on to MainActivity.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                val mediationManager = csjSplashAd.mediationManager
                // eCPM data is logged only when both the mediation manager and its showEcpm value
                // are non-null.
                if (mediationManager != null) {
                    val ecpm = mediationManager.showEcpm
                    ecpm?.let {
                        logEcpmInfo(it)
                    }
                }
                startMainActivity()
                finish()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
            }
        })
        val view = splashAd.splashView
        // Clearing first keeps at most one splash view in the container.
        binding.splashContainer.removeAllViews()
        binding.splashContainer.addView(view)
    }

    fun logEcpmInfo(ecpm: MediationAdEcpmInfo) {
        // trimIndent strips the common indentation, so each field logs on its own line without
        // leading spaces.
        Log.d(
            logTag,
            """
                        EcpmInfo: 
                        SdkName: ${ecpm.sdkName},
                        CustomSdkName: ${ecpm.customSdkName},
                        SlotId: ${ecpm.slotId},
                        Ecpm: ${ecpm.ecpm},
                        ReqBiddingType: ${ecpm.reqBiddingType},
                        ErrorMsg: ${ecpm.errorMsg},
                        RequestId: ${ecpm.requestId},
                        RitType: ${ecpm.ritType},
                        AbTestId: ${ecpm.abTestId},
                        ScenarioId: ${ecpm.scenarioId},
                        SegmentId: ${ecpm.segmentId},
                        Channel: ${ecpm.channel},
                        SubChannel: ${ecpm.subChannel},
                        customData: ${ecpm.customData}
                        """.trimIndent()
        )

    }

    /**
     * The analytics SDK is pre-initialised and then initialised, and only after that does
     * initAdSdk start the ad SDK and request the splash ad.
     */
    fun initSdks() {
        // 初始化pre各种sdk
        UMConfigure.preInit(this, "", "")

        // umeng初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
        // 各种sdk初始化
        initAdSdk()
    }

    /**
     * Passes fixed constructor arguments to MediationSplashRequestInfo; loadSplashAd attaches an
     * instance to its mediation slot.
     */
    class PangleSplashRequestInfo : MediationSplashRequestInfo(
        "pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", ""
    ) {
    }

    fun finishIfResumed() {
        if (resumed) {
            startMainActivity()
        } else {
            resumed = true
        }
    }

    companion object {
        /**
         * In milliseconds; used both as the SDK load timeout, as an Int, and as the length of the
         * fallback timer.
         */
        private const val AD_TIME_OUT = 3500L
    }
}

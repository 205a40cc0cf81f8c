/*
 * Hosts a two-page pager, with an outcome page at index 0 and an income page at index 1, and can
 * prefill one page from a bill passed in as a string-list extra. Below the pages it shows a single
 * feed ad. initView runs init, then setupPages, then loadAdIfStale; setupPages relies on init
 * having already looked up tabLayout and viewPager. For the ad, loadFeedAd creates both listeners
 * before it requests an ad. onFeedAdLoad stores the first ad in feedAd and calls renderFeedAd, and
 * onRenderSuccess moves the ad view into flContent. The same feedAd field is read by these
 * callbacks and released in onDestroy.
 */
package com.britelin.wnjzb.ui.activity

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import accounting.AccountBean
import app.ui.AppPrefs
import app.ui.ViewUtils
import com.britelin.wnjzb.utils.kt.getScreenWidth
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.google.android.material.tabs.TabLayout
import com.britelin.wnjzb.R
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivityRecordBinding
import com.britelin.wnjzb.frag_record.IncomeFragment
import com.britelin.wnjzb.frag_record.OutcomeFragment
import com.britelin.wnjzb.ui.adapter.RecordPageAdapter
import java.util.concurrent.TimeUnit

class RecordActivity : BaseActivity<ActivityRecordBinding>() {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    private var feedAd: TTFeedAd? = null
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    private val tag = "RecordActivity-TAG"

    override fun initView() {
        init()
        setupPages()
        // Loads only when at least 30 seconds have passed since the time AppPrefs returns. For
        // example, a stored time 10,000 ms ago gives 10 s, which is less than 30 s, so no ad is
        // requested.
        loadAdIfStale()
    }

    fun init() {
        tabLayout = findViewById(R.id.k1)
        viewPager = findViewById(R.id.l1)
    }

    fun setupPages() {
        val fragments = mutableListOf<Fragment>()
        val outcome = OutcomeFragment()
        val income = IncomeFragment()
        fragments.add(outcome)
        fragments.add(income)

        val pageAdapter = RecordPageAdapter(supportFragmentManager, fragments)

        viewPager!!.adapter = pageAdapter
        tabLayout!!.setupWithViewPager(viewPager)

        // A missing or empty list leaves both pages blank. A non-empty list must hold at least 11
        // entries, and its numeric entries must parse, or setup throws.
        val fields = intent.getStringArrayListExtra("ListString")
        if (fields == null || fields.size == 0) return

        // The extras carry the bill's fields in order; the kind decides which page gets it
        val bill = AccountBean(0)
        bill.id = fields[0].toInt()
        bill.typeName = fields[1]
        bill.imageId = fields[2].toInt()
        bill.remark = fields[3]
        bill.money = fields[4].toFloat()
        bill.time = fields[5]
        bill.year = fields[6].toInt()
        bill.month = fields[7].toInt()
        bill.day = fields[8].toInt()
        bill.kind = fields[9].toInt()

        // Kind 0 goes to the outcome page, and any other value goes to the income page. For
        // example, "1" at index 9 fills the income page and moves both the tab and the pager to
        // index 1.
        if (bill.kind == 0) {
            outcome.setBill(bill)
            outcome.source = fields[10]
        } else {
            income.setBill(bill)
            income.source = fields[10]
            tabLayout!!.getTabAt(1)!!.select()
            viewPager!!.currentItem = 1
        }
    }

    private fun loadAdIfStale() {
        if (System.currentTimeMillis() - AppPrefs.INSTANCE.getAdTime() >= TimeUnit.SECONDS.toMillis(30)) {
            loadFeedAd()
        }
    }

    private fun loadFeedAd() {
        // Clears any previous ad so that at most one ad view sits in the container.
        binding.flContent.removeAllViews()

        val adSlot = AdSlot.Builder()
            .setCodeId("RECORD_FEED_AD_CODE_ID")
            .setImageAcceptedSize(context.getScreenWidth(), 0)
            .setAdCount(1)
            .build()

        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)

        // Must come before the load call, because feedAdListener is passed to it and renderFeedAd
        // later reads renderListener.
        createListeners()
        ttAdNative.loadFeedAd(adSlot, feedAdListener)
    }

    private fun createListeners() {
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                Log.i(tag, "onError code = $code msg = $msg")
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Log.i(tag, "onFeedAdLoad list.size = ${ads?.size}")
                // On a null or empty list, feedAd keeps its earlier value. On a first load that
                // value is null, so renderFeedAd logs and returns.
                if (ads != null && ads.size > 0) {
                    feedAd = ads[0]
                }
                renderFeedAd()
            }
        }

        renderListener = object : MediationExpressRenderListener {
            override fun onAdClick() {
                Log.i(tag, "onAdClick")
            }

            override fun onAdShow() {
                Log.i(tag, "onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.i(tag, "onRenderFail")
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isExpress: Boolean
            ) {
                Log.i(tag, "onRenderSuccess")
                // The view is detached first because Android throws IllegalStateException when a
                // view that already has a parent is added again.
                feedAd?.adView?.let {
                    ViewUtils.removeFromParent(it)
                    binding.flContent.addView(it)
                }
            }
        }
    }

    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return RecordDislikeListener(this)
    }

    private fun renderFeedAd() {
        val feed = feedAd
        if (feed == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // When a dislike reason is chosen, this listener empties flContent and so removes the ad.
        val dislikeListener = RecordDislikeListener(this)
        feed.setDislikeCallback(activity, dislikeListener)
        feed.setExpressRenderListener(renderListener)
        feed.render()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.j1 -> finish()
        }
    }

    /**
     * Keeps a reference to the activity only so that onSelected can reach its binding.
     */
    class RecordDislikeListener(private val activity: RecordActivity) :
        TTAdDislike.DislikeInteractionCallback {
        override fun onSelected(position: Int, value: String, flag: Boolean) {
            activity.binding.flContent.removeAllViews()
        }

        override fun onShow() {
        }

        override fun onCancel() {
            // 取消选择时的回调
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the loaded ad; the safe call skips this when no ad ever arrived.
        feedAd?.destroy()
    }
}

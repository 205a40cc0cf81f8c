/*
 * Sets up a screen with two swipeable pages, an outcome-type page and an income-type page, linked
 * to a tab bar, and also shows one feed ad in flContent. setupContent runs init, then setupPages,
 * then loadAd. If the intent extra "ListString" carries an item, setupPages uses it to prefill one
 * of the two pages. loadAd creates the listeners and requests an ad. When the ad arrives,
 * onFeedAdLoad stores it and calls showAd, which renders it. onRenderSuccess then moves the ad's
 * view into flContent. A dislike choice clears flContent, and onDestroy releases the ad.
 */
package com.britelin.wnjzb.ui.activity

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.google.android.material.tabs.TabLayout
import com.britelin.wnjzb.R
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivityAddtypebeanBinding
import com.britelin.wnjzb.frag_record.BaseTypeFragment
import com.britelin.wnjzb.frag_record.IncomeTypeFragment
import com.britelin.wnjzb.frag_record.OutcomeTypeFragment
import com.britelin.wnjzb.ui.adapter.RecordPageAdapter
import accounting.BillItem
import app.ui.ViewUtils
import com.britelin.wnjzb.utils.kt.getScreenWidth
import java.util.ArrayList

class TypeBeanAddActivity : BaseActivity<ActivityAddtypebeanBinding>() {
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    /**
     * Holds the first ad from the most recent load. showAd needs it to be set, and onDestroy
     * releases it.
     */
    private var feedAd: TTFeedAd? = null
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    private val TAG = "TypeBeanAddActivity-TAG"

    internal inner class DislikeCallback : TTAdDislike.DislikeInteractionCallback {
        override fun onCancel() {

        }

        /**
         * Any dislike choice clears flContent, which removes the ad view that onRenderSuccess
         * placed there. The index, value and flag arguments are ignored.
         */
        override fun onSelected(index: Int, value: String, flag: Boolean) {
            getBinding().flContent.removeAllViews()
        }

        override fun onShow() {

        }

    }

    /**
     * 创建DislikeInteractionCallback回调
     */
    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return DislikeCallback()
    }

    /**
     * Must run before loadFeedAd in loadAd. Both the load listener passed there and the render
     * listener that showAd attaches are created only here.
     */
    private fun initAdListeners() {
        feedAdListener =
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, msg: String?) {
                    Log.i(TAG, "onError code = $code msg = $msg")
                }

                override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                    Log.i(TAG, "onFeedAdLoad list.size = ${list?.size}")
                    // A null or empty list leaves feedAd unchanged. showAd still runs, and it logs
                    // and returns if no ad has ever been stored.
                    if (list != null && list.size > 0) {
                        feedAd = list[0]
                    }
                    showAd()
                }
            }

        renderListener = object : MediationExpressRenderListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                Log.i(TAG, "onRenderSuccess")
                // Takes the view from the stored ad rather than the view argument. The view is
                // detached from any earlier parent first, because a View can have only one parent
                // and addView would otherwise throw.
                feedAd?.getAdView()?.run {
                    ViewUtils.removeFromParent(this)
                    this@TypeBeanAddActivity.getBinding().flContent.addView(this)
                }

            }

            override fun onAdClick() {
                // 点击回调
                Log.i(TAG, "onAdClick")
            }

            override fun onAdShow() {
                // 曝光回调
                Log.i(TAG, "onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                // 渲染失败回调
                Log.i(TAG, "onRenderFail")
            }
        }
    }

    private fun setupPages() {
        val fragments: MutableList<Fragment> = ArrayList()
        // 添加Fragment
        val outcomeTypeFragment: BaseTypeFragment = OutcomeTypeFragment()
        val incomeTypeFragment: BaseTypeFragment = IncomeTypeFragment()
        fragments.add(outcomeTypeFragment)
        fragments.add(incomeTypeFragment)
        val adapter = RecordPageAdapter(
            supportFragmentManager, fragments
        )
        viewPager!!.adapter = adapter
        tabLayout!!.setupWithViewPager(viewPager)
        // When this extra is present and non-empty, it must hold at least five strings in this
        // order: id, type name, image id, selected image id and kind. The numeric entries go
        // through toInt, which throws NumberFormatException on non-numeric text.
        val fields = intent.getStringArrayListExtra("ListString")
        if (!(fields == null || fields.size == 0)) {
            val typeBean = BillItem(0)
            typeBean.id = fields[0].toInt()
            typeBean.typeName = fields[1]
            typeBean.imageId = fields[2].toInt()
            typeBean.selectedImageId = fields[3].toInt()
            typeBean.kind = fields[4].toInt()
            // Kind 0 prefills the outcome page, which is already page 0. Any other kind, for
            // example 1, prefills the income page and moves both the tab and the pager to index 1.
            if (typeBean.kind == 0) {
                outcomeTypeFragment.setTypeBean(typeBean)
            } else {
                incomeTypeFragment.setTypeBean(typeBean)
                tabLayout!!.getTabAt(1)!!.select()
                viewPager!!.currentItem = 1
            }
        }
    }


    /**
     * 这个函数用来加载商业广告
     */
    private fun loadAd() {
        // Clears any earlier ad so that only the newly loaded one is shown.
        getBinding().flContent.removeAllViews()
        // Requests exactly one ad, with the accepted image width set to the screen width in
        // pixels.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setImageAcceptedSize(getContext().getScreenWidth(), 0)
            .setAdCount(1)
            .build()
        val adNative = TTAdSdk.getAdManager().createAdNative(getContext())
        initAdListeners()
        adNative.loadFeedAd(adSlot, feedAdListener)
    }

    private fun showAd() {
        if (feedAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        feedAd!!.setDislikeCallback(getActivity(), DislikeCallback())
        feedAd?.setExpressRenderListener(renderListener)
        feedAd?.render()
    }

    private fun init() {
        tabLayout = findViewById(R.id.k1)
        viewPager = findViewById(R.id.l1)
    }


    fun onClick(v: View) {
        when (v.id) {
            R.id.j1 -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the loaded ad, if there is one. Nothing happens when no ad ever loaded.
        feedAd?.destroy()
    }

    override fun setupContent() {
        // init must come first, because setupPages dereferences tabLayout and viewPager with !!,
        // and both stay null until init finds them.
        init()
        setupPages()
        loadAd()
    }

}

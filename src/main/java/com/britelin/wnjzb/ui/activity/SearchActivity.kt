/*
 * Searches ledger records by keyword, and shows the matches in a ListView that falls back to an
 * empty-state view when there are none. The p1 click searches the current month. The m1 click
 * opens a year/month dialog whose choice goes through searchByRange. Both paths refill the same
 * beans list in place and then notify the adapter. A feed ad is requested on every initView:
 * loadFeedAd creates the listeners, onFeedAdLoad stores the first ad and calls renderFeedAd, and
 * onRenderSuccess places the ad view in flContent. The selectedYearIndex and selectedMonth fields
 * carry the last successful range choice from one dialog opening to the next.
 */
package com.britelin.wnjzb.ui.activity

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import accounting.AccountBean
import accounting.LedgerDao
import app.adapter.RecordAdapter
import app.ui.DatePickerDialog
import app.ui.ViewUtils
import com.britelin.wnjzb.utils.kt.getScreenWidth
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.britelin.wnjzb.R
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivitySearchBinding
import java.util.ArrayList

class SearchActivity : BaseActivity<ActivitySearchBinding>(), View.OnClickListener {
    var searchInput: EditText? = null
    var listView: ListView? = null
    var emptyView: TextView? = null

    var adapter: RecordAdapter? = null
    var beans: MutableList<AccountBean>? = null

    private var feedAd: TTFeedAd? = null
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    private val tag = "SearchActivity-TAG"

    /**
     * Both stay -1 until a range search succeeds, and they are passed back to the dialog the next
     * time it opens.
     */
    var selectedYearIndex = -1
    var selectedMonth = -1

    override fun initView() {
        init()

        // The adapter holds this same list instance. Searches therefore must clear and refill it
        // rather than replace it, or the adapter would keep showing the old rows.
        beans = ArrayList()
        adapter = RecordAdapter(this, beans)
        listView!!.adapter = adapter
        listView!!.emptyView = emptyView

        loadFeedAd()
    }

    private fun init() {
        searchInput = findViewById(R.id.n1)
        listView = findViewById(R.id.q1)
        emptyView = findViewById(R.id.r1)
    }

    override fun onClick(view: View) {
        presentClick(view.id)
    }

    private fun presentClick(viewId: Int) {
        when (viewId) {
            R.id.m1 -> {
                // Passes the last successful choice, or -1 and -1 before any range search has
                // succeeded.
                val datePickerDialog = DatePickerDialog(this, selectedYearIndex, selectedMonth)
                datePickerDialog.show()
                datePickerDialog.showAtTop()
                // Forwards the picked index, year and month to searchByRange. The keyword is read
                // from the input only at that moment, not when the dialog opens.
                datePickerDialog.listener = DatePickerDialog.OnDatePickedListener { yearIndex: Int, year: Int, month: Int ->
                    searchByRange(yearIndex, year, month)
                }
            }

            R.id.o1 -> finish()
            R.id.p1 -> {
                // Strips every char up to and including the space from both ends
                val inputText = searchInput!!.text.toString().trim { it <= ' ' }
                if (android.text.TextUtils.isEmpty(inputText)) {
                    android.widget.Toast.makeText(
                        this,
                        "输入内容不能为空",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Clearing and then adding replaces every previous row, whether it came from a
                // month search or a range search. An empty result lets the list show emptyView.
                val list = LedgerDao.searchCurrentMonth(inputText)
                beans!!.clear()
                beans!!.addAll(list)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun searchByRange(yearIndex: Int, year: Int, month: Int) {
        val inputText = searchInput!!.text.toString().trim { it <= ' ' }
        if (android.text.TextUtils.isEmpty(inputText)) {
            android.widget.Toast.makeText(this, "输入内容不能为空", android.widget.Toast.LENGTH_SHORT)
                .show()
            // Returning here also leaves selectedYearIndex and selectedMonth unchanged, so the dialog
            // reopens on the last successful choice.
            return
        }
        // For example, picking yearIndex 2, month 5 with the text "food" replaces the rows with
        // that month's matches. It then stores 2 and 5, so the next dialog opens there.
        val list = LedgerDao.searchByMonth(inputText, year, month)
        beans!!.clear()
        beans!!.addAll(list)
        adapter!!.notifyDataSetChanged()
        // The dialog takes the year's index, so the index is kept here and the year itself is not
        // stored.
        selectedYearIndex = yearIndex
        selectedMonth = month
    }

    /**
     * Holds the activity so that choosing a dislike reason can empty its ad container.
     */
    class SearchDislikeListener(private val activity: SearchActivity) :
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

    /**
     * Used by renderFeedAd to give each rendered ad its own dislike handler.
     */
    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return SearchDislikeListener(this)
    }

    private fun createListeners() {
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(error: Int, msg: String?) {
                Log.i(tag, "onError code = $error msg = $msg")
            }

            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                Log.i(tag, "onFeedAdLoad list.size = ${list?.size}")
                // A null or empty list leaves feedAd as it was, so renderFeedAd then logs and
                // returns if no ad was loaded before.
                if (list != null && list.size > 0) {
                    feedAd = list[0]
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
                // Detaches the ad view first, because adding a view that still has a parent throws
                // IllegalStateException.
                feedAd?.adView?.let {
                    ViewUtils.removeFromParent(it)
                    binding.flContent.addView(it)
                }
            }
        }
    }

    /**
     * Both the dislike callback and the render listener are set on the ad before render(), so they
     * are in place when its callbacks fire.
     */
    private fun renderFeedAd() {
        val feed = feedAd
        if (feed == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        val dislikeListener = createDislikeCallback()
        feed.setDislikeCallback(activity, dislikeListener)
        feed.setExpressRenderListener(renderListener)
        feed.render()
    }

    private fun loadFeedAd() {
        // Empties the container first so that a new ad does not stack on an old one.
        binding.flContent.removeAllViews()

        val adSlot = AdSlot.Builder()
            .setCodeId("SEARCH_FEED_AD_CODE_ID")
            .setImageAcceptedSize(context.getScreenWidth(), 0)
            .setAdCount(1)
            .build()

        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // Builds feedAdListener and renderListener before the load call, which receives
        // feedAdListener.
        createListeners()
        ttAdNative.loadFeedAd(adSlot, feedAdListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad if one was loaded; the safe call skips this otherwise.
        feedAd?.destroy()
    }
}

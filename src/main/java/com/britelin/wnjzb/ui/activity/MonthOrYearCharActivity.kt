/*
 * Shows the ledger summary for one month or one whole year, with expense and income chart
 * fragments in a ViewPager below it and an optional feed ad in flContent. initData runs a fixed
 * order: bind views, set today's year and month, fill the month summary, build the fragments, hook
 * page changes, then maybe load the ad. The year and month fields are shared state: the switch and
 * the date picker both update or read them, refresh the summary text, and push them to both
 * fragments. The ad path goes loadAd → onFeedAdLoad → showAd → onRenderSuccess, which puts the ad
 * view into flContent; choosing a dislike reason clears it again.
 */
package com.britelin.wnjzb.ui.activity

import accounting.LedgerDao
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.AppPrefs
import app.ui.DatePickerDialog
import app.ui.NumberFormatter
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
import com.britelin.wnjzb.databinding.ActivityMonthCharBinding
import com.britelin.wnjzb.frag_char.IncomeCharFragment
import com.britelin.wnjzb.frag_char.OutcomeCharFragment
import com.britelin.wnjzb.ui.adapter.CharVPAdapter
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 这个类兼具查看月份和年份账单接口
 */
class MonthOrYearCharActivity : BaseActivity<ActivityMonthCharBinding>() {

    var toggle : Switch? = null
    var titleText : TextView? = null
    var incomeText: TextView? = null
    var expenseText: TextView? = null
    var viewPager: ViewPager? = null

    var outcomeTab: Button? = null
    var incomeTab: Button? = null

    /**
     * Month is 1-based here (January is 1), unlike Calendar.MONTH, and it is passed that way to
     * LedgerDao and the fragments.
     */
    private var year: Int = 0
    private var month: Int = 0
    /**
     * Holds the outcome fragment at index 0 and the income fragment at index 1, which is the index
     * order highlightTab and onClick assume.
     */
    var fragments : MutableList<Fragment> ?= null
    private var incomeFragment: IncomeCharFragment ?= null
    private var outcomeFragment: OutcomeCharFragment ?= null
    private var pagerAdapter: CharVPAdapter ?= null



    /**
     * When the user picks a reason in the ad's dislike dialog, the whole ad container is emptied.
     */
    private class DislikeCallback(private val activity: MonthOrYearCharActivity):TTAdDislike.DislikeInteractionCallback{
        override fun onShow() {
            
        }

        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            activity.binding.flContent.removeAllViews()
        }

        override fun onCancel() {
        }
    }

    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return DislikeCallback(this)
    }

    /**
     * Releases the loaded feed ad, if one was ever stored, when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        feedAd?.destroy()
    }

    /**
     * Mirrors the switch: true means year mode, and onDatePickedAt reads it to choose between the
     * year and month summaries.
     */
    private var checked = false

    /**
     * bindViews must run before showMonthSummary, whose !! reads would throw on null text views,
     * and initDate must run before the summary and initFragments, which both read year and month.
     */
    override fun initData() {
        bindViews()
        initDate()
        showMonthSummary(year, month)
        initFragments()
        bindPageListener()
        loadAdIfExpired()
    }

    /**
     * Loads only if at least 30 seconds have passed since the stored ad time; e.g. stored at
     * 1,000,000 ms and now at 1,025,000 ms gives 25,000 < 30,000, so no ad is loaded.
     */
    private fun loadAdIfExpired(){
        val now = System.currentTimeMillis()
        if(now - AppPrefs.INSTANCE.getAdTime() >= TimeUnit.SECONDS.toMillis(30L)){
            loadAd()
        }
    }

    private fun bindViews(){
        titleText = findViewById(R.id.g)
        incomeText = findViewById(R.id.h)
        expenseText = findViewById(R.id.i)
        viewPager = findViewById(R.id.j)
        incomeTab = findViewById(R.id.c)
        outcomeTab = findViewById(R.id.d)

        toggle = findViewById(R.id.s1)
        toggle?.setOnCheckedChangeListener(::onSwitchChanged)
    }

    /**
     * yearMode is set on both fragments before updateDate, so they reload with the new mode; the
     * month is still passed in year mode.
     */
    private fun onSwitchChanged(button: CompoundButton, isChecked: Boolean){
        if (isChecked) {
            checked = true
            incomeFragment?.yearMode = true
            outcomeFragment?.yearMode = true
            showYearSummary(year)
            incomeFragment?.updateDate(year, month)
            outcomeFragment?.updateDate(year, month)
        } else {
            checked = false
            incomeFragment?.yearMode = false
            outcomeFragment?.yearMode = false
            showMonthSummary(year, month)
            incomeFragment?.updateDate(year, month)
            outcomeFragment?.updateDate(year, month)
        }
    }

    /**
     * Stays null until onFeedAdLoad receives a non-empty list; only the first ad in that list is
     * kept.
     */
    private var feedAd: TTFeedAd? = null
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var renderListener: MediationExpressRenderListener ? = null
    private val tag: String = "MonthOrYearCharActivity-TAG"
    /**
     * New listener objects are created on every loadAd call; the render listener adds the ad view
     * to flContent only after a successful render.
     */
    private fun createAdListeners(){
        feedAdListener =
            object: TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.i(tag, "onError code = $code msg = $message")
                }
                // A null or empty list leaves feedAd unchanged, but showAd is still called and
                // returns early if nothing was ever stored.
                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    Log.i(tag, "onFeedAdLoad list.size = ${ads?.size}")
                    if(ads != null){
                        if(ads.size > 0){
                            feedAd = ads[0]
                        }
                    }
                    showAd()
                }
            }
        renderListener = object : MediationExpressRenderListener{
            override fun onAdClick() {
                Log.i(tag, "onAdClick")
            }
            override fun onAdShow() {
                Log.i(tag, "onAdShow")
            }
            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Log.i(tag, "onRenderFail")
            }
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                Log.i(tag, "onRenderSuccess")
                // The view is first passed to ViewUtils.removeFromParent, because Android's
                // ViewGroup.addView throws for a child that already has a parent.
                feedAd?.adView?.also {
                    ViewUtils.removeFromParent(it)
                    binding.flContent.addView(it)
                }
            }
        }
    }
    /**
     * Both are passed back into DatePickerDialog so it can reopen on the last picked values.
     */
    var selectedYearIndex:Int = -1
    var selectedMonth:Int = -1

    private fun initDate(){
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so March reads as 2 and is stored as 3.
        month = calendar[Calendar.MONTH] + 1
    }

    /**
     * 加载广告
     */
    private fun loadAd(){
        // The old ad view is cleared first, so nothing stale remains visible while the new ad
        // loads.
        binding.flContent.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId("103277682")
            .setImageAcceptedSize(context.getScreenWidth(), 0)
            .setAdCount(1)
            .build()
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        createAdListeners()
        adNative.loadFeedAd(adSlot, feedAdListener)
    }

    /**
     * 显示广告
     */
    private fun showAd(){
        if(feedAd == null){
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // The dislike callback is attached before render so the dialog can clear flContent once
        // the ad is showing.
        feedAd!!.setDislikeCallback(activity, DislikeCallback(this))
        feedAd?.also {
            it.setExpressRenderListener(renderListener)
            it.render()
        }
    }

    /**
     * Relies on initFragments having run, since both fragments are dereferenced with !!.
     */
    private fun onDatePickedAt(yearIndex: Int, year: Int, month: Int){
        selectedYearIndex = yearIndex
        selectedMonth = month
        this.year = year; this.month = month // the switch reloads the picked month and year
        if(checked){
            showYearSummary(year)
        }else{
            showMonthSummary(year, month)
        }
        incomeFragment!!.updateDate(year, month)
        outcomeFragment!!.updateDate(year, month)
    }

    /**
     * Kind 1 is counted as income and kind 0 as expense; each line reads like "共5笔收入，￥ " followed
     * by the formatted total for the year.
     */
    fun showYearSummary(year:Int){
        val inNum = LedgerDao.sumYearKindTotal(year, 1)
        val outNum = LedgerDao.sumYearKindTotal(year, 0)
        val inCount = LedgerDao.countYearKind(year,1)
        val outCount = LedgerDao.countYearKind(year,0)
        titleText!!.text = year.toString() + "年账单"
        incomeText!!.text = "共"+inCount+"笔收入，￥ "+NumberFormatter.formatAmount(inNum)
        expenseText!!.text = "共"+outCount+"笔支出，￥ "+NumberFormatter.formatAmount(outNum)
    }

    /**
     * Same as showYearSummary but filtered to one month, with a title of the form year年month月份账单.
     */
    fun showMonthSummary(year: Int, month: Int){
        val inNum = LedgerDao.sumYearMonthKindTotal(year,month,1)
        val outNum = LedgerDao.sumYearMonthKindTotal(year,month,0)
        val inCount = LedgerDao.countYearMonthKind(year,month,1)
        val outCount = LedgerDao.countYearMonthKind(year,month,0)
        titleText!!.text = year.toString() +"年"+month+"月份账单"
        incomeText!!.text = "共"+inCount+"笔收入，￥ "+NumberFormatter.formatAmount(inNum)
        expenseText!!.text = "共"+outCount+"笔支出，￥ "+NumberFormatter.formatAmount(outNum)
    }

    fun initFragments(){
        fragments = ArrayList()
        incomeFragment = IncomeCharFragment()
        outcomeFragment = OutcomeCharFragment()
        // Both fragments share one Bundle holding the starting year and month; later changes reach
        // them through updateDate, not through these arguments.
        val bundle = Bundle()
        bundle.putInt("year", year)
        bundle.putInt("month", month)
        incomeFragment!!.arguments = bundle
        outcomeFragment!!.arguments = bundle
        // Outcome is added first so it becomes page 0.
        fragments!!.add(outcomeFragment!!)
        fragments!!.add(incomeFragment!!)
        pagerAdapter =
            CharVPAdapter(supportFragmentManager, fragments!!)
        viewPager!!.adapter = pagerAdapter
    }

    /**
     * Index 0 highlights the outcome tab; any other index highlights the income tab.
     */
    fun highlightTab(index: Int) {
        if (index == 0) {
            outcomeTab!!.setBackgroundResource(R.drawable.bg_tab_selected)
            outcomeTab!!.setTextColor(Color.WHITE)
            incomeTab!!.setBackgroundResource(R.drawable.bg_tab_normal)
            incomeTab!!.setTextColor(Color.BLACK)
        } else {
            incomeTab!!.setBackgroundResource(R.drawable.bg_tab_selected)
            incomeTab!!.setTextColor(Color.WHITE)
            outcomeTab!!.setBackgroundResource(R.drawable.bg_tab_normal)
            outcomeTab!!.setTextColor(Color.BLACK)
        }
    }

    fun bindPageListener(){
        // Keeps the tab colours in step when the user swipes between pages instead of tapping a
        // tab.
        viewPager!!.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })
    }

    fun showDatePicker(){
        // selectedYearIndex and selectedMonth stay -1 until the first date is picked.
        val datePicker = DatePickerDialog(this, selectedYearIndex, selectedMonth)
        datePicker.show()
        datePicker.showAtTop()
        // The listener is set after the dialog is shown; picking a date then routes through
        // onDatePickedAt.
        datePicker.listener = DatePickerDialog.OnDatePickedListener { yearIndex, year, month -> onDatePickedAt(yearIndex, year, month) }
    }

    fun onClick(v: View) {
        // Tapping a tab highlights it and changes the page; the page listener then calls
        // highlightTab again with the same index.
        when(v.id){
            R.id.c -> {
                highlightTab(1)
                viewPager!!.currentItem = 1
            }
            R.id.d -> {
                highlightTab(0)
                viewPager!!.currentItem = 0
            }
            R.id.e -> finish()
            R.id.f -> showDatePicker()
        }
    }
}

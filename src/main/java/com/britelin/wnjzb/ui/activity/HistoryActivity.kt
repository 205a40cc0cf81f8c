/*
 * Shows the ledger history screen: a paged month calendar, a list of account records for the
 * chosen day, and a feed ad in a frame below. initialize runs initView, which mounts the calendar,
 * sets year, month and day to today and binds the shared accounts list to the adapter, and then
 * runs loadAd, which builds the ad listeners before requesting an ad. Calendar callbacks and the
 * month picker update the header and refill or clear that same accounts list, which the adapter
 * reads in place. onResume re-queries the current day, and the context menu edits or deletes the
 * adapter row that was pressed.
 */
package com.britelin.wnjzb.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import app.adapter.RecordAdapter
import app.ui.DatePickerDialog
import app.ui.ViewUtils
import com.britelin.wnjzb.utils.kt.getScreenWidth
import accounting.AccountBean
import accounting.LedgerDao
import calendar.CalendarDate
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.joybar.librarycalendar.fragment.CalendarViewFragment
import com.joybar.librarycalendar.fragment.CalendarViewPagerFragment
import com.britelin.wnjzb.R
import com.britelin.wnjzb.base.BaseActivity
import com.britelin.wnjzb.databinding.ActivityHistoryBinding
import java.util.Calendar

class HistoryActivity : BaseActivity<ActivityHistoryBinding>(), View.OnClickListener,
    CalendarViewPagerFragment.OnPageChangeListener, CalendarViewFragment.OnDateClickListener,
    CalendarViewFragment.OnDateCancelListener {
    private val TAG = "HistoryActivity-TAG"// 标签
    /**
     * Backing list handed to RecordAdapter in initView; it stays null until then, so the non-null
     * assertions in the loaders and handlers assume initView has run.
     */
    private var accounts: MutableList<AccountBean?>? = null// 数据
    var adapter: RecordAdapter? = null// 适配器
    /**
     * Month is 1-based (Calendar.MONTH + 1), so March is stored as 3; these three fields name the
     * day that onResume reloads.
     */
    var year = 0// 年
    var month = 0// 月
    var day = 0// 日
    /**
     * Both start at -1 and change only inside the month picker's date-picked listener.
     */
    private var pickedYearIndex = -1// 选择的年
    private var pickedMonth = -1// 选择的月
    /**
     * Item ids given to menu.add and matched again in onContextItemSelected, so the two values
     * must stay distinct.
     */
    private val editMenuId = 0// 编辑菜单ID
    private val deleteMenuId = 1// 删除菜单ID

    // 日期相关
    private val ready = true
    /**
     * Dates are added here only on the non-ready path of onDateClick; onPageChange clears the list
     * and onDateCancel removes entries.
     */
    private val list: MutableList<CalendarDate?> = ArrayList()
    private var pagerFragment: CalendarViewPagerFragment? = null

    // 广告相关
    private var mTTAd: TTFeedAd? = null
    /**
     * Both listeners are rebuilt by initAdListeners on every loadAd call.
     */
    private var mTTFeedAdListener: TTAdNative.FeedAdListener? = null
    private var mMediationExpressRenderListener: MediationExpressRenderListener? = null

    /**
     * 初始化视图
     */
    override fun initView() {
        // The header shows only year and month here; a day is added once a date is clicked.
        setupCalendar()
        initToday()
        getBinding().historyTvTime.text = "$year" + "年" + "$month" + "月"
        accounts = ArrayList()
        adapter = RecordAdapter(this, accounts)
        getBinding().historyLv.adapter = adapter
        // Registering the list makes a long-press call onCreateContextMenu and then
        // onContextItemSelected.
        registerForContextMenu(getBinding().historyLv)
    }

    /**
     * 装载日历
     */
    fun setupCalendar() {
        // replace swaps out any fragment already in the container, so repeated calls leave a
        // single pager.
        var ft = supportFragmentManager.beginTransaction()
        pagerFragment = CalendarViewPagerFragment.newInstance(ready)
        ft.replace(R.id.M, pagerFragment!!)
        ft.commit()
    }

    /**
     * 初始化广告监听
     */
    fun initAdListeners() {
        // onFeedAdLoad keeps only the first ad; on a null or empty list mTTAd keeps its previous
        // value, and renderAd returns early if it was never set.
        mTTFeedAdListener = object : TTAdNative.FeedAdListener {
            // 错误
            override fun onError(code: Int, msg: String?) {
                Log.i(TAG, "onError code = " + code + " msg = " + msg)
            }

            // 加载
            override fun onFeedAdLoad(ads: List<TTFeedAd?>?) {
                Log.i(TAG, "onFeedAdLoad list.size = " + ads?.size)
                if (ads != null && ads.size > 0) {
                    mTTAd = ads[0]
                }
                renderAd()
            }
        }
        mMediationExpressRenderListener = object : MediationExpressRenderListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                Log.i(TAG, "onRenderSuccess")
                // Adds the ad's own view rather than the view argument, detaching it first, since
                // a view that already has a parent cannot be added to another.
                val adView = mTTAd?.adView
                if (adView != null) {
                    ViewUtils.removeFromParent(adView)
                    getBinding().flContent.addView(adView)
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.i(TAG, "onRenderFail")
            }

            override fun onAdClick() {
                Log.i(TAG, "onAdClick")
            }

            override fun onAdShow() {
                Log.i(TAG, "onAdShow")
            }
        }
    }

    /**
     * 初始化日期
     */
    fun initToday() {
        val instance = Calendar.getInstance()
        year = instance[Calendar.YEAR]
        // Calendar.MONTH is 0-based, so +1 gives the 1 to 12 month used by the header and the
        // LedgerDao queries.
        month = instance[Calendar.MONTH] + 1
        day = instance[Calendar.DAY_OF_MONTH]
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        // Clears any earlier ad view before a new request.
        getBinding().flContent.removeAllViews()
        // Asks for one ad whose image width is the screen width.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setImageAcceptedSize(getContext().getScreenWidth(), 0)
            .setAdCount(1)
            .build()
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(getContext())
        initAdListeners()
        ttAdNative.loadFeedAd(adSlot, mTTFeedAdListener)
    }

    /**
     * 按月查询
     *
     * @param year 年
     * @param month 月
     */
    fun loadMonthRecords(year: Int, month: Int) {
        // Clears and refills the adapter's own list instead of replacing it, because the adapter
        // was built with this list instance; notifyDataSetChanged then redraws the rows.
        val accounts = LedgerDao.queryAccountsOfMonth(year, month)
        this.accounts!!.clear()
        this.accounts!!.addAll(accounts)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 按日查询
     *
     * @param year 年
     * @param month 月
     * @param day 日
     */
    fun loadDayRecords(year: Int, month: Int, day: Int) {
        // Same refill pattern as loadMonthRecords, but for a single day.
        val accounts = LedgerDao.queryAccountsOfDayRaw(year, month, day)
        this.accounts!!.clear()
        this.accounts!!.addAll(accounts)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 呈现广告
     */
    private fun renderAd() {
        if (mTTAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // A dislike choice clears the ad frame through DislikeCallback; the render outcome arrives
        // at mMediationExpressRenderListener.
        mTTAd!!.setDislikeCallback(getActivity(), DislikeCallback())
        mTTAd?.setExpressRenderListener(mMediationExpressRenderListener)
        mTTAd?.render()
    }

    /**
     * 选择日
     *
     * @param calendarDate 日期
     */
    override fun onDateClick(calendarDate: CalendarDate) {
        // Overwriting the fields means a later onResume reloads this clicked day.
        year = calendarDate.date.year
        month = calendarDate.date.month
        day = calendarDate.date.day
        getBinding().historyTvTime.text = "$year" + "年" + "$month" + "月" + "$day" + "日"
        // With both totals empty the sum line is blanked, but the day's records are still loaded
        // below.
        if (TextUtils.isEmpty(calendarDate.outcome) && TextUtils.isEmpty(calendarDate.income)) {
            getBinding().historyTvSum.text = ""
        } else {
            // replaceFirst drops the first + or - found, so "-35.5" becomes "35.5"; an empty side
            // turns into "0", so outcome "" and income "+100" show 支出:0 收入:100.
            var dailyExpenditure = calendarDate.outcome.replaceFirst("[-+]".toRegex(), "")
            var dailyIncome = calendarDate.income.replaceFirst("[-+]".toRegex(), "")
            if (dailyExpenditure == "") dailyExpenditure = "0"
            if (dailyIncome == "") dailyIncome = "0"
            val text = "支出:$dailyExpenditure 收入:$dailyIncome"
            getBinding().historyTvSum.text = text
        }
        // ready is set true, so each click queries that day at once; the else path queues the date
        // in list instead.
        if (ready) {
            loadDayRecords(year, month, day)
        } else {
            list.add(calendarDate)
        }
    }

    /**
     * 取消选择日
     *
     * @param calendarDate 日期
     */
    override fun onDateCancel(calendarDate: CalendarDate) {
        // Matches on day-of-month only and removes the first hit; the break right after removeAt
        // keeps the loop from reading past the shortened list.
        val size = list.size
        for (i in 0 until size) {
            if (list[i]!!.date.day == calendarDate.date.day) {
                list.removeAt(i)
                break
            }
        }
    }

    /**
     * 选择月
     *
     * @param year 年
     * @param month 月
     */
    override fun onPageChange(year: Int, month: Int) {
        // Resets only the header, the queued dates and the sum line; the record list keeps its
        // rows until a day is clicked.
        getBinding().historyTvTime.text = "$year" + "年" + "$month" + "月"
        list.clear()
        getBinding().historyTvSum.text = ""
    }

    /**
     * 点击事件
     *
     * @param v 当前视图
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.f0 -> finish()
            // After a pick, the pager jumps to that month and the record list is emptied until a
            // day is chosen.
            R.id.g0 -> {
                val dialog = DatePickerDialog(this, pickedYearIndex, pickedMonth)
                dialog.show()
                dialog.showAtTop()
                // pickedYearIndex and pickedMonth are passed back into the picker the next time it
                // opens.
                dialog.setOnDatePickedListener { yearIndex, year, month ->
                    getBinding().historyTvTime.text = year.toString() + "年" + month + "月"
                    pickedYearIndex = yearIndex
                    pickedMonth = month
                    pagerFragment!!.showMonth(year, month)
                    accounts!!.clear()
                    adapter!!.notifyDataSetChanged()
                    getBinding().historyLv.adapter = adapter
                }
            }
        }
    }

    /**
     * 恢复
     */
    override fun onResume() {
        // Runs on every resume, so records added or edited in RecordActivity show on return; on
        // first resume this is today.
        super.onResume()
        // 重新查询数据库
        loadDayRecords(year, month, day)
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips the release when no ad was loaded.
        mTTAd?.destroy()
    }

    /**
     * 创建上下文菜单
     *
     * @param menu 上下文菜单
     * @param v 视图
     * @param menuInfo 菜单信息
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.add(0, editMenuId, 0, "修改记录")
        menu.add(0, deleteMenuId, 0, "删除记录")
    }

    /**
     * 上下文项选择
     *
     * @param item 菜单项
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        // position is the row index in the adapter; the cast to AccountBean throws if that item is
        // not one.
        val menuInfo = item.menuInfo as AdapterView.AdapterContextMenuInfo
        val position = menuInfo.position
        val accountBean = adapter?.getItem(position) as AccountBean
        when (item.itemId) {
            editMenuId -> {
                // The record goes to RecordActivity as an ordered string list under "ListString";
                // a null note becomes an empty string, and the last element is a fixed marker
                // string.
                val i = Intent()
                val data = ArrayList<String?>()
                data.add(accountBean.id.toString())
                data.add(accountBean.typeName.toString())
                data.add(accountBean.imageId.toString())
                data.add(accountBean.note?.toString() ?: "")
                data.add(accountBean.money.toString())
                data.add(accountBean.time.toString())
                data.add(accountBean.year.toString())
                data.add(accountBean.month.toString())
                data.add(accountBean.day.toString())
                data.add(accountBean.kind.toString())
                data.add("histroy")
                i.setClass(this, RecordActivity::class.java)
                i.putStringArrayListExtra("ListString", data)
                startActivity(i)
            }
            deleteMenuId -> confirmDelete(accountBean)
        }
        // Returns the superclass result rather than true after handling the item.
        return super.onContextItemSelected(item)
    }

    /**
     * 删除提示框
     *
     * @param bean 账目
     */
    fun confirmDelete(bean: AccountBean) {
        // The dialog deletes the row from the database first, then removes the same bean object
        // from the list so the adapter drops it without a re-query.
        val id = bean.id
        AlertDialog.Builder(this)
            .setTitle("提示信息")
            .setMessage("您确定要删除这个记录吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                LedgerDao.deleteAccount(id)
                accounts!!.remove(bean)
                adapter?.notifyDataSetChanged()
            }.show()
    }

    /**
     * 创建回函
     *
     * @return 广告不喜欢回函
     */
    fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback? {
        // Builds a new DislikeCallback on each call.
        return DislikeCallback()
    }

    /**
     * An inner class so it can reach getBinding; picking a dislike reason clears the ad frame,
     * while cancel and show do nothing.
     */
    inner class DislikeCallback : TTAdDislike.DislikeInteractionCallback {
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            getBinding().flContent.removeAllViews()
        }

        override fun onCancel() {}
        override fun onShow() {}
    }

    /**
     * 快速设置
     */
    override fun initialize() {
        // Views come first because loadAd clears flContent through the binding.
        initView()
        loadAd()
    }

    companion object {
        /**
         * 将日期列表拼接为“年-月-日”并以空格分隔的字符串
         *
         * @param list 日期列表
         */
        fun formatDates(list: List<CalendarDate>): String {
            // Each date adds year-month-day and a space, without zero-padding, so the result ends
            // with a space, and an empty list gives an empty string.
            val stringBuffer = StringBuffer()
            for (calendarDate in list) {
                stringBuffer.append(
                    calendarDate.date.year.toString() + "-" + calendarDate.date.month + "-" + calendarDate.date.day
                )
                stringBuffer.append(" ")
            }
            return stringBuffer.toString()
        }
    }
}

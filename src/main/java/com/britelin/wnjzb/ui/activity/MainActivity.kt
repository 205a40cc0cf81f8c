/*
 * Shows the current day's ledger records in a list, under a header with today's and this month's
 * income and expense and the remaining monthly budget, and may load one feed ad into a container.
 * initData wires the click, scroll, drawer and context-menu listeners, builds the header and
 * adapter, then may start the ad load; onResume re-queries LedgerDao for y/m/d so the list and
 * totals pick up changes made on other screens. The accounts list is shared by the adapter, the
 * context menu and the delete dialog, and list positions are shifted by one because the header
 * sits at position 0. The ad path runs loadFeedAd, then onFeedAdLoad, then showFeedAd, then
 * onRenderSuccess, which moves the rendered view into flContent.
 */
package com.britelin.wnjzb.ui.activity

import accounting.AccountBean
import accounting.LedgerDao
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ContextMenu
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import app.adapter.RecordAdapter
import app.ui.AmountInputDialog
import app.ui.AppPrefs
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
import com.britelin.wnjzb.databinding.ActivityMainBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implements View.OnClickListener itself, so every button, the header and the header's budget and
 * toggle views share the single onClick dispatch.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

    /**
     * Backing list handed to RecordAdapter; refreshList and the delete dialog mutate this same
     * instance rather than replacing it, so the adapter keeps seeing the current contents.
     */
    private var accounts: MutableList<AccountBean>? = null
    private var adapter: RecordAdapter? = null
    /**
     * y, m and d are the date used for every LedgerDao query; they are set once in initDate and m
     * is 1-based.
     */
    private var y = 0
    private var m = 0
    private var d = 0

    private var headerView: View? = null
    private var tvExpense: TextView? = null
    private var tvIncome: TextView? = null
    private var tvBudget: TextView? = null
    private var tvDaySummary: TextView? = null
    private var ivPasswordToggle: ImageView? = null
    private var prefs: SharedPreferences? = null

    /**
     * Item ids given to the context menu entries and matched against item.itemId in
     * onContextItemSelected.
     */
    private var modifyMenuId = 0
    private var deleteMenuId = 1

    /**
     * True while the header amounts are shown as plain text; togglePasswordVisibility flips it.
     */
    private var flag = true
    private var feedAd: TTFeedAd? = null
    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var renderListener: MediationExpressRenderListener? = null
    private val tag = "MainActivity-TAG"

    override fun initData() {
        // initViews creates the accounts list and the header TextViews that refreshList and
        // refreshSummary dereference with !!, so it has to run before them.
        initViews()
        loadAdIfTimeout()
    }

    private fun initViews() {
        initDate()

        getBinding().dialogMoreBtnAbout.setOnClickListener(this)
        getBinding().dialogMoreBtnSetting.setOnClickListener(this)
        getBinding().dialogMoreBtnRecord.setOnClickListener(this)
        getBinding().dialogMoreBtnInfo.setOnClickListener(this)
        getBinding().dialogMoreBtnHelp.setOnClickListener(this)
        getBinding().mainBtnMore.setOnClickListener(this)
        getBinding().mainBtnEdit.setOnClickListener(this)
        getBinding().mainIvSearch.setOnClickListener(this)

        registerForContextMenu(getBinding().mainLv)
        setScrollListener()

        val drawerToggle = ActionBarDrawerToggle(this, getBinding().drawerLayout,
            R.string.Y0, R.string.E)
        getBinding().drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        prefs = getSharedPreferences("budget", Context.MODE_PRIVATE)
        initHeaderView()

        accounts = ArrayList()
        adapter = RecordAdapter(this, accounts)
        getBinding().mainLv.adapter = adapter
    }

    private fun loadAdIfTimeout() {
        // An ad is requested only when at least 30 000 ms have passed since adTime, which the
        // dislike callback stamps; dismissing an ad and reopening ten seconds later shows none.
        if ((System.currentTimeMillis() - AppPrefs.INSTANCE.adTime) >= TimeUnit.SECONDS.toMillis(30)) {
            loadFeedAd()
        }
    }

    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                // Picking a dislike reason removes the ad view and records the time, which starts
                // the 30-second pause checked by loadAdIfTimeout.
                getBinding().flContent.removeAllViews()
                AppPrefs.INSTANCE.adTime = System.currentTimeMillis()
            }

            override fun onCancel( ) {
            }

            override fun onShow( ) {
            }
        }
    }

    private fun initDate() {
        val c = Calendar.getInstance()
        y = c.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January.
        m = c.get(Calendar.MONTH) + 1
        d = c.get(Calendar.DAY_OF_MONTH)
    }

    private fun loadFeedAd() {
        // Clears any previous ad view before requesting a new one.
        getBinding().flContent.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setImageAcceptedSize(getContext().getScreenWidth(), 0)
            .setAdCount(1)
            .build()
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(getContext())
        // The listeners must exist before loadFeedAd, since feedAdListener is passed straight in
        // and showFeedAd later attaches renderListener.
        initAdListeners()
        adNativeLoader.loadFeedAd(adSlot, feedAdListener)
    }

    private fun initAdListeners() {
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                Log.i(tag, "onError code = $code msg = $msg")
            }

            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                Log.i(tag, "onFeedAdLoad list.size = ${list?.size}")
                // Only the first ad is kept; a null or empty list leaves feedAd unchanged, and
                // showFeedAd then returns early if no ad was ever loaded.
                if (list != null && list.size > 0) {
                    feedAd = list[0]
                }
                showFeedAd()
            }
        }
        renderListener = object : MediationExpressRenderListener {
            override fun onAdShow() {
                Log.i(tag, "onAdShow")
            }

            override fun onAdClick() {
                Log.i(tag, "onAdClick")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isUsed: Boolean) {
                Log.i(tag, "onRenderSuccess")
                val ad = feedAd
                if (ad != null) {
                    val adView = ad.adView
                    if (adView != null) {
                        // Detaches the ad view from any current parent first, because adding a
                        // view that already has a parent throws IllegalStateException.
                        ViewUtils.removeFromParent(adView)
                        getBinding().flContent.addView(adView)
                    }
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.i(tag, "onRenderFail")
            }
        }
    }

    private fun showFeedAd() {
        // Guards against a load callback that delivered no ad.
        if (feedAd == null) {
            Log.i(tag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // Both callbacks are attached before render(), so the render result reaches renderListener
        // and a dislike can remove the view.
        feedAd?.setDislikeCallback(getActivity(), createDislikeCallback())
        feedAd?.setExpressRenderListener(renderListener)
        feedAd?.render()
    }

    private fun initHeaderView() {
        // Inflated without a parent and added as the list header, so it occupies position 0 and
        // every record position is offset by one.
        headerView = layoutInflater.inflate(R.layout.F, null)
        getBinding().mainLv.addHeaderView(headerView)
        tvExpense = headerView?.findViewById(R.id.E0)
        tvIncome = headerView?.findViewById(R.id.v0)
        tvBudget = headerView?.findViewById(R.id.C0)
        tvDaySummary = headerView?.findViewById(R.id.D0)
        ivPasswordToggle = headerView?.findViewById(R.id.x0)
        // The budget text, the header itself and the toggle icon all route to onClick, where the
        // view's id or identity selects the action.
        tvBudget?.setOnClickListener(this)
        headerView?.setOnClickListener(this)
        ivPasswordToggle?.setOnClickListener(this)
    }

    private fun refreshList() {
        // Replaces the list contents in place and then notifies the adapter so the rows redraw.
        val list = LedgerDao.queryAccountsOfDayRaw(y, m, d)
        accounts!!.clear()
        accounts!!.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    private fun setItemLongClickListener() {
        getBinding().mainLv.setOnItemLongClickListener { parent, view, position, id ->
            if (position != 0) {
                val bean = accounts!![position - 1]
                showDeleteDialog(bean)
            }
            false
        }
    }

    /**
     * RecordListView的滚动监听(隐藏按钮)
     */
    private fun setScrollListener() {
        getBinding().mainLv.setOnScrollListener(object: AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // The edit button hides while the finger drags or the list flings and reappears
                // once scrolling stops.
                when (scrollState) {
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> getBinding().mainBtnEdit.visibility = View.VISIBLE
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> getBinding().mainBtnEdit.visibility = View.INVISIBLE
                    AbsListView.OnScrollListener.SCROLL_STATE_FLING -> getBinding().mainBtnEdit.visibility = View.INVISIBLE
                }
            }
        })
    }

    /**
     * Recomputes every header figure from LedgerDao; it runs on each resume and after a delete.
     */
    private fun refreshSummary() {
        // kind: 1 = income, 0 = expense
        val dayIncome = LedgerDao.sumYearMonthDayKind(y, m, d, 1)
        val dayExpense = LedgerDao.sumYearMonthDayKind(y, m, d, 0)
        val summaryText = "今日支出: ￥" + NumberFormatter.formatAmount(dayExpense) +
            " 收入: ￥" + NumberFormatter.formatAmount(dayIncome)
        tvDaySummary!!.text = summaryText

        val monthIncome = LedgerDao.sumYearMonthKindTotal(y, m, 1)
        val monthExpense = LedgerDao.sumYearMonthKindTotal(y, m, 0)
        val incomeText = "￥" + NumberFormatter.formatAmount(monthIncome)
        val expenseText = "￥" + NumberFormatter.formatAmount(monthExpense)
        tvIncome!!.text = incomeText
        tvExpense!!.text = expenseText

        val budget = prefs!!.getFloat("bmoney", 0f)
        // A budget of 0, also the default when none was saved, shows ￥ 0 instead of a negative
        // remainder; a budget of 2000 with 350 spent this month shows the formatted 1650.
        if (budget == 0f) {
            tvBudget!!.text = "￥ 0"
        } else {
            val remain = budget - monthExpense
            tvBudget!!.text = "￥" + NumberFormatter.formatAmount(remain)
        }
    }

    private fun showBudgetDialog() {
        val dialog = AmountInputDialog(this, 0)
        dialog.show()

        // Assigned after show(); when the dialog reports an amount it saves it under bmoney and
        // updates only the budget text, with no special case for 0.
        dialog.parentDialog = AmountInputDialog.OnAmountListener { budget ->
            val editor = prefs!!.edit()
            editor.putFloat("bmoney", budget)
            editor.apply()

            val monthExpense = LedgerDao.sumYearMonthKindTotal(y, m, 0)
            val remain = budget - monthExpense
            val budgetText = "￥" + NumberFormatter.formatAmount(remain)
            tvBudget!!.text = budgetText
        }
    }

    private fun showDeleteDialog(bean: AccountBean) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示信息")
            .setMessage("您确定要删除该记录吗")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which ->
                LedgerDao.deleteAccount(bean.id)
                // The bean was taken from accounts itself, so it is removed from the in-memory
                // list without a reload; refreshSummary then re-queries the totals.
                accounts!!.remove(bean)
                adapter?.notifyDataSetChanged()
                refreshSummary()
            }
        builder.create().show()
    }

    private fun togglePasswordVisibility() {
        // PasswordTransformationMethod masks the three amount texts and
        // HideReturnsTransformationMethod shows them again; the icon is switched to match each
        // state.
        if (flag) {
            val method = PasswordTransformationMethod.getInstance()
            tvExpense!!.transformationMethod = method
            tvIncome!!.transformationMethod = method
            tvBudget!!.transformationMethod = method
            ivPasswordToggle!!.setImageResource(R.mipmap.n0)
            flag = false
        } else {
            val method = HideReturnsTransformationMethod.getInstance()
            tvExpense!!.transformationMethod = method
            tvIncome!!.transformationMethod = method
            tvBudget!!.transformationMethod = method
            ivPasswordToggle!!.setImageResource(R.mipmap.o0)
            flag = true
        }
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the activity handle
        // back normally.
        if (getBinding().drawerLayout.isDrawerOpen(Gravity.START)) {
            getBinding().drawerLayout.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        // Only the two branches that call setClass use this shared intent.
        val intent = Intent()
        // Ids are matched against the click listeners registered in initViews and initHeaderView.
        when(v.id) {
            R.id.W0 -> startActivity(Intent(this, RecordActivity::class.java))
            R.id.X0 -> getBinding().drawerLayout.openDrawer(Gravity.START)
            R.id.Y0 -> startActivity(Intent(this, SearchActivity::class.java))
            R.id.w -> {
                intent.setClass(this, AboutActivity::class.java)
                startActivity(intent)
            }
            R.id.z -> {
                intent.setClass(this, HistoryActivity::class.java)
                startActivity(intent)
            }
            R.id.A -> startActivity(Intent(this, SettingActivity::class.java))
            R.id.y -> startActivity(Intent(this, MonthOrYearCharActivity::class.java))
            R.id.x -> startActivity(Intent(this, HelpActivity::class.java))
            R.id.x0 -> togglePasswordVisibility()
            R.id.C0 -> showBudgetDialog()
        }
        // The header has no id branch, so it is matched by reference and opens the same chart
        // screen as R.id.y.
        if (v == headerView) {
            startActivity(Intent(this, MonthOrYearCharActivity::class.java))
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val info = item.menuInfo as AdapterView.AdapterContextMenuInfo
        val pos = info.position
        // Subtracts 1 for the header; onCreateContextMenu adds no items at position 0, so a
        // selection only arrives for record rows.
        val listItem = adapter?.getItem(pos - 1) as AccountBean

        when(item.itemId) {
            modifyMenuId -> {
                // The record is packed as ordered strings: id, type name, image id, remark (empty
                // when null), money, time, year, month, day, kind, then the recode marker; any
                // reader of the ListString extra depends on this order.
                val strList = ArrayList<String>()
                strList.add(listItem.id.toString())
                strList.add(listItem.typeName.toString())
                strList.add(listItem.imageId.toString())
                strList.add(listItem.remark ?: "")
                strList.add(listItem.money.toString())
                strList.add(listItem.time.toString())
                strList.add(listItem.year.toString())
                strList.add(listItem.month.toString())
                strList.add(listItem.day.toString())
                strList.add(listItem.kind.toString())
                strList.add("recode")
                val intent = Intent()
                intent.setClass(this, RecordActivity::class.java)
                intent.putStringArrayListExtra("ListString", strList)
                startActivity(intent)
            }
            deleteMenuId -> showDeleteDialog(listItem)
        }
        return super.onContextItemSelected(item)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // The header (position 0) holds no record, so it gets no menu.
        if ((menuInfo as AdapterView.AdapterContextMenuInfo).position == 0) return
        menu.add(0, modifyMenuId, 0, "修改记录")
        menu.add(0, deleteMenuId, 0, "删除记录")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the loaded ad when the activity is torn down.
        feedAd?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries on every resume, so records added, edited or deleted on other screens appear
        // on return.
        refreshList()
        refreshSummary()
    }
}

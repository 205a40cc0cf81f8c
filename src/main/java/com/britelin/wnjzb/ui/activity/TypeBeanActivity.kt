/*
 * Lists the records from LedgerDao.getTypeList(-1) in a ListView, deletes a record after a long
 * press and confirm, opens an add screen from the plus button, and shows one feed ad in flContent.
 * beanList is the one list instance handed to BillAdapter, so every change is made to it in place
 * and then followed by notifyDataSetChanged. The list is refilled from LedgerDao in initView and
 * on every onResume, which also picks up records added in TypeBeanAddActivity. The ad runs from
 * loadFeedAd to onFeedAdLoad, then renderFeedAd, and then onRenderSuccess, which places the ad
 * view.
 */
package com.britelin.wnjzb.ui.activity

import accounting.BillItem
import accounting.LedgerDao
import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import app.adapter.BillAdapter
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
import com.britelin.wnjzb.databinding.ActivityTypebeanBinding

class TypeBeanActivity : BaseActivity<ActivityTypebeanBinding>(),View.OnClickListener {
    // 初始化 ListView 与 适配器
    // 初始化信息实体类
    // 加号
    var listView: ListView? = null
    /**
     * Same instance the adapter reads; reloadBeanList clears and refills it rather than replacing
     * it, so the adapter keeps showing current rows.
     */
    var beanList: MutableList<BillItem>? = null
    var adapter: BillAdapter? = null
    var addButton: ImageView? = null
    override fun initView(){
        listView=findViewById(R.id.P1)
        addButton=findViewById(R.id.J1)
        // The list must exist before the adapter is built from it and before reloadBeanList
        // dereferences it with !!.
        beanList= ArrayList()
        adapter= BillAdapter(this, beanList)
        listView?.adapter=adapter
        setLongClickListener()
        reloadBeanList()
        addButton?.setOnClickListener(this)
        loadFeedAd()

    }


    private var feedAd: TTFeedAd? = null
    private val logTag = "TypeBeanActivity-TAG"

    /**
     * Both listeners are assigned in initAdListeners, which loadFeedAd calls before handing
     * feedAdListener to the SDK; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedAdListener: TTAdNative.FeedAdListener
    private lateinit var renderListener: MediationExpressRenderListener




    /**
     * 初始化信息流广告的监听
     */
    private fun initAdListeners() {
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                Log.i(logTag, "onError code = $code msg = $msg")
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Log.i(logTag, "onFeedAdLoad list.size = " + ads?.size.toString())
                // A null or empty list leaves feedAd as it was, so with no earlier ad renderFeedAd
                // finds it null and only logs.
                if (ads != null && ads.size > 0) {
                    feedAd = ads[0]
                }
                renderFeedAd()
            }
        }

        renderListener = object : MediationExpressRenderListener {
            override fun onAdClick() {
                Log.i(logTag, "onAdClick")
            }

            override fun onAdShow() {
                Log.i(logTag, "onAdShow")
            }

            override fun onRenderSuccess(
                view: View?,
                width: Float,
                height: Float,
                isTemplateRender: Boolean
            ) {
                Log.i(logTag, "onRenderSuccess")
                feedAd?.adView?.let {
                    // The view is detached first because addView throws when a view already has a
                    // parent.
                    ViewUtils.removeFromParent(it)
                    binding.flContent.addView(it)
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Log.i(logTag, "onRenderFail")
            }
        }
    }

    private fun loadFeedAd() {
        // Clears any previous ad view before asking for a single ad (setAdCount(1)).
        binding.flContent.removeAllViews()
        val slot = AdSlot.Builder()
            .setCodeId("YOUR_FEED_CODE_ID")
            .setImageAcceptedSize(context.getScreenWidth(), 0)
            .setAdCount(1)
            .build()
        // A new loader is created on every call.
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(context)

        initAdListeners()
        adNativeLoader.loadFeedAd(slot, feedAdListener)
    }


    var selectedIndex = -1
    var pendingIndex = -1

    private fun renderFeedAd() {
        val ttFeedAd = feedAd
        if (ttFeedAd == null) {
            Log.i(logTag, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        // 设置 dislike 回调
        ttFeedAd.setDislikeCallback(activity, createDislikeCallback()  )

        // 设置广告交互监听并触发渲染
        ttFeedAd.apply {
            // The render listener is set before render() so that onRenderSuccess can place the ad
            // view.
            setExpressRenderListener(renderListener)
            render()
        }
    }

    /**
     * 创建 dislike 回调
     */
    private fun createDislikeCallback() : TTAdDislike.DislikeInteractionCallback {
        return TypeBeanDislikeCallback()
    }


    inner class TypeBeanDislikeCallback :
        TTAdDislike.DislikeInteractionCallback {

        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            binding.flContent.removeAllViews()
        }

        override fun onCancel() {
        }

        override fun onShow() {
        }
    }

    //点击事件
    override fun onClick(v: View) {
        // J1 opens TypeBeanAddActivity; on return onResume reloads the list, so a new record
        // appears.
        when(v.id){
            R.id.J1->{
                var intent: Intent = Intent()
                intent.setClass(this, TypeBeanAddActivity::class.java)
                startActivity(intent)
            }
            R.id.K1->finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad only when one was loaded.
        if (feedAd != null){
            feedAd!!.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        reloadBeanList()
    }


    //删除信息
    fun showDeleteConfirm(bean: BillItem) {
        // The id is read before the dialog opens. Confirming deletes that id in LedgerDao, then
        // removes the same object from beanList so the row disappears without a reload. Cancel
        // only dismisses.
        val billId=bean.getId()
        AlertDialog.Builder(this)
            .setTitle("提示信息")
            .setMessage("您确定要删除这个记录吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定"
            ) { dialogInterface, i -> //先执行删除操作
                LedgerDao.deleteType(billId)
                //同时在本界面列表中删除BeanList
                beanList!!.remove(bean)

                //通知数据变化
                adapter?.notifyDataSetChanged()
            }
            .show()
    }


    //列表中更新所有信息
    fun reloadBeanList() {
        val typeList = LedgerDao.getTypeList(-1)
        // Clearing and adding into the existing list keeps the adapter's instance; an empty result
        // leaves an empty list.
        beanList!!.clear()
        beanList!!.addAll(typeList)
        //通知数据变化
        adapter?.notifyDataSetChanged()
    }

    //设置长按监听
    fun setLongClickListener() {
        // position indexes beanList directly, which matches the adapter's rows because the adapter
        // was built on that list.
        listView!!.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { parent, view, position, id ->
                val selected = beanList!![position]
                //提示用户是否确认删除哪一项
                showDeleteConfirm(selected)
                // Returning false reports the long press as not consumed.
                false
            }
    }
}

/*
 * Shows a purchase screen for Google Play Billing products, launches the purchase flow for the
 * selected item, acknowledges completed purchases and stores VIP flags through SharePreUtils.
 * onCreate runs initView first, which binds the views and builds an adapter over the shared list;
 * init then creates and connects the BillingClient. When setup succeeds, a coroutine queries the
 * subscription details and then the one-time product details, and each query fills list for
 * display and skuDetails for paying. Purchase results arrive in purchasesUpdatedListener, which
 * acknowledges each completed purchase and then calls QueryPurchases to set the VIP flags from
 * what Play reports as owned.
 */
package com.drareza.app.subscribe

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.drareza.app.R
import com.drareza.app.activity.WebLoadActivity
import com.drareza.app.app.App
import com.drareza.app.utils.SharePreUtils
import com.drareza.app.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Purchase screen that is also the click listener for its own buttons and owns the BillingClient
 * for as long as it is alive.
 */
class SubscriptionActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        /**
         * Each product id is paired with an int code, and getProductTypeById maps the id to that
         * code; the item click handler compares an item's code with ACTION_IN_APP_PERMANENT to
         * decide whether tvSubTag is shown.
         */
        const val IN_APP_PERMANENT = "catdog.v2.permanent_features"
        const val ACTION_IN_APP_PERMANENT = 6
        const val IN_APP_SUBSCRIPTION_WEEKLY = "catdog.v2.weekly.all_features"
        const val ACTION_SUBSCRIBE_WEEKLY = 2
        const val IN_APP_SUBSCRIPTION_MONTHLY = "catdog.v2.monthly.all_features"
        const val ACTION_SUBSCRIBE_MONTHLY = 3
        const val IN_APP_SUBSCRIPTION_HALF_YEAR = "catdog.v2.half_year.all_features"
        const val ACTION_SUBSCRIBE_HALF_YEAR = 4
        const val IN_APP_SUBSCRIPTION_YEARLY = "catdog.v2.yearly.all_features"
        const val ACTION_SUBSCRIBE_YEARLY = 5
        const val ACTION_RESTORE = 1
    }

    /**
     * Backing list handed to VipSubAdapter by reference, so changes made here show once the
     * adapter is notified; slots 0 to 3 hold the subscriptions and the permanent product is
     * appended after them.
     */
    var list: MutableList<SubBean> = mutableListOf()
    /**
     * Raw SkuDetails in the order the two queries return them, subscriptions first and then the
     * one-time product; pay() indexes into this list with the adapter's selectIndex.
     */
    var skuDetails: MutableList<SkuDetails> = mutableListOf()
    private lateinit var billingClient: BillingClient
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
    private lateinit var subAdapter: VipSubAdapter
    private lateinit var vipItemRecycler: RecyclerView
    private lateinit var tvSubTag: TextView
    private lateinit var btnClose: ImageView
    private lateinit var btnPayPermanent: Button
    private lateinit var btnSub: Button
    private lateinit var tvRestoreSub: TextView
    private lateinit var tvSubscriptionInstructions: TextView
    private lateinit var tvPrivacyPolicy: TextView
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_upgrade_vip)
        // initView must come before init because querySkuDetails calls subAdapter, a lateinit
        // field that initView assigns.
        initView()
        init()
    }

    private fun init() {
        //启动监听
        purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            Log.e("test__", "PurchasesUpdatedListener: ==== 支付结果回调 ===")
            Log.e("test__", "PurchasesUpdatedListener: billingResult.responseCode == " + billingResult.responseCode)
            Log.e("test__", "PurchasesUpdatedListener: billingResult.debugMessage == " + billingResult.debugMessage)
            Log.e("test__", "PurchasesUpdatedListener: (purchases != null) == " + (purchases != null))
            // Any other response code, or a null list, is only logged; PENDING and
            // UNSPECIFIED_STATE purchases are also only logged, so only PURCHASED ones are
            // acknowledged and followed by a refresh of the VIP flags.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> Log.e("test__", "PurchasesUpdatedListener: UNSPECIFIED_STATE")
                        Purchase.PurchaseState.PENDING -> Log.e("test__", "PurchasesUpdatedListener: PENDING")
                        Purchase.PurchaseState.PURCHASED -> {
                            Log.e("test__", "PurchasesUpdatedListener: PURCHASED")
                            handlePurchase(purchase)
                            QueryPurchases()
                        }
                    }
                }
            }
        }
        // The billing library requires pending purchases to be enabled before build; the listener
        // given here receives the outcome of every launchBillingFlow call.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // 获取商品信息
                    GlobalScope.launch(Dispatchers.Main) {
                        querySkuDetails()
                    }
                } else {
                    Log.e("test__", "获取商品列表失败 ==  " + billingResult.responseCode)
                    // A failed setup shows a toast through showError with the setup response code,
                    // and no product list is loaded.
                    showError(billingResult.responseCode)
                }
            }
        })
    }

    /**
     * Callback for acknowledgePurchase; it only logs the result and does not retry or change any
     * VIP flag.
     */
    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { billingResult ->
        Log.e("test__", "onAcknowledgePurchaseResponse==> " + billingResult.responseCode + "  " + billingResult.debugMessage)
    }

    /**
     * 处理支付结果---进行确认订单
     */
    private fun handlePurchase(purchase: Purchase?) {
        // A null purchase is ignored.
        if (purchase == null) {
            return
        }
        Log.e("test__", "是否确认过账单-》》 " + purchase.isAcknowledged + "------" + purchase.originalJson)
        // Play Billing expects purchases to be acknowledged, and a purchase that is already
        // acknowledged is skipped so it is not sent twice.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params, acknowledgePurchaseResponseListener)
        }
    }

    /**
     * 查询是否有之前支付成功的订单-未进行确认---进行确认订单
     */
    private fun QueryPurchases() {
        // Only the first returned one-time purchase is examined. If it is acknowledged, both IsVip
        // and SubVip are set true; if not, it is acknowledged and neither flag changes in this
        // pass.
        billingClient.queryPurchasesAsync("inapp") { billingResult, purchases ->
            Log.e("test__", "查询永久会员----：" + billingResult.responseCode)
            Log.e("test__", "查询永久----：" + billingResult.debugMessage)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.isNotEmpty() && purchases[0].purchaseState == Purchase.PurchaseState.PURCHASED) {  // 永久会员
                    if (purchases[0].isAcknowledged) {
                        SharePreUtils.setIsVip(true)
                        SharePreUtils.setSubVip(true)
                        Log.e("test__", "是永久会员")
                    } else {
                        handlePurchase(purchases[0])
                    }
                }
            }
        }
        // Every PURCHASED and acknowledged subscription sets IsVip true and SubVip false;
        // unacknowledged ones are acknowledged instead. The two queries finish on their own
        // schedules.
        billingClient.queryPurchasesAsync("subs") { billingResult, purchases ->
            Log.e("test__", "查询订阅会员----：" + billingResult.responseCode)
            Log.e("test__", "查询订阅----：" + billingResult.debugMessage)
            // 处理订阅
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (purchase.isAcknowledged) {
                            for (s in purchase.skus) {
                                // All four subscription ids contain "all_features" but
                                // IN_APP_PERMANENT does not, so this match accepts any of the
                                // subscriptions.
                                if (s.contains("all_features")) {
                                    SharePreUtils.setIsVip(true)
                                    SharePreUtils.setSubVip(false)
                                    Log.e("test__", "是订阅会员")
                                }
                            }
                        } else {
                            handlePurchase(purchase)
                        }
                    }
                }
            }
        }
    }

    //获取商品信息
    suspend fun querySkuDetails() {
        Log.e("test__", "开始拉取商品")
        // 首先拿到订阅商品
        val skuIds: MutableList<String> = mutableListOf()
        // The order weekly, monthly, half-year, yearly matches slot indexes 0 to 3 used below.
        skuIds.add(IN_APP_SUBSCRIPTION_WEEKLY)
        skuIds.add(IN_APP_SUBSCRIPTION_MONTHLY)
        skuIds.add(IN_APP_SUBSCRIPTION_HALF_YEAR)
        skuIds.add(IN_APP_SUBSCRIPTION_YEARLY)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuIds).setType(BillingClient.SkuType.SUBS)
        // The querySkuDetails extension from billing-ktx suspends until the result is ready, and
        // this coroutine continues on Main when it returns.
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }
        Log.e("test__", "billingResult.responseCode == " + skuDetailsResult.billingResult.responseCode)
        Log.e("test__", "billingResult.debugMessage == " + skuDetailsResult.billingResult.debugMessage)
        val skuDetailsList = skuDetailsResult.skuDetailsList
        // Four empty SubBean placeholders reserve fixed slots, so each returned product lands at
        // its own index whatever order Play returns them in. If only the yearly product comes
        // back, slots 0 to 2 stay empty and slot 3 holds the yearly item. The placeholders are
        // added even when the result list is null.
        list.add(SubBean())
        list.add(SubBean())
        list.add(SubBean())
        list.add(SubBean())
        // 数据添加至list
        if (skuDetailsList != null) {
            for (skuDetails in skuDetailsList) {
                Log.e("test__", "==== $skuDetailsList")
                when (skuDetails.sku) {
                    IN_APP_SUBSCRIPTION_WEEKLY -> {
                        // removeAt followed by add at the same index replaces the placeholder and
                        // keeps the size at four.
                        list.removeAt(0)
                        // The display fields are built from the product id and the localized
                        // price: product code, id, title, price, free tag and formatted price tag.
                        list.add(0, SubBean(getProductTypeById(skuDetails.sku), skuDetails.sku, getSubTitleById(skuDetails.sku), skuDetails.price, getFreeTagById(skuDetails.sku), getPriceTagById(skuDetails.price, skuDetails.sku), true))
                    }
                    IN_APP_SUBSCRIPTION_MONTHLY -> {
                        list.removeAt(1)
                        list.add(1, SubBean(getProductTypeById(skuDetails.sku), skuDetails.sku, getSubTitleById(skuDetails.sku), skuDetails.price, getFreeTagById(skuDetails.sku), getPriceTagById(skuDetails.price, skuDetails.sku), true))
                    }
                    IN_APP_SUBSCRIPTION_HALF_YEAR -> {
                        list.removeAt(2)
                        list.add(2, SubBean(getProductTypeById(skuDetails.sku), skuDetails.sku, getSubTitleById(skuDetails.sku), skuDetails.price, getFreeTagById(skuDetails.sku), getPriceTagById(skuDetails.price, skuDetails.sku), true))
                    }
                    IN_APP_SUBSCRIPTION_YEARLY -> {
                        list.removeAt(3)
                        list.add(3, SubBean(getProductTypeById(skuDetails.sku), skuDetails.sku, getSubTitleById(skuDetails.sku), skuDetails.price, getFreeTagById(skuDetails.sku), getPriceTagById(skuDetails.price, skuDetails.sku), true))
                    }
                }
                // The adapter is refreshed once for each returned product.
                subAdapter.notifyDataSetChanged()
            }
            skuDetails.addAll(skuDetailsList)
        }
        // 第二次拿到一次性非消耗品数据
        querySkuDetails2()
    }

    private suspend fun querySkuDetails2() {// 一次性非消耗品
        val skuIds: MutableList<String> = mutableListOf()
        skuIds.add(IN_APP_PERMANENT)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuIds).setType(BillingClient.SkuType.INAPP)
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }
        val skuDetailsList = skuDetailsResult.skuDetailsList
        // 数据添加至list
        if (skuDetailsList != null) {
            for (skuDetails in skuDetailsList) {
                Log.e("test__", "==== $skuDetailsList")
                // The permanent product is appended after the four subscription slots, so it
                // normally sits at index 4.
                list.add(SubBean(getProductTypeById(skuDetails.sku), skuDetails.sku, getSubTitleById(skuDetails.sku), skuDetails.price, getFreeTagById(skuDetails.sku), getPriceTagById(skuDetails.price, skuDetails.sku), true))
            }
            skuDetails.addAll(skuDetailsList)
        }
        subAdapter.notifyItemChanged(list.size)
    }

    private fun initView() {
        vipItemRecycler = findViewById(R.id.vip_item_recycler)
        tvSubTag = findViewById(R.id.tv_sub_tag)
        btnClose = findViewById(R.id.btn_close)
        btnPayPermanent = findViewById(R.id.btn_pay_permanent)
        btnSub = findViewById(R.id.btn_sub)
        tvRestoreSub = findViewById(R.id.tv_restore_sub)
        tvSubscriptionInstructions = findViewById(R.id.tv_subscription_instructions)
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy)
        btnClose.setOnClickListener(this)
        btnPayPermanent.setOnClickListener(this)
        btnSub.setOnClickListener(this)
        tvRestoreSub.setOnClickListener(this)
        tvSubscriptionInstructions.setOnClickListener(this)
        tvPrivacyPolicy.setOnClickListener(this)
        // The adapter keeps a reference to list, which is still empty here because no query has
        // run yet.
        subAdapter = VipSubAdapter(list)
        vipItemRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        vipItemRecycler.adapter = subAdapter
        // The selection moves to index 3 only if the adapter already holds more than three items.
        if (subAdapter.itemCount > 3) {
            subAdapter.setSelectIndex(3) // 默认选中年订阅
            vipItemRecycler.scrollToPosition(3)
        }
        // Tapping an item selects it, and tvSubTag is hidden only for the permanent product's
        // code; an unknown id maps to 0 and is treated like a subscription.
        subAdapter.setOnItemClickListener { _, _, position ->
            subAdapter.setSelectIndex(position)
            if (subAdapter.getItem(position).product_type == ACTION_IN_APP_PERMANENT) {
                tvSubTag.visibility = View.GONE
            } else {
                tvSubTag.visibility = View.VISIBLE
            }
        }

    }

    override fun onClick(v: View?) {
        if (isRepeatClick()) return
        when (v?.id) {
            R.id.btn_close -> finish()
            R.id.btn_sub -> pay()
            R.id.tv_subscription_instructions -> {
                // The subscription description is shown as a fragment over this screen through
                // start.
                start(SubDescriptionFragment())
            }
            R.id.tv_privacy_policy -> {
                // Opens WebLoadActivity with the value of the private_pro string resource.
                WebLoadActivity.startActivity(this, getString(R.string.private_pro))
            }
        }
    }

    private fun pay() {
        // Nothing happens until at least one product's details have loaded.
        if (skuDetails.size == 0) return
        // The adapter's selected position is used directly as the index into skuDetails, and an
        // empty sku leads to no action.
        if (TextUtils.isEmpty(skuDetails[subAdapter.selectIndex].sku)) {
        } else {
            val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails[subAdapter.selectIndex]).build()
            val responseCode = billingClient.launchBillingFlow(this, billingFlowParams).responseCode
            // 0 is BillingResponseCode.OK. A non-zero code means the flow did not start and a
            // toast is shown; the purchase result itself arrives later in
            // purchasesUpdatedListener.
            if (responseCode != 0) {
                showError(responseCode)
            }
        }
    }

    private fun showError(errorCode: Int) {
        // Maps a billing response code to a string resource and shows it as a toast; for example 7
        // gives label_purchase_error_7, while 12 or any other unlisted code gives unknown_error.
        val message = when (errorCode) {
            -3 -> {
                R.string.label_purchase_error_f3
            }

            -2 -> {
                R.string.label_purchase_error_f2
            }

            -1 -> {
                R.string.label_purchase_error_f1
            }

            1 -> {
                R.string.label_purchase_error_1
            }

            2 -> {
                R.string.label_purchase_error_2
            }

            3 -> {
                R.string.label_purchase_error_3
            }

            4 -> {
                R.string.label_purchase_error_4
            }

            5 -> {
                R.string.label_purchase_error_5
            }

            6 -> {
                R.string.label_purchase_error_6
            }

            7 -> {
                R.string.label_purchase_error_7
            }

            8 -> {
                R.string.label_purchase_error_8
            }

            else -> {
                R.string.unknown_error
            }
        }
        ToastUtils.toast(getString(message))
    }

    /**
     * Unknown or null ids return 0, which matches none of the ACTION_ codes.
     */
    private fun getProductTypeById(productId: String?): Int {
        return when (productId) {
            IN_APP_SUBSCRIPTION_WEEKLY -> {
                ACTION_SUBSCRIBE_WEEKLY
            }

            IN_APP_SUBSCRIPTION_MONTHLY -> {
                ACTION_SUBSCRIBE_MONTHLY
            }

            IN_APP_PERMANENT -> {
                ACTION_IN_APP_PERMANENT
            }

            IN_APP_SUBSCRIPTION_HALF_YEAR -> {
                ACTION_SUBSCRIBE_HALF_YEAR
            }

            IN_APP_SUBSCRIPTION_YEARLY -> {
                ACTION_SUBSCRIBE_YEARLY
            }

            else -> {
                0
            }
        }
    }

    /**
     * Resolves the display title through the activity's resources; unknown ids get an empty title.
     */
    private fun getSubTitleById(productId: String): String {
        return when (productId) {
            IN_APP_SUBSCRIPTION_WEEKLY -> {
                getString(R.string.sub_week_title)
            }

            IN_APP_SUBSCRIPTION_MONTHLY -> {
                getString(R.string.sub_month_title)
            }

            IN_APP_PERMANENT -> {
                getString(R.string.permanent_member_title)
            }

            IN_APP_SUBSCRIPTION_HALF_YEAR -> {
                getString(R.string.sub_half_year_title)
            }

            IN_APP_SUBSCRIPTION_YEARLY -> {
                getString(R.string.sub_year_title)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Picks a template per subscription and fills it with the price and the discount string. The
     * permanent product and unknown ids get an empty template, which formats to an empty string.
     */
    private fun getPriceTagById(priceStr: String, productId: String?): String {
        var result = when (productId) {
            IN_APP_SUBSCRIPTION_WEEKLY -> {
                App.getInstance().resources.getString(R.string.sub_week_tag)
            }

            IN_APP_SUBSCRIPTION_MONTHLY -> {
                App.getInstance().resources.getString(R.string.sub_month_tag)
            }

            IN_APP_SUBSCRIPTION_HALF_YEAR -> {
                App.getInstance().resources.getString(R.string.sub_half_year_tag)
            }

            IN_APP_SUBSCRIPTION_YEARLY -> {
                App.getInstance().resources.getString(R.string.sub_year_tag)
            }

            else -> {
                ""
            }
        }
        try {
            // If formatting with both arguments throws, it is retried with the price alone; if
            // that also throws, the unformatted template is returned as it is.
            result = String.format(result, priceStr, getSubPriceDiscountById(productId))
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                result = String.format(result, priceStr)
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * 获取优惠折扣
     */
    private fun getSubPriceDiscountById(productId: String?): String {
        // Supplies the second format argument for getPriceTagById; the permanent product and
        // unknown ids get an empty string.
        return when (productId) {
            IN_APP_SUBSCRIPTION_WEEKLY -> {
                "0%"
            }

            IN_APP_SUBSCRIPTION_MONTHLY -> {
                "50%"
            }

            IN_APP_SUBSCRIPTION_HALF_YEAR -> {
                "38%"
            }

            IN_APP_SUBSCRIPTION_YEARLY -> {
                "71%"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 获取赠送时间
     */
    private fun getFreeTagById(productId: String?): String {
        // Picks the free-period label per product, including a label for the permanent product,
        // through the application's resources; unknown ids get an empty string.
        return when (productId) {
            IN_APP_SUBSCRIPTION_WEEKLY -> {
                App.getInstance().resources.getString(R.string.sub_week_free_tag)
            }

            IN_APP_SUBSCRIPTION_MONTHLY -> {
                App.getInstance().resources.getString(R.string.sub_month_free_tag)
            }

            IN_APP_PERMANENT -> {
                App.getInstance().resources.getString(R.string.permanent_tag)
            }

            IN_APP_SUBSCRIPTION_HALF_YEAR -> {
                App.getInstance().resources.getString(R.string.sub_half_year_free_tag)
            }

            IN_APP_SUBSCRIPTION_YEARLY -> {
                App.getInstance().resources.getString(R.string.sub_year_free_tag)
            }

            else -> {
                ""
            }
        }
    }
    /**
     * The fragment is added on top of id_content rather than replacing it, and it goes on the back
     * stack under its canonical class name, so Back removes it and shows the purchase screen
     * again.
     */
    private fun start(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(fragment.javaClass.canonicalName)
            .add(R.id.id_content, fragment, fragment.javaClass.canonicalName)
            .commit()
    }
}

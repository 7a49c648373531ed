/*
 * Shows the profile screen: pet counts from stored animal records, a membership banner, and rows
 * that open other screens. Membership comes from Google Play Billing. init() builds and connects
 * the billing client. Every connect, every later resume and every successful acknowledgement then
 * calls QueryPurchases(), which writes the isVip and subVip flags through SharePreUtils and has
 * refreshUI() redraw the banner. Unacknowledged purchases go through handlePurchase(), whose
 * acknowledgement callback starts another query, so a purchase counts as membership only on the
 * query after it is acknowledged. The billing client is created in onActivityCreated, so
 * QueryPurchases must not run before that.
 */
package com.drareza.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.drareza.app.activity.AboutActivity;
import com.drareza.app.activity.BuyRecordListActivity;
import com.drareza.app.activity.ConnectActivity;
import com.drareza.app.activity.MyPetActivity;
import com.drareza.app.activity.VersionActivity;
import com.drareza.app.activity.WebLoadActivity;
import com.drareza.app.app.App;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.dialog.UnlockDialog;
import com.drareza.app.page.BaseFragment;
import com.drareza.app.subscribe.SubscriptionActivity;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.ToastUtils;

import java.util.List;
import java.util.Set;

public class MinePage extends BaseFragment {


   @BindView(R.id.tv_dogs)
    AppCompatTextView tvDogs;
    @BindView(R.id.tv_cats)
    AppCompatTextView tvCats;
    @BindView(R.id.ll_animal)
    LinearLayoutCompat llAnimal;
    @BindView(R.id.ll_order)
    LinearLayoutCompat llOrder;


    private UnlockDialog dialog;
    @BindView(R.id.tv_vip_name)
    AppCompatTextView tvVipName;
    @BindView(R.id.tv_vip_detail)
    AppCompatTextView tvVipDetail;
    @BindView(R.id.tv_open)
    AppCompatTextView tvOpen;

    /**
     * Created in init(). QueryPurchases() and handlePurchase() both dereference it, so they depend
     * on init() having run first.
     */
    private BillingClient billingClient;

    /**
     * True until the first onResume. That first resume skips the purchase query because the
     * connection callback in init() already runs one.
     */
    private boolean isFirst = true;
    public Set<Integer> mark;

    /**
     * Shared by every acknowledgement request. On an OK result it re-runs both purchase queries,
     * so the now-acknowledged purchase is read back and turned into membership flags; any other
     * code is only logged.
     */
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Log.e("test__", "onAcknowledgePurchaseResponse==> " + billingResult.getResponseCode() + "  " + billingResult.getDebugMessage());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                QueryPurchases();
            }
        }
    };

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.mine_page,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments reach onActivityCreated before onResume, so on the first pass the query is
        // left to the connection callback. From the second resume on, such as returning from the
        // subscription screen, Play is queried again.
        if (!isFirst) {
            QueryPurchases();
        }
        isFirst = false;
        // Runs on every resume with whatever flags are stored, so the banner shows the last known
        // state until the asynchronous queries answer.
        refreshUI();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before anything else calls QueryPurchases, because it creates billingClient.
        init();
        initPetDate();
    }

    private void init() {
        // Receives results of purchases made through this client. Only an OK result with a
        // non-null list is looked at, and a purchase passed to handlePurchase is acknowledged only
        // if it is not acknowledged yet.
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        switch (purchase.getPurchaseState()) {
                            case Purchase.PurchaseState.PENDING:
                                Log.e("test__","PurchasesUpdatedListener: PENDING");
                            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                                Log.e("test__","PurchasesUpdatedListener: UNSPECIFIED_STATE");
                            case Purchase.PurchaseState.PURCHASED:
                                Log.e("test__","PurchasesUpdatedListener: PURCHASED");
                                handlePurchase(purchase);
                                break;
                        }
                    }
                }
            }
        };


        // enablePendingPurchases lets the client accept purchases that are still pending. The
        // listener above is the only receiver of purchase updates from this client.
        billingClient = BillingClient.newBuilder(getContext()).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.e("test__", "billingClient.startConnection: billingResult.getResponseCode()==" + billingResult.getResponseCode());
                // The query runs whatever the setup response code is; a failed setup shows only in
                // the log and in the query's own result code.
                QueryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Starts two independent asynchronous queries, one-time products and then subscriptions, whose
     * callbacks may finish in either order. Each writes its own flags, and refreshUI() reads isVip
     * OR subVip.
     */
    private void QueryPurchases() {
        //查询一次性商品
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                Log.e("test__", "查询永久会员----：" + billingResult.getResponseCode());
                Log.e("test__", "查询永久----：---" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("test__", "查询永久list.size == " + list.size());
                    // With no one-time purchase, subVip is cleared and isVip is left to the
                    // subscription query.
                    if (list.isEmpty()) {
                        SharePreUtils.setSubVip(false);
                        return;
                    }
                    Log.e("test__", "永久商品id" + list.get(0).getSkus().get(0));
                    // Only the first returned one-time purchase is examined. Example: a purchased,
                    // acknowledged item sets both isVip and subVip to true. The same item
                    // unacknowledged goes to handlePurchase, and its acknowledgement callback
                    // re-queries so the next pass takes the acknowledged branch.
                    if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (list.get(0).isAcknowledged()) {
                            SharePreUtils.setIsVip(true);
                            SharePreUtils.setSubVip(true);
                            if (getActivity() != null) {
                                // The banner update is posted to the UI thread because it changes
                                // views. If there is no activity, the flags are still stored and
                                // onResume's refreshUI shows them later.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                         refreshUI();
                                    }
                                });
                            }
                            Log.e("test__", "是永久会员");
                        } else {
                            handlePurchase(list.get(0));
                        }
                    }else{
                        // A first purchase in any other state, such as pending, clears subVip.
                        SharePreUtils.setSubVip(false);
                    }

                }
            }
        });
        //查询订阅
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                Log.e("test__", "查询订阅会员----：" + billingResult.getResponseCode());
                Log.e("test__", "查询订阅----：" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("test__", "查询订阅list.size == " + list.size());
                    // The first purchased, acknowledged subscription with a SKU containing
                    // all_features sets isVip and returns, which also skips the empty-list check
                    // below. Unacknowledged purchased subscriptions are acknowledged and picked up
                    // on the re-query.
                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (purchase.isAcknowledged()) {
                                //已确认购买
                                for (String s : purchase.getSkus()) {
                                    Log.e("test__", "订阅商品id" + s);
                                    if (s.contains("all_features")) {
                                        SharePreUtils.setIsVip(true);
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    refreshUI();
                                                }
                                            });
                                        }
                                        Log.e("test__", "是订阅会员");
                                        return;
                                    }
                                }
                            } else {
                                handlePurchase(purchase);
                            }
                        }
                    }

                    // isVip is cleared only when Play returns no subscriptions at all. A non-empty
                    // list without a matching SKU leaves the stored value as it was: one
                    // acknowledged subscription whose SKU lacks all_features changes nothing.
                    if (list.size() == 0){
                        SharePreUtils.setIsVip(false);
                    }
                }
            }
        });
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase == null) return;
        Log.e("test__", "是否确认过账单-》》 " + purchase.isAcknowledged() + "------" + purchase.getOriginalJson());
        // Acknowledged purchases need nothing more, so only unacknowledged ones send their token;
        // null input returns at once.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, acknowledgePurchaseResponseListener);
        }
    }

    /**
     * Counts stored animals by kind, treating every entry with isCat false as a dog. Example:
     * entries cat, dog, dog give cats 1 and dogs 2; an empty list shows 0 and 0.
     */
    private void initPetDate() {
        int cat = 0;
        int dog = 0;
        for (MyAnimalBean animalBean : SharePreUtils.getAnimal()) {
            if (animalBean.isCat) {
                cat++;
            } else {
                dog++;
            }
        }
        // Concatenating with an empty string turns the count into a String, so setText gets text
        // rather than an int, which it would read as a resource id.
        tvDogs.setText(dog + "");
        tvCats.setText(cat + "");
    }

    private void refreshUI() {
        // Either flag is enough for the member label; with both false, the plain label and the
        // detail text show.
        if (SharePreUtils.getIsVip() || SharePreUtils.getSubVip()) {
            tvVipName.setText(R.string.super_vip);
            // INVISIBLE keeps the detail's space in the layout, so the banner keeps its size.
            tvVipDetail.setVisibility(View.INVISIBLE);
        } else {
            tvVipName.setText(R.string.vip_info);
            tvVipDetail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_animal, R.id.ll_order, R.id.tv_open,
            R.id.ll_version, R.id.ll_grade, R.id.ll_about,
            R.id.ll_connect, R.id.ll_private, R.id.ll_userAgreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_animal:
                // Request code 167 is matched in onActivityResult, which recounts pets whatever
                // the result code, since the pet screen may have changed the stored list.
                startActivityForResult(new Intent(getActivity(), MyPetActivity.class), 167);
                break;
            case R.id.ll_order:
                startActivity(new Intent(getActivity(), BuyRecordListActivity.class));
                break;
            case R.id.tv_open:
                startActivity(new Intent(getActivity(), SubscriptionActivity.class));
                break;
            case R.id.ll_version:
                startActivity(new Intent(getActivity(), VersionActivity.class));
                break;
            case R.id.ll_grade:
                // Rating is offered only when some app can handle market URIs; otherwise a toast
                // says no market is installed.
                if (hasAnyMarketInstalled(App.getInstance())) {
                    // Passing false leaves the intent unrestricted, so any installed market can
                    // handle it.
                    toGrade(getActivity(), getActivity().getPackageName(), false);
                } else {
                    ToastUtils.toast(getString(R.string.no_market));
                }
                break;
            case R.id.ll_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_connect:
                startActivity(new Intent(getActivity(), ConnectActivity.class));
                break;
            case R.id.ll_private:
                WebLoadActivity.startActivity(getActivity(), getString(R.string.private_pro));
                break;
            case R.id.ll_userAgreement:
                WebLoadActivity.startActivity(getActivity(), getString(R.string.user_pro));
                break;
        }
    }

    /**
     * @param hauwei      是否需要华为市场打开
     */
    private void toGrade(Activity activity, String packageName, boolean hauwei) {
        if (activity != null) {
            // Builds the market details URI for this package. FLAG_ACTIVITY_NEW_TASK lets the
            // market open in its own task, and passing true limits the intent to the package given
            // to setPackage.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                if (hauwei) {
                    goToMarket.setPackage("com.huawei.appmarket");
                }
                activity.startActivity(goToMarket);
            } catch (Exception e) {
                activity.startActivity(goToMarket);
            }
        }
    }

    // 判断敲此手机里面是否安装有应用商店
    public boolean hasAnyMarketInstalled(Context context) {
        // Probes with a fixed market details URI and counts the activities that would handle it
        // under MATCH_DEFAULT_ONLY. Any match, for example one store app, returns true; none
        // returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() != 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pet screen's request code refreshes the counts; other results go to super only.
        if (requestCode == 167) {
            initPetDate();
        }
    }




}

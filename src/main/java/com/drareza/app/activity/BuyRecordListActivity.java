/*
 * Shows the purchase history in the base list. onCreate sets the layout, which builds the adapter
 * with MyHolder rows, then sets the title and back navigation and loads once. Each load, whether
 * initial or from pull-to-refresh, fetches the whole log with the stored token and replaces the
 * adapter contents. MyHolder maps one purchase record onto the fields of one item layout.
 */
package com.drareza.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.bean.PayLogModel;
import com.drareza.app.net.BaseObserver;
import com.drareza.app.net.HttpEngine;
import com.drareza.app.utils.LogUtils;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.StatusBarUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;

public class BuyRecordListActivity extends BaseToolBarListActivity<PayLogModel.DataBean> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base setContentView runs init, which creates recyclerArrayAdapter through
        // getViewHolder. This has to come before initView calls getData, which uses that adapter.
        setContentView(R.layout.pay_log_list_layout);
        ButterKnife.bind(this);
        tvTitle = findViewById(R.id.tv_title);
        toolbar = findViewById(R.id.toolbar);
        tvTitle.setText(getString(R.string.buy_log));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        initView();
    }

    private void initView() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        getData();
    }

    @Override
    void getData() {

        // One request returns the full log, so page is not used here.
        HttpEngine.getBuyLog(SharePreUtils.getToken(), new BaseObserver<PayLogModel>() {

            @Override
            public void onSuccess(PayLogModel payLogModel) {
                // Clearing first makes every load replace the list rather than append to it.
                recyclerArrayAdapter.clear();
                if (payLogModel.data != null && payLogModel.data.size() > 0) {
                    LogUtils.e("test_", "data == " + payLogModel.data.toString());
                    recyclerArrayAdapter.addAll(payLogModel.data);
                } else {
                    // A null or empty response still reaches addAll, with an empty list, so the
                    // adapter gets the same call whether or not there is data.
                    recyclerArrayAdapter.addAll(new ArrayList<>());
                }
            }

            @Override
            public void onException(String errorMessage, int errorCode) {
                super.onException(errorMessage, errorCode);
            }
        });
    }

    @Override
    BaseViewHolder<PayLogModel.DataBean> getViewHolder(ViewGroup parent) {
        return new MyHolder(parent);
    }

    @Override
    public void onRefresh() {
        getData();
    }


    /**
     * Declared as an inner (non-static) class so that getString in setData resolves against the
     * enclosing activity.
     */
    class MyHolder extends BaseViewHolder<PayLogModel.DataBean> {

        /**
         * Field initializers run after the super constructor has inflated pay_log_item, so each $
         * lookup finds its view inside that item.
         */
        private TextView tvTitle = $(R.id.tv_title);
        private TextView tvStatus = $(R.id.tv_status);
        private TextView tvValidity = $(R.id.tv_validity);
        private TextView tvNo = $(R.id.tv_no);
        private TextView tvOrderTime = $(R.id.tv_order_time);
        private TextView tvPayTime = $(R.id.tv_pay_time);
        private TextView tvEquityTime = $(R.id.tv_equity_time);
        private TextView tvType = $(R.id.tv_type);

        public MyHolder(ViewGroup parent) {
            super(parent, R.layout.pay_log_item);
        }

        @Override
        public void setData(PayLogModel.DataBean data) {
            LogUtils.e(data.hwInappPurchase.toString());
            // The title is a fixed string when isHwVersion is true and the pay type otherwise.
            // tvType shows the pay type in both cases.
            if (SharePreUtils.isHwVersion()) {
                tvTitle.setText("咕噜咕噜");
            } else {
                tvTitle.setText(data.payType);
            }
            tvStatus.setText(getString(R.string.payed));
            tvValidity.setText(data.validTime);
            tvNo.setText(data.orderNo);
            tvOrderTime.setText(data.createTime);
            tvPayTime.setText(data.payTime);
            tvEquityTime.setText(data.vipPubTime);
            tvType.setText(data.payType);
        }
    }
}

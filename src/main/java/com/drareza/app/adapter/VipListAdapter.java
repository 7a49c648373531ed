/*
 * Shows VIP plan rows from VipListModel.DataBean with one highlighted row. The highlighted index
 * lives in pos and starts at 0, so the first row is selected until setPos moves it and rebinds the
 * list. The isSub flag is fixed at construction and decides which fields fill the price and
 * description views.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drareza.app.R;
import com.drareza.app.bean.VipListModel;
import com.drareza.app.utils.LogUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VipListAdapter extends RecyclerArrayAdapter<VipListModel.DataBean> {
    /**
     * Index of the highlighted row, compared against each holder's adapter position in setData.
     */
    private int pos=0;
    private boolean isSub;

    public VipListAdapter(Context context,boolean isSub) {
        super(context);
        this.isSub=isSub;
    }

    @Override
    public BaseViewHolder<VipListModel.DataBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(parent);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    class MyHolder extends BaseViewHolder<VipListModel.DataBean>{
        private LinearLayoutCompat llRoot;
        private AppCompatTextView tvPrice,tvDes,tvTitle;

        public MyHolder(ViewGroup parent) {
            super(parent, R.layout.vip_item);
            llRoot = $(R.id.ll_root);
            tvPrice = $(R.id.tv_price);
            tvDes = $(R.id.tv_des);
            tvTitle = $(R.id.tv_title);
        }

        @Override
        public void setData(VipListModel.DataBean data) {
            LogUtils.d(data.toString());
            // Both branches set every style, so a recycled view never keeps the highlight of the
            // row it showed before.
            if (getAdapterPosition()==pos){
                llRoot.setBackgroundResource(R.drawable.pink_shape);
                tvPrice.setTextColor(getContext().getResources().getColor(R.color.vip_red));
                tvDes.setTextColor(getContext().getResources().getColor(R.color.vip_red));
            }else {
                llRoot.setBackgroundResource(R.drawable.red_shape);
                tvPrice.setTextColor(getContext().getResources().getColor(R.color.white));
                tvDes.setTextColor(getContext().getResources().getColor(R.color.white));
            }

            // With isSub, title goes in the price slot and subtitle in the description; otherwise
            // subtitle is the price, and the description is title alone when month is negative,
            // else month followed by title (month 3 with title " months" gives "3 months").
            if (isSub){
                tvTitle.setText(data.subject);
                tvPrice.setText(data.title);
                tvDes.setText(data.subtitle);
            }else {
                tvTitle.setText(data.subject);
                tvPrice.setText(data.subtitle);
                tvDes.setText(data.month<0?data.title:data.month+data.title);
            }
        }
    }

    /**
     * Moving the highlight changes at least the old and new rows, so the whole list is rebound; an
     * index that matches no row leaves all rows unhighlighted.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}

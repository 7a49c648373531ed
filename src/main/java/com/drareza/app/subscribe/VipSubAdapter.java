/*
 * Renders subscription options as cards, with exactly one row, the one at selectIndex,
 * highlighted. setSelectIndex moves the highlight and redraws only the old and new rows. convert
 * styles each row by comparing its layout position with selectIndex, then fills in the title, the
 * price and either a free tag or a price tag.
 */
package com.drareza.app.subscribe;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.drareza.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipSubAdapter extends BaseQuickAdapter<SubBean, BaseViewHolder> {
    public int selectIndex = 0;

    int selectColor = Color.parseColor("#F4D288");

    public void setSelectIndex(int selectIndex) {
        if (this.selectIndex == selectIndex) {
            return;
        }
        // Moving from 0 to 2 stores 2 and then redraws rows 2 and 0, so the old row loses its
        // highlight. Passing the current index returns early with no redraw, and any exception
        // from notifying is printed and swallowed.
        int oldSelectIndex = this.selectIndex;
        this.selectIndex = selectIndex;
        try {
            notifyItemChanged(selectIndex);
            notifyItemChanged(oldSelectIndex);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public VipSubAdapter(List<SubBean> data) {
        super(R.layout.item_vip_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubBean item) {
        CardView card = helper.getView(R.id.root_card_view);

        // The selected row gets a gold card with v_bg hidden and view shown; every other row gets
        // the reverse on a white card.
        if (selectIndex == helper.getLayoutPosition()) {
            card.setCardBackgroundColor(selectColor);
            helper.setGone(R.id.v_bg, true);
            helper.setGone(R.id.view, false);
        } else {
            helper.setGone(R.id.v_bg, false);
            helper.setGone(R.id.view, true);
            card.setCardBackgroundColor(Color.WHITE);
        }

        helper.setText(R.id.item_vip_week_title, item.getSub_title()).setText(R.id.tv_price, item.getSub_price());

        // Inside this branch isFree() is true, so setGone receives false and sb_free is shown.
        if (item.isFree()) {
            helper.setText(R.id.sb_free, item.getFree_tag());
            helper.setGone(R.id.sb_free, !item.isFree());
        } else {
            helper.setText(R.id.tv_price_tag, item.getPrice_tag());
            helper.setGone(R.id.tv_price_tag, !item.isFree());
        }
    }
}

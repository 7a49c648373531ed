/*
 * Lists pets with name, head image and one detail line, and opens NewDiaryActivity from a row's
 * diary button. The detail line joins localized labels and values for type, age, sex, vaccination
 * and sterilization. The button passes the pet bean together with today's date and weekday.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.drareza.app.R;
import com.drareza.app.activity.NewDiaryActivity;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class MyPetAdapter extends RecyclerArrayAdapter<MyAnimalBean> {

    public MyPetAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MyAnimalBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<MyAnimalBean> {
        private CircleImageView ivHead;
        private AppCompatTextView tvName, tvDiary, tvDetail;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_pet_item);

            ivHead = $(R.id.iv_head);
            tvName = $(R.id.tv_name);
            tvDiary = $(R.id.tv_diary);
            tvDetail = $(R.id.tv_detail);
        }

        @Override
        public void setData(MyAnimalBean data) {
            tvName.setText(data.name);
            // Each value is chosen from a boolean on the bean, except age, which shows birthday as
            // stored. Each label is followed by a full-width colon, and fields are separated by
            // runs of spaces.
            tvDetail.setText(getContext().getString(R.string.type) + "：" + (data.isCat ? getContext().getString(R.string.cat2) : getContext().getString(R.string.dog2)) + "       " + getContext().getString(R.string.age) + "："
                    + data.birthday + "       " + getContext().getString(R.string.sex) + "：" + (data.isWoman ? getContext().getString(R.string.woman) : getContext().getString(R.string.man)) + "       " + getContext().getString(R.string.vaccine) + "："
                    + (data.injectioned ? getContext().getString(R.string.have_injection) : getContext().getString(R.string.no_injection)) + "  " + getContext().getString(R.string.sterilization) + "："
                    + (data.sterilizationed ? getContext().getString(R.string.have_sterilization) : getContext().getString(R.string.no_sterilization)));
            ImageLoadUtils.loadImage(getContext(), data.head, ivHead);
            tvDiary.setOnClickListener(view -> {
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so January is 0 and needs the +1.
                int month = instance.get(Calendar.MONTH) + 1;
                int day = instance.get(Calendar.DAY_OF_MONTH);
                // DAY_OF_WEEK is passed as the raw Calendar value, Sunday 1 through Saturday 7.
                int week = instance.get(Calendar.DAY_OF_WEEK);
                // Month and day are zero-padded to two digits, so year Y, month 3, day 5 becomes
                // "Y-03-05".
                String date = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                // Putting the bean in an Intent requires MyAnimalBean to be Serializable or
                // Parcelable.
                getContext().startActivity(new Intent(getContext(), NewDiaryActivity.class).putExtra("bean", data).putExtra("date", date).putExtra("week", week));
            });
        }
    }

}

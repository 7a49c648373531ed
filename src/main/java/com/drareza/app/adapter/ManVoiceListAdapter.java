/*
 * Lists voice pairs, each with an animal voice and a person's voice that may carry text. A tap on
 * either voice icon passes the icon and its audio path to the listener set by
 * setVoiceClickListener; taps are ignored while no listener is set. When the person's voice has
 * text, the row first shows a prompt view. Tapping the prompt reveals the text and marks the bean
 * as shown, so later binds show the text directly.
 */
package com.drareza.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drareza.app.R;
import com.drareza.app.bean.VoiceBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ManVoiceListAdapter extends RecyclerArrayAdapter<VoiceBean> {

    public ManVoiceListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<VoiceBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    private OnClickListener listener;

    public void setVoiceClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public class ViewHolder extends BaseViewHolder<VoiceBean> {
        private AppCompatTextView tvManName, tvText, tvPre, tvAnimalName;
        private AppCompatImageView ivManVoice, ivAnimalVoice;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.voice_item);
            tvManName = $(R.id.tv_man_name);
            tvText = $(R.id.tv_text);
            tvPre = $(R.id.tv_pre);
            tvAnimalName = $(R.id.tv_animal_name);
            ivManVoice = $(R.id.iv_man_voice);
            ivAnimalVoice = $(R.id.iv_animal_voice);
        }

        @Override
        public void setData(VoiceBean data) {
            VoiceBean.AnimalVoice animalVoice = data.animalVoice;
            tvAnimalName.setText(animalVoice.name);
            VoiceBean.ManVoice manVoice = data.manVoice;
            tvManName.setText(manVoice.name);
            // Without text, only the person's voice icon is shown. With text the icon is GONE, so
            // that voice cannot be tapped from this row.
            if (TextUtils.isEmpty(manVoice.text)) {
                tvText.setVisibility(View.GONE);
                tvPre.setVisibility(View.GONE);
                ivManVoice.setVisibility(View.VISIBLE);
            } else {
                // Example: with text present and isShowed false, the prompt shows and the text is
                // hidden. After a tap on the prompt, isShowed is true and each rebind shows the
                // text.
                if (manVoice.isShowed) {
                    tvText.setVisibility(View.VISIBLE);
                    tvPre.setVisibility(View.GONE);
                } else {
                    tvText.setVisibility(View.GONE);
                    tvPre.setVisibility(View.VISIBLE);
                }
                tvText.setText(manVoice.text);
                ivManVoice.setVisibility(View.GONE);
            }
            tvManName.setText(manVoice.name);
            ivManVoice.setOnClickListener(view -> {
                if (listener != null) {
                    listener.click(ivManVoice, manVoice.path);
                }
            });
            ivAnimalVoice.setOnClickListener(view -> {
                if (listener != null) {
                    listener.click(ivAnimalVoice, animalVoice.path);
                }
            });
            tvPre.setOnClickListener(view -> {
                translation(manVoice);
            });

        }

        /**
         * Updates the views at once and records the change on the bean, which is what keeps it
         * after the row is recycled.
         */
        private void translation(VoiceBean.ManVoice manVoice) {
            tvPre.setVisibility(View.GONE);
            tvText.setVisibility(View.VISIBLE);
            manVoice.isShowed = true;
        }
    }

    /**
     * click receives the tapped icon view and the audio path of that voice.
     */
    public interface OnClickListener {
        void click(View view, String path);

        void isnNotVip();
    }
}

/*
 * Lists pairs of cat and dog phrases, each with its own voice clip, and blinks the bubble whose
 * clip is playing. A tap plays the clip through AudioPlayManager. Its callbacks record the playing
 * URL and bubble in the shared AudioPlayViewUtils instance and start or stop the blink. Because
 * rows are recycled, every bind compares the recorded URL with the row's clips, restoring the
 * blink on the matching bubble and clearing it elsewhere.
 */
package com.drareza.app.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.drareza.app.R;
import com.drareza.app.bean.AnimalBean;
import com.drareza.app.utils.AudioPlayViewUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;

public class AnimalLanguageListAdapter extends RecyclerArrayAdapter<AnimalBean> {
    private FragmentActivity activity;

    public AnimalLanguageListAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder<AnimalBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<AnimalBean> {

        private AppCompatTextView tvDogText, tvCatText;
        private LinearLayoutCompat llDog, llCat;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.animal_voice_item);

            tvDogText = $(R.id.tv_dog_text);
            tvCatText = $(R.id.tv_cat_text);
            llDog = $(R.id.ll_dog);
            llCat = $(R.id.ll_cat);
        }

        @Override
        public void setData(AnimalBean data) {
            if (!TextUtils.isEmpty(data.catText)) {
                llCat.setVisibility(View.VISIBLE);
                tvCatText.setText(data.catText);
            } else {
                // INVISIBLE rather than GONE keeps the empty bubble's space in the layout.
                llCat.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(data.dogText)) {
                llDog.setVisibility(View.VISIBLE);
                tvDogText.setText(data.dogText);
            } else {
                llDog.setVisibility(View.INVISIBLE);
            }
            // Listeners are replaced on every bind so they play the clips of the item now shown in
            // this recycled row.
            llDog.setOnClickListener(view -> {
                playVoice(view, data.dogVoice, "dog");
            });
            llCat.setOnClickListener(view -> {
                playVoice(view, data.catVoice, "cat");
            });
            // Restore the blinking animation on the item whose voice is currently playing
            if (data.catVoice.equals(AudioPlayViewUtils.getInstance().getUrl())) {
                AudioPlayViewUtils.getInstance().setTarget(llCat);
                startAnimation(AudioPlayViewUtils.getInstance().getTarget());
            } else {
                // A recycled view may still be blinking for a previous item, so its animation is
                // cleared.
                llCat.clearAnimation();
            }
            if (data.dogVoice.equals(AudioPlayViewUtils.getInstance().getUrl())) {
                AudioPlayViewUtils.getInstance().setTarget(llDog);
                startAnimation(AudioPlayViewUtils.getInstance().getTarget());
            } else {
                llDog.clearAnimation();
            }
        }
    }

    private void startAnimation(View target) {
        // A hidden bubble is never animated, even if its URL matches.
        if (target.getVisibility() != View.VISIBLE) {
            return;
        }
        // Fades from full to 20% opacity over 1000 ms and back again, so one blink cycle takes 2
        // seconds and repeats until cleared.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
        // Clearing first replaces any animation already running on the view.
        target.clearAnimation();
        target.startAnimation(animation);
    }

    private void playVoice(View view, String url, String tag) {
        AudioPlayManager.getInstance().startPlay(getContext(), url, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri, String filePath) {
                // The target and URL are recorded only once playback actually starts.
                AudioPlayViewUtils.getInstance().setTarget(view);
                AudioPlayViewUtils.getInstance().setUrl(url);
                startAnimation(AudioPlayViewUtils.getInstance().getTarget());
            }

            @Override
            public void onStop(Uri uri, String filePath) {
                // Stop and completion are handled the same way: the recorded URL is reset and the
                // blink on the recorded target is removed.
                AudioPlayViewUtils.getInstance().setUrl("");
                if (AudioPlayViewUtils.getInstance().getTarget() != null) {
                    AudioPlayViewUtils.getInstance().getTarget().clearAnimation();
                }
            }

            @Override
            public void onComplete(Uri uri, String filePath) {
                AudioPlayViewUtils.getInstance().setUrl("");
                if (AudioPlayViewUtils.getInstance().getTarget() != null) {
                    AudioPlayViewUtils.getInstance().getTarget().clearAnimation();
                }
            }
        });
    }

}

/*
 * Records audio while one of two buttons is held and turns each finished recording into a pair
 * that is appended to a chat-style list. A recording from the animal button becomes the animal's
 * side and is paired with a random human phrase. A recording from the man button becomes the human
 * side and is paired with a random sound for the animal picked in the horizontal list. onTouch
 * drives the shared AudioRecordManager instance, and its listener calls updateView on finish,
 * which picks one of sixteen builder methods from isAnimal and animalIndex. Each builder needs
 * configBean from getData, and while it is null the recording is dropped and the load is requested
 * again.
 */
package com.drareza.app.page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.activity.NewMainActivity;
import com.drareza.app.adapter.AnimalAdapter;
import com.drareza.app.adapter.ManVoiceListAdapter;
import com.drareza.app.app.App;
import com.drareza.app.bean.ConfigBean;
import com.drareza.app.bean.VoiceBean;
import com.drareza.app.dialog.RewardOrVipDialog;
import com.drareza.app.dialog.UnlockDialog;
import com.drareza.app.subscribe.SubscriptionActivity;
import com.drareza.app.utils.CatDogUtils;
import com.drareza.app.utils.ConfigDataUtils;
import com.drareza.app.utils.LogUtils;
import com.drareza.app.utils.PermissionUtils;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * Implements OnTouchListener so that both record buttons share one onTouch and are told apart
 * there by view identity.
 */
public class TranslationPage extends BaseFragment implements View.OnTouchListener {
    @BindView(R.id.animal_Name)
    AppCompatTextView animalName;
    @BindView(R.id.animalList)
    RecyclerView animalList;
    @BindView(R.id.rv_main)
    EasyRecyclerView rvMain;
    @BindView(R.id.tv_animal_record)
    AppCompatTextView tvAnimalRecord;
    @BindView(R.id.ll_record_animal)
    LinearLayoutCompat llRecordAnimal;
    @BindView(R.id.ll_record_man)
    LinearLayoutCompat llRecordMan;
    @BindView(R.id.ll_record_tip_view)
    LinearLayoutCompat llRecordTipView;
    @BindView(R.id.tv_record_info)
    AppCompatTextView tvRecordInfo;
    /**
     * Position of the selected animal. Every switch in this class maps 0 to 7 to dog, cat,
     * hamster, pig, chicken, bird, cricket and duck, and the value 0 is used before any tap, which
     * is the dog case.
     */
    private int animalIndex = 0;
    /**
     * Written on every touch event from which button was touched, and read later by the recorder
     * callbacks, so it holds whichever button was touched last.
     */
    boolean isAnimal = false;
    private ManVoiceListAdapter manVoiceListAdapter;
    /**
     * Stays null until the config callback in getData delivers a value; every builder checks it
     * before use.
     */
    private ConfigBean configBean;
    /**
     * Kept after the first showVIPDialog so the unlock listener is attached only once.
     */
    private UnlockDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.translation_page, container, false);
        // Binding has to come before initView and initListener, because they use the @BindView
        // fields, which are null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        // initView creates manVoiceListAdapter before initListener registers the recorder
        // listener, and updateView needs that adapter to add rows; getData comes last and starts
        // loading the config.
        initView();
        initListener();
        getData();
        return view;
    }

    private void initView() {
        // Vertical list that shows each recorded and translated pair, newest at the bottom.
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        manVoiceListAdapter = new ManVoiceListAdapter(getActivity());
        // Tapping a voice in a row plays its path through playVoice; isnNotVip opens the
        // reward-or-VIP dialog instead.
        manVoiceListAdapter.setVoiceClickListener(new ManVoiceListAdapter.OnClickListener() {
            @Override
            public void click(View view, String path) {
                playVoice(view, path);
            }

            @Override
            public void isnNotVip() {
                new RewardOrVipDialog(getActivity()).show();
            }
        });
        rvMain.setAdapter(manVoiceListAdapter);
        animalList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Names come from the animalList string array, so an item's position in that array is the
        // index every switch here relies on.
        AnimalAdapter adapter = new AnimalAdapter(getResources().getStringArray(R.array.animalList));
        adapter.setClickListener(new AnimalAdapter.animalAdapterClick() {
            @Override
            public void onClick(String name, int position) {
                // Changing the index only affects later recordings, because rows already in the
                // list keep their voices. For example, tapping position 2 sets the hamster label,
                // and the next man recording goes to manToHamster.
                animalIndex = position;

                animalName.setText(name);
                switch (animalIndex) {
                    case 0:
                        tvAnimalRecord.setText(getString(R.string.record_dog));
                        break;
                    case 1:
                        tvAnimalRecord.setText(getString(R.string.record_cat));
                        break;
                    case 2:
                        tvAnimalRecord.setText(getString(R.string.record_hamster));
                        break;
                    case 3:
                        tvAnimalRecord.setText(getString(R.string.record_pig));
                        break;
                    case 4:
                        tvAnimalRecord.setText(getString(R.string.record_chicken));
                        break;
                    case 5:
                        tvAnimalRecord.setText(getString(R.string.record_bird));
                        break;
                    case 6:
                        tvAnimalRecord.setText(getString(R.string.record_cricket));
                        break;
                    case 7:
                        tvAnimalRecord.setText(getString(R.string.record_duck));
                        break;
                    // A position above 7 still updates animalIndex and the name but leaves the old
                    // record label, and later switches then match no case.
                    default:
                        break;
                }

            }
        });
        animalList.setAdapter(adapter);
    }

    private void showVIPDialog() {
        // Created lazily and reused, so repeated calls show the same dialog instance with the same
        // listener.
        if (dialog == null) {
            dialog = UnlockDialog.Companion.newInstance(false);
            dialog.setOnUnLockListener(new UnlockDialog.OnUnLockListener() {
                @Override
                public void onVideo() {
                    NewMainActivity activity = (NewMainActivity) getActivity();
                    NewMainActivity.showOS(getActivity());
                }

                @Override
                public void onShare() {
                }

                @Override
                public void onVip() {
                    // Request code 10086 identifies the subscription screen's result when it comes
                    // back to this fragment.
                    startActivityForResult(new Intent(getActivity(), SubscriptionActivity.class), 10086);
                }
            });
        }
        // getActivity must be attached here, because its support FragmentManager hosts the dialog.
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    private void getData() {
        // The lambda just stores the delivered config. Until it runs, each builder sees null,
        // calls getData again, and drops its recording.
        ConfigDataUtils.getConfigData(getActivity(), config -> configBean = config);
    }

    private void playVoice(View view, String path) {
        // Plays the file at path and uses the play callbacks to pulse the tapped view for as long
        // as playback runs.
        AudioPlayManager.getInstance().startPlay(getActivity(), path, new IAudioPlayListener() {
            @Override
            public void onStart(Uri uri, String id) {
                // Fades alpha from 1.0 to 0.2 over 1000 ms, then reverses and repeats without end,
                // so only clearAnimation in onStop or onComplete ends the pulse.
                Animation animation = new AlphaAnimation(1.0f, 0.2f);
                animation.setDuration(1000);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setFillAfter(true);
                view.startAnimation(animation);
            }

            @Override
            public void onStop(Uri uri, String id) {
                // Stop and complete both clear the animation, so a view never keeps pulsing after
                // its playback ends, whether it stopped early or not.
                view.clearAnimation();
            }

            @Override
            public void onComplete(Uri uri, String id) {
                view.clearAnimation();
            }
        });
    }


    private void initListener() {
        // Both buttons go to onTouch, which sets isAnimal from the view that was touched.
        llRecordMan.setOnTouchListener(this);
        llRecordAnimal.setOnTouchListener(this);
        // A single recorder listener serves both buttons. It only knows the direction through
        // isAnimal and the animal through animalIndex, and it reads them when each callback fires.
        AudioRecordManager.getInstance(getActivity()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // Shows the recording tip. The text names the animal only for animal recordings,
                // and the tip becomes visible even when animalIndex matches no case.
                if (isAnimal) {
                    switch (animalIndex) {
                        case 0:
                            tvRecordInfo.setText(getString(R.string.dog_recording));
                            break;
                        case 1:
                            tvRecordInfo.setText(getString(R.string.cat_recording));
                            break;
                        case 2:
                            tvRecordInfo.setText(getString(R.string.hamster_recording));
                            break;
                        case 3:
                            tvRecordInfo.setText(getString(R.string.pig_recording));
                            break;
                        case 4:
                            tvRecordInfo.setText(getString(R.string.chicken_recording));
                            break;
                        case 5:
                            tvRecordInfo.setText(getString(R.string.bird_recording));
                            break;
                        case 6:
                            tvRecordInfo.setText(getString(R.string.cricket_recording));
                            break;
                        case 7:
                            tvRecordInfo.setText(getString(R.string.duck_recording));
                            break;
                    }
                } else {
                    tvRecordInfo.setText(getString(R.string.man_recording));
                }
                llRecordTipView.setVisibility(View.VISIBLE);
            }

            @Override
            public void setRecordingTipView() {

            }

            @Override
            public void setAudioShortTipView() {
                // A recording that is too short hides the tip and shows a toast; this callback
                // does not call updateView.
                llRecordTipView.setVisibility(View.INVISIBLE);
                ToastUtils.toast(getString(R.string.record_short));
            }

            @Override
            public void setTimeoutTipView(int counter) {
                // On timeout the recorder is stopped and then destroyed, the same pair of calls as
                // a finger release in onTouch, and then the tip is hidden.
                ToastUtils.toast(getString(R.string.record_timeout));
                AudioRecordManager.getInstance(getActivity()).stopRecord();
                AudioRecordManager.getInstance(getActivity()).destroyRecord();
                llRecordTipView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void setCancelTipView() {
                // Cancelling, after the finger has moved out as isCancelled detects, hides the tip
                // and shows a toast.
                ToastUtils.toast(getString(R.string.record_cancel));
                llRecordTipView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void destroyTipView() {
                llRecordTipView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // The tip is hidden before the new row is built. audioPath is the finished file,
                // and updateView decides which side of the pair it fills.
                llRecordTipView.setVisibility(View.INVISIBLE);
                updateView(audioPath);
            }

            @Override
            public void onAudioDBChanged(int db) {
            }
        });
    }

    /**
     * Picks the translation from the button that was pressed (isAnimal) and the selected animal
     * (animalIndex). An index outside 0 to 7 matches no case, so the finished recording is not shown.
     */
    private void updateView(Uri audioPath) {
        // Animal button with index 1 goes to catToMan, where the recording is the cat side and the
        // human side is a random phrase.
        if (isAnimal) {
            switch (animalIndex) {
                case 0:
                    dogToMan(audioPath);
                    break;
                case 1:
                    catToMan(audioPath);
                    break;
                case 2:
                    hamsterToMan(audioPath);
                    break;
                case 3:
                    pigToMan(audioPath);
                    break;
                case 4:
                    chickenToMan(audioPath);
                    break;
                case 5:
                    birdToMan(audioPath);
                    break;
                case 6:
                    cricketToMan(audioPath);
                    break;
                case 7:
                    duckToMan(audioPath);
                    break;
            }
        } else {
            // Man button with index 1 goes to manToCat, where the recording is the human side and
            // a random cat sound fills the other side.
            switch (animalIndex) {
                case 0:
                    manToDog(audioPath);
                    break;
                case 1:
                    manToCat(audioPath);
                    break;
                case 2:
                    manToHamster(audioPath);
                    break;
                case 3:
                    manToPig(audioPath);
                    break;
                case 4:
                    manToChicken(audioPath);
                    break;
                case 5:
                    manToBird(audioPath);
                    break;
                case 6:
                    manToCricket(audioPath);
                    break;
                case 7:
                    manToDuck(audioPath);
                    break;
            }
        }
    }


    private void showGradeDialog() {
        // setCancelable(false) stops back-press dismissal, so the dialog closes only through its
        // three buttons.
        Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.grade_view);
        dialog.setCancelable(false);
        // The good and bad buttons act the same: open the store page if a market app resolves,
        // otherwise show a toast.
        dialog.findViewById(R.id.tv_good).setOnClickListener(v -> {
            dialog.dismiss();
            if (hasAnyMarketInstalled(App.getInstance())) {
                toGrade();
            } else {
                ToastUtils.toast(getString(R.string.no_market));
            }
            // Both flags are saved whether or not the store could be opened.
            SharePreUtils.setComment(true);
            SharePreUtils.setGradeShowed(true);
        });
        // Close only dismisses and saves neither flag.
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_bad).setOnClickListener(v -> {
            dialog.dismiss();
            if (hasAnyMarketInstalled(App.getInstance())) {
                toGrade();
            } else {
                ToastUtils.toast(getString(R.string.no_market));
            }
            SharePreUtils.setComment(true);
            SharePreUtils.setGradeShowed(true);

        });
        dialog.show();
    }

    /**
     * Variant of showGradeDialog with only the good button, relabelled, and that button also calls
     * addFreeCount.
     */
    private void showGradeDialog_() {
        Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.grade_view);
        dialog.setCancelable(false);
        AppCompatTextView text = dialog.findViewById(R.id.tv_good);
        text.setText(getResources().getString(R.string.good_reputation1));
        text.setOnClickListener(v -> {
            dialog.dismiss();
            if (hasAnyMarketInstalled(App.getInstance())) {
                toGrade();
            } else {
                ToastUtils.toast(getString(R.string.no_market));
            }
            // addFreeCount runs whether the store page opened or the no-market toast was shown.
            SharePreUtils.addFreeCount();
            SharePreUtils.setComment(true);
            SharePreUtils.setGradeShowed(true);

        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // INVISIBLE hides the bad button but keeps its space in the layout, so the other views do
        // not move.
        dialog.findViewById(R.id.tv_bad).setVisibility(View.INVISIBLE);
        dialog.show();
    }


    private void toGrade() {
        // Builds a market details link from this app's own package name.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK starts the store activity in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(intent);
        }

    }

    /**
     * Returns true when at least one activity resolves a market details URI with the default
     * category (MATCH_DEFAULT_ONLY); an empty result means no market app is available.
     */
    public boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() != 0;
    }


    /**
     * Man-to-animal builder: the recording's file path becomes the human side, and CatDogUtils
     * picks a random dog sound from configBean for the animal side. With configBean null it
     * requests the config again and returns without adding a row.
     */
    private void manToDog(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.dog_speak);
        animalVoice.path = CatDogUtils.getRandomDogVoice(configBean);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));

        // After add the list holds n rows and the new one is at n - 1, so a third row is shown by
        // scrolling to index 2.
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as manToDog, using the cat label and a random cat sound from the config.
     */
    private void manToCat(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.cat_speak);
        animalVoice.path = CatDogUtils.getRandomCatVoice(configBean);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);

    }

    /**
     * Same steps as manToDog, using the hamster label and a random hamster sound.
     */
    private void manToHamster(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.hamster_speak);
        animalVoice.path = CatDogUtils.getRandomHamsterVoice(configBean);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as manToDog, using the pig label and a random pig sound.
     */
    private void manToPig(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.pig_speak);
        animalVoice.path = CatDogUtils.getRandomPigVoice(configBean);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as manToDog, using the chicken label and a random chicken sound.
     */
    private void manToChicken(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.chicken_speak);
        animalVoice.path = CatDogUtils.getRandomChickenVoice(configBean);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as manToDog, using the bird label and a random bird sound.
     */
    private void manToBird(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.bird_speak);
        animalVoice.path = CatDogUtils.getRandomBirdVoice(configBean);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as manToDog, using the cricket label and a random cricket sound.
     */
    private void manToCricket(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.cricket_speak);
        animalVoice.path = CatDogUtils.getRandomCricketVoice(configBean);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as manToDog, using the duck label and a random duck sound; it also logs the
     * chosen path under the tag test__.
     */
    private void manToDuck(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.path = audioPath.getPath();
        manVoice.name = getString(R.string.man_speak);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.duck_speak);
        animalVoice.path = CatDogUtils.getRandomDuckVoice(configBean);
        Log.e("test__", "path === " + animalVoice.path);
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Animal-to-man builder: the recording's path becomes the dog side, and the human side gets
     * text from getRandomManSpeak instead of a file path. With configBean null it requests the
     * config again and drops the recording.
     */
    private void dogToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.dog_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as dogToMan, with the cat label on the recorded side.
     */
    private void catToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.cat_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as dogToMan, with the hamster label on the recorded side.
     */
    private void hamsterToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.hamster_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as dogToMan, with the pig label on the recorded side.
     */
    private void pigToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.pig_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as dogToMan, with the chicken label on the recorded side.
     */
    private void chickenToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.chicken_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as dogToMan, with the bird label on the recorded side.
     */
    private void birdToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.bird_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as dogToMan, with the cricket label on the recorded side.
     */
    private void cricketToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.cricket_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }

    /**
     * Same steps as dogToMan, with the duck label on the recorded side.
     */
    private void duckToMan(Uri audioPath) {
        if (configBean == null) {
            getData();
            return;
        }
        VoiceBean.ManVoice manVoice = new VoiceBean.ManVoice();
        manVoice.name = getString(R.string.man_speak);
        manVoice.text = CatDogUtils.getRandomManSpeak(configBean);
        VoiceBean.AnimalVoice animalVoice = new VoiceBean.AnimalVoice();
        animalVoice.name = getString(R.string.duck_speak);
        animalVoice.path = audioPath.getPath();
        manVoiceListAdapter.add(new VoiceBean(manVoice, animalVoice));
        rvMain.scrollToPosition(manVoiceListAdapter.getAllData().size() - 1);
    }


    // True when the touch has left the view sideways or moved more than 40px above it.
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        // The view's position is in screen coordinates, which is what getRawX and getRawY report,
        // so the touch can be compared with it directly.
        view.getLocationOnScreen(location);

        // For a view at x 100, y 500 and width 200, rawX 350 is past 300 and cancels, and rawY 450
        // is above 460 and cancels. A point below the view never cancels, because the bottom edge
        // is not checked.
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A PermissionUtils is built for every event, including each move, and recording runs only
        // inside hasPermission.
        new PermissionUtils(new PermissionUtils.PermissionListener() {
            @Override
            public void hasPermission() {
                // Set on every event, so the recorder callbacks see the button from the latest
                // touch.
                isAnimal = (v == llRecordAnimal);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Alpha 0.2 shows the button is held while recording starts.
                        v.setAlpha(0.2f);
                        AudioRecordManager.getInstance(getActivity()).startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Dragging out warns of cancellation and restores full alpha; dragging
                        // back in continues recording and dims the button again.
                        if (isCancelled(v, event)) {
                            AudioRecordManager.getInstance(getActivity()).willCancelRecord();
                            v.setAlpha(1f);
                        } else {
                            AudioRecordManager.getInstance(getActivity()).continueRecord();
                            v.setAlpha(0.2f);
                        }
                        break;
                    // Release and system cancel both restore alpha, then stop and destroy the
                    // recorder in that order.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        AudioRecordManager.getInstance(getActivity()).stopRecord();
                        AudioRecordManager.getInstance(getActivity()).destroyRecord();
                        break;
                }
            }

            @Override
            public void rejectPermission(int requestCode, List<String> perms) {
                // When permission is refused, a settings dialog opens with request code 106 so the
                // user can grant it there.
                LogUtils.e("子page");
                new AppSettingsDialog.Builder(getActivity())
                        .setThemeResId(R.style.Alerts)
                        .setTitle(getResources().getString(R.string.warn))
                        .setRequestCode(106)
                        .setRationale(getResources().getString(R.string.message)).build().show();
            }
        }).requiresPermission(getActivity());
        // Returning true consumes ACTION_DOWN, so this listener goes on to receive the move, up
        // and cancel events of the same gesture.
        return true;
    }

}

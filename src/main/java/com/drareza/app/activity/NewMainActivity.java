/*
 * Hosts the app's four main pages in a ViewPager driven by a bottom navigation bar, sets up a
 * cache folder for audio recordings, and handles runtime permissions through EasyPermissions. It
 * also offers static helpers for a recall dialog and for a rewarded ad that adds a free use, plus
 * a rating dialog that sends users to an app market. The pages list is filled by the adapter's
 * constructor in onCreate, and activity results for request code 167 are forwarded to the page at
 * index 3.
 */
package com.drareza.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belroro.ads.AdsUtils;
import com.drareza.app.MinePage;
import com.drareza.app.R;
import com.drareza.app.app.App;
import com.drareza.app.page.BaseFragment;
import com.drareza.app.page.DiaryPage;
import com.drareza.app.page.ToolPage;
import com.drareza.app.page.TranslationPage;
import com.drareza.app.utils.CacheFileUtils;
import com.drareza.app.utils.LogUtils;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.StatusBarUtil;
import com.drareza.app.utils.ToastUtils;
import com.drareza.app.view.CostomViewPager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class NewMainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottomNavigation;
    List<BaseFragment> fragmentList;
    private File mAudioDir;
    final int REQUEST_PERMISSIONS = 101;
    /**
     * Static counter shared by both denial callbacks and all instances, so it limits how many
     * settings dialogs appear per process rather than per screen.
     */
    public static int code = 1;
    public static boolean hauweiIsRecallPaySub = false;
    @BindView(R.id.ads_container)
    FrameLayout ads_container;
    private Set<Integer> mark;
    @BindView(R.id.vp_main)
    public CostomViewPager vpMain;
    @BindView(R.id.ads_container2)
    FrameLayout ads_container2;


    @Override
    protected void onResume() {
        super.onResume();
        // Either VIP flag hides the first ad container on each resume; nothing here makes it
        // visible again.
        if (SharePreUtils.getIsVip() || SharePreUtils.getSubVip()) {
            ads_container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        ButterKnife.bind(this);
        // With four pages, a limit of three keeps every page alive while any one of them is shown.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setNoScroll(true);
        // Creating the adapter fills fragmentList, so fragmentList is null before this line.
        vpMain.setAdapter(new MyAdapter(getSupportFragmentManager()));
        bottomNavigation.enableAnimation(false);
        bottomNavigation.enableShiftingMode(false);
        bottomNavigation.enableItemShiftingMode(true);
        // Links bar taps and page changes in both directions.
        bottomNavigation.setupWithViewPager(vpMain);

        AudioRecordManager.getInstance(this).setMaxVoiceDuration(12);

        // Recordings go to a CatDog folder in the cache dir, which onDestroy passes to
        // CacheFileUtils.deleteDirectory.
        mAudioDir = new File(getCacheDir(), "CatDog");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(this).setAudioSavePath(mAudioDir.getAbsolutePath());
        showInteraction();
    }

    /**
     * Shows a non-cancelable dialog with a transparent window background; back presses and outside
     * taps don't close it, so only its two buttons dismiss it, and both just dismiss.
     */
    public static void createReCallDialog(Activity activity) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.recall_dialog_layout, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        dialog.setCancelable(false);
        dialog.show();
        // Views are looked up after show() because the AlertDialog installs its content when
        // shown; before that these lookups would return null.
        TextView tvSureBtn = dialog.findViewById(R.id.recall_sure);
        tvSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("test_", "发起展示");
                dialog.dismiss();
            }
        });
        TextView tvRejectBtn = dialog.findViewById(R.id.recall_reject);
        tvRejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Starts a rewarded ad through AdsUtils; only onRewardVerify changes app state, adding one
     * free use via SharePreUtils, while the other callbacks log or do nothing.
     */
    public static void showOS(FragmentActivity activity) {
        AdsUtils.showRewardedAds(activity, new AdsUtils.RewardedAdsListener() {
            @Override
            public void onRewardAdFailedToLoad(Object... objects) {
                Log.e("test_", "onRewardAdFailedToLoad: " + objects[0]);
            }

            @Override
            public void onRewardedLoaded() {
                Log.e("test_", "onRewardedLoaded: ");
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public boolean onRewardedLoaded(AdsUtils.AdProcess adProcess) {
                return false;
            }


            @Override
            public void onRewardVerify(Object... objects) {
                SharePreUtils.addFreeCount();
            }

            @Override
            public void onAdShow() {
                Log.e("test_", "onAdShow: ");
            }

            @Override
            public void onVideoError(Object... objects) {
                Log.e("test_", "onVideoError: " + objects[0]);
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Inner class that writes the outer fragmentList; the add order fixes the tab positions 0 to
     * 3, and onActivityResult relies on MinePage being at index 3.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
            fragmentList = new ArrayList<>();
            fragmentList.add(new TranslationPage());
            fragmentList.add(new ToolPage());
            fragmentList.add(new DiaryPage());
            fragmentList.add(new MinePage());
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


    @Override
    protected void onDestroy() {
        // Errors from cleanup are swallowed so super.onDestroy() always runs.
        try {
            CacheFileUtils.deleteDirectory(mAudioDir.getAbsolutePath());
            AudioPlayManager.getInstance().stopPlay();
        } catch (Exception ignored) {

        }

        super.onDestroy();
    }


    /**
     * Builds a non-cancelable rating dialog. Both the positive and the negative button set the
     * comment and grade-shown flags, while the close icon sets nothing, so closing leaves the
     * flags as they were.
     */
    private void showGradeDialog() {
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.grade_view);
        dialog.setCancelable(false);
        //根据id在布局中找到控件对象
        View tv_good = dialog.findViewById(R.id.tv_good);
        tv_good.setOnClickListener(view -> {
            dialog.dismiss();
            // The market check runs before opening the listing, so devices without a market get a
            // toast instead of a launch.
            if (hasAnyMarketInstalled(App.getInstance())) {
                toGrade();
            } else {
                ToastUtils.toast(getString(R.string.no_market));
            }

            SharePreUtils.setComment(true);
            SharePreUtils.setGradeShowed(true);
        });
        View iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        View tv_bad = dialog.findViewById(R.id.tv_bad);
        tv_bad.setOnClickListener(view -> {
            dialog.dismiss();
            SharePreUtils.setComment(true);
            SharePreUtils.setGradeShowed(true);
        });
        dialog.show();

    }

    private void toGrade() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(intent);
        }
    }

    public boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() != 0;
    }


    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    /**
     * Shows the settings dialog only while code is at most 1: starting from 1 it appears once and
     * leaves code at 2.
     */
    @Override
    public void onRationaleDenied(int requestCode) {
        if (code <= 1) {
            code += 1;
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.Alerts)
                    .setTitle(getResources().getString(R.string.warn))
                    .setRequestCode(106)
                    .setRationale(getResources().getString(R.string.message)).build().show();
        }
    }

    /**
     * EasyPermissions calls this again once all permissions for request 101 are granted; the
     * request is made only while some are missing.
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void requiresPermission() {
        String[] perms = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.message), REQUEST_PERMISSIONS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("拒绝权限" + code);
        // The settings dialog is offered only for permanently denied permissions, while code is at
        // most 3. Starting from 1 it can show three times; if onRationaleDenied already raised
        // code to 2, only twice.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (code <= 3) {
                code += 1;
                new AppSettingsDialog.Builder(this)
                        .setThemeResId(R.style.Alerts)
                        .setTitle(getResources().getString(R.string.warn))
                        .setRequestCode(106)
                        .setRationale(getResources().getString(R.string.message)).build().show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 106 is the settings dialog's request code and is ignored; 167 is passed to the MinePage
        // at index 3.
        if (requestCode == 106) {
        } else if (requestCode == 167) {
            if (fragmentList.get(3) instanceof MinePage) {
                ((MinePage) fragmentList.get(3)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    private void showInteraction() {


    }
}

/*
 * Launch screen that gets privacy consent and runtime permissions, then opens NewMainActivity
 * after a two-second delay. On first launch a non-cancelable dialog with two tappable policy links
 * appears. Agreeing stores the flags, sets up FileDownloader with 15-second timeouts and requests
 * permissions, while refusing finishes. Permissions go through EasyPermissions: when all are
 * granted, the annotated requiresPermission runs again and reaches goMain. When some are
 * permanently denied, the app still goes on, and other denials finish it. A refused rationale
 * opens the app settings with request code 106, and returning from there also calls goMain.
 */
package com.drareza.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.drareza.app.R;
import com.drareza.app.app.App;
import com.drareza.app.utils.LogUtils;
import com.drareza.app.utils.SharePreUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {
    private final long TIME_OUT = 6000L;
    private final int WHAT = 100;
    final int REQUEST_PERMISSIONS = 101;

    private Handler mHandler;
    /**
     * Static so that the button lambdas in the static showPrivateDialog can dismiss it. Each call
     * replaces the previous dialog.
     */
    private static Dialog dialog;
    private void goMain() {

        // The Handler binds to the calling thread's looper. Every caller here runs on the main
        // thread, so the start happens there 2000 ms later. finish keeps the splash screen out of
        // the back stack.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, NewMainActivity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // getFirst stays true until the agree button stores false, so refusing shows the dialog
        // again on the next launch.
        if (SharePreUtils.getFirst()) {
            showPrivateDialog(this, new PrivacyListener() {
                @Override
                public void agree() {
                    // FileDownloader is configured only on this consent path. The else branch
                    // below goes straight to permissions.
                    FileDownloader.setupOnApplicationOnCreate(getApplication())
                            .connectionCreator(new FileDownloadUrlConnection
                                    .Creator(new FileDownloadUrlConnection.Configuration()
                                    .connectTimeout(15_000) // set connection timeout.
                                    .readTimeout(15_000) // set read timeout.
                            ))
                            .commit();
                    requiresPermission();
                }

                @Override
                public void disAgree() {
                    finish();
                }
            });
        } else {
            requiresPermission();
        }

    }

    public static void showPrivateDialog(Activity activity, PrivacyListener listener) {
        dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(R.layout.private_view);
        // Back presses cannot dismiss the dialog, so one of the two buttons decides the outcome.
        dialog.setCancelable(false);
        AppCompatTextView textView = dialog.findViewById(R.id.tv_content);
        // A transparent highlight stops a tapped link from leaving a colored background.
        textView.setHighlightColor(App.getInstance().getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder builder = new SpannableStringBuilder(App.getInstance().getString(R.string.private_tip));
        if (App.isShowChinese()) {
            // Each span starts at its marker and covers 6 characters. If a marker sits at index
            // 10, the link covers [10, 16).
            builder.setSpan(new SplashActivity.firstClick(activity), builder.toString().indexOf("《用户"), builder.toString().indexOf("《用户") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new SplashActivity.secondClick(activity), builder.toString().indexOf("《隐私"), builder.toString().indexOf("《隐私") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new SplashActivity.firstClick(activity), builder.toString().indexOf("《用户"), builder.toString().indexOf("《用户") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new SplashActivity.secondClick(activity), builder.toString().indexOf("《隐私"), builder.toString().indexOf("《隐私") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        dialog.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dialog.dismiss();
            // The flags are written before the listener runs, so the next launch skips the dialog
            // even if this one is cut short.
            SharePreUtils.setFirst(false);
            SharePreUtils.setPrivacy(true);
            listener.agree();
        });
        dialog.findViewById(R.id.tv_no).setOnClickListener(v -> {
            dialog.dismiss();
            listener.disAgree();
        });
        dialog.show();
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Refusing the rationale leads to the app settings screen, and code 106 brings the result
        // back to onActivityResult.
        LogUtils.e("Rationale", "跳转");
        new AppSettingsDialog.Builder(this)
                .setThemeResId(R.style.Alerts)
                .setTitle(getResources().getString(R.string.warn)) //设置标题
                .setRequestCode(106) //设置请求码
                .setRationale(getResources().getString(R.string.message)) //设置对话框内容
                .build()
                .show(); //显示对话框
    }

    /**
     * EasyPermissions calls this method again once every permission requested under
     * REQUEST_PERMISSIONS is granted, and the second call then reaches goMain.
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void requiresPermission() {
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK};
        if (EasyPermissions.hasPermissions(this, perms)) {
            goMain();
        } else {
            // This shows the rationale message and asks for any permissions still missing. The
            // answer returns through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.message), REQUEST_PERMISSIONS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the granted and denied callbacks and the
        // annotated re-call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        //权限拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissions)) {
            // A permanent denial cannot be asked again, so the app continues without those
            // permissions. An ordinary denial ends the splash screen instead.
            LogUtils.e("Permission", "拒绝");
            goMain();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen's code is handled. goMain runs whatever resultCode comes back,
        // without checking the permissions again.
        if (requestCode == 106)//判断接收码与请求码是否一致
        {
            goMain();
        }
    }


    /**
     * Receives the consent choice from showPrivateDialog. The dialog is already dismissed when
     * either method runs.
     */
    public interface PrivacyListener {
        void agree();

        void disAgree();
    }
    /**
     * Link span that opens the user agreement page in WebLoadActivity.
     */
    public static class firstClick extends ClickableSpan {
        Activity mActivity;

        public firstClick(Activity mActivity) {
            this.mActivity = mActivity;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebLoadActivity.startActivity(mActivity, App.getInstance().getString(R.string.user_pro));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the color is set, and super is not called, so the default link underline is not
            // drawn.
            ds.setColor(App.getInstance().getResources().getColor(R.color.pink));
        }
    }

    /**
     * Link span that opens the privacy policy page. WebLoadActivity picks the privacy URL because
     * the title matches that string.
     */
    public static class secondClick extends ClickableSpan {
        Activity mActivity;

        public secondClick(Activity mActivity) {
            this.mActivity = mActivity;
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebLoadActivity.startActivity(mActivity, App.getInstance().getString(R.string.private_pro));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(mActivity.getResources().getColor(R.color.pink));
        }
    }
}

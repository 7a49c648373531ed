/*
 * Password-reset screen that works in two steps. A tap on "get" checks the phone number, requests
 * a verification code and then starts a 60-second countdown on the button. A tap on "login" checks
 * the phone, code and new password and sends the reset with the password hashed. The country-code
 * prefix comes back from SelectAddressActivity, and both requests send it with "+" removed. The
 * countdown subscription is kept in a field so onDestroy can dispose it.
 */
package com.drareza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.bean.BaseModel;
import com.drareza.app.bean.RegisterModel;
import com.drareza.app.net.BaseObserver;
import com.drareza.app.net.HttpEngine;
import com.drareza.app.utils.AppMD5Util;
import com.drareza.app.utils.RegexUtils;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.StatusBarUtil;
import com.drareza.app.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class ForgetPsdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.et_psd)
    AppCompatEditText etPsd;
    @BindView(R.id.tv_get)
    AppCompatTextView tvGet;
    @BindView(R.id.tv_country_code)
    AppCompatTextView tvCountryCode;

    /**
     * Holds the countdown subscription started by countDown. It stays null until a code request
     * succeeds.
     */
    private DisposableObserver<Long> observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_set_psd_layout);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.pink5), 0);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ib_close, R.id.tv_login, R.id.tv_get, R.id.tv_country_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                onBackPressed();
                break;
            // An empty or malformed phone number shows a toast and stops before any request is
            // made.
            case R.id.tv_get:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.input_phone));
                    return;
                } else if (!RegexUtils.isCellPhone(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.name_error));
                    return;
                }
                getPhoneCode(phone);
                break;
            case R.id.tv_login:

                // Reuses the phone variable declared in the tv_get case, since all cases share the
                // scope of the switch.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.input_phone));
                    return;
                } else if (!RegexUtils.isCellPhone(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.name_error));
                    return;
                }
                String code = etCode.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.toast(getResources().getString(R.string.code_null));
                    return;
                }
                String psd = etPsd.getText().toString().trim();
                if (TextUtils.isEmpty(psd)) {
                    ToastUtils.toast(getResources().getString(R.string.input_to_psd_tip));
                    return;
                }
                // Called only once the phone, code and password have all passed their checks.
                resetPsd(phone,code,psd);

                break;
            case R.id.tv_country_code:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // The result is handled in onActivityResult, which checks the result code rather
                // than this request code.
                startActivityForResult(intent, 109);
                break;
        }
    }

    private void resetPsd(String phone, String code,String psd) {
        showDialog();
        // The country code shown as, for example, "+86" is sent as "86". The password is sent as
        // its MD5 hash, not as plain text.
        HttpEngine.resetPsd(phone,tvCountryCode.getText().toString().replace("+", ""),code,AppMD5Util.getMD5(psd), new BaseObserver<RegisterModel>() {
            @Override
            public void onSuccess(RegisterModel registerModel) {
                ToastUtils.toast(registerModel.msg);
                // Records the password-login flag before closing the screen, and only when the
                // reset succeeds.
                SharePreUtils.setPsdLogin(true);
                dismissDialog();
                finish();
            }

            @Override
            public void onException(String errorMessage, int errorCode) {
                super.onException(errorMessage, errorCode);
                // On failure the dialog is closed and the screen stays open for another try.
                dismissDialog();
            }
        });
    }


    private void getPhoneCode(String phone) {
        showDialog();
        // The country code has its "+" removed as in resetPsd. The fixed argument "3" is passed
        // with every request from this screen.
        HttpEngine.getCaptcha(phone, tvCountryCode.getText().toString().replace("+", ""), "3", new BaseObserver<BaseModel>() {

            @Override
            public void onSuccess(BaseModel baseModel) {
                dismissDialog();
                ToastUtils.toast(baseModel.msg);
                // The countdown starts only after the server accepts the code request.
                countDown();
            }

            @Override
            public void onException(String errorMessage, int errorCode) {
                super.onException(errorMessage, errorCode);
                dismissDialog();
            }

        });
    }


    /**
     * Disables the button for the whole countdown, so it cannot start a second request.
     */
    private void countDown() {
        tvGet.setEnabled(false);
        observer = new DisposableObserver<Long>() {

            @Override
            public void onNext(Long value) {
                // Shows the seconds left, counting down from "59s" at value 0 to "0s" at value 59.
                tvGet.setText(String.format("%ss", 59 - value));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Runs after the last of the 60 ticks and restores the button's text and enabled
                // state.
                tvGet.setText(getString(R.string.get_code));
                tvGet.setEnabled(true);
            }
        };
        // Emits 0, 1, ..., 59 one second apart with the first tick immediate, so the countdown
        // lasts about 60 seconds. Ticks are observed on the main thread because onNext and
        // onComplete change the view.
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .take(60)//设置循环次数
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer from touching views after the activity is destroyed. It is
        // null when no code was ever requested.
        if (observer != null) {
            observer.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts any request whose result code is 105 and carries data. The "code" extra is shown
        // with a "+" in front, and both requests later remove it.
        if (resultCode == 105 && data != null) {
            String code = data.getStringExtra("code");
            tvCountryCode.setText("+" + code);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

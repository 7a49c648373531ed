/*
 * Runs phone-number registration: the user picks a country code, requests an SMS code, and submits
 * phone, code and password to HttpEngine. Input is checked locally first, a progress dialog covers
 * each request, and a successful code request starts a 60-second countdown that disables the
 * resend button. The countdown subscription is kept in a field and disposed in onDestroy.
 */
package com.drareza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.drareza.app.utils.StatusBarUtil;
import com.drareza.app.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_country_code)
    AppCompatTextView tvCountryCode;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_get)
    AppCompatTextView tvGet;
    @BindView(R.id.et_psd)
    AppCompatEditText etPsd;
    /**
     * Held so onDestroy can stop the countdown; each new countdown replaces it.
     */
    private DisposableObserver<Long> observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.pink5), 0);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ib_close, R.id.tv_get, R.id.tv_login, R.id.tv_country_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                onBackPressed();
                break;
            case R.id.tv_country_code:
                // The chosen code comes back in onActivityResult, which checks the result code 105
                // rather than this request code.
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 109);
                break;
            case R.id.tv_get:
                // The same phone check guards both the code request and registration, so an
                // invalid number never reaches HttpEngine.
                String phone = etPhone.getText().toString().trim();
                if (!RegexUtils.isCellPhone(phone)) {
                    ToastUtils.toast(getResources().getString(R.string.name_error));
                    return;
                }
                getCode(phone);
                break;
            case R.id.tv_login:
                phone = etPhone.getText().toString().trim();
                if (!RegexUtils.isCellPhone(phone)) {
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
                    ToastUtils.toast(getResources().getString(R.string.psd_null));
                    return;
                }
                register(phone, code, psd);
                break;
        }
    }

    private void register(String phone, String code, String psd) {
        showDialog();
        // The country code is sent without its "+", and the password is sent as its MD5 hash from
        // AppMD5Util.
        HttpEngine.register(phone, tvCountryCode.getText().toString().replace("+",""), AppMD5Util.getMD5(psd), code, new BaseObserver<RegisterModel>() {
            @Override
            public void onSuccess(RegisterModel model) {
                dismissDialog();
                // On success the server's message is shown and the screen closes.
                ToastUtils.toast(model.msg);
                finish();
            }

            @Override
            public void onException(String error, int code) {
                dismissDialog();
                ToastUtils.toast(error);
            }
        });
    }

    private void getCode(String phone) {
        showDialog();
        HttpEngine.getCaptcha(phone, tvCountryCode.getText().toString().replace("+", ""), "5", new BaseObserver<BaseModel>() {

            @Override
            public void onSuccess(BaseModel model) {
                dismissDialog();
                ToastUtils.toast(model.msg);
                // The countdown starts only after the request succeeds, so a failed request leaves
                // the button enabled.
                countDown();
            }

            @Override
            public void onException(String error, int code) {
                super.onException(error, code);
                dismissDialog();
            }
        });
    }

    /**
     * Disables the button and emits ticks 0 to 59, the first at once and then one per second; each
     * tick shows 59 minus its value, so the label runs from 59s to 0s. After the sixtieth tick
     * onComplete restores the label and re-enables the button.
     */
    private void countDown() {
        tvGet.setEnabled(false);
        observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(@NonNull Long aLong) {
                tvGet.setText(String.format("%ss", 59 - aLong));
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                tvGet.setText(getString(R.string.get_code));
                tvGet.setEnabled(true);
            }
        };
        // interval emits off the main thread, so observeOn moves the label updates onto the main
        // thread.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (observer != null) {
            // Disposing stops further ticks so the label isn't touched after the activity is gone.
            observer.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked, so any caller returning 105 sets the country code; the
        // "+" added here is stripped again before requests.
        if (resultCode == 105) {
            if (data != null) {
                String code = data.getStringExtra("code");
                tvCountryCode.setText("+" + code);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Sends the account requests through ServerAPI and delivers each answer to the caller's
 * BaseObserver. Every public method builds its Observable and hands it to subscribe. The request
 * then runs on the RxJava io scheduler, and the observer's callbacks arrive on the Android main
 * thread, where they may touch views.
 */
package com.drareza.app.net;

import com.drareza.app.bean.BaseModel;
import com.drareza.app.bean.PayLogModel;
import com.drareza.app.bean.RegisterModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpEngine {

    /**
     * T is bound to BaseModel, so only bean answers can be routed here. subscribeOn picks the
     * thread for the network call, and observeOn moves delivery to the main thread.
     */
    private static <T extends BaseModel> void subscribe(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void register(String phone, String areaCode, String password, String code,
                                BaseObserver<RegisterModel> observer) {
        subscribe(ServerAPI.getAPI().register(phone, areaCode, password, code), observer);
    }

    /**
     * type "5" asks for a register captcha, "3" for a password reset one.
     */
    public static void getCaptcha(String phone, String areaCode, String type, BaseObserver<BaseModel> observer) {
        subscribe(ServerAPI.getAPI().getCaptcha(phone, areaCode, type), observer);
    }

    public static void resetPsd(String phone, String areaCode, String code, String password,
                                BaseObserver<RegisterModel> observer) {
        subscribe(ServerAPI.getAPI().resetPsd(phone, areaCode, code, password), observer);
    }

    public static void getBuyLog(String token, BaseObserver<PayLogModel> observer) {
        subscribe(ServerAPI.getAPI().getBuyLog(token), observer);
    }
}

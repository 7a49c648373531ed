/*
 * Sorts each model from the API into onSuccess or onException by its code, and sends a failed
 * request to onException with NET_ERROR. By default the message is shown as a toast.
 */
package com.drareza.app.net;

import com.drareza.app.bean.BaseModel;
import com.drareza.app.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T extends BaseModel> extends DisposableObserver<T> {
    /**
     * The code of an answer that succeeded; any other code is an error whose msg says why.
     */
    public static final int SUCCESS = 200;
    /**
     * The code passed to onException when no answer came (network or parse error).
     */
    public static final int NET_ERROR = -1;

    @Override
    public void onNext(T model) {
        if (model.code == SUCCESS) {
            onSuccess(model);
        } else {
            onException(model.msg, model.code);
        }
    }

    @Override
    public void onError(Throwable e) {
        onException(e.getMessage(), NET_ERROR);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T model);

    /**
     * Override to handle errors without the toast; a model with code 500, for example, arrives
     * here as (msg, 500).
     */
    public void onException(String message, int code) {
        ToastUtils.toast(message);
    }
}

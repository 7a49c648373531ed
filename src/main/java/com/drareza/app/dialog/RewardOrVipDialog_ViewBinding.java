/*
 * Binds RewardOrVipDialog's three views to its fields and routes their clicks to onViewClicked. It
 * keeps each view so that unbind can detach its listener. A lookup fails fast with a descriptive
 * message when an id is missing or its view has the wrong type. unbind clears the dialog's fields
 * and the listeners, and it may run only once per binding.
 */
package com.drareza.app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.app.R;

public class RewardOrVipDialog_ViewBinding implements Unbinder {
    private RewardOrVipDialog target;

    private View viewTxCancel;

    private View viewVipUp;

    private View viewOpenAd;

    @UiThread
    public RewardOrVipDialog_ViewBinding(RewardOrVipDialog target) {
        // Without an explicit root, the bindings search the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardOrVipDialog_ViewBinding(final RewardOrVipDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its message names the field and
        // method that depend on that view.
        view = Utils.findRequiredView(source, R.id.tx_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tx_cancel, "field 'tvCancel'", TextView.class);
        viewTxCancel = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable message runs
        // on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_up, "field 'btVipUp' and method 'onViewClicked'");
        target.btVipUp = Utils.castView(view, R.id.vip_up, "field 'btVipUp'", Button.class);
        viewVipUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_ad, "field 'btOpenAd' and method 'onViewClicked'");
        target.btOpenAd = Utils.castView(view, R.id.open_ad, "field 'btOpenAd'", Button.class);
        viewOpenAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardOrVipDialog target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.btVipUp = null;
        target.btOpenAd = null;

        // Clearing the listeners removes the anonymous click handlers, which hold the dialog as
        // their target.
        viewTxCancel.setOnClickListener(null);
        viewTxCancel = null;
        viewVipUp.setOnClickListener(null);
        viewVipUp = null;
        viewOpenAd.setOnClickListener(null);
        viewOpenAd = null;
    }
}

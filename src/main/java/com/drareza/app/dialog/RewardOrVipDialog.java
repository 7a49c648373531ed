/*
 * Non-cancelable alert dialog offering a subscription page, an action opened through
 * NewMainActivity.showOS, and a cancel text. Its views and the shared click handler are bound with
 * ButterKnife in onCreate, after the layout is set. When SharePreUtils.getFirst() is true, either
 * action first shows SplashActivity's privacy dialog. It proceeds only on agree and dismisses on
 * disagree; otherwise it proceeds at once.
 */
package com.drareza.app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.activity.NewMainActivity;
import com.drareza.app.activity.SplashActivity;
import com.drareza.app.subscribe.SubscriptionActivity;
import com.drareza.app.utils.SharePreUtils;

public class RewardOrVipDialog extends AlertDialog {

    @BindView(R.id.tx_cancel)
    TextView tvCancel;

    @BindView(R.id.vip_up)
    Button btVipUp;

    @BindView(R.id.open_ad)
    Button btOpenAd;

    /**
     * The activity passed to the constructor, kept for starting the subscription page and for the
     * privacy dialog and showOS calls.
     */
    FragmentActivity mContext;

    public RewardOrVipDialog(FragmentActivity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_tip_dialog_layout);
        getWindow().setBackgroundDrawableResource(R.color.trans);
        setCancelable(false);
        // Binding must follow setContentView so that ButterKnife finds the ids in the window's
        // content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tx_cancel, R.id.vip_up, R.id.open_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_up:
                if (SharePreUtils.getFirst()) {
                    SplashActivity.showPrivateDialog(mContext, new SplashActivity.PrivacyListener() {
                        @Override
                        public void agree() {
                            showVipPage();
                        }

                        @Override
                        public void disAgree() {
                            dismiss();
                        }
                    });
                } else {
                    // Only cancel and a privacy disagree dismiss this dialog; the vip and open_ad
                    // paths leave it showing.
                    showVipPage();
                }
                break;
            case R.id.tx_cancel:
                dismiss();
                break;
            case R.id.open_ad:
                if (SharePreUtils.getFirst()) {
                    SplashActivity.showPrivateDialog(mContext, new SplashActivity.PrivacyListener() {
                        @Override
                        public void agree() {
                            NewMainActivity.showOS(mContext);
                        }

                        @Override
                        public void disAgree() {
                            dismiss();
                        }
                    });
                } else {
                    NewMainActivity.showOS(mContext);
                }
                break;
        }
    }

    private void showVipPage() {
        // Starts SubscriptionActivity from the stored activity context, so the launch needs no
        // new-task flag.
        mContext.startActivity(new Intent(mContext, SubscriptionActivity.class));
    }

}

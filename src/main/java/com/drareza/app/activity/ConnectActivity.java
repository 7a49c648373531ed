/*
 * Contact screen with light status-bar styling. Tapping the email text copies a fixed contact
 * address to the clipboard and shows a toast, and the back button closes the screen.
 */
package com.drareza.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.utils.StatusBarUtil;
import com.drareza.app.utils.ToastUtils;

public class ConnectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_email, R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            // Replaces the current primary clip with a plain-text clip labelled "Label" that holds
            // the contact address, then confirms with a toast.
            case R.id.tv_email:
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", "contact@mail.example");
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.toast(getString(R.string.copy_success));

                break;
        }
    }
}

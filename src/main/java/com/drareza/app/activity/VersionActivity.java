/*
 * Shows the installed app's version name and label, read from its own PackageInfo, with a back
 * button that acts like the system back.
 */
package com.drareza.app.activity;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.utils.StatusBarUtil;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        ButterKnife.bind(this);
        // Any failure is swallowed, which leaves the text views as they are in the layout.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            final int labelRes = info.applicationInfo.labelRes;
            tvVersion.setText(info.versionName);
            // labelRes is a resource id. It is 0 when the label is not a resource, so setText
            // throws and the catch absorbs it.
            tvName.setText(labelRes);
        } catch (Throwable e) {
        }
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }
}

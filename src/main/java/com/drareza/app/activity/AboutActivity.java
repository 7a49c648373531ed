/*
 * Shows an about screen with a white, light-mode status bar, fills the version text from the app's
 * label resource, and closes when the back button is pressed.
 */
package com.drareza.app.activity;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.utils.StatusBarUtil;

public class AboutActivity extends BaseActivity {

	@BindView(R.id.tv_version)
	TextView version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		StatusBarUtil.setLightMode(this);
		StatusBarUtil.setColor(this, Color.WHITE, 0);
		ButterKnife.bind(this);
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// labelRes is a resource id, and setText(int) resolves it as a string; any failure,
			// such as an id of 0, is swallowed and the layout's own text stays.
			int labelRes = packageInfo.applicationInfo.labelRes;
			version.setText(labelRes);
		} catch (Throwable throwable) {
		}
	}

	@OnClick(R.id.ib_back)
	public void onClick() {
		onBackPressed();
	}
}

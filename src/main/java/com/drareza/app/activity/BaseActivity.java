/*
 * Base activity that builds a cancellable spinning progress HUD in onCreate and gives subclasses
 * showDialog and dismissDialog to toggle it.
 */
package com.drareza.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

public class BaseActivity extends AppCompatActivity {


	private KProgressHUD kProgressHUD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initProgressDialog();
	}

	private void initProgressDialog() {
		kProgressHUD = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(true)
				.setAnimationSpeed(1)
				.setDimAmount(0.2f);
	}


	public void showDialog() {
		if (kProgressHUD == null) {
			return;
		}

		// Shows nothing once the activity is finishing; the null check above covers calls made
		// before onCreate.
		if (!isFinishing()) kProgressHUD.show();
	}

	public void dismissDialog() {
		if (kProgressHUD != null) kProgressHUD.dismiss();
	}
}

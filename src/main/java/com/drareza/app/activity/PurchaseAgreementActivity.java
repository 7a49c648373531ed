/*
 * Shows the purchase agreement layout in a toolbar activity; tapping the back icon just finishes
 * the screen.
 */
package com.drareza.app.activity;

import android.os.Bundle;

import com.drareza.app.R;

public class PurchaseAgreementActivity extends BaseToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_agreement);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
    }
}

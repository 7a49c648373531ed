/*
 * Base activity that tints the status bar pink with dark icons and binds ButterKnife views each
 * time a layout is set.
 */
package com.drareza.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.utils.StatusBarUtil;

public class BaseToolBarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.pink4), 0);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here gives subclasses their views right after setContentView without a separate
        // bind call.
        ButterKnife.bind(this);
    }
}

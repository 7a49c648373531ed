/*
 * Shows two MyPetPage fragments in a tabbed ViewPager, and the add button opens AddPetActivity for
 * a result. The activity keeps its own list of the pages. That list backs the adapter and lets the
 * activity pass each result on to the pages.
 */
package com.drareza.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drareza.app.R;
import com.drareza.app.page.MyPetPage;
import com.drareza.app.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My pets: a dog page and a cat page under tabs, and an add button that opens AddPetActivity.
 * Every result is handed to both pages (AddPetActivity's 108 makes them reload).
 */
public class MyPetActivity extends BaseActivity {

    private static final int REQUEST_ADD_PET = 100;

    private final List<MyPetPage> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pet_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // Filled before the adapter is set, since getCount and getItem read this list. The false
        // page sits at position 0, which is titled dog.
        pages.add(MyPetPage.getInstance(false));
        pages.add(MyPetPage.getInstance(true));
        ViewPager vpMain = findViewById(R.id.vp_main);
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.dog : R.string.cat);
            }
        });
        TabLayout tbMain = findViewById(R.id.tb_main);
        // The tabs take their text from the adapter's getPageTitle.
        tbMain.setupWithViewPager(vpMain);

        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_add).setOnClickListener(v -> startActivityForResult(new Intent(this, AddPetActivity.class), REQUEST_ADD_PET));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for a request this activity started doesn't reach its fragments on its own, so
        // each page gets it here, with no filter on request code.
        for (MyPetPage page : pages) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}

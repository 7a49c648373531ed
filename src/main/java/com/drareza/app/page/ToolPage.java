/*
 * Hosts four tool pages, LanguagePage, WallpaperPage, NamingPage and PetTypePage, in a ViewPager
 * linked to a fixed TabLayout. MyAdapter creates the pages once and takes each tab title from the
 * titles2 string array by position.
 */
package com.drareza.app.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.app.App;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ToolPage extends BaseFragment {

    @BindView(R.id.tb_main)

    TabLayout tbMain;

    @BindView(R.id.vp_main)

    ViewPager vpMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);
        ButterKnife.bind(this, view);
        initView();


        return view;
    }

    private void initView() {
        // With four pages, a limit of 3 on each side keeps every page alive once it has been
        // created.
        vpMain.setOffscreenPageLimit(3);
        App.getChannelData(getContext());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpMain.setAdapter(new MyAdapter(getChildFragmentManager()));
        tbMain.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds one tab per adapter page and names it with getPageTitle.
        tbMain.setupWithViewPager(vpMain);
    }

    static class MyAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            // The page instances are made once here, and getItem returns these same objects.
            fragments = new ArrayList<>();
            fragments.add(new LanguagePage());
            fragments.add(new WallpaperPage());
            fragments.add(new NamingPage());
            fragments.add(new PetTypePage());
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles2 needs at least four entries, or a title lookup throws
            // ArrayIndexOutOfBoundsException.
            String[] titles = App.getInstance().getResources().getStringArray(R.array.titles2);
            return titles[position];
        }

    }
}

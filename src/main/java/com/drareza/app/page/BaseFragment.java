/*
 * Turns the pager's visibility hints and the view lifecycle into one callback that subclasses
 * override.
 */
package com.drareza.app.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the pages. In a ViewPager the page's visibility comes through setUserVisibleHint;
 * onFragmentVisibleChange is called each time the page, with its view, shows or hides.
 */
public class BaseFragment extends Fragment {

    /**
     * Holds the last visibility reported to onFragmentVisibleChange. It filters out repeated hints
     * and is cleared when the view goes.
     */
    private boolean fragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive while there is no view are dropped; onViewCreated reports the page
        // later if it is visible by then.
        if (getView() != null && isVisibleToUser != fragmentVisible) {
            fragmentVisible = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is made visible before its view exists, so it is told here.
        if (getUserVisibleHint()) {
            fragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view, if visible, is reported again instead of being taken as
        // unchanged.
        fragmentVisible = false;
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}

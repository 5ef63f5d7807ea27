/*
 * Builds its view in code as a single scrolling TabLayout, and lets the host bind it to a pager
 * once both exist.
 */
package com.teltezo.allhindinewspapers.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tab strip above the pager. It scrolls, since an outlet has up to 15 sections.
 */
public class TabsFragment extends Fragment {

    /**
     * Set only in onCreateView, so setViewPager must not run before the view is created.
     */
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabLayout = new TabLayout(inflater.getContext());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return tabLayout;
    }

    /**
     * Each page title becomes a tab, and swiping and tapping keep in step. The pager opens on
     * the given page.
     */
    public void setViewPager(ViewPager viewPager, int position) {
        // The tabs come from the adapter's page titles, so the pager needs its adapter before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }
}

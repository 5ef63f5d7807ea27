/*
 * Keeps the pages in two parallel lists that only addFragment fills. Index i in both lists always
 * belongs to the same page, and the page count is the fragment count.
 */
package com.teltezo.allhindinewspapers.AdapterClass;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages and their titles are those passed to addFragment, in the order added.
 */
public class SmartNewsViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public SmartNewsViewPagerAdapter(FragmentManager manager, Context context) {
        super(manager);
    }

    /**
     * This does not notify the pager of the change, so all pages are expected to be added before
     * the adapter is set on a ViewPager.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}

/*
 * Robolectric tests that open the tab screen for an outlet name. They check its title, its tabs,
 * how tabs and pager follow each other, its up target, a web page and the empty case. They read
 * the activity's viewPager field, and the TabLayout that the fragment in R.id.tabs returns as its
 * view.
 */
package com.teltezo.allhindinewspapers.ActivityClass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.teltezo.allhindinewspapers.AdapterClass.SmartNewsViewPagerAdapter;
import com.teltezo.allhindinewspapers.Fragment.WebViewFragment;
import com.teltezo.allhindinewspapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartNewsTabActivityTest {

    private static SmartNewsTabActivity open(String newsName) {
        Intent intent = new Intent().putExtra("newsName", newsName);
        // setup runs create, start and resume, so the fragments and tabs exist when this returns.
        return Robolectric.buildActivity(SmartNewsTabActivity.class, intent).setup().get();
    }

    private static TabLayout tabs(SmartNewsTabActivity activity) {
        return (TabLayout) activity.getSupportFragmentManager().findFragmentById(R.id.tabs).getView();
    }

    @Test
    public void showsTheOutletsSectionsAsTabsInStepWithThePager() {
        SmartNewsTabActivity activity = open("देशबंधु");
        TabLayout tabLayout = tabs(activity);
        String[] titles = {"प्रमुख समाचार", "अर्थजगत", "देश", "विदेश", "विशेष", "राजनीति", "खेलजगत", "बजट", "प्रादेशिकी"};

        assertEquals("देशबंधु", activity.getSupportActionBar().getTitle());
        assertEquals(titles.length, tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabLayout.getTabAt(i).getText().toString());
        }
        // The screen opens on page 1, not page 0, and the selected tab must agree with it.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, tabLayout.getSelectedTabPosition());

        // Checks both directions: selecting a tab moves the pager, and moving the pager selects
        // the tab.
        tabLayout.getTabAt(3).select();
        assertEquals(3, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(5, false);
        assertEquals(5, tabLayout.getSelectedTabPosition());

        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void theHoroscopePageLoadsItsUrlInAWebView() {
        SmartNewsTabActivity activity = open("नवभारत टाइम्स");
        // Making page 5 current has the pager create that fragment and its view. getItem then
        // returns the same instance.
        activity.viewPager.setCurrentItem(5, false);

        SmartNewsViewPagerAdapter adapter = (SmartNewsViewPagerAdapter) activity.viewPager.getAdapter();
        WebView webView = (WebView) ((WebViewFragment) adapter.getItem(5)).getView();
        assertEquals("https://navbharattimes.indiatimes.com/astro.cms", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anUnknownOutletLeavesThePagerEmpty() {
        SmartNewsTabActivity activity = open("unknown");

        // An outlet with no sections gives a pager with zero pages and no tabs, rather than an
        // error.
        assertEquals(0, activity.viewPager.getAdapter().getCount());
        assertEquals(0, tabs(activity).getTabCount());
    }
}

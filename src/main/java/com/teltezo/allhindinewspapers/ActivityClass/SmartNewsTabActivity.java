/*
 * Shows one newspaper's sections as swipeable pages. onCreate reads the paper name from the
 * launching intent, puts it in the action bar title and hands a ViewPager to setupViewPager. That
 * method compares the name against four paper names and fills a SmartNewsViewPagerAdapter with
 * section fragments: RSS-feed fragments from newInstance and one web-page fragment from
 * newWebViewInstance. After the adapter is attached, the pager goes to the TabsFragment declared
 * in the layout. The name must be read before setupViewPager runs, because the name alone chooses
 * the section list.
 */
package com.teltezo.allhindinewspapers.ActivityClass;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.teltezo.allhindinewspapers.AdapterClass.SmartNewsViewPagerAdapter;
import com.teltezo.allhindinewspapers.Fragment.RssFeedFragment;
import com.teltezo.allhindinewspapers.Fragment.TabsFragment;
import com.teltezo.allhindinewspapers.Fragment.WebViewFragment;
import com.teltezo.allhindinewspapers.R;

public class SmartNewsTabActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares it. Each newWebViewInstance call
     * overwrites it, so it holds only the latest fragment, or null before the first call.
     */
    static WebViewFragment webViewFragment;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Set in onCreate from the "newsName" extra and read by setupViewPager to pick the section
     * list, so it is null until onCreate reaches that line.
     */
    String newsName;
    LinearLayout linearLayout = null;

    /**
     * findViewById only finds these views after setContentView has inflated the layout.
     */
    private void bindId() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
    }


    /**
     * The feed URL goes in the arguments under "link", the given number under "position" and the
     * fixed marker "innerTab" under "type", so whatever reads them must use these same keys.
     * Passing the data as arguments rather than fields lets it survive the framework recreating
     * the fragment.
     */
    public static RssFeedFragment newInstance(String link, int position) {

        RssFeedFragment fragment = new RssFeedFragment();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putInt("position", position);
        args.putString("type", "innerTab");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page address travels in the arguments under "url", and the new fragment is stored in the
     * static field before it is returned.
     */
    public static WebViewFragment newWebViewInstance(String url){

         webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }


    /**
     * The newsName branch alone decides which pages exist. For example, "जागरण" adds twelve feed
     * pages, each titled with the Hindi label beside it. A name that matches no branch, including
     * the empty string, leaves the adapter with no pages. A null name throws at the first
     * equalsIgnoreCase.
     */
    private void setupViewPager(ViewPager viewPager) {
        SmartNewsViewPagerAdapter adapter = new SmartNewsViewPagerAdapter(getSupportFragmentManager(), this);

        RssFeedFragment rssFeedFragment = new RssFeedFragment();


        if (newsName.equalsIgnoreCase("जागरण")) {

            // The second argument only goes into the fragment's "position" argument, and nothing
            // in this method uses it to order tabs.
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/news/national.xml", 0), "राष्ट्रीय");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/news/world.xml", 1), "दुनिया");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/business/biz.xml", 2), "बिजनेस");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/technology/tech-news.xml", 3), "टेक ज्ञान");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/automobile/latest-news.xml", 4), "ऑटो");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/news/sports.xml", 5), "खेल");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/entertainment/bollywood.xml", 6), "बॉलीवुड");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/entertainment/controversy.xml", 7), "मिर्च-मसाला");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/entertainment/box-office.xml", 8), "बॉक्स ऑफिस");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/entertainment/reviews.xml", 9), "फिल्म समीक्षा");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/cricket/headlines.xml", 10), "खबरें");
            adapter.addFragment(newInstance("http://rss.jagran.com/rss/spiritual/religion.xml", 11), "धर्म समाचार");

        } else if (newsName.equalsIgnoreCase("नवभारत टाइम्स")) {

            // Here the number is one more than the page index: "Top Stories" is page 0 with
            // position 1. The web-view page at index 5 carries no number.
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/rssfeedstopstories.cms", 1), "Top Stories");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/india/rssfeedsection/1564454.cms", 2), "भारत");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/metro/rssfeedsection/33503484.cms", 3), "मेट्रो");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/state/rssfeedsection/2279808.cms", 4), "राज्य");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/world/rssfeedsection/2279801.cms", 5), "दुनिया");
            // This section is a web page rather than a feed, so it goes through newWebViewInstance
            // instead of newInstance.
            adapter.addFragment(newWebViewInstance("https://navbharattimes.indiatimes.com/astro.cms"), "राशिफल");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/sports/rssfeedsection/2279790.cms", 7), "खेल");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/movie-masti/rssfeedsection/2279793.cms", 8), "मूवी-मस्ती");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/jokes/rssfeedsection/12545518.cms", 9), "जोक्स");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/et-hindi/rssfeedsection/2279786.cms", 10), "ET हिन्दी");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/education/rssfeedsection/2279784.cms", 11), "एजुकेशन");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/jokes/rssfeedsection/19615041.cms", 12), "टेक");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/auto/rssfeedsection/2354730.cms", 13), "ऑटो");
            adapter.addFragment(newInstance("https://navbharattimes.indiatimes.com/opinions/rssfeedsection/2279782.cms", 14), "विचार");

        } else if (newsName.equalsIgnoreCase("देशबंधु")) {

            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/leadstory", 0), "प्रमुख समाचार");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/business", 1), "अर्थजगत");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/national", 2), "देश");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/world", 3), "विदेश");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/specialstory", 4), "विशेष");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/politics", 5), "राजनीति");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/sports", 6), "खेलजगत");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/Budget2018", 7), "बजट");
            adapter.addFragment(newInstance("http://www.deshbandhu.co.in/rss/states", 8), "प्रादेशिकी");


        } else if (newsName.equalsIgnoreCase("पत्रिका")) {

            adapter.addFragment(newInstance("http://api.patrika.com/rss/home-news", 0), "Home");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/national-news", 1), "National");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/religion-news", 3), "Religion");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/state-news", 4), "State");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/world-news", 5), "World");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/sports-news", 6), "Sports");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/business-news", 7), "Business");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/astrology-and-spirituality", 8), "Astrology and Spirituality");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/automobile-news", 9), "Automobile");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/cricket-news", 10), "Cricket");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/crime-news", 11), "Crime");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/daily-horoscope-rashifal", 12), "Daily Horoscope");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/education-news", 13), "Education");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/economy-news", 14), "Economy");
            adapter.addFragment(newInstance("http://api.patrika.com/rss/other-sport-news", 15), "Other Sports");

        } else if (newsName.equalsIgnoreCase("")) {

        }

        // Attached after every addFragment call, so the pager sees the full page list when it
        // first asks for the count.
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smat_news_tab);

        // The launching intent must carry extras with a "newsName" string. getExtras() returns
        // null when no extras were put, and this chained call would then throw.
        newsName = getIntent().getExtras().getString("newsName");
        // getSupportActionBar() returns null when the theme has no action bar, so this screen
        // needs a theme that provides one.
        getSupportActionBar().setTitle(newsName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setStatusBarColor exists only from API 21. It takes effect only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Found by fragment id and cast, so the layout must declare a TabsFragment with this id. A
        // missing fragment gives null, which then fails at setViewPager below.
        TabsFragment tabsFragment = (TabsFragment) getSupportFragmentManager().findFragmentById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        // The adapter is set first, so the tab fragment receives a pager that already holds its
        // pages.
        setupViewPager(viewPager);
        tabsFragment.setViewPager(viewPager, 1);
    }
}

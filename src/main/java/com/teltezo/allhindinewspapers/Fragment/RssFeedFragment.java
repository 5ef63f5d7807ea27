/*
 * Inflates a layout holding a list and a message view, then starts a plain thread that downloads
 * and pull-parses the feed. The thread hands its outcome to showTitles, which posts it back to the
 * UI thread. A null list is the only error signal between the two threads. The thread is not tied
 * to the fragment's lifecycle, so the attachment checks in showTitles keep a late result from
 * touching a detached fragment.
 */
package com.teltezo.allhindinewspapers.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teltezo.allhindinewspapers.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the headlines of the RSS feed at the "link" argument, in feed order. The feed is fetched
 * off the UI thread; when it can't be fetched or read, the list stays empty and a message shows.
 */
public class RssFeedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_rss_feed, container, false);
        // Throws a NullPointerException when the fragment was created without arguments.
        final String link = getArguments().getString("link");

        Thread thread = new Thread() {
            @Override
            public void run() {
                // Stays null when reading fails, and showTitles turns that null into the error
                // message.
                List<String> titles = null;
                try {
                    titles = readTitles(link);
                } catch (IOException | XmlPullParserException e) {
                    e.printStackTrace();
                }
                showTitles(view, titles);
            }
        };
        thread.start();
        return view;
    }

    /**
     * Only titles between an item start tag and its end tag are collected, so the channel's own
     * title is skipped. A channel with one title and three items yields three entries.
     */
    private static List<String> readTitles(String link) throws IOException, XmlPullParserException {
        List<String> titles = new ArrayList<>();
        try (InputStream in = new URL(link).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take the encoding from the XML declaration.
            parser.setInput(in, null);
            boolean inItem = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    inItem = true;
                } else if (event == XmlPullParser.START_TAG && inItem && parser.getName().equals("title")) {
                    // nextText returns the text, CDATA included, and leaves the parser on the
                    // closing title tag. A title with child elements makes it throw
                    // XmlPullParserException.
                    titles.add(parser.nextText());
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                    inItem = false;
                }
            }
        }
        return titles;
    }

    /**
     * Views may only be changed on the UI thread, and only while the fragment is still in its
     * activity. Null titles mean the feed could not be loaded.
     */
    private void showTitles(final View view, final List<String> titles) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (titles == null) {
                    ((TextView) view.findViewById(R.id.rss_message)).setText(R.string.news_error);
                } else {
                    ListView listView = view.findViewById(R.id.rss_list);
                    listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
                }
            }
        });
    }
}

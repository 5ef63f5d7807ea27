/*
 * Tests the feed fragment against a local HTTP server and an unreachable port. It polls the real
 * background fetch until its result reaches the views.
 */
package com.teltezo.allhindinewspapers.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teltezo.allhindinewspapers.ActivityClass.SmartNewsTabActivity;
import com.teltezo.allhindinewspapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RssFeedFragmentTest {

    /**
     * The channel title sits outside any item and must not be listed. The second title is wrapped
     * in CDATA, and the link element is ignored.
     */
    private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>"
            + "<title>चैनल</title><item><title>पहली ख़बर</title><link>http://127.0.0.1/1</link></item>"
            + "<item><title><![CDATA[दूसरी ख़बर]]></title></item><item><title>तीसरी ख़बर</title></item></channel></rss>";

    /** Shows the fragment for the feed at url and waits until its fetch has been reported. */
    private static View show(String url) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = SmartNewsTabActivity.newInstance(url, 0);
        // commitNow creates the view before returning, which starts the fetch thread.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        // Polls up to 200 times at 25 ms, about five seconds, until either the list has an adapter
        // or the message has text. Sleeping lets the fetch thread finish, and idle runs the UI
        // post it made. On timeout the view is returned unchanged and the assertions fail.
        for (int i = 0; i < 200 && ((ListView) view.findViewById(R.id.rss_list)).getAdapter() == null
                && ((TextView) view.findViewById(R.id.rss_message)).length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void listsTheItemTitlesInFeedOrder() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not the character count of the
            // string.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            ListView listView = show("http://127.0.0.1:" + server.getAddress().getPort() + "/feed").findViewById(R.id.rss_list);
            assertEquals(3, listView.getCount());
            assertEquals("पहली ख़बर", listView.getItemAtPosition(0));
            assertEquals("दूसरी ख़बर", listView.getItemAtPosition(1));
            assertEquals("तीसरी ख़बर", listView.getItemAtPosition(2));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFeedThatCannotBeFetchedShowsTheMessage() throws Exception {
        // With nothing listening on port 1, the connection fails, readTitles throws, and the
        // fragment shows the error text.
        View view = show("http://127.0.0.1:1/feed");

        assertNull(((ListView) view.findViewById(R.id.rss_list)).getAdapter());
        assertEquals("ख़बरें लोड नहीं हो सकीं", ((TextView) view.findViewById(R.id.rss_message)).getText().toString());
    }
}

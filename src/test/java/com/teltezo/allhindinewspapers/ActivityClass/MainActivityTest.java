/*
 * Robolectric test that taps a row of the outlet list and checks the intent that the activity
 * starts.
 */
package com.teltezo.allhindinewspapers.ActivityClass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.teltezo.allhindinewspapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingAnOutletOpensItsSections() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 is the second entry of news_names, and the extra must carry that entry's name.
        shadowOf((ListView) activity.findViewById(R.id.news_list)).performItemClick(1);

        // Reads the start request without running the next activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmartNewsTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("नवभारत टाइम्स", intent.getStringExtra("newsName"));
    }
}

/*
 * Robolectric tests of the splash screen against the stub InterstitialAd. In that stub, loading is
 * only a main-looper post, and show reports open and then close at once. The tests check that
 * MainActivity is started once with dir "0", that the splash finishes, and that its timer stops
 * while paused.
 */
package com.teltezo.allhindinewspapers.ActivityClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void closingTheAdFinishesAndOpensMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time runs the posted ad load and the splash's reactions to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("dir"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingTheAdAfterLeavingTheAppOpensMainActivityOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reads the private interstitial field and, from that stub object, the listener the splash
        // registered, so the test can call it directly.
        AdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(splash, "interstitial"), "adListener");
        listener.onAdLeftApplication();
        listener.onAdClosed();

        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // A second start request would show up here, so null proves that closing after leaving
        // starts MainActivity only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void pausingStopsTheTimerAndResumingRestartsIt() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}

/*
 * Walks the app's start-up chain by following each started intent, advancing looper time by hand
 * instead of waiting in real time. It then draws the final window into a PNG.
 */
package com.teltezo.allhindinewspapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric (README): the manifest's launcher activity, then each activity
 * that one hands over to, until none is started for ten seconds of the main looper's clock. The last
 * screen is saved as target/screen.png. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity; the loop then never runs and
        // activity stays null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed on so that each activity sees the extras its predecessor put in
            // it.
            activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            System.out.println("Reached " + activityClass.getName());
            intent = null;
            // 100 steps of 100 ms make the ten seconds. getNextStartedActivity consumes each
            // intent it returns, so no intent is followed twice.
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}

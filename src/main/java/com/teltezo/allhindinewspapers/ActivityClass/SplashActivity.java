/*
 * Splash screen that animates dots on a background thread while an interstitial ad loads, then
 * opens MainActivity with "dir" set to "0". When the ad reports loaded, a 500 ms countdown starts,
 * and when it finishes the ad is shown. If the ad is not ready at that point, another request is
 * made and the countdown restarts. Ad listener callbacks end the splash, and onPause and onResume
 * stop and resume the countdown.
 */
package com.teltezo.allhindinewspapers.ActivityClass;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltezo.allhindinewspapers.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    private final static long TIMER_LENGTH = 500;
    private CountDownTimer mCountDownTimer;
    /**
     * True from loadAgain until the countdown finishes. onResume restarts the countdown only while
     * this is set.
     */
    private boolean mIsInProgress;
    private long mTimerMilliseconds;

    private InterstitialAd interstitial;

    /**
     * The earlier countdown is cancelled before it is replaced, so only one timer is live. onTick
     * stores the remaining time so that a paused countdown can resume from it.
     */
    private void createTimer(final long milliseconds) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(milliseconds, TIMER_LENGTH) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                mIsInProgress = false;
                showInterstitial();
            }
        };
    }

    private void loadAgain(long timeMilliseconds) {
        mIsInProgress = true;
        mTimerMilliseconds = timeMilliseconds;

        createTimer(mTimerMilliseconds);
        mCountDownTimer.start();
    }

    /**
     * Called from the animation thread, so the change is posted to the UI thread, where views may
     * be touched.
     */
    private void setText(final CharSequence text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = findViewById(R.id.loading_text);
                textView.setText(text);
            }
        });
    }

    private void showInterstitial() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            startLoading();
        }
    }

    /**
     * Needs interstitial already assigned, which onCreate does before any countdown can start. A
     * new ad is requested only when none is loaded, but the countdown restarts either way. So
     * finish, then showInterstitial, then startLoading repeats every 500 ms until the ad is shown
     * or a callback ends the splash.
     */
    private void startLoading() {
        //load the interstitial ads
        if (!interstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
        loadAgain(TIMER_LENGTH);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    int k = 0;
                    // k runs from 0 to 3900 in steps of 100, with one 100 ms sleep each, about 4 s
                    // in all. k from 0 to 900 shows one dot, 1000 to 1900 two, 2000 to 2900 three,
                    // and 3000 to 3900 four.
                    while (k < 4000) {
                        sleep(100);
                        if (k < 1000)
                            setText(".");
                        else if (k >= 1000 && k < 2000)
                            setText("..");
                        else if (k >= 2000 && k < 3000)
                            setText("...");
                        else if (k >= 3000)
                            setText("....");
                        k += 100;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // start thread
        thread.start();

        // Initialize the interstitial ads
        interstitial = new InterstitialAd(SplashActivity.this);
        // Set the ad unit and request an ad
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Leaving the app has already finished the splash and opened MainActivity.
                if (isFinishing()) {
                    return;
                }
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Any failed request, whether the first or a retry from startLoading, skips the ad
                // and goes straight on.
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);
            }

            @Override
            public void onAdLoaded() {
                // The ad is loaded at this point, so startLoading makes no new request and only
                // starts the countdown that leads to showInterstitial.
                startLoading();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    @Override
    public void onPause() {
        // The countdown is stopped while the screen is not in front, and the remaining time stays
        // in mTimerMilliseconds for onResume.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mIsInProgress) {
            loadAgain(mTimerMilliseconds);
        }
    }
}

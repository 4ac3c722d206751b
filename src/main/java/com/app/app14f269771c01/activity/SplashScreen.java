/*
 * Shows an animated full-screen splash, then opens the next activity once a fixed timeout has
 * passed since creation. onCreate records the start time and starts the slide-in animations.
 * LoadNextView then creates the Handler, schedules a fade-in and reads and writes preferences.
 * startNextActivity posts the launch on that same Handler for whatever part of the timeout is
 * left. The Handler must exist before startNextActivity runs, and onDestroy clears every callback
 * posted on it. A separate permission path, checkPermissions with its result callback, also ends
 * in startNextActivity once nothing is still ungranted.
 */
package com.app.app14f269771c01.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.TransitionManager;

import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.Typewriter;
import com.app.app14f269771c01.adapter.UtilMethods;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.transition.MaterialFade;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SplashScreen extends AppCompatActivity {
    /**
     * Duration (in milliseconds) for keeping the launch screen active.
     */
    private int timeoutMillis = 2200;
    /**
     * Read each time startNextActivity computes the remaining delay, so a subclass can override
     * this to change the timeout.
     */
    public int getTimeoutMillis() {
        return timeoutMillis;
    }
    /**
     * Set in onCreate before the layout is inflated; the launch delay subtracts the time since
     * then from the timeout.
     */
    private long startTimeMillis = 0;

    /* ************************************************************************
     * Customization points.
     */

    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    TextView powered;
    View first, second, third, fourth, fifth, sixth;
    Typewriter writer;
    Handler handler;
    ProgressBar progressBar;
    ImageView iv;
    ViewGroup Hide_View;
    static InterstitialAd mInterstitialAd;
    String description;
    /**
     * Override to specify the class that should be launched after the splash
     * screen's timeout has expired.
     */


    public Class getNextActivityClass() {
        // Home is opened by default; a subclass may return another activity.
        return Home.class;
    }

    public String[] getRequiredPermissions() {
        String[] requestedPermissions;
        try {
            // Lists the permissions this package's manifest requests, read from its own
            // PackageInfo.
            requestedPermissions = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            requestedPermissions = null;
        }
        // Returns an empty array when the lookup fails or no permissions are requested, and a copy
        // otherwise, so callers never get null.
        return requestedPermissions == null ? new String[0] : requestedPermissions.clone();
    }

    /* ************************************************************************
     * Standard Activity entry points.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Taken before inflation and setup so their cost counts against the timeout instead of
        // adding to it.
        startTimeMillis = System.currentTimeMillis();
        setContentView(R.layout.activity_splsh);

        first = findViewById(R.id.first_line);
        second = findViewById(R.id.second_line);
        third = findViewById(R.id.third_line);
        fourth = findViewById(R.id.fourth_line);
        fifth = findViewById(R.id.fifth_line);
        sixth = findViewById(R.id.sixth_line);
        powered = findViewById(R.id.powered);

        Animation topAnim, bottomAnim;

        topAnim = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_anim);

        first.setAnimation(topAnim);
        second.setAnimation(topAnim);
        third.setAnimation(topAnim);
        fourth.setAnimation(topAnim);
        fifth.setAnimation(topAnim);
        sixth.setAnimation(topAnim);

        powered.setAnimation(bottomAnim);
        // Must run before startNextActivity, because it creates the Handler that the launch is
        // posted on.
        LoadNextView();

        startNextActivity();
    }



    private void LoadNextView() {
        writer = findViewById(R.id.mTYper);
        progressBar = findViewById(R.id.progressBar);
        iv = findViewById(R.id.iv);

        Hide_View = findViewById(R.id.hideView);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // beginDelayedTransition must come before the visibility change so that change is
                // animated as an 1800 ms fade, which starts 500 ms after setup.
                TransitionManager.beginDelayedTransition(Hide_View, new MaterialFade().setDuration(1800));
                Hide_View.setVisibility(View.VISIBLE);
            }
        }, 500);

        description = UtilMethods.getPreferenceString(getApplicationContext(),"detail_url");
        // Resets the token_insert flag to "false" on every splash launch.
        UtilMethods.savePreference(getApplicationContext(), "token_insert", "false");
        FirebaseMessaging.getInstance().subscribeToTopic("SarkariNews");
    }


    @Override
    protected void onDestroy() {
        // A splash closed before its timeout opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only answers to the code used in checkPermissions; it re-checks grants instead of
        // reading grantResults, so anything still ungranted is requested again.
        if (requestCode == PERMISSIONS_REQUEST) {
            checkPermissions();
        }
    }

    /**
     * Delays the configured amount of time (by default 2.2 seconds) and starts the next activity.
     */
    private void startNextActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Example: with the 2200 ms timeout and 300 ms elapsed since startTimeMillis, the launch
        // is posted 1900 ms out; after 2500 ms the result is -300, which is clamped to 0 so it
        // posts at once.
        long timeoutRemainingMillis = getTimeoutMillis() - (System.currentTimeMillis() - startTimeMillis);
        if (timeoutRemainingMillis < 0) {
            timeoutRemainingMillis = 0;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, getNextActivityClass()));
                // Finishing takes the splash off the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, timeoutRemainingMillis);
    }

    private static final int PERMISSIONS_REQUEST = 1234;

    private void checkPermissions() {
        String[] permissionsStillNeeded = requiredPermissionsStillNeeded();
        if (permissionsStillNeeded.length == 0) {
            startNextActivity();
        } else {
            // Asks only for what is still missing, tagged with PERMISSIONS_REQUEST so
            // onRequestPermissionsResult picks up the answer.
            requestPermissions(permissionsStillNeeded, PERMISSIONS_REQUEST);
        }
    }

    /**
     * Returns an array of permissions required by the app, but which have not yet been granted.
     */
    private String[] requiredPermissionsStillNeeded() {
        // A set drops duplicate names, so each permission is checked and requested once.
        Set<String> permissions = new HashSet<String>();
        for (String permission : getRequiredPermissions()) {
            permissions.add(permission);
        }
        for (Iterator<String> i = permissions.iterator(); i.hasNext(); ) {
            String permission = i.next();
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                Log.d(SplashScreen.class.getSimpleName(), "Permission: " + permission + " already granted.");
                // Removing through the iterator is what allows deleting granted entries during the
                // loop without a ConcurrentModificationException.
                i.remove();
            } else {
                Log.d(SplashScreen.class.getSimpleName(), "Permission: " + permission + " not yet granted.");
            }
        }
        return permissions.toArray(new String[permissions.size()]);
    }
}

/*
 * Checks that SplashScreen saves token_insert as "false" when it launches. Once main-looper time
 * passes its delay, it starts Home and finishes.
 */
package com.app.app14f269771c01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.app14f269771c01.adapter.UtilMethods;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void opensHomeOnceTheTimeoutHasPassedAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("false", UtilMethods.getPreferenceString(splash, "token_insert"));

        // The paused main looper runs delayed tasks only when its clock is advanced, so 2200 ms
        // are idled to pass the splash's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

/*
 * Runs the app end to end under Robolectric with native graphics. It starts ApiServer on port
 * 8080, which is the port in Constants.BASE_URL, builds SplashScreen and moves the main looper on
 * by the splash timeout, then builds Home from the intent the splash started. It waits for Home's
 * progress dialog to be shown and closed, prints each list Home filled and the banner texts, and
 * draws the window into target/home.png. The finally block stops the server even when a step
 * throws.
 */
package com.app.app14f269771c01.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import apiserver.ApiServer;

import com.app.app14f269771c01.adapter.Category;
import com.app.app14f269771c01.adapter.User;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric against the stand-in API server: the splash, then Home once
 * the splash has passed. Prints what Home shows and writes target/home.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(8080);
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // Idling for exactly the splash timeout runs its delayed task. If that task started
            // nothing, next would be null and the line below would throw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getTimeoutMillis()));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getShortClassName());

            // Building Home from next passes along any extras the splash put on the intent.
            Home home = Robolectric.buildActivity(Home.class, next).setup().get();
            // The loop waits while the dialog is not yet made or still showing, for at most 1500
            // rounds of 10 ms of looper time plus 10 ms of real sleep, which is about 15 s of
            // each. The sleep gives Volley's threads real time to answer, and idleFor runs their
            // replies on the main looper. On timeout the run goes on and prints whatever has
            // loaded.
            for (int i = 0; i < 1500 && (home.pDialog.dialog == null || home.pDialog.dialog.isShowing()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            System.out.println("Date: " + home.mDateTxt.getText() + " (" + home.mDay.getText() + ")");
            System.out.println("Categories: " + names(home.arrayList));
            System.out.println("Update chips: " + names(home.arrayList2));
            System.out.println("Result: " + names(home.mCategories));
            System.out.println("Latest Jobs: " + names(home.mLatest));
            System.out.println("Admit Card: " + names(home.mAdmit));
            System.out.println("Admission: " + names(home.mAdmission));
            List<String> slides = new ArrayList<>();
            for (User slide : home.arrayListSlider) {
                slides.add(slide.getEmail());
            }
            System.out.println("Banner: " + slides);

            View decor = home.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the screenshot covers the whole
            // window.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if
            // target/ does not exist there.
            try (OutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home.png");
        } finally {
            server.stop();
        }
    }

    /**
     * This keeps list order, so the printed names appear in the order Home stored them.
     */
    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        return names;
    }
}

package com.app.app14f269771c01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.app.app14f269771c01.adapter.UtilMethods;
import com.app.app14f269771c01.catdetail.CategoryList;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against the stand-in API server on the port that Constants.BASE_URL names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Granted, so that Home's permission request is not among the started activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        server = new ApiServer(8080);
    }

    private HttpServer plain;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        if (plain != null) {
            plain.stop(0);
        }
    }

    /**
     * Puts a server that answers every API request with this status and body in the stand-in's
     * place, and returns the request bodies it receives.
     */
    protected List<String> answerEveryRequestWith(int status, String body) throws IOException {
        stopServer();
        server = null;
        List<String> requests = new CopyOnWriteArrayList<>();
        plain = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        plain.createContext("/api", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        plain.start();
        return requests;
    }

    /** Lets the main looper deliver Volley's answers until done holds (at most about 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Waits until the list has laid out the row at this position, and returns the row. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void savePreference(String key, String value) {
        UtilMethods.savePreference(RuntimeEnvironment.getApplication(), key, value);
    }

    public static String preference(String key) {
        return UtilMethods.getPreferenceString(RuntimeEnvironment.getApplication(), key);
    }

    /** Checks that the next started screen is CategoryList, opened for this category. */
    public static void assertOpensCategory(Activity from, String id, String name) throws InterruptedException {
        assertEquals(CategoryList.class.getName(), nextStarted(from).getComponent().getClassName());
        assertEquals(id, preference("catogery_id"));
        assertEquals(name, preference("catogery_name"));
        assertEquals("cat_list_data", preference("action_type"));
    }

    /** Waits for the next activity that the activity or the application starts, and returns its intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}

/*
 * Robolectric tests for the smaller screens, using helpers from ServerTest such as waitFor, row,
 * nextStarted and the preference helpers. Each test builds its screen with setup(), drives it
 * through its views, and checks either what is shown or the intent the screen started. Tests that
 * depend on a reply wait on a condition, because replies arrive on Volley's threads. Expected
 * counts, titles and links come from the data the server returns, and the name and version come
 * from the build.
 */
package com.app.app14f269771c01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.app14f269771c01.about.About;
import com.app.app14f269771c01.activity.Home;
import com.app.app14f269771c01.activity.HomeList;
import com.app.app14f269771c01.activity.SearchList;
import com.app.app14f269771c01.activity.UpdateLay;
import com.app.app14f269771c01.catdetail.CategoryList;
import com.app.app14f269771c01.catdetail.NoticDetail;
import com.app.app14f269771c01.notic.NotificatioActivity;
import com.app.app14f269771c01.savejoblist.SaveJobs;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends ServerTest {

    /**
     * setup() takes the activity through create, start and resume, so onCreate has run and any
     * request is already queued.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * This sets the text and then fires the search action on the EditText itself, which reaches
     * SearchList's editor action listener the same way as the keyboard key.
     */
    private static void search(SearchList screen, String text) {
        ((EditText) screen.findViewById(R.id.mSearchEdit)).setText(text);
        ((EditText) screen.findViewById(R.id.mSearchEdit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsTheMatchingPostsAndATapOpensThePost() throws Exception {
        SearchList screen = start(SearchList.class);
        search(screen, "admit card");
        RecyclerView results = screen.findViewById(R.id.mSearchList);
        // The adapter is set only in the reply listener, so a non-null adapter means the reply has
        // been handled.
        waitFor(() -> results.getAdapter() != null);
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.mNoMatch).getVisibility());

        // Tapping the first result should start an activity whose data is that post's link.
        row(results, 0).performClick();
        assertEquals("https://notices.example.gov.in/112.pdf", nextStarted(screen).getDataString());
    }

    @Test
    public void searchWithNoMatchSaysSo() throws Exception {
        SearchList screen = start(SearchList.class);
        search(screen, "astronaut");
        // The label and the adapter are set in the same callback, so waiting on the label also
        // means the empty adapter is in place.
        waitFor(() -> screen.findViewById(R.id.mNoMatch).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.mSearchList)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptySearchToastsAndSendsNothing() throws Exception {
        // Every request the server gets is recorded here. The test passes only if none arrives.
        List<String> requests = answerEveryRequestWith(200, "{\"statuscode\":\"2\"}");
        search(start(SearchList.class), "  ");
        // This gives a request, if one had been queued, time to reach the server before the empty
        // check.
        Thread.sleep(300);
        assertEquals("Type something to search", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void aNoticeTapGoesThroughHomeToItsDetailOrCategory() throws Exception {
        NotificatioActivity screen = start(NotificatioActivity.class);
        ListView notices = screen.findViewById(R.id.mNoticList);
        waitFor(() -> notices.getAdapter() != null);
        assertEquals(3, notices.getAdapter().getCount());
        assertEquals("Exam calendar 2027 published", notices.getAdapter().getItem(0));

        // The first notice should lead Home on to NoticDetail, and the second to CategoryList.
        String[] next = {NoticDetail.class.getName(), CategoryList.class.getName()};
        for (int i = 0; i < next.length; i++) {
            shadowOf(notices).performItemClick(i);
            Intent home = nextStarted(screen);
            assertEquals(Home.class.getName(), home.getComponent().getClassName());
            // Home is built from the forwarded intent, so the notice's extras decide which screen
            // Home starts next.
            Home started = Robolectric.buildActivity(Home.class, home).setup().get();
            assertEquals(next[i], nextStarted(started).getComponent().getClassName());
        }
        // After the second notice, Home should have stored category id "2" under "catogery_id".
        assertEquals("2", preference("catogery_id"));
    }

    @Test
    public void noticeDetailShowsTheStoredNotice() {
        // These are saved before the screen is built, because NoticDetail reads them only in
        // onCreate.
        savePreference("detail_name", "Exam calendar");
        savePreference("detail_url", "https://notices.example.gov.in/calendar.html");
        NoticDetail screen = start(NoticDetail.class);
        assertEquals("Exam calendar", screen.getTitle().toString());
        WebView page = screen.findViewById(R.id.mWebView);
        // The WebView shadow records the last URL passed to loadUrl; it fetches nothing.
        assertEquals("https://notices.example.gov.in/calendar.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        About screen = start(About.class);
        assertEquals("Job Notices", text(screen, R.id.mAppName));
        // This holds only while the build's versionName is 2.81.
        assertEquals("Version 2.81", text(screen, R.id.mVersion));
    }

    @Test
    public void updateOpensTheStorePage() throws Exception {
        UpdateLay screen = start(UpdateLay.class);
        screen.findViewById(R.id.mUpdateBtn).performClick();
        // About's layout is not involved here; the URI is built from the test package name
        // com.app.app14f269771c01.
        assertEquals("market://details?id=com.app.app14f269771c01", nextStarted(screen).getDataString());
    }

    @Test
    public void homeListShowsTheCategoriesAndATapOpensOne() throws Exception {
        HomeList screen = start(HomeList.class);
        RecyclerView list = screen.findViewById(R.id.mHomeList);
        waitFor(() -> list.getAdapter() != null);
        // The server's category list has ten entries, and row 2 below is the third.
        assertEquals(10, list.getAdapter().getItemCount());

        // The tap goes to the row's mMainlay view rather than to the row itself.
        row(list, 2).findViewById(R.id.mMainlay).performClick();
        // The third category should open with id "3" and name "Admit Card".
        assertOpensCategory(screen, "3", "Admit Card");
    }

    @Test
    public void savedJobsSaysThereAreNone() {
        SaveJobs screen = start(SaveJobs.class);
        // The title and the empty-state text are fixed, since SaveJobs only sets its layout.
        assertEquals("Saved Jobs", screen.getTitle().toString());
        assertEquals("No saved jobs", text(screen, R.id.mNoSaved));
    }
}

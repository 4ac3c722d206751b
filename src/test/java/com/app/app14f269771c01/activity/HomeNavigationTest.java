/*
 * Drives Home's links and screens and checks where each one leads: the extras a notification puts
 * on the launch intent, the header and drawer links, the menu, the back button, list rows,
 * banners, tools and the disclaimer sheet. Every test runs against the API server that ServerTest
 * starts on port 8080. Tests that click loaded rows first wait through HomeTest.loadedHome.
 * Results are read from two places: the intent that nextStarted takes off the activity or the
 * application, and the preferences that the target screen reads. Each click is therefore checked
 * before the next one is made.
 */
package com.app.app14f269771c01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.app14f269771c01.R;
import com.app.app14f269771c01.ServerTest;
import com.app.app14f269771c01.about.About;
import com.app.app14f269771c01.adapter.BottomSheetDialog;
import com.app.app14f269771c01.catdetail.NoticDetail;
import com.app.app14f269771c01.notic.NotificatioActivity;
import com.app.app14f269771c01.savejoblist.SaveJobs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeNavigationTest extends ServerTest {

    /**
     * Launches Home as a notification tap would, with title, url and image extras. setup() runs
     * the activity through create, start and resume, so the launch intent has been handled when
     * this returns.
     */
    private static Home homeWith(String title, String url, String image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home.class)
                .putExtra("title", title).putExtra("url", url).putExtra("image", image);
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    /**
     * Compares only the target class name; the intent's extras and flags are not checked.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * A link passes only as a view intent for exactly this address that is pinned to the package
     * com.android.chrome; an unpinned intent fails this check.
     */
    private static void assertOpensInChrome(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
    }

    /**
     * With a non-empty url the launch opens NoticDetail and saves the title and address under
     * detail_name and detail_url.
     */
    @Test
    public void aNotificationWithAUrlOpensTheNoticeDetail() throws Exception {
        Home home = homeWith("Exam calendar", "https://notices.example.gov.in/calendar.html", "0");
        assertOpens(NoticDetail.class, nextStarted(home));
        assertEquals("Exam calendar", preference("detail_name"));
        assertEquals("https://notices.example.gov.in/calendar.html", preference("detail_url"));
    }

    @Test
    public void aNotificationWithACategoryOpensThatCategory() throws Exception {
        // With an empty url, the image extra "2" is taken as the category id and the title as the
        // category name.
        assertOpensCategory(homeWith("New results", "", "2"), "2", "New results");
    }

    @Test
    public void theHeaderLinksOpenTheirCategories() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The links, ids and names arrays are parallel, so the third link must open id 3 named
        // Admit Card. Each click is checked before the next, since getNextStartedActivity inside
        // nextStarted removes the intent it returns.
        View[] links = {home.mResultTxt, home.mLatestTxt, home.mAdmitTxt, home.mAdmiTxt};
        String[] ids = {"2", "1", "3", "4"};
        String[] names = {"Result", "Latest Jobs", "Admit Card", "Admission"};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            assertOpensCategory(home, ids[i], names[i]);
        }
    }

    @Test
    public void theDrawerAndMenuLinksOpenTheirScreens() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        // Share starts a chooser that wraps the send intent, so the shared text is read from the
        // chooser's EXTRA_INTENT.
        home.mShareLay.performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.app.app14f269771c01&hl=en", share.getStringExtra(Intent.EXTRA_TEXT));

        // Rating opens the app's store page through the market scheme, not a web address.
        home.mRateLay.performClick();
        assertEquals("market://details?id=com.app.app14f269771c01", nextStarted(home).getDataString());

        // These two arrays are parallel as well. The home link starts Home again as a new screen,
        // so it too yields a started intent.
        View[] links = {home.mNoticLay, home.mAboutLay, home.mSavedJObs, home.mHomeLay, home.mSearchTxt};
        Class<?>[] screens = {NotificatioActivity.class, About.class, SaveJobs.class, Home.class, SearchList.class};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            assertOpens(screens[i], nextStarted(home));
        }

        // The toolbar menu's search and notification items lead to the same screens as the search
        // field and the notices link.
        shadowOf(home).clickMenuItem(R.id.itemSearch);
        assertOpens(SearchList.class, nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.notofication);
        assertOpens(NotificatioActivity.class, nextStarted(home));
    }

    @Test
    public void backClosesTheDrawerThenWarnsThenGoesToTheLauncher() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);

        home.onBackPressed();
        // Nothing draws here, so the test steps the drawer's closing animation itself.
        waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        // The first back press only closes the drawer: no toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the drawer closed, one press only warns and starts nothing. A second press straight
        // after it starts the home screen (ACTION_MAIN with CATEGORY_HOME).
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onBackPressed();
        Intent launcher = nextStarted(home);
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aCategoryRowAndAnUpdateChipOpenTheirCategory() throws Exception {
        // Row 1 of the main list is Result (id 2): the server lists the categories with ids up to
        // 10 in data order, and HomeTest finds Latest Jobs at row 0. Row 1 of the update list is
        // UPSC Updates (id 12). It is one of the categories above 10, which the category2 action
        // sends with only id and name.
        Home home = HomeTest.loadedHome();

        row(home.cat_list, 1).findViewById(R.id.mMainlay).performClick();
        assertOpensCategory(home, "2", "Result");

        row(home.cat_update_list, 1).findViewById(R.id.mMainlay).performClick();
        assertOpensCategory(home, "12", "UPSC Updates");
    }

    @Test
    public void aListRowOpensItsPostsFileInChrome() throws Exception {
        Home home = HomeTest.loadedHome();
        // The newest result is post 111 of category 2.
        row(home.result_list, 0).performClick();
        assertOpensInChrome("https://notices.example.gov.in/111.pdf", nextStarted(home));
    }

    @Test
    public void withoutChromeAListRowOpensItsFileInAnyBrowser() throws Exception {
        String link = "https://notices.example.gov.in/111.pdf";
        // A second browser is registered for the link's view intent. checkActivities(true) makes
        // Robolectric throw ActivityNotFoundException when a started intent resolves to nothing.
        // The intent pinned to the package fails that way, and the asserts then find an unpinned
        // intent and a toast.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Home home = HomeTest.loadedHome();
        row(home.result_list, 0).performClick();
        Intent intent = nextStarted(home);
        assertEquals(link, intent.getDataString());
        assertNull(intent.getPackage());
        assertEquals("unable to open chrome", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBannersReadMoreAndAToolOpenTheirLinks() throws Exception {
        Home home = HomeTest.loadedHome();
        // The banner's first child is the RecyclerView that holds its slides, so row 0 is the
        // first slide and readMoreTxt is its link.
        row((RecyclerView) home.Banner.getChildAt(0), 0).findViewById(R.id.readMoreTxt).performClick();
        assertOpensInChrome("https://notices.example.gov.in/101.pdf", nextStarted(home));

        // The first tool opens its site through the same pinned view intent as the list rows.
        row(home.cat_tools_list, 0).performClick();
        assertOpensInChrome("https://www.ssc.gov.in/", nextStarted(home));
    }

    @Test
    public void theDisclaimerCannotBeCancelledAndAcceptCloses() throws Exception {
        Home home = HomeTest.loadedHome();
        // The sheet cannot be cancelled, so back or a tap outside does not dismiss it; the buttons
        // tested here must.
        BottomSheetDialog sheet = disclaimer(home);
        assertFalse(sheet.isCancelable());

        sheet.getView().findViewById(R.id.desclaim).performClick();
        // Dismissing a dialog fragment runs as a pending fragment transaction, so the main looper
        // is idled before the tag lookup is expected to find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", preference("disclaime"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
    }

    @Test
    public void theDisclaimersPrivacyLinkOpensThePolicyAndCloses() throws Exception {
        Home home = HomeTest.loadedHome();
        // The privacy link also records acceptance under disclaime, then opens the policy page and
        // closes the sheet.
        disclaimer(home).getView().findViewById(R.id.privacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", preference("disclaime"));
        assertEquals("https://www.news-portal.example/privacy-policy/", nextStarted(home).getDataString());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
    }

    /**
     * Waits for the sheet, which Home adds under the tag ModalBottomSheet once the version reply
     * has arrived, and casts it to the app's BottomSheetDialog.
     */
    private static BottomSheetDialog disclaimer(Home home) throws InterruptedException {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null);
        return (BottomSheetDialog) home.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }
}

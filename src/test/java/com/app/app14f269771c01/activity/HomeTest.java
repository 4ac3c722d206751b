/*
 * Checks Home's first load against the API server started by ServerTest. It covers what the lists
 * hold, what the version reply leads to, the offline tools row, device registration, the date
 * labels, failing replies and the banner timer. Tests change preferences, the served data or the
 * whole server before launching, since Home reads them as it starts. loadedHome and rows are also
 * used by HomeNavigationTest.
 */
package com.app.app14f269771c01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.app.app14f269771c01.ServerTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends ServerTest {

    /**
     * Suits only online launches: offline the dialog stays null (see the tools test), which fails
     * the first assert. The dialog closing marks the end of the request chain, whether the lists
     * filled or a reply failed.
     */
    static Home loadedHome() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertNotNull(home.pDialog.dialog);
        waitFor(() -> !home.pDialog.dialog.isShowing());
        return home;
    }

    /**
     * Gives -1 when no adapter was ever set, so a list that was never filled differs from a filled
     * but empty one (0).
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void firstLoadFillsEveryRowFromTheServer() throws Exception {
        Home home = loadedHome();

        // The ten main categories come from the category action (ids up to 10) and the four
        // updates from category2 (ids above 10). The three-row lists come from latest_update,
        // which caps each category at latest_count posts, newest first.
        assertEquals(10, rows(home.cat_list));
        assertEquals("Latest Jobs", home.arrayList.get(0).getName());
        assertEquals(4, rows(home.cat_update_list));
        assertEquals("SSC Updates", home.arrayList2.get(0).getName());
        assertEquals(3, rows(home.result_list));
        assertEquals("Police SI Result", home.mCategories.get(0).getName());
        assertEquals(3, rows(home.latest_job));
        assertEquals("State PSC Officer Recruitment", home.mLatest.get(0).getName());
        assertEquals(3, rows(home.admit_list));
        assertEquals(3, rows(home.admission_job));
        assertEquals(3, home.Banner.getAdapter().getItemCount());
        assertEquals(3, home.into_tab_layout.getTabCount());
    }

    @Test
    public void aNewerServerVersionAsksForTheDisclaimerFirst() throws Exception {
        // The served version differs from the app's and no flag is saved yet. So Home first shows
        // the disclaimer sheet and starts no activity, not even UpdateLay.
        Home home = loadedHome();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aNewerServerVersionOpensUpdateLayOnceBothFlagsAreSet() throws Exception {
        // Only with both update and disclaime saved as "true" does a newer version open UpdateLay.
        savePreference("update", "true");
        savePreference("disclaime", "true");
        Home home = loadedHome();
        assertEquals(UpdateLay.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theSameVersionShowsNeitherSheetNorUpdate() throws Exception {
        // The app's own version is served. The looper is idled so that anything Home posts after
        // the reply has run before the two absences are checked.
        server.data.put("version", "2.81");
        Home home = loadedHome();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theToolsRowFillsFromTheBundledAssetWithoutAConnection() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so Home sends no request. The tools row still
        // gets its 4 rows from the bundled asset, no progress dialog is made, and the main list
        // never gets an adapter.
        shadowOf(manager).setActiveNetworkInfo(null);

        Home home = Robolectric.buildActivity(Home.class).setup().get();

        assertEquals(4, rows(home.cat_tools_list));
        assertNull(home.pDialog.dialog);
        assertEquals(-1, rows(home.cat_list));
    }

    @Test
    public void aNewDeviceIsRegisteredOnceWithItsStoredToken() throws Exception {
        // With token_insert "false" and a stored token, Home sends add_device_id. The server
        // records the id, and Home then saves FreshInstall and token_insert as "true".
        savePreference("token_insert", "false");
        savePreference("token", "device-token-1");
        loadedHome();
        waitFor(() -> "true".equals(preference("FreshInstall")));
        assertTrue(server.deviceIds.contains("device-token-1"));
        assertEquals("true", preference("token_insert"));

        // The next launch: the splash resets token_insert, but FreshInstall keeps it from being sent.
        server.deviceIds.clear();
        savePreference("token_insert", "false");
        loadedHome();
        assertTrue(server.deviceIds.isEmpty());
    }

    @Test
    public void aRefusedRegistrationToastsTheServersMessage() throws Exception {
        // No token is saved, so the device id arrives missing or empty. The server answers status
        // 2 with its message, which Home toasts, and FreshInstall stays unset.
        savePreference("token_insert", "false");
        Robolectric.buildActivity(Home.class).setup();
        waitFor(() -> "Device id is missing".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", preference("FreshInstall"));
    }

    @Test
    public void theDateShowsTodayAndItsMonth() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), home.mDateTxt.getText().toString());
        // mDay holds the full month name (pattern MMMM), and mDateTxt holds the day as
        // dd-MMM-yyyy.
        assertEquals(new SimpleDateFormat("MMMM").format(new Date()), home.mDay.getText().toString());
    }

    @Test
    public void anEmptyReplyClosesTheDialogToastsAndStopsTheChain() throws Exception {
        // A 200 reply with an empty body is sent with no content, since answerEveryRequestWith
        // passes length -1.
        List<String> requests = answerEveryRequestWith(200, "");
        loadedHome();
        assertEquals("No Response! try again", ShadowToast.getTextOfLatestToast());
        // The pause leaves time for a further request of the chain to arrive; one recorded request
        // means Home stopped after the first reply.
        Thread.sleep(200);
        assertEquals(1, requests.size());
    }

    @Test
    public void closingHomeStopsItsBannerTimer() throws Exception {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        waitFor(() -> !home.pDialog.dialog.isShowing());
        // destroy() runs Home's onDestroy, and the assert below shows that it cancels home.timer.
        controller.destroy();
        // A cancelled timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> home.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void aServerErrorClosesTheDialogAndStopsTheChain() throws Exception {
        // A 500 reply also closes the dialog, so loadedHome returns. The chain stops after one
        // request and cat_list gets no adapter.
        List<String> requests = answerEveryRequestWith(500, "Internal error");
        Home home = loadedHome();
        assertEquals(1, requests.size());
        assertEquals(-1, rows(home.cat_list));
    }
}

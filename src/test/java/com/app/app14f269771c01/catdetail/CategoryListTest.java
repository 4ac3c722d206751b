/*
 * Checks CategoryList, which opens from the category id, name and action that Home saves as
 * preferences. It covers paging on scroll, the list action used for categories above 10, failing
 * replies, the date row, row links and the offline page. open saves those preferences and waits
 * for the progress dialog to close. scrollToEnd fires the scroll observers by hand so that the
 * page's listener asks for the next page.
 */
package com.app.app14f269771c01.catdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.app.app14f269771c01.R;
import com.app.app14f269771c01.ServerTest;
import com.app.app14f269771c01.activity.Home;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CategoryListTest extends ServerTest {

    /** Opens the category as Home does, and waits for its first page. */
    private static CategoryList open(String id, String name) throws InterruptedException {
        savePreference("catogery_id", id);
        savePreference("catogery_name", name);
        savePreference("action_type", "cat_list_data");
        CategoryList list = Robolectric.buildActivity(CategoryList.class).setup().get();
        assertNotNull(list.pDialog.dialog);
        waitFor(() -> !list.pDialog.dialog.isShowing());
        return list;
    }

    /**
     * Scrolls the page to the end of its list, which asks for the next page. Nothing draws here,
     * so the test tells the observers of the scroll as the next frame would.
     */
    private static void scrollToEnd(CategoryList list) throws Exception {
        View content = list.mMainPage.getChildAt(0);
        // Scrolling by the content's bottom minus the view's height brings the last row to the
        // bottom edge, the end that triggers loading.
        list.mMainPage.scrollTo(0, content.getBottom() - list.mMainPage.getHeight());
        // dispatchOnScrollChanged is not public, so it is looked up and made accessible by
        // reflection before it is called on the page's observer.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(list.mMainPage.getViewTreeObserver());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilThereIsNone() throws Exception {
        CategoryList list = open("1", "Latest Jobs");
        // The first page holds 10 posts and the scroll brings 4 more. A further scroll gets status
        // 2 from the server, so the count stays at 14 and the progress row hides again.
        assertEquals(10, list.arrayList.size());
        // Waiting until the last loaded row is laid out means the content has its full height
        // before the scroll.
        row(list.cat_list, 9);

        scrollToEnd(list);
        // The progress row shows as soon as the next page is asked for, before its reply arrives.
        assertEquals(View.VISIBLE, list.mProgressLay.getVisibility());
        waitFor(() -> list.mProgressLay.getVisibility() == View.GONE);
        assertEquals(14, list.arrayList.size());

        row(list.cat_list, 13);
        scrollToEnd(list);
        waitFor(() -> list.mProgressLay.getVisibility() == View.GONE);
        assertEquals(14, list.arrayList.size());
    }

    @Test
    public void categoriesAboveTenAskTheSecondListAction() throws Exception {
        // Every request gets status 2 and no data, which still closes the dialog. So open returns,
        // and both request bodies are recorded in order.
        List<String> requests = answerEveryRequestWith(200, "{\"statuscode\":\"2\"}");
        open("12", "UPSC Updates");
        open("10", "Bank Jobs");
        // Each value is matched with the following "&", so action=cat_list_data cannot pass as a
        // prefix of cat_list_data2, nor cat_id=12 as a prefix of a longer id.
        assertTrue(requests.get(0), requests.get(0).contains("action=cat_list_data2&"));
        assertTrue(requests.get(0), requests.get(0).contains("cat_id=12&"));
        assertTrue(requests.get(1), requests.get(1).contains("action=cat_list_data&"));
    }

    @Test
    public void aMalformedReplyOrAnUnknownStatusClosesTheDialog() throws Exception {
        // A body that is not JSON and the unknown status 3 both leave the list empty but still
        // close the dialog; otherwise open would time out.
        answerEveryRequestWith(200, "not json");
        assertEquals(0, open("1", "Latest Jobs").arrayList.size());
        answerEveryRequestWith(200, "{\"statuscode\":\"3\"}");
        assertEquals(0, open("1", "Latest Jobs").arrayList.size());
    }

    @Test
    public void latestCategoriesShowTheLastDateAndOthersHideIt() throws Exception {
        // Category 12, opened under a name starting with Latest, shows the post's last date and a
        // location text. Category 2 shows a location but hides the date row.
        View latest = row(open("12", "Latest UPSC").cat_list, 0);
        assertEquals("30-01-2027", ((TextView) latest.findViewById(R.id.mDate)).getText().toString().trim());
        assertEquals(View.VISIBLE, latest.findViewById(R.id.mDateLay).getVisibility());
        assertEquals("UPSC", ((TextView) latest.findViewById(R.id.mLocation)).getText().toString());

        View result = row(open("2", "Result").cat_list, 0);
        assertEquals(View.GONE, result.findViewById(R.id.mDateLay).getVisibility());
        assertEquals("Police", ((TextView) result.findViewById(R.id.mLocation)).getText().toString());
    }

    @Test
    public void aRowOpensItsPostsFileInChrome() throws Exception {
        CategoryList list = open("2", "Result");
        // Row 1 is category 2's second newest post, since the server pages posts by id, highest
        // first.
        row(list.cat_list, 1).findViewById(R.id.mMainlay).performClick();
        Intent intent = nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://notices.example.gov.in/110.pdf", intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
    }

    @Test
    public void offlineItShowsTheNoInternetPageWhoseRetryOpensHome() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and only the category id saved, CategoryList shows its
        // no-internet page, and its retry button starts Home.
        shadowOf(manager).setActiveNetworkInfo(null);
        savePreference("catogery_id", "1");
        CategoryList list = Robolectric.buildActivity(CategoryList.class).setup().get();

        list.findViewById(R.id.mRetry).performClick();
        assertEquals(Home.class.getName(), nextStarted(list).getComponent().getClassName());
    }
}

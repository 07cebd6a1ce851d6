/*
 * Signs a student in through the real sign-in flow and checks the home screen it reaches: the
 * active tests, the tabs, the drawer's categories, searching in the first tab, pull-to-refresh and
 * logout. Each test starts with Host.signIn, which first clears the stored session. Each test then
 * waits on the active list before it reads anything, because the lists fill in from server
 * replies.
 */
package com.ixnorex.thinkexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;

import app.meltemex.ActiveTestFragment;
import app.util.AppPrefs;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.LoginActivity;
import com.ixnorex.thinkexam.activities.MyTest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The list belongs to the first tab's fragment and exists only once the pager has built it.
     * Host.until pumps the main looper in 100 ms steps and gives up after 30 s of real time.
     */
    private static ListView activeList(MyTest home) {
        Host.until(() -> home.findViewById(R.id.lst_active_test) != null);
        return home.findViewById(R.id.lst_active_test);
    }

    @Test
    public void homeShowsTheCategoriesAndTheTabsOfTheStudentsTests() {
        MyTest home = Host.signIn("student@example.com", "secret123");
        ListView active = activeList(home);
        assertEquals(2, active.getAdapter().getCount());
        // There is one tab for each list of the student's tests.
        assertEquals(4, home.tabLayout.getTabCount());
        // "All" and the three categories of the student's tests
        assertEquals(4, home.expListView.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void searchNarrowsTheListAndPullToRefreshReloadsIt() throws Exception {
        MyTest home = Host.signIn("student@example.com", "secret123");
        ListView active = activeList(home);
        // The adapter supplies the fragment at pager position 0, the first tab, so the query
        // filters the same list that active shows.
        ActiveTestFragment tab = (ActiveTestFragment) home.reportPagerAdapter.instantiateItem(home.testviewpager, 0);
        tab.applySearchQuery("Physiology");
        assertEquals(1, active.getAdapter().getCount());

        // The token is kept from before the refresh so that the check below can show the refresh
        // renewed it.
        String token = AppPrefs.getInstance(home).getString("ACCESS_TOKEN", "");
        // SwipeRefreshLayout exposes no getter for its listener, so its private field is read by
        // reflection and onRefresh is called as a pull gesture would call it. Setting refreshing
        // first puts the layout in the state a real pull leaves, and the wait ends when the app
        // clears that state.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        home.swipeRefresh_MyTest.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefresh_MyTest)).onRefresh();
        Host.until(() -> !home.swipeRefresh_MyTest.isRefreshing());
        assertNotEquals(token, AppPrefs.getInstance(home).getString("ACCESS_TOKEN", ""));
        // The list is looked up again after the reload, and it holds both tests because the search
        // no longer narrows it.
        assertEquals(2, activeList(home).getAdapter().getCount());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        // This account is not the one the other two tests use.
        MyTest home = Host.signIn("vikram@example.com", "vikram456");
        // Waiting for the home screen to load means no reply from its loading can arrive after the
        // logout.
        activeList(home);
        home.showLogoutDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK must start the sign-in screen, and open fails after 30 s if it never does.
        Host.open(LoginActivity.class);
        // Preferences are read through the application because home itself may be finishing.
        assertEquals("", AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getString("ACCESS_TOKEN", ""));
        assertFalse(home.isDestroyed() && !home.isFinishing());
    }
}

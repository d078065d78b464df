/*
 * Robolectric tests of the launcher MainNewActivity that need no stub server. The first checks the
 * tab bar, the eight category cards and how the side drawer answers taps. The second checks that
 * the storage permission is requested only once, and that a launcher destroyed earlier does not
 * also respond when a ToggleState is posted to ClientHolder.
 */
package com.pelnemex.poem_wsd.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.host.AppHost;
import com.pelnemex.poem_wsd.time.adapter.HomeCategoryAdapter;
import com.pelnemex.poem_wsd.time.state.ClientHolder;
import com.pelnemex.poem_wsd.time.state.ToggleState;
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.MainNewActivity;
import com.pelnemex.poem_wsd.time.widget.TabBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launcherShowsTabBarAndEightCategoryCards() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Runs pending main-thread work so the cards list has bound child 0 before it is read.
        ShadowLooper.idleMainLooper();

        TabBarLayout tabs = (TabBarLayout) activity.findViewById(R.id.home_tab);
        assertEquals(3, tabs.getChildCount());

        RecyclerView cards = (RecyclerView) activity.findViewById(R.id.page_recycler);
        HomeCategoryAdapter adapter = (HomeCategoryAdapter) cards.getAdapter();
        assertEquals(8, adapter.getItemCount());
        assertEquals("开奖历史", adapter.getCategory(0).name);
        assertEquals("两面长龙", adapter.getCategory(7).name);
        TextView shown = (TextView) cards.getChildAt(0).findViewById(R.id.page_name);
        assertEquals("开奖历史", shown.getText().toString());

        activity.findViewById(R.id.left_menu).performClick();
        Ui.frames(activity.getWindow().getDecorView());
        assertTrue(((DrawerLayout) activity.findViewById(R.id.serach_drawerLayout)).isDrawerOpen(Gravity.START));

        // A tap on the open drawer below its menu stays in the drawer.
        View drawer = activity.findViewById(R.id.serach_drawerframe);
        int[] at = new int[2];
        drawer.getLocationInWindow(at);
        // Taps the horizontal middle of the drawer, 10 pixels above its bottom edge, in window
        // coordinates. That point lies inside the drawer but below its menu entries.
        AppHost.tapAt(drawer.getRootView(), at[0] + drawer.getWidth() / 2f, at[1] + drawer.getHeight() - 10);
        Ui.frames(activity.getWindow().getDecorView());
        // The tap must start no activity and must leave the drawer open.
        assertNull(Ui.nextOrNull(activity));
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.serach_drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));

        // Closed some other way, the drawer opens again at the next tap on the menu.
        drawerLayout.closeDrawer(Gravity.START);
        Ui.frames(activity.getWindow().getDecorView());
        activity.findViewById(R.id.left_menu).performClick();
        Ui.frames(activity.getWindow().getDecorView());
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void storageIsAskedForOnceAndADestroyedLauncherNoLongerFollowsTheMenu() {
        ActivityController<MainNewActivity> gone = Robolectric.buildActivity(MainNewActivity.class).setup();
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(gone.get());
        // The first setup requests a permission. Its record is then cleared by reflection, so the
        // pause and resume that follow can only show a null if resuming asks nothing again.
        assertNotNull(shadow.getLastRequestedPermission());
        ReflectionHelpers.setField(shadow, "lastRequestedPermission", null);
        gone.pause().resume();
        assertNull(shadow.getLastRequestedPermission());

        gone.pause().stop().destroy();
        Robolectric.buildActivity(MainNewActivity.class).setup();
        // Drains the intents already recorded, so the two checks below count only what the post
        // starts.
        while (shadow.getNextStartedActivity() != null) {
        }
        ClientHolder.getInstance().post(new ToggleState(true, 5));
        // Exactly one started activity means one launcher answered the post, not two.
        assertNotNull(shadow.getNextStartedActivity());
        assertNull(shadow.getNextStartedActivity());
    }
}

/*
 * Exercises MainActivity and the screens it opens under Robolectric: bottom-bar navigation, the
 * home draw and countdown, lottery tiles, the personal page's links, and the avatar pick-and-crop
 * flow. The server process starts once for the whole class. Each test builds a fresh activity with
 * main() and finds fragments through Ui.fragment. Ui.waitUntil runs the main looper until
 * server-backed lists fill, and Ui.next reads each started intent off the shadow's queue and
 * launches it so its views can be checked in turn. rows() reads an adapter's backing data, so
 * counts are data items and not laid-out children.
 */
package com.pelnemex.poem_wsd.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.AppConstants;
import com.pelnemex.poem_wsd.MainActivity;
import com.pelnemex.poem_wsd.host.StubServerProcess;
import com.pelnemex.poem_wsd.time.state.ClientHolder;
import com.pelnemex.poem_wsd.time.state.ToggleState;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.activity.SettingActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.AboutActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.HelpActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ShowLaicaiActivity;
import com.pelnemex.poem_wsd.time.ui.activity.setting.ExpertAndRuleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.zixun.LotteryNewActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.AllCaiFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.HomeFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.TrendFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.MyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {

    /**
     * Runs once before any test in the class, so every activity built below can reach the same
     * running server.
     */
    @BeforeClass
    public static void server() {
        StubServerProcess.start();
    }

    /**
     * setup() takes the activity through create, start and resume, so its fragments are attached
     * and their views exist when the tests look them up.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fails with Ui.fragment's AssertionError if MyFragment is not one of the activity's top-level
     * fragments.
     */
    private static View my(MainActivity main) {
        return Ui.fragment(main, MyFragment.class).getView();
    }

    /**
     * Unchecked cast: T is fixed by the caller's assignment, so a wrong T only fails when an
     * element is used. A view that is not a RecyclerView, or an adapter that is not a
     * BaseQuickAdapter, throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /**
     * Checks the link between bar and pager in both directions: tab 3 moves the pager to 3, and
     * page 1 moves the bar to 1. A ToggleState posted on ClientHolder's bus with index 2 must also
     * switch the page.
     */
    @Test
    public void bottomBarAndPagesFollowEachOther() {
        MainActivity main = main();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        BottomNavigationBar bar = (BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(3);
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, bar.getCurrentSelectedPosition());
        ClientHolder.getInstance().post(new ToggleState(true, 2));
        // No looper idle comes between the post and this check, so the page switch must already
        // have happened when post returns.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void homeShowsTheLatestDrawARunningCountdownAndOpensSettings() {
        MainActivity main = main();
        View home = Ui.fragment(main, HomeFragment.class).getView();
        TextView open = (TextView) home.findViewById(R.id.lottery_open);
        // The result title only ends with this suffix once the server's draw has been bound, so
        // waiting on it orders the checks below after the response.
        Ui.waitUntil(() -> open.getText().toString().endsWith("期开奖结果"));
        // The previous draw must be five single digits joined by commas after the label, for
        // example "3,0,7,1,9".
        assertTrue(((TextView) home.findViewById(R.id.lastView)).getText().toString().matches("上一期：\\d(,\\d){4}"));
        TextView seconds = (TextView) home.findViewById(R.id.ss);
        TextView minutes = (TextView) home.findViewById(R.id.mm);
        // Reads the countdown as minutes:seconds before moving the main looper's clock three
        // seconds ahead; a running timer must have changed at least one of the two fields.
        String before = minutes.getText() + ":" + seconds.getText();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNotEquals(before, minutes.getText() + ":" + seconds.getText());
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.catory_rv)).getAdapter().getItemCount());

        // The toolbar's back view opens SettingActivity here; Ui.next fails if any other activity
        // starts.
        home.findViewById(R.id.toolbar_back).performClick();
        Ui.next(main, SettingActivity.class);
    }

    /**
     * Opens the second page, finds the visible AllCaiFragment nested inside it, reloads both
     * levels, and checks that one tap on the first tile starts exactly one history screen with
     * that tile's extras.
     */
    @Test
    public void lotteryTileOpensThatLotterysHistory() {
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // One-element array, so the lambda can store the fragment it finds; locals captured by a
        // lambda must be effectively final.
        final android.support.v4.app.Fragment[] shown = new android.support.v4.app.Fragment[1];
        // AllCaiFragment is held in a child fragment manager, so the search flattens each
        // top-level fragment's children. Only a fragment that is visible to the user and has a
        // created view counts.
        Ui.waitUntil(() -> (shown[0] = main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof AllCaiFragment && f.getUserVisibleHint() && f.getView() != null)
                .findFirst().orElse(null)) != null);
        // Loaded again, the page keeps four tabs and a tile opens its history once.
        android.support.v4.app.Fragment trend = shown[0].getParentFragment();
        ((TrendFragment) trend).reloadContent();
        assertEquals(4, ((ViewPager) trend.getView().findViewById(R.id.tabBar_common_newlist_vp)).getAdapter().getCount());
        ((AllCaiFragment) shown[0]).reloadContent();
        RecyclerView tiles = (RecyclerView) shown[0].getView().findViewById(R.id.lottery_newview);
        Ui.waitUntil(() -> tiles.getChildCount() > 0);
        // Ui.tap idles the looper after the tap, so click handlers posted to the main thread have
        // run before the intent queue is read.
        Ui.tap(tiles.getChildAt(0));
        ShowLaicaiActivity history = Ui.next(main, ShowLaicaiActivity.class);
        // Once the history start has been taken, an empty queue shows that the tap asked for only
        // one activity.
        assertNull(Ui.nextOrNull(main));
        assertEquals("ah11x5", history.getIntent().getStringExtra("type"));
        assertEquals("安徽十一选五", history.getIntent().getStringExtra("name"));
        View list = history.findViewById(R.id.showlaicai_rv);
        // The history screen loads its own rows; this waits until there are exactly five.
        Ui.waitUntil(() -> rows(list).size() == 5);
    }

    /**
     * Walks the personal page's search, help, about and rules links, the paging of the rules list,
     * and three news grids. For one of the grids it also drives the web detail page and its script
     * bridge.
     */
    @Test
    public void myPageOpensHelpRulesAndNewsGrids() throws Exception {
        MainActivity main = main();
        my(main).findViewById(R.id.actionbar_search).performClick();
        Ui.next(main, SearchActivity.class);
        // An empty queue after the search start shows that the click started nothing else.
        assertNull(Ui.nextOrNull(main));
        my(main).findViewById(R.id.img_per1).performClick();
        HelpActivity help = Ui.next(main, HelpActivity.class);
        help.findViewById(R.id.help_about).performClick();
        // AboutActivity is started from HelpActivity, so it is the help activity's shadow that is
        // queried, not main's.
        AboutActivity about = Ui.next(help, AboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.about_tv)).getText().toString().contains("愿景"));

        my(main).findViewById(R.id.img_per_r1).performClick();
        ExpertAndRuleActivity rules = Ui.next(main, ExpertAndRuleActivity.class);
        RecyclerView list = (RecyclerView) rules.findViewById(R.id.rule_recycler);
        // The first page holds 20 rules. Measuring with zero specs and laying the list out 20000
        // px tall brings its end into view, which loads six more (20 + 6 = 26).
        Ui.waitUntil(() -> rows(list).size() == 20);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        Ui.waitUntil(() -> rows(list).size() == 26);
        // A refresh reloads from the first page and replaces the data rather than appending to it,
        // so the count drops back to 20.
        rules.onRefresh();
        Ui.waitUntil(() -> rows(list).size() == 20);

        for (String sub : new String[]{"3d", "pl3", "yiyan"}) {
            LotteryNewActivity news = Robolectric.buildActivity(LotteryNewActivity.class,
                    LotteryNewActivity.newIntent(main, sub)).setup().get();
            RecyclerView grid = (RecyclerView) news.findViewById(R.id.rv_new);
            // Each sub-type goes through LotteryNewActivity.newIntent, and each grid must settle
            // at eight items.
            Ui.waitUntil(() -> rows(grid).size() == 8);
            if (sub.equals("yiyan")) {
                grid.measure(0, 0);
                grid.layout(0, 0, 1080, 1800);
                // The click goes to the cell's layout_allcai child, which holds the click handler,
                // and not to the row's item view.
                grid.getChildAt(0).findViewById(R.id.layout_allcai).performClick();
                InfoNoPageTitleActivity detail = Ui.next(news, InfoNoPageTitleActivity.class);
                assertEquals(View.VISIBLE, detail.findViewById(R.id.info_detail_layout).getVisibility());
                android.webkit.WebView page = (android.webkit.WebView) detail.findViewById(R.id.info_infoWebView);
                assertEquals("http://zxwap.caipiao.163.com/article/yiyan/1.html", shadowOf(page).getLastLoadedUrl());
                // The page hands its html over from the page's own thread; the text shows.
                Object bridge = shadowOf(page).getJavascriptInterface("AndroidWebView");
                // The bridge is reached through the shadow and reflection; setAccessible lets the
                // call go through whatever the method's access is.
                java.lang.reflect.Method showHtml = bridge.getClass().getDeclaredMethod("showHtml", String.class);
                showHtml.setAccessible(true);
                // Holds any exception from the other thread so that it can be asserted on the test
                // thread after join.
                Throwable[] failed = new Throwable[1];
                Thread pageThread = new Thread(() -> {
                    try {
                        showHtml.invoke(bridge, "<p>正文</p>");
                    } catch (Exception e) {
                        failed[0] = e;
                    }
                });
                // join() makes sure showHtml has returned. Idling afterwards runs whatever it
                // posted to the main looper, and only then may the text view be checked.
                pageThread.start();
                pageThread.join();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertNull(failed[0]);
                assertEquals("正文", ((TextView) detail.findViewById(R.id.info_tv)).getText().toString());
            }
        }
    }

    /**
     * NATIVE graphics mode makes Bitmap, Canvas and PNG compression do real pixel work, so the
     * final pixel check can see the colour that was written.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pickedAvatarShowsAgainAfterRestart() throws Exception {
        MainActivity main = main();
        my(main).findViewById(R.id.img_follow).performClick();
        // Clicking the avatar raises a list dialog; performItemClick on position 0 chooses its
        // first entry.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(main);
        // The first entry must ask for a result with code 1008. Answering OK with an empty Intent
        // must then lead to a second request with code 1010.
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(1008, camera.requestCode);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(1010, crop.requestCode);
        // nothing is kept until the crop is written: a cancelled crop keeps the old photo
        assertEquals("", main.getSharedPreferences("ball_updata", Context.MODE_PRIVATE).getString(AppConstants.userInfoKey, ""));

        // Only the last path segment of the output Uri is used, and the file is written under
        // filesDir/avatar, so that directory must already exist by this point.
        android.net.Uri output = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(new File(main.getFilesDir(), "avatar"), output.getLastPathSegment()))) {
            // An 8 by 8 PNG filled with solid blue, so any pixel of the scaled result is blue.
            Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picked.eraseColor(Color.BLUE);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering OK only after the file is written is what makes the app save the picture.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // A fresh MainActivity shows that the avatar is read back from storage and not kept in the
        // first activity's views.
        MainActivity again = main();
        ImageView avatar = (ImageView) my(again).findViewById(R.id.personal_usertitle);
        // Each poll clears the 16 by 16 canvas before drawing the avatar's drawable into it, so a
        // blue left by an earlier draw cannot pass. The centre pixel (8, 8) must then be blue.
        Bitmap shown = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        Ui.waitUntil(() -> {
            shown.eraseColor(Color.TRANSPARENT);
            avatar.getDrawable().setBounds(0, 0, 16, 16);
            avatar.getDrawable().draw(new Canvas(shown));

            return shown.getPixel(8, 8) == Color.BLUE;
        });
    }
}

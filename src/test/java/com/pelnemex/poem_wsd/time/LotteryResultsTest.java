/*
 * Robolectric tests of the lottery results pages against the stub server. They cover the
 * MomentFragment list of each lottery's latest draw and its paged history screen, a history with
 * no draws, and the InfoCaiFragment news list with load-more. Both pages use the list id
 * open_newview, which list reads from whichever fragment it is given.
 */
package com.pelnemex.poem_wsd.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.pelnemex.poem_wsd.host.StubServerProcess;
import com.pelnemex.poem_wsd.time.adapter.LottoryAdapter;
import com.pelnemex.poem_wsd.time.adapter.NewsAdapter;
import com.pelnemex.poem_wsd.time.adapter.lottery.LotteryOpenAdapter;
import com.pelnemex.poem_wsd.time.ui.activity.person.ShowLaicaiActivity;
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.MainNewActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.InfoCaiFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.MomentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LotteryResultsTest {

    @BeforeClass
    public static void server() {
        StubServerProcess.start();
    }

    private static RecyclerView list(android.support.v4.app.Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.open_newview);
    }

    @Test
    public void secondPageListsLatestDrawOfEachLotteryAndOpensItsHistory() {
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        final RecyclerView rv = list(Ui.fragment(activity, MomentFragment.class));
        // The summary is complete at seven items, one per lottery in the stub data.
        Ui.waitUntil(() -> rv.getAdapter().getItemCount() == 7);
        LotteryOpenAdapter adapter = (LotteryOpenAdapter) rv.getAdapter();
        assertEquals("双色球", adapter.getItem(0).name);
        assertEquals("2026143", adapter.getItem(0).expect);

        // Laying out a 4000-pixel-tall area binds the rows, so child 0 exists to be clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        assertTrue(adapter.getItem(0).openCode.contains("+")); // bound, it keeps its blue balls for the next bind
        rv.getChildAt(0).findViewById(R.id.drawer_time_opendetail).performClick();
        ShowLaicaiActivity history = Ui.next(activity, ShowLaicaiActivity.class);
        final RecyclerView rows = (RecyclerView) history.findViewById(R.id.showlaicai_rv);
        final LottoryAdapter historyAdapter = (LottoryAdapter) rows.getAdapter();
        // The first history page holds 20 draws, newest first, starting with the same period the
        // summary showed.
        Ui.waitUntil(() -> historyAdapter.getData().size() == 20);
        assertEquals("2026143", historyAdapter.getItem(0).expect);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertTrue(historyAdapter.getItem(0).openCode.contains("+"));

        // Scrolling to the last of the 20 rows should load the next page.
        rows.scrollToPosition(19);
        Ui.waitUntil(() -> historyAdapter.getData().size() > 20);
        // Periods must fall by exactly one per row across the page boundary, with no gap or
        // repeat. For example, row 20 must be 2026123.
        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            assertEquals(String.valueOf(2026143 - i), historyAdapter.getItem(i).expect);
        }
    }

    @Test
    public void lotteryWithNoDrawsShowsAnEmptyHistory() {
        // Opens history for a lottery code that has no draws. Once base_content is shown, loading
        // is over and the list must be empty.
        ShowLaicaiActivity history = Robolectric.buildActivity(ShowLaicaiActivity.class,
                ShowLaicaiActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), "无", "none"))
                .setup().get();
        final RecyclerView rows = (RecyclerView) history.findViewById(R.id.showlaicai_rv);
        Ui.waitUntil(() -> history.findViewById(R.id.base_content).isShown());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void thirdPageListsLotteryNewsAndLoadsMore() {
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        final RecyclerView rv = list(Ui.fragment(activity, InfoCaiFragment.class));
        final NewsAdapter adapter = (NewsAdapter) rv.getAdapter();
        // The first news page holds 12 items, each mentioning 彩票.
        Ui.waitUntil(() -> adapter.getData().size() == 12);
        for (int i = 0; i < 12; i++) {
            assertTrue(adapter.getItem(i).content.contains("彩票"));
        }
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1800);
        // Reaching row 11 loads a second page of 20 items, making 32. Its first item, at index 12,
        // is an NBA story.
        rv.scrollToPosition(11);
        Ui.waitUntil(() -> adapter.getData().size() == 32);
        assertTrue(adapter.getItem(12).title.startsWith("NBA"));
        rv.scrollToPosition(31);
        Ui.waitUntil(() -> adapter.getData().size() > 32);
        // HashSet.add returns false for a url it has already seen, so any article repeated across
        // pages fails the test.
        java.util.Set<String> urls = new java.util.HashSet<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            assertTrue(urls.add(adapter.getItem(i).url));
        }
    }
}

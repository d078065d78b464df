/*
 * Robolectric tests, run against the stub server, of the lottery tools opened from the launcher's
 * category cards. The tools cover draw history, predictions, charts, roadmaps, hot and cold
 * digits, line charts, two-sided runs, number picking and a to-do record. card opens a tool the
 * way a card tap does, by calling ActivityNavigator.startActivityByIndex from a fresh launcher.
 * The other helpers read BaseQuickAdapter data, find fragments that already have views, and check
 * that loading more draws repeats no period.
 */
package com.pelnemex.poem_wsd.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.AppConstants;
import com.pelnemex.poem_wsd.host.StubServerProcess;
import com.pelnemex.poem_wsd.time.model.BetGameBean;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.model.LongData;
import com.pelnemex.poem_wsd.time.ui.activity.person.BetgameActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChangeNumActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ChartActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ColdActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.DoubleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.LineChartActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.LongActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.RecordActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ScoreActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.TrendActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.showLongActivity;
import com.pelnemex.poem_wsd.time.ui.activity.textActivity.JsonActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.LotteryNewFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.NewColdFragment;
import com.pelnemex.poem_wsd.time.utlis.ActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LotteryToolsTest {

    @BeforeClass
    public static void server() {
        StubServerProcess.start();
    }

    /** Opens the tool behind a category card, as the card's tap does. */
    private static <T extends Activity> T card(int index, Class<T> expected) {
        // A fresh launcher serves as the starting activity, so the started tool can be looked up
        // from it.
        Activity home = Robolectric.buildActivity(com.pelnemex.poem_wsd.time.ui.activity.updata_main.MainNewActivity.class).setup().get();
        ActivityNavigator.startActivityByIndex(home, index);
        return Ui.next(home, expected);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View list) {
        // Unchecked cast: the caller chooses the row type, and the callers here cast each row
        // themselves.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    private static List<Fragment> fragments(FragmentActivity activity, Class<?> type) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view has no list to read yet. It is left out, and the waits
            // that call this try again later.
            if (type.isInstance(f) && f.getView() != null) {
                out.add(f);
            }
        }
        return out;
    }

    /** Scrolls the list to its end, lets load-more run and checks that no draw shows twice. */
    private static void eachDrawOnceAfterScrollingToTheEnd(View list) {
        // Laying the list out at 1080 by 1800 creates its children, so scrolling to the last row
        // can set off load-more.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        ((RecyclerView) list).scrollToPosition(rows(list).size() - 1);
        Ui.waitUntil(Ui::requestsDone);
        Set<String> periods = new HashSet<>();
        for (Object d : rows(list)) {
            // HashSet.add returns false for a period already seen, so a draw listed twice fails
            // the test.
            assertTrue(periods.add(((Caipiao.BallLottory) d).period));
        }
    }

    @Test
    public void historyTabsListTodaysDrawsAndThoseSinceYesterday() {
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        // The score screen has two LotteryNewFragments: the first lists today's draws, the second
        // those since yesterday.
        Ui.waitUntil(() -> fragments(score, LotteryNewFragment.class).size() == 2);
        View today = fragments(score, LotteryNewFragment.class).get(0).getView().findViewById(R.id.lottery_newview);
        View since = fragments(score, LotteryNewFragment.class).get(1).getView().findViewById(R.id.lottery_newview);
        // More than 48 rows means the since-yesterday list already includes draws from today.
        Ui.waitUntil(() -> rows(since).size() > 48);
        for (Object d : rows(today)) {
            // Each row's date must equal LocalDate.now() in its ISO text form, yyyy-MM-dd.
            assertEquals(LocalDate.now().toString(), ((Caipiao.BallLottory) d).date);
        }
        // Yesterday's 48 draws and today's; a draw falling between the two requests may add one.
        assertTrue(Math.abs(rows(since).size() - rows(today).size() - 48) <= 1);
        eachDrawOnceAfterScrollingToTheEnd(today);

        // Card 0 opens JsonActivity. Its text1 button sends a request, and the toast 请求成功 marks
        // its success.
        JsonActivity test = card(0, JsonActivity.class);
        test.findViewById(R.id.text1).performClick();
        Ui.waitUntil(() -> "请求成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void predictionsSplitEachBallOfTheRecentDraws() {
        BetgameActivity bet = card(1, BetgameActivity.class);
        View list = bet.findViewById(R.id.rv_tx);
        Ui.waitUntil(() -> rows(list).size() == 10);
        BetGameBean.BallLottory newest = (BetGameBean.BallLottory) rows(list).get(0);
        // result is a comma-separated list of balls, so index 2 is the third ball, the one named
        // 第三球.
        int third = Integer.parseInt(newest.result.split(",")[2]);
        BetGameBean.LottoryBean ball = newest.data.get(2);
        assertEquals("第三球", ball.name);
        // The ball's three entries are its value, odd or even as 单 or 双, and size, with 5 and up
        // counting as 大. A third ball of 7 gives 7, 单, 大.
        assertEquals(String.valueOf(third), ball.data.get(0).result);
        assertEquals(third % 2 == 1 ? "单" : "双", ball.data.get(1).result);
        assertEquals(third >= 5 ? "大" : "小", ball.data.get(2).result);
    }

    @Test
    public void statisticsCardOpensThePoemPageWithNothingInIt() {
        TrendActivity page = card(2, TrendActivity.class);
        // Card 2 leads to TrendActivity, whose title stays empty.
        assertEquals("", ((TextView) page.findViewById(R.id.shi_title)).getText().toString());
    }

    @Test
    public void chartTabMarksEachDrawsDigitOfItsBall() {
        ChartActivity chart = card(3, ChartActivity.class);
        Ui.waitUntil(() -> !fragments(chart, com.pelnemex.poem_wsd.time.ui.fragment.ChartFragment.class).isEmpty());
        RecyclerView list = (RecyclerView) fragments(chart, com.pelnemex.poem_wsd.time.ui.fragment.ChartFragment.class)
                .get(0).getView().findViewById(R.id.lottery_newview);
        Ui.waitUntil(() -> rows(list).size() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        Caipiao.BallLottory draw = (Caipiao.BallLottory) rows(list).get(0);
        // The first ball's digit picks which of the ten cells in the row must be drawn in white. A
        // first ball of 3 marks cell 3.
        int digit = Integer.parseInt(draw.result.split(",")[0]);
        ViewGroup cells = (ViewGroup) list.getChildAt(0).findViewById(R.id.good_opencode);
        assertEquals(10, cells.getChildCount());
        TextView marked = (TextView) cells.getChildAt(digit).findViewById(R.id.list_item_lottery);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.white), marked.getCurrentTextColor());
        eachDrawOnceAfterScrollingToTheEnd(list);
    }

    /**
     * Collects every distinct result in a roadmap after its first rows arrive. Rows hold columns,
     * and columns hold cells.
     */
    private static Set<String> cells(showLongActivity road) {
        View list = road.findViewById(R.id.show_long);
        Ui.waitUntil(() -> rows(list).size() > 0);
        Set<String> seen = new HashSet<>();
        for (Object row : rows(list)) {
            for (LongData.Lottory column : ((LongData.Lottory) row).data) {
                for (LongData.Lottory cell : column.data) {
                    seen.add(cell.result);
                }
            }
        }
        return seen;
    }

    @Test
    public void theFourRoadmapsFollowTheirRules() {
        LongActivity roads = card(4, LongActivity.class);
        // These parallel arrays give, for the i-th button, the results its roadmap may contain and
        // how many rows it lists.
        int[] ids = {R.id.long_first, R.id.long_big, R.id.long_single, R.id.long_sum};
        String[][] allowed = {{"龙", "虎", "和"}, {"大", "小"}, {"单", "双"}, {"大", "小"}};
        int[] rowCounts = {1, 5, 5, 1};
        for (int i = 0; i < 4; i++) {
            roads.findViewById(ids[i]).performClick();
            showLongActivity road = Ui.next(roads, showLongActivity.class);
            Set<String> seen = cells(road);
            // At least two kinds of result must appear, so a roadmap filled with one value fails.
            assertTrue(seen.size() >= 2);
            assertTrue(java.util.Arrays.asList(allowed[i]).containsAll(seen));
            assertEquals(rowCounts[i], rows(road.findViewById(R.id.show_long)).size());
        }
    }

    @Test
    public void coldTabShowsHotWarmAndColdDigitsApart() {
        ColdActivity cold = card(5, ColdActivity.class);
        Ui.waitUntil(() -> !fragments(cold, NewColdFragment.class).isEmpty());
        RecyclerView list = (RecyclerView) fragments(cold, NewColdFragment.class).get(0).getView().findViewById(R.id.lottery_newview);
        // The cold list has one row, for ball num1. The row splits the digits into 3 hot, 4 warm
        // and 3 cold.
        Ui.waitUntil(() -> rows(list).size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        View row = list.getChildAt(0);
        assertEquals(3, ((LinearLayout) row.findViewById(R.id.hot_number)).getChildCount());
        assertEquals(4, ((LinearLayout) row.findViewById(R.id.warm_number)).getChildCount());
        assertEquals(3, ((LinearLayout) row.findViewById(R.id.cold_number)).getChildCount());
        Caipiao.BallLottory first = (Caipiao.BallLottory) rows(list).get(0);
        assertEquals("num1", first.ball);
    }

    @Test
    public void lineChartTabPlotsTheBallsTrend() {
        LineChartActivity chart = card(6, LineChartActivity.class);
        Ui.waitUntil(() -> !fragments(chart, com.pelnemex.poem_wsd.time.ui.fragment.LineChartFragment.class).isEmpty());
        View list = fragments(chart, com.pelnemex.poem_wsd.time.ui.fragment.LineChartFragment.class).get(0).getView().findViewById(R.id.lottery_newview);
        Ui.waitUntil(() -> rows(list).size() == 20);
        list.measure(0, 0);
        // The list is laid out 6000 pixels tall so that more than one chart row gets created.
        list.layout(0, 0, 1080, 6000);
        RecyclerView rv = (RecyclerView) list;
        assertTrue(rv.getChildCount() > 1);
        lecho.lib.hellocharts.view.LineChartView first = (lecho.lib.hellocharts.view.LineChartView) rv.getChildAt(0).findViewById(R.id.line_chart);
        // Each chart's bottom axis must carry six labelled values.
        assertEquals(6, first.getLineChartData().getAxisXBottom().getValues().size());
    }

    @Test
    public void twoSidedRunsAreListed() {
        DoubleActivity two = card(7, DoubleActivity.class);
        ViewGroup rows = (ViewGroup) two.findViewById(R.id.twoface_layout);
        // The two-sided layout gets one child per run, 13 in all. The first is the first ball's
        // size run, which has lasted at least one draw.
        Ui.waitUntil(() -> rows.getChildCount() == 13);
        assertEquals("第一球 大小", ((TextView) rows.getChildAt(0).findViewById(R.id.ball_name)).getText().toString());
        assertTrue(Integer.parseInt(((TextView) rows.getChildAt(0).findViewById(R.id.ball_big)).getText().toString()) >= 1);
    }

    @Test
    public void changeNumDrawsAndClearsPicks() {
        ChangeNumActivity change = Robolectric.buildActivity(ChangeNumActivity.class).setup().get();
        ViewGroup picks = (ViewGroup) change.findViewById(R.id.changenum_num);
        // The pick list starts with six rows. Clean empties it, and select fills it again with
        // six, the last of them 龙虎.
        assertEquals(6, picks.getChildCount());
        change.findViewById(R.id.changenum_clean).performClick();
        assertEquals(0, picks.getChildCount());
        change.findViewById(R.id.changenum_select).performClick();
        assertEquals(6, picks.getChildCount());
        assertEquals("龙虎", ((TextView) picks.getChildAt(5).findViewById(R.id.ball_name)).getText().toString());
    }

    @Test
    public void recordMovesTheTappedToDoToDone() {
        // itemValues and itemNames are static and outlive a test, so they are emptied first to
        // make the record start with no entries.
        AppConstants.itemValues.clear();
        AppConstants.itemNames.clear();
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        EditText input = (EditText) record.findViewById(R.id.send_content);
        assertTrue(input.getGlobalVisibleRect(new android.graphics.Rect())); // the box shows beside 提交
        for (String note : new String[]{"买菜", "看书"}) {
            input.setText(note);
            record.findViewById(R.id.send_submit).performClick();
        }
        input.setText("");
        ListView todo = (ListView) record.findViewById(R.id.record_lv_do);
        // Clicking position 0 of the to-do list moves 买菜 to the done list and leaves 看书 alone in
        // the to-do list.
        todo.performItemClick(null, 0, 0);
        assertEquals(1, todo.getAdapter().getCount());
        assertEquals("看书", todo.getAdapter().getItem(0));
        ListView done = (ListView) record.findViewById(R.id.record_lv_end);
        assertEquals("买菜", done.getAdapter().getItem(0));
        assertNotEquals(0, done.getAdapter().getCount());
    }
}

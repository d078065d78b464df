/*
 * Runs the poem reader's five-tab list screen, its detail screens and search under Robolectric,
 * with the server started once for the class. tab() selects a pager page and returns the fragment
 * bound to it. laidOut() forces a tall layout so rows bind and paging triggers, and firstRow()
 * skips any header to reach the first data row. Each test then waits with Ui.waitUntil for server
 * data before it clicks rows and checks the screens that Ui.next launches.
 */
package com.pelnemex.poem_wsd.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.host.StubServerProcess;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.activity.ShiDetailsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.likes.MingJuDetailsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.TrendActivity;
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.TabLayoutActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.SearchShiFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.TabBlackFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoemReaderTest {

    @BeforeClass
    public static void server() {
        StubServerProcess.start();
    }

    /**
     * Selects pager page index and finds its fragment by the "joke" argument, which is the index
     * plus one as a string; index 1 matches "2". The fragment must also have a view. If several
     * fragments match, the last one in the manager's list wins.
     */
    private static TabBlackFragment tab(TabLayoutActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.tabBar_common_newlist_vp)).setCurrentItem(index);
        final TabBlackFragment[] found = new TabBlackFragment[1];
        Ui.waitUntil(() -> {
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TabBlackFragment && f.getView() != null
                        && ("" + (index + 1)).equals(f.getArguments().getString("joke"))) {
                    found[0] = (TabBlackFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView list(TabBlackFragment tab) {
        return (RecyclerView) tab.getView().findViewById(R.id.lottery_black);
    }

    /** Lays the list out tall enough that every row, the last one too, is bound. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // EXACTLY specs fix the size at 1080 by 6000 whatever the content, unlike a zero spec,
        // which measures unbounded.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static List<TuiJ_ShiW_M.TuiJianBean> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, ?>) rv.getAdapter()).getData();
    }

    /** The row view of the first item, after the header view that tabs 2 to 5 carry. */
    private static View firstRow(RecyclerView rv) {
        // The adapter count minus the data size gives the number of header rows; with 11 items and
        // 10 rows, the first data row is at position 1. Tab 1 has no header, so there the result
        // is position 0.
        return laidOut(rv).findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - rows(rv).size()).itemView;
    }

    @Test
    public void eachTabListsItsItemsAndLoadsTheNextPage() {
        TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        // The expected first item name for tabs 0 to 4, in pager order.
        String[] firstNames = {"望庐山瀑布", "静夜思", "李白", "床前明月光，疑是地上霜。", "周易"};
        for (int i = 0; i < 5; i++) {
            final RecyclerView rv = list(tab(activity, i));
            Ui.waitUntil(() -> rows(rv).size() > 0);
            assertEquals(firstNames[i], rows(rv).get(0).nameStr);
        }
        // Back on tab 0, the first page holds 10 rows. Laying the list out tall reaches its end,
        // which loads the next ten for a total of 20.
        final RecyclerView recommended = list(tab(activity, 0));
        assertEquals(10, rows(recommended).size());
        laidOut(recommended);
        Ui.waitUntil(() -> rows(recommended).size() == 20);
    }

    @Test
    public void headerFilterNarrowsThePoemList() {
        TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        TabBlackFragment poems = tab(activity, 1);
        final RecyclerView rv = list(poems);
        Ui.waitUntil(() -> rows(rv).size() == 10);
        // Before filtering, at least one poem is by another author, so the narrowing to two
        // results can actually be seen.
        assertTrue(rows(rv).stream().anyMatch(p -> !"杜牧".equals(p.author)));
        poems.applyFilter("作者", "杜牧");
        Ui.waitUntil(() -> rows(rv).size() == 2);
        assertEquals("山行", rows(rv).get(0).nameStr);
        assertEquals("清明", rows(rv).get(1).nameStr);

        // A menu row bound again shows its entries once.
        RecyclerView menu = (RecyclerView) laidOut(rv).findViewById(R.id.gs_type);
        // Without an item animator, notifyItemChanged rebinds the row in place and leaves no
        // second holder kept for animation. The menu then has one child to count.
        menu.setItemAnimator(null);
        menu.getAdapter().notifyItemChanged(0);
        laidOut(menu);
        // The number of views in the rebound row must equal the first menu item's content size, so
        // binding again must not append a second set.
        int entries = ((com.pelnemex.poem_wsd.time.adapter.list.HeadAdapter) menu.getAdapter()).getItem(0).content.size();
        assertEquals(entries, ((android.view.ViewGroup) menu.getChildAt(0).findViewById(R.id.menu_layout)).getChildCount());
    }

    @Test
    public void poemRowOpensThePoemAndItsTranslation() {
        TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        final RecyclerView rv = list(tab(activity, 0));
        Ui.waitUntil(() -> rows(rv).size() > 0);
        firstRow(rv).findViewById(R.id.layout_allcai).performClick();
        TrendActivity poem = Ui.next(activity, TrendActivity.class);
        final TextView body = (TextView) poem.findViewById(R.id.shi_content);
        assertTrue(body.getText().toString().startsWith("日照香炉生紫烟"));
        // The yiwen toggle loads the translation into the same text view, so the wait is on body's
        // text changing.
        poem.findViewById(R.id.yiwen).performClick();
        Ui.waitUntil(() -> body.getText().toString().startsWith("阳光照着香炉峰"));
    }

    @Test
    public void quoteRowOpensItsDetails() {
        TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        // Tab 3 lists quotes; clicking its first row opens the quote's details.
        final RecyclerView rv = list(tab(activity, 3));
        Ui.waitUntil(() -> rows(rv).size() > 0);
        firstRow(rv).findViewById(R.id.layout_allcai).performClick();
        MingJuDetailsActivity details = Ui.next(activity, MingJuDetailsActivity.class);
        final TextView quote = (TextView) details.findViewById(R.id.tv1);
        Ui.waitUntil(() -> quote.getText().length() > 0);
        assertEquals("床前明月光，疑是地上霜。", quote.getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv5)).getText().toString().startsWith("李白"));

        // A quote whose poem has no appreciation shows the rest.
        MingJuDetailsActivity bare = Robolectric.buildActivity(MingJuDetailsActivity.class,
                MingJuDetailsActivity.newIntent(activity, "mj312")).setup().get();
        final TextView line = (TextView) bare.findViewById(R.id.tv1);
        Ui.waitUntil(() -> line.getText().length() > 0);
        assertEquals(View.GONE, bare.findViewById(R.id.tv4).getVisibility());

        // A row bound again for a liked quote shows it liked.
        rows(rv).get(0).isLikes = true;
        rv.setItemAnimator(null);
        rv.getAdapter().notifyDataSetChanged();
        TextView like = (TextView) firstRow(rv).findViewById(R.id.like);
        // Index 1 of getCompoundDrawables is the top drawable, and it must have been made from
        // R.mipmap.guanzhu_sbg.
        assertEquals(R.mipmap.guanzhu_sbg, org.robolectric.Shadows.shadowOf(like.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void copyPutsThePoemOnTheClipboard() {
        TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        final RecyclerView rv = list(tab(activity, 0));
        Ui.waitUntil(() -> rows(rv).size() > 0);
        firstRow(rv).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("日照香炉生紫烟，遥看瀑布挂前川。飞流直下三千尺，疑是银河落九天。",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void searchListsMatchingPoemsNothingForAMissAndRefusesEmpty() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = (EditText) search.findViewById(R.id.search_input);
        // An empty keyword must start nothing and show the prompt toast instead.
        search.findViewById(R.id.search_submit).performClick();
        assertNull(Ui.nextOrNull(search));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        for (String keyword : new String[]{"庐山", "没有这首"}) {
            input.setText(keyword);
            search.findViewById(R.id.search_submit).performClick();
            ShiDetailsActivity results = Ui.next(search, ShiDetailsActivity.class);
            SearchShiFragment poems = Ui.fragment(results, SearchShiFragment.class);
            final RecyclerView rv = (RecyclerView) poems.getView().findViewById(R.id.lottery_black);
            // A miss leaves no row count to wait for, so Ui.requestsDone just lets enough polls go
            // by for the request to finish. A hit waits for exactly one row.
            Ui.waitUntil(() -> keyword.equals("没有这首") ? Ui.requestsDone() : rows(rv).size() == 1);
            if (keyword.equals("没有这首")) {
                assertEquals(0, rows(rv).size());
            } else {
                assertEquals("望庐山瀑布", rows(rv).get(0).nameStr);
            }
        }
    }
}

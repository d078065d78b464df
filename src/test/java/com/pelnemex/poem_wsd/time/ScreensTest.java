/*
 * Opens the assistant chat, news, web-backed screens, the update-download paths and a set of
 * simple screens, each under Robolectric with the server started once per class. Screens are
 * reached through the app's own clicks and bus posts, and Ui.next launches each started activity
 * so its views can be read. WebViews load nothing here, so their shadows are asked for the last
 * URL loaded, the registered script bridge and the download listener.
 */
package com.pelnemex.poem_wsd.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.MainActivity;
import com.pelnemex.poem_wsd.OnePageActivity;
import com.pelnemex.poem_wsd.host.StubServerProcess;
import com.pelnemex.poem_wsd.time.model.Chat;
import com.pelnemex.poem_wsd.time.model.NewsInfo;
import com.pelnemex.poem_wsd.time.state.ClientHolder;
import com.pelnemex.poem_wsd.time.state.ToggleState;
import com.pelnemex.poem_wsd.time.ui.activity.InfoActivity;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.donghua.sixCircle.SevenActivity;
import com.pelnemex.poem_wsd.time.ui.activity.likes.AuthorDetailActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.AllCaiActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.CaiNewsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.DetailsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.EmptyActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ServiceCenterActivity;
import com.pelnemex.poem_wsd.time.ui.activity.setting.TrendsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.MainNewActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.WebFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.mainFrag.MomentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void server() {
        StubServerProcess.start();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /**
     * Two sends take the list from 3 to 5 entries, so each send adds the message plus one reply.
     * That puts one entry in the list before anything is sent.
     */
    @Test
    public void assistantAnswersFromWhatWasSentAndSendsNoEmptyMessage() {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // What the popup menu's 客服助手 posts; the launcher opens the assistant for it.
        ClientHolder.getInstance().post(new ToggleState(true, 4));
        ServiceCenterActivity chat = Ui.next(home, ServiceCenterActivity.class);
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        EditText input = (EditText) chat.findViewById(R.id.chat_input);
        input.setText("你好");
        chat.findViewById(R.id.chat_send_submit).performClick();
        Ui.waitUntil(() -> list.getAdapter().getCount() == 3);
        input.setText("明月");
        chat.findViewById(R.id.chat_send_submit).performClick();
        Ui.waitUntil(() -> list.getAdapter().getCount() == 5);
        assertEquals("明月", ((Chat.Msg) list.getAdapter().getItem(3)).text);
        // The reply echoes the text and counts its characters: the message here has two, so it
        // reports 2.
        assertEquals("你说的是「明月」，一共2个字。", ((Chat.Msg) list.getAdapter().getItem(4)).text);

        // Whitespace-only input is refused with a toast and adds nothing, so the count stays at 5.
        input.setText("  ");
        chat.findViewById(R.id.chat_send_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void newsRowOpensItsDetail() {
        CaiNewsActivity news = Robolectric.buildActivity(CaiNewsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) news.findViewById(R.id.cai_newview);
        // Waits for all 12 news rows; the first bean is kept to compare against the detail
        // screen's extras and texts.
        Ui.waitUntil(() -> rows(list).size() == 12);
        NewsInfo.Bean first = (NewsInfo.Bean) rows(list).get(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        list.getChildAt(0).findViewById(R.id.news_lottery).performClick();
        DetailsActivity detail = Ui.next(news, DetailsActivity.class);
        assertEquals(first.title, detail.getIntent().getStringExtra("title"));
        assertEquals(first.pic, detail.getIntent().getStringExtra("img"));
        assertEquals(first.content, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("双色球第期开奖公告", ((TextView) detail.findViewById(R.id.details_tv)).getText().toString());
    }

    /**
     * Reads, from the WebView shadow, the last URL the given activity's view was asked to load.
     */
    private static String loaded(android.app.Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void webScreensLoadThePagesTheyAreGiven() {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The drawer's game entry opens the titleless web screen on its fixed page.
        home.findViewById(R.id.drawer_game).performClick();
        InfoNoPageTitleActivity scores = Ui.next(home, InfoNoPageTitleActivity.class);
        assertEquals("http://m.live.caishencai.com", loaded(scores, R.id.info_infoWebView));

        RecyclerView draws = (RecyclerView) Ui.fragment(home, MomentFragment.class).getView().findViewById(R.id.open_newview);
        // The moment list must hold seven items before it is laid out and its first row clicked.
        Ui.waitUntil(() -> draws.getAdapter().getItemCount() == 7);
        draws.measure(0, 0);
        draws.layout(0, 0, 1080, 4000);
        draws.getChildAt(0).findViewById(R.id.drawer_time_open_score).performClick();
        TrendsActivity trends = Ui.next(home, TrendsActivity.class);
        RecyclerView links = (RecyclerView) trends.findViewById(R.id.trend_newview);
        // More than one trend link must be listed; the first one opens a web page whose address
        // must start with the expected prefix.
        assertTrue(rows(links).size() > 1);
        links.measure(0, 0);
        links.layout(0, 0, 1080, 1800);
        links.getChildAt(0).findViewById(R.id.trend_name).performClick();
        InfoNoPageTitleActivity page = Ui.next(trends, InfoNoPageTitleActivity.class);
        assertTrue(loaded(page, R.id.info_infoWebView).startsWith("http://8.78500.cn/zs/ssq"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        Ui.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WebFragment && f.getView() != null));
        WebView news = (WebView) Ui.fragment(main, WebFragment.class).getView().findViewById(R.id.trend_web);
        assertEquals("https://h5.jdd.com/communal/news/recommend", shadowOf(news).getLastLoadedUrl());
    }

    @Test
    public void pageBridgeStartsTheUpdateDownload() throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent()
                .putExtra("title", "更新").putExtra("url", "http://app.gushiwen.org/update.html")).setup().get();
        WebView web = (WebView) info.findViewById(R.id.info_infoWebView);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        Method call = bridge.getClass().getDeclaredMethod("showInfoFromJs", String.class);
        call.setAccessible(true);
        // The bridge takes a JSON object whose "url" field names the package to fetch.
        call.invoke(bridge, "{\"url\":\"http://app.gushiwen.org/app.apk\"}");
        // Idling runs what the bridge posted to the main thread, which is where the progress
        // dialog is shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.notificationProgress));
        // The stand-in has no such file: the download the dialog started fails and says so.
        Ui.waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pageDownloadOfAnApkStartsTheUpdateDownload() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent()
                .putExtra("title", "更新").putExtra("url", "http://app.gushiwen.org/update.html")).setup().get();
        WebView web = (WebView) info.findViewById(R.id.info_infoWebView);
        // Reports a download with the package MIME type and zero length; the listener must open
        // the same progress dialog as the bridge path.
        shadowOf(web).getDownloadListener().onDownloadStart("http://app.gushiwen.org/app.apk", "", "", "application/vnd.android.package-archive", 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.notificationProgress));
    }

    @Test
    public void screensTheHostStartsOpen() {
        OnePageActivity page = Robolectric.buildActivity(OnePageActivity.class).setup().get();
        // The page list must have eight items, and the tab pager must have four pages.
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.page_recycler)).getAdapter().getItemCount());
        AllCaiActivity all = Robolectric.buildActivity(AllCaiActivity.class).setup().get();
        assertEquals(4, ((ViewPager) all.findViewById(R.id.tabBar_common_newlist_vp)).getAdapter().getCount());
        // These two screens are only built, so the test checks that their setup does not throw.
        Robolectric.buildActivity(EmptyActivity.class).setup();
        Robolectric.buildActivity(AuthorDetailActivity.class).setup();

        SevenActivity seven = Robolectric.buildActivity(SevenActivity.class).setup().get();
        // The wheel holds seven child views. Clicking the one at index 1 must show a toast that
        // starts with that index.
        android.view.ViewGroup wheel = (android.view.ViewGroup) seven.findViewById(R.id.eturnable_view);
        assertEquals(7, wheel.getChildCount());
        wheel.getChildAt(1).performClick();
        assertEquals("1 狐狸", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests that drive the account screens against the stub server, which starts once per
 * class. They cover registering with a code delivered by toast, logging out and in, changing and
 * resetting a password, and liking items on the home tabs so they show among the favourites. Each
 * test registers a fresh user through register, so no test depends on another's account. Helpers
 * type into fields by id and click buttons the way a user would. The tests then wait on toasts,
 * finishing activities or adapter contents before asserting.
 */
package com.pelnemex.poem_wsd.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.host.StubServerProcess;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;
import com.pelnemex.poem_wsd.time.ui.activity.likes.CollectActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.FindPwdActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.ForgetPwdActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.LoginActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.RegisterActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.UpdataActivity;
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.TabLayoutActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.CollectGuWenFragment;
import com.pelnemex.poem_wsd.time.ui.fragment.TabBlackFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Counts registrations made in this run. It only adds to the uniqueness of the generated
     * addresses.
     */
    private static int users;

    @BeforeClass
    public static void server() {
        StubServerProcess.start();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Registers a new user through Login's 注册 and returns the email; the app then shows the poem home. */
    private static String register(String password) {
        // The counter plus System.nanoTime keeps addresses distinct even across runs against the
        // same stub data. For example, the third registration gives user3.<nanos>@example.com.
        String email = "user" + (++users) + "." + System.nanoTime() + "@example.com";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.zhuce).performClick();
        RegisterActivity register = Ui.next(login, RegisterActivity.class);
        // The nickname comes from the email's hashCode, so every user has a non-empty one. The
        // first test relies on that after logging in again.
        type(register, R.id.nicheng, "诗友" + email.hashCode());
        type(register, R.id.youxiang, email);
        // Resetting first means the wait below can only succeed on a toast caused by this click.
        ShadowToast.reset();
        register.findViewById(R.id.getCode).performClick();
        Ui.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码："));
        // The toast reads 验证码： followed by the code. substring(4) removes that four-character
        // prefix and leaves only the code.
        type(register, R.id.code, ShadowToast.getTextOfLatestToast().substring(4));
        type(register, R.id.mima, password);
        register.findViewById(R.id.submit).performClick();
        // A successful submit leads on to the tab home, so reaching it is the proof that
        // registration worked.
        Ui.next(register, TabLayoutActivity.class);
        return email;
    }

    /**
     * Returns the login activity itself. The wait ends on either outcome: the activity finishing
     * means the login was accepted, and a toast means it was refused. Callers must reset toasts
     * beforehand for that check to mean anything.
     */
    private static Activity login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_ed, email);
        type(login, R.id.pwd_ed, password);
        login.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > 0);
        return login;
    }

    @Test
    public void registeredUserLogsOutAndLogsInAgainButAWrongPasswordIsRefused() {
        String email = register("pw1");
        assertEquals(email, MyApplication.loadUser().email);

        TabLayoutActivity home = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        // Logging out through the drawer clears the stored user's nickname, which the assertion
        // below checks.
        home.findViewById(R.id.drawer_loginout).performClick();
        Ui.next(home, TabLayoutActivity.class);
        assertEquals("", MyApplication.loadUser().nicheng);

        // Reset so that the toast read below comes from the wrong-password attempt.
        ShadowToast.reset();
        Activity refused = login(email, "wrong");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login must leave the login screen open.
        assertTrue(!refused.isFinishing());

        Activity accepted = login(email, "pw1");
        Ui.next(accepted, TabLayoutActivity.class);
        assertEquals(email, MyApplication.loadUser().email);
        assertTrue(MyApplication.loadUser().nicheng.length() > 0);
    }

    @SuppressWarnings("unchecked")
    private static List<TuiJ_ShiW_M.TuiJianBean> rows(RecyclerView rv) {
        // getData returns only the data rows, without header views. tapLike relies on this when it
        // compares getData with getItemCount.
        return ((BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * Switches the home pager to a tab and waits until that tab's TabBlackFragment has a view and
     * loaded rows. Tabs are told apart by the fragment's joke argument, which holds the index plus
     * one as text; index 3 matches "4". The list is then measured and laid out at 1080 by 1800, so
     * view holders exist for tapLike.
     */
    private static RecyclerView tabList(TabLayoutActivity home, int index) {
        ((ViewPager) home.findViewById(R.id.tabBar_common_newlist_vp)).setCurrentItem(index);
        // A one-element array lets the lambda hand the found list out, since lambdas capture only
        // effectively final locals.
        final RecyclerView[] rv = new RecyclerView[1];
        Ui.waitUntil(() -> {
            for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof TabBlackFragment && f.getView() != null && ("" + (index + 1)).equals(f.getArguments().getString("joke"))) {
                    rv[0] = (RecyclerView) f.getView().findViewById(R.id.lottery_black);
                }
            }
            return rv[0] != null && rows(rv[0]).size() > 0;
        });
        rv[0].measure(0, 0);
        rv[0].layout(0, 0, 1080, 1800);
        return rv[0];
    }

    private static void tapLike(RecyclerView rv, int position) {
        // Adapter positions count header views before the data rows, so headers = total items
        // minus data rows. With one header, data row 1 sits at adapter position 2.
        int header = rv.getAdapter().getItemCount() - rows(rv).size();
        rv.findViewHolderForAdapterPosition(header + position).itemView.findViewById(R.id.like).performClick();
    }

    /**
     * Opens the collect screen through the home's setting_clearcache view, selects a favourites
     * tab, and returns that tab's rows once there are exactly expected of them. Waiting for the
     * exact count keeps the check from passing on a list that does not yet reflect the last like
     * or unlike.
     */
    private static List<TuiJ_ShiW_M.TuiJianBean> favourites(TabLayoutActivity home, int tab, int expected) {
        home.findViewById(R.id.setting_clearcache).performClick();
        CollectActivity collect = Ui.next(home, CollectActivity.class);
        ((ViewPager) collect.findViewById(R.id.tabBar_common_newlist_vp)).setCurrentItem(tab);
        final RecyclerView[] rv = new RecyclerView[1];
        Ui.waitUntil(Ui::requestsDone);
        Ui.waitUntil(() -> {
            for (android.support.v4.app.Fragment f : collect.getSupportFragmentManager().getFragments()) {
                // The user-visible hint picks out the fragment of the selected tab, because
                // neighbouring tabs can have views too.
                if (f instanceof CollectGuWenFragment && f.getUserVisibleHint() && f.getView() != null) {
                    rv[0] = (RecyclerView) f.getView().findViewById(R.id.lottery_black);
                }
            }
            return rv[0] != null && rows(rv[0]).size() == expected;
        });
        return rows(rv[0]);
    }

    @Test
    public void likedPoemsAndQuoteAreTheFavouritesUntilUnliked() {
        // Likes the first two poems on home tab 0 and the first quote on tab 3. These show up on
        // favourites tabs 0 and 1 under the titles from the stub data.
        register("pw2");
        TabLayoutActivity home = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        RecyclerView poems = tabList(home, 0);
        tapLike(poems, 0);
        tapLike(poems, 1);
        RecyclerView quotes = tabList(home, 3);
        tapLike(quotes, 0);
        Ui.waitUntil(Ui::requestsDone);

        List<TuiJ_ShiW_M.TuiJianBean> liked = favourites(home, 0, 2);
        assertTrue(liked.stream().anyMatch(p -> p.nameStr.equals("望庐山瀑布")));
        assertTrue(liked.stream().anyMatch(p -> p.nameStr.equals("早发白帝城")));
        assertEquals("床前明月光，疑是地上霜。", favourites(home, 1, 1).get(0).nameStr);

        // Tapping like on an already liked row unlikes it. The poems list laid out earlier is
        // reused, and afterwards only the second poem remains.
        tapLike(poems, 0);
        Ui.waitUntil(Ui::requestsDone);
        assertEquals("早发白帝城", favourites(home, 0, 1).get(0).nameStr);
    }

    @Test
    public void likedAuthorAndClassicAreFavouritesUntilUnliked() {
        register("pw5");
        TabLayoutActivity home = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        // Both lists are loaded before any tap. Home tabs 2 and 4 correspond to favourites tabs 2
        // and 3, and each check compares against the first row's own name rather than a fixed
        // title.
        RecyclerView authors = tabList(home, 2);
        RecyclerView books = tabList(home, 4);
        tapLike(authors, 0);
        tapLike(books, 0);
        Ui.waitUntil(Ui::requestsDone);
        assertEquals(rows(authors).get(0).nameStr, favourites(home, 2, 1).get(0).nameStr);
        assertEquals(rows(books).get(0).nameStr, favourites(home, 3, 1).get(0).nameStr);

        tapLike(authors, 0);
        tapLike(books, 0);
        Ui.waitUntil(Ui::requestsDone);
        assertEquals(0, favourites(home, 2, 0).size());
        assertEquals(0, favourites(home, 3, 0).size());
    }

    @Test
    public void changedPasswordLogsIn() {
        String email = register("old");
        // Acts for the user that register just left logged in. A successful change returns to
        // login, where only the new password is tried.
        UpdataActivity change = Robolectric.buildActivity(UpdataActivity.class).setup().get();
        type(change, R.id.old_pwd, "old");
        type(change, R.id.new_pwd, "new");
        type(change, R.id.new_pwd_two, "new");
        change.findViewById(R.id.submit).performClick();
        Ui.next(change, LoginActivity.class);
        Ui.next(login(email, "new"), TabLayoutActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetThroughTheCode() {
        String email = register("lost");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.youxiang, email);
        // Reset so the wait below matches the code toast from this screen, not the one left over
        // from registration.
        ShadowToast.reset();
        forget.findViewById(R.id.getCode).performClick();
        Ui.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码："));
        type(forget, R.id.code, ShadowToast.getTextOfLatestToast().substring(4));
        forget.findViewById(R.id.submit).performClick();
        FindPwdActivity reset = Ui.next(forget, FindPwdActivity.class);
        // Both fields of the reset screen get "found", and the login below succeeds only with that
        // value as the password.
        type(reset, R.id.youxiang, "found");
        type(reset, R.id.nicheng, "found");
        reset.findViewById(R.id.submit).performClick();
        Ui.next(reset, LoginActivity.class);
        Ui.next(login(email, "found"), TabLayoutActivity.class);
    }
}

/*
 * A drawer panel built as a FrameLayout that inflates its own layout when constructed and fills
 * its annotated view fields through ButterKnife. Nothing is interactive until setData supplies the
 * host Activity, which then sets visibility from the saved user and wires each entry to start an
 * Activity. The code tells apart three user states: none saved, saved with a non-empty nicheng
 * (logged in), and saved with an empty nicheng, which most handlers treat like logged out.
 * Visibility is computed only inside setData, so it changes after a login or logout only if
 * setData runs again.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.user.User;
import com.pelnemex.poem_wsd.time.ui.activity.InfoNoPageTitleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.MeessageActivity;
import com.pelnemex.poem_wsd.time.ui.activity.likes.CollectActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.LoginActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.UpdataActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.HelpActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.RecordActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.ServiceCenterActivity;
import com.pelnemex.poem_wsd.time.ui.activity.updata_main.TabLayoutActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

public class DrawerFragment extends FrameLayout {


    @BindView(R.id.personal_user_top)
    RelativeLayout userLayout;
    @BindView(R.id.setting_changeNum)
    TextView settingChangeNum;

    @BindView(R.id.setting_message)
    TextView settingMessage;

    @BindView(R.id.setting_about)
    TextView settingAbout;

    @BindView(R.id.setting_clearcache)
    TextView settingClearcache;
    @BindView(R.id.drawer_setting)
    TextView drawerSetting;
    @BindView(R.id.drawer_loginout)
    TextView drawerLoginout;
    @BindView(R.id.drawer_game)
    TextView mDrawerGame;

    @BindView(R.id.setting_open)
    TextView mSettingOpen;

    @BindView(R.id.personal_username)
    TextView mUsername;

    @BindView(R.id.outuser)
    LinearLayout outUser;


    long lastClickTime = 0;


    /**
     * Host Activity given by setData; every click listener starts its target through it.
     */
    private Activity activity;

    /**
     * Code-only constructor; passing null attributes keeps inflation and binding in the
     * two-argument constructor.
     */
    public DrawerFragment(Context context) {
        this(context, null);
    }

    public DrawerFragment(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating here means the bound fields are already set when setData later attaches
        // listeners to them.
        inflateLayout();

    }


    /**
     * Runs from setData after the activity field is set, so no listener can run with a null
     * activity.
     */
    private void setupListeners() {


        // With no saved user, the logged-in block and the settingAbout entry are hidden.
        if (MyApplication.loadUser() == null) {
            outUser.setVisibility(GONE);
            settingAbout.setVisibility(GONE);
        } else if (MyApplication.loadUser() != null) {

            // A saved user with an empty nicheng, as left by the logout handler below, is handled
            // like no user; mUsername is then left with whatever text it already had.
            if (CheckUtil.isNotEmpty(MyApplication.loadUser().nicheng)) {
                mUsername.setText(MyApplication.loadUser().nicheng);
                settingAbout.setVisibility(VISIBLE);
                outUser.setVisibility(VISIBLE);
            } else {
                settingAbout.setVisibility(GONE);
                outUser.setVisibility(GONE);
            }
        }

        drawerLoginout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout keeps the saved User record but blanks its email, nicheng, id and pwd, so
                // later checks see a user with an empty nicheng rather than null. It does nothing
                // unless someone is logged in.
                if (MyApplication.loadUser() != null) {
                    if (CheckUtil.isNotEmpty(MyApplication.loadUser().nicheng)) {
                        User user = MyApplication.loadUser();
                        user.email = "";
                        user.nicheng = "";
                        user.id = "";
                        user.pwd = "";
                        MyApplication.saveUser(user);
                        activity.startActivity(TabLayoutActivity.newIntent(activity));
                    }
                }


            }
        });

        settingAbout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.startActivity(UpdataActivity.newIntent(activity));
            }
        });
        drawerSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.startActivity(HelpActivity.newIntent(activity));
            }
        });

        // With no saved user this opens LoginActivity, and a logged-in user gets CollectActivity.
        // A blanked user gets no action.
        settingClearcache.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.loadUser() == null) {
                    activity.startActivity(LoginActivity.newIntent(activity));
                } else if (MyApplication.loadUser() != null && CheckUtil.isNotEmpty(MyApplication.loadUser().nicheng)) {
                    activity.startActivity(CollectActivity.newIntent(activity));
                }
            }
        });
        settingMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(MeessageActivity.newIntent(activity));
            }
        });
        settingChangeNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.startActivity(ServiceCenterActivity.newIntent(activity));
            }
        });
        mDrawerGame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens an in-page web view with a fixed title and fixed address.
                activity.startActivity(InfoNoPageTitleActivity.newIntent(activity, "联赛比分", "http://m.live.caishencai.com"));
            }
        });
        mSettingOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.startActivity(RecordActivity.newIntent(activity));
            }
        });
        userLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both no saved user and a blanked user lead to login, and a logged-in user gets
                // no action; this is the reverse of the settingClearcache handler.
                if (MyApplication.loadUser() == null) {
                    activity.startActivity(LoginActivity.newIntent(activity));
                } else if (MyApplication.loadUser() != null && CheckUtil.isEmpty(MyApplication.loadUser().nicheng)) {
                    activity.startActivity(LoginActivity.newIntent(activity));
                }
            }
        });
    }


    /**
     * Public, but run from the constructor: inflate attaches the layout under this view, and bind
     * fills the annotated fields from it. Each further call adds another copy of the layout.
     */
    public void inflateLayout() {
        ButterKnife.bind(inflate(getContext(), R.layout.fragment_drawer, this), this);
    }

    /**
     * Call this once the host Activity exists. Each call stores the activity, attaches the
     * listeners again and recomputes visibility from the user saved at that moment.
     */
    public void setData(Activity activity) {
        this.activity = activity;
        setupListeners();


    }
}

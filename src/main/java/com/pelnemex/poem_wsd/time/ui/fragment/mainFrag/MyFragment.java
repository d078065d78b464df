/*
 * Profile screen that shows a title, the stored user photo and a set of entries that open other
 * activities, and lets the user replace the photo. loadData reads a serialized User from the
 * "ball_updata" SharedPreferences, shows its user_phone_pic and keeps the preferences and their
 * editor in fields. Tapping imgFollow opens ImagePicker's dialog with request codes 1008 and 1009,
 * and onActivityResult turns either result into crop request 1010 whose output path is held in
 * userPhotoPath. The crop result is saved through the editor from loadData, so loadData must have
 * run before a crop result arrives.
 */
package com.pelnemex.poem_wsd.time.ui.fragment.mainFrag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnemex.poem_wsd.AppConstants;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.user.User;
import com.pelnemex.poem_wsd.time.ui.activity.SearchActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.HelpActivity;
import com.pelnemex.poem_wsd.time.ui.activity.setting.ExpertAndRuleActivity;
import com.pelnemex.poem_wsd.time.ui.activity.zixun.LotteryNewActivity;
import com.pelnemex.poem_wsd.time.ui.fragment.BaseStateFragment;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ImagePicker;
import com.pelnemex.poem_wsd.time.utlis.LotteryPopup;
import com.pelnemex.poem_wsd.time.widget.ShapeImageView;

public class MyFragment extends BaseStateFragment implements View.OnClickListener {

    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    /**
     * Output path for the cropper. It is set when a 1008 or 1009 result starts the crop and read
     * when the 1010 result returns, so it must hold its value between those two calls.
     */
    private String userPhotoPath;
    private Bitmap photoBitmap;
    @BindView(R.id.personal_usertitle)
    ShapeImageView personalUsertitle;
    /**
     * Both are assigned only in loadData. The 1010 branch of onActivityResult writes through
     * prefsEditor, so it depends on loadData having run.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    @BindView(R.id.img_follow)
    TextView imgFollow;
    @BindView(R.id.img_per1)
    TextView imgPer1;
    @BindView(R.id.img_per_r1)
    TextView imgPerR1;
    @BindView(R.id.img_per_r2)
    TextView imgPerR2;
    @BindView(R.id.img_per_b1)
    TextView imgPerB1;
    @BindView(R.id.img_per_b2)
    TextView imgPerB2;
    @BindView(R.id.img_per_r3)
    TextView imgPerR3;

    public MyFragment() {
    }

    public static MyFragment newInstance() {
        return new MyFragment();

    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    /**
     * Every field used here is dereferenced, so ButterKnife must have bound the views first, as
     * initView does before calling this.
     */
    private void setClickListeners() {
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is given the bound action bar layout.
                new LotteryPopup(getActivity()).show(actionbar);
            }
        });
        imgFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two request codes must match the first two cases of onActivityResult,
                // which carry the pick on into a crop.
                new ImagePicker(getActivity()).showPickDialog(1008, 1009);

            }
        });
        imgPer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(HelpActivity.newIntent(getActivity()));
            }
        });// 帮助

        imgPerB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imgPerB1, imgPerB2 and imgPerR3 open the same activity and differ only in the
                // key passed: "3d", "pl3" and "yiyan".
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),
                        "3d"));
            }
        });

        imgPerR1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imgPerR1 and imgPerR2 both open ExpertAndRuleActivity and differ only in the
                // number passed, 1 and 2.
                getActivity().startActivity(ExpertAndRuleActivity.newIntent(getActivity(),
                        1));
            }
        });

        imgPerR2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(ExpertAndRuleActivity.newIntent(getActivity(),
                        2));
            }
        });

        imgPerB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),
                        "pl3"));
            }
        });
        imgPerR3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(LotteryNewActivity.newIntent(getActivity(),
                        "yiyan"));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void onToolbarInflated(View toolbar) {

    }

    @Override
    protected void initView(View view) {
        // The title and click setup that follow dereference bound fields, so they must come after
        // ButterKnife.bind.
        showContent();
        ButterKnife.bind(this, view);
        String title = "我的";
        setActionBarTitle(view, title);
        setClickListeners();


    }

    /**
     * The view argument is not read. The title goes to the bound barTitle, and the search box
     * starts SearchActivity through the fragment's own startActivity.
     */
    public void setActionBarTitle(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.newIntent(getActivity()));

            }
        });
    }


    @Override
    protected void loadData() {
        // The preferences and the editor are reopened on every call, which replaces both fields.
        prefs = getActivity().getSharedPreferences("ball_updata",
                Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The empty default stands for "no user info". In that case the photo view keeps whatever
        // image the layout set.
        String userInfo = prefs.getString(AppConstants.userInfoKey, "");
        if (CheckUtil.isNotEmpty(userInfo)) {
            // Only the photo field of the decoded User is used here. This needs personalUsertitle
            // to be bound already.
            personalUsertitle.setImageUrl(User.stringToUser(userInfo).user_phone_pic);
        }

    }

    @Override
    public void reloadContent() {

    }

    /**
     * 1008 crops the image file at ImagePicker.IMAGE_DIR + IMAGE_NAME, 1009 crops the image behind
     * the returned Uri, and 1010 receives the crop. Only the crop, once written, replaces the value
     * under userInfoKey with a User holding only the photo path, so a cancelled crop keeps the
     * photo. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1008:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop output path is fetched before the crop starts so that the 1010
                    // branch can find the file. A new ImagePicker is made for each call.
                    userPhotoPath = new ImagePicker(getActivity())
                            .getCropPath();
                    // 对图片进行裁剪
                    new ImagePicker(getActivity()).cropImage(ImagePicker.IMAGE_DIR + ImagePicker.IMAGE_NAME,
                                    userPhotoPath, 1010);
                }
                break;
            case 1009:
                if (resultCode == Activity.RESULT_OK) {
                    // Any exception in this branch, including one from the query, is only printed
                    // and no crop starts, so the stored photo stays as it was.
                    try {
                        // 得到图片的Uri
                        Uri uri = data.getData();
                        // Trace: the Uri is queried for its MediaStore DATA column, and the first
                        // row's path becomes the crop source. Later the 1010 result saves and
                        // shows the cropped file at userPhotoPath.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // 由Uri查询图片的文件路径
                        Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                        // A null cursor ends the branch with no crop and no message.
                        if (cursor != null) {
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                            cursor.close();


                            userPhotoPath = new ImagePicker(getActivity())
                                    .getCropPath();

                            new ImagePicker(getActivity()).cropImage(path,
                                            userPhotoPath, 1010);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1010: // 获取裁剪后的图片
                if (resultCode == Activity.RESULT_OK) {
                    // An empty crop path skips saving, so the previous stored photo stays.
                    if (CheckUtil.isNotEmpty(userPhotoPath)) {
                        photoBitmap = BitmapFactory
                                .decodeFile(userPhotoPath);
                        User user = new User();
                        user.user_phone_pic = userPhotoPath;
                        prefsEditor.putString(AppConstants.userInfoKey, User.userToString(user));
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so a later loadData reads the new photo path.
                        prefsEditor.apply();

                        personalUsertitle.setImageUrl(userPhotoPath);
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}

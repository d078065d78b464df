/*
 * Binds poem or quote entries to rows of the item_adapter_shiwen layout, showing nameStr as HTML
 * and hiding the thumbs-up view. The like button flips the entry's isLikes flag, swaps its icon
 * and sends a like or unlike request to ApiService. It needs a logged-in user with a non-empty
 * nickname, otherwise it opens LoginActivity. The copy button puts the plain text of nameStr on
 * the clipboard, and tapping the row opens MingJuDetailsActivity with the entry's idnew.
 * lastLikedId and likeCount are shared by all rows of this adapter.
 */
package com.pelnemex.poem_wsd.time.adapter.list;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.MyApplication;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;
import com.pelnemex.poem_wsd.time.ui.activity.likes.MingJuDetailsActivity;
import com.pelnemex.poem_wsd.time.ui.activity.login_register.LoginActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ShiWenLikeAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context context;
    private String text;
    /**
     * The id of the entry whose thumbs-up was last counted, shared across all rows. -1 means none
     * yet.
     */
    private int lastLikedId = -1;
    /**
     * The count last shown by a thumbs-up tap. It is overwritten on each counted tap, so it holds
     * no running total.
     */
    private int likeCount;

    public ShiWenLikeAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context context, String text) {
        super(R.layout.item_adapter_shiwen, data);
        this.context = context;
        this.text = text;
    }

    /**
     * Builds a new Retrofit client with Gson conversion and RxJava call support on every call. It
     * sends the stored user's id and password with the entry id in two parameter slots.
     * MyApplication.loadUser() must be non-null at this point, which the like click handler checks
     * before calling.
     */
    private void like(String if_id) {

        // The request is subscribed on a new thread and its result is delivered back on the
        // Android main thread.
        new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build()
                .create(ApiService.class)
                .likeShiwen("", MyApplication.loadUser().id,
                        MyApplication.loadUser().pwd,
                        "", "QQ", "gswapi", if_id, if_id, "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M bean) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M bean) {
                    }
                });
    }

    /**
     * Same request shape as like, except that the entry id goes only into the second id slot, the
     * one after the empty string.
     */
    private void unlike(String if_id) {
        new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build()
                .create(ApiService.class)
                .unlikeShiwen("", MyApplication.loadUser().id,
                        MyApplication.loadUser().pwd,
                        "", "QQ", "gswapi", "", if_id, "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M bean) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M bean) {
                    }
                });
    }


    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean bean) {

        FrameLayout layout = helper.getView(R.id.layout_allcai);
        TextView name = helper.getView(R.id.shi_name);
        TextView author = helper.getView(R.id.author_name);
        final TextView map = helper.getView(R.id.content);
        final TextView zan = helper.getView(R.id.dianzan);
        final TextView like = helper.getView(R.id.like);
        TextView copy = helper.getView(R.id.copy);

        map.setText(Html.fromHtml(bean.nameStr));
        zan.setVisibility(View.GONE);
        // The icon follows the flag, as the row may be a recycled one.
        like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(
                bean.isLikes ? R.mipmap.guanzhu_sbg : R.mipmap.guanzhu_bg), null, null);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.loadUser() != null) {
                    if (CheckUtil.isNotEmpty(MyApplication.loadUser().nicheng)) {
                        // The flag is flipped before any request, so the icon changes at once
                        // whether or not the server call succeeds.
                        bean.isLikes = !bean.isLikes;
                        if (bean.isLikes) {
                            like.setCompoundDrawablesWithIntrinsicBounds(null,
                                    like.getContext().getResources().getDrawable(R.mipmap.guanzhu_sbg), null, null);
                            like(String.valueOf(bean.id));
                        } else {
                            like.setCompoundDrawablesWithIntrinsicBounds(null,
                                    like.getContext().getResources().getDrawable(R.mipmap.guanzhu_bg), null, null);
                            unlike(String.valueOf(bean.id));
                        }
                    } else {
                        like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                    }
                } else {
                    like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                }
            }
        });

        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.loadUser() != null) {
                    if (CheckUtil.isNotEmpty(MyApplication.loadUser().nicheng)) {
                        // Only one entry at a time counts as last liked. A second tap on the same
                        // entry shows "已赞", but tapping another entry in between makes the first
                        // countable again.
                        if (lastLikedId != bean.id) {
                            // Both unequal branches take exing and the equal case starts from 0,
                            // then one is added. For example, exing 5 and likes 3 show "6", while
                            // exing 4 and likes 4 show "1".
                            if (bean.exing > bean.likes) {
                                likeCount = bean.exing;
                            } else if (bean.exing < bean.likes) {
                                likeCount = bean.exing;

                            } else {
                                likeCount = 0;
                            }
                            likeCount++;
                            zan.setText(likeCount + "");
                            lastLikedId = bean.id;
                        } else {
                            zan.setText("已赞");
                        }
                    } else {
                        // The login screen is started from the like view's context even on this
                        // thumbs-up path, and both views belong to the same row.
                        like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                    }
                } else {
                    like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                }

            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the stored context to Activity, so the adapter must be built with an
                // Activity for a copy tap to work.
                ToastUtils.showToast((Activity) context, "复制成功");
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Strips the HTML from nameStr and trims the whitespace, so the clipboard gets
                // plain text.
                ClipData clipData = ClipData.newPlainText("text", Html.fromHtml(bean.nameStr).toString().trim());
                clipboardManager.setPrimaryClip(clipData);
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses idnew, not the id that the like requests send, to pick the entry shown by
                // MingJuDetailsActivity.
                layout.getContext().startActivity(MingJuDetailsActivity.newIntent(layout.getContext(), String.valueOf(bean.idnew)));
            }
        });
    }
}

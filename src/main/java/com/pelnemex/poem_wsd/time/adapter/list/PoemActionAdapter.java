/*
 * Binds recommended-poem rows with a title, era and author, an excerpt of up to two sentences and
 * a count, plus buttons to like, bump the count, copy the text and open a detail screen. A like
 * tap flips the item's isLikes flag and icon first, then sends a like or unlike request through
 * Retrofit and RxJava, whose reply is ignored. The constructor's type argument picks that
 * request's endpoint and argument slots. The count tap keeps its state in two adapter-wide fields,
 * so only the row tapped last remembers the tap. Both taps need a stored user with a nonempty
 * nicheng, else the login screen opens.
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
import com.pelnemex.poem_wsd.time.ui.activity.login_register.LoginActivity;
import com.pelnemex.poem_wsd.time.ui.activity.person.TrendActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;
import com.pelnemex.poem_wsd.time.utlis.ToastUtils;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PoemActionAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context context;
    /**
     * Read only by sendLike and sendUnlike, and compared as exact text against "1", "2", "3" and
     * "5".
     */
    private String type;

    /**
     * Id of the row whose count was bumped last, shared by all rows; -1 means no tap yet. Tapping
     * another row replaces it, so going back to an earlier row bumps again from that item's stored
     * numbers.
     */
    private int lastClickedId = -1;
    /**
     * Count shown after the last bump; it is rebuilt from the item whenever a different row is
     * tapped, so it never adds up across rows.
     */
    private int clickCount;

    /**
     * context is used later by the copy tap, which casts it to Activity for the toast, so an
     * Activity must be passed here.
     */
    public PoemActionAdapter(List<TuiJ_ShiW_M.TuiJianBean> data,Context context,String type) {
        super(R.layout.item_adapter_shiwen, data);
        this.context=context;
        this.type=type;
    }

    //点赞
    private void sendLike(String id) {
        // A new Retrofit client and service are built on every tap; nothing is reused between
        // requests. loadUser() is called once per argument, so it must return a user, which the
        // click listener checks before calling.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//配置
                .baseUrl("https://app.gushiwen.org/")
                .build();
        // type picks the endpoint and which argument slot carries id. Any type other than 1, 2, 3
        // or 5 falls through to the last call.
        ApiService service = retrofit.create(ApiService.class);
        (type.equals("1")
                ? service.likeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi",id,"","","")
                : type.equals("2")
                ? service.likeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi",id,"","","")
                : type.equals("5")
                ? service.likeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi","","","",id)
                : type.equals("3")
                ? service.likeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi","","",id,"")
                : service.likeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi",id,"",id,""))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
        .doOnNext(new Action1<TuiJ_ShiW_M>() {
            @Override
            public void call(TuiJ_ShiW_M tuiJ_shiW_m) {

            }
        })
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    // Completion, errors and the reply are all dropped. The icon and isLikes were
                    // changed before the request, so they stay as tapped even if the request
                    // fails.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M tuiJ_shiW_m) {
                    }
                });
    }

    //取消点赞
    private void sendUnlike(String id) {
        // Same pipeline as sendLike, but types 5 and 3 use their own unlike endpoints. The
        // fallback puts id only in the last slot, while sendLike's fallback puts it in two slots.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//配置
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService service = retrofit.create(ApiService.class);
        (type.equals("1")
                ? service.unlikeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi",id,"","","")
                : type.equals("2")
                ? service.unlikeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi",id,"","","")
                : type.equals("5")
                ? service.unlikeGuwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi","","","",id)
                : type.equals("3")
                ? service.unlikeAuthor("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi","","",id,"")
                : service.unlikeShiwen("",MyApplication.loadUser().id,MyApplication.loadUser().pwd,"","QQ","gswapi","","","",id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M tuiJ_shiW_m) {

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
                    public void onNext(TuiJ_ShiW_M tuiJ_shiW_m) {
                    }
                });
    }


    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
        // The row may be recycled, so every text and listener set below replaces one left by an
        // earlier item.
        FrameLayout layout = helper.getView(R.id.layout_allcai);
        TextView shi_name = helper.getView(R.id.shi_name);
        TextView author_name = helper.getView(R.id.author_name);
        TextView content = helper.getView(R.id.content);
        TextView dianzan = helper.getView(R.id.dianzan);
        final TextView like = helper.getView(R.id.like);
        TextView copy = helper.getView(R.id.copy);

        shi_name.setText(Html.fromHtml(item.nameStr));

        // A missing part becomes empty but the space stays: an era with no author shows the era
        // followed by one space.
        String text_author = CheckUtil.isNotEmpty(item.author) ? item.author : "";
        String text_chaodai = CheckUtil.isNotEmpty(item.chaodai) ? item.chaodai : "";
        author_name.setText(text_chaodai + " "+ text_author);

        String text = "";
        String[] sentences;
        // Excerpt from the text split on "。": "A。B。C。" gives A, B, C (length 3), so "A。B。"; "A。B。"
        // gives A, B, as split drops trailing empties, so only "A。". With no text, the excerpt is
        // empty.
        if (CheckUtil.isNotEmpty(item.cont)) {
            sentences = item.cont.split("。");
            if(sentences.length>2){
                text = sentences[0] + "。"+sentences[1]+"。";
            }else{
                text = sentences[0] + "。";
            }
        }

        // Only one nonzero source is shown: exing 0 and likes 5 show "5", exing 4 and likes 0 show
        // "4", and both zero or both nonzero leave the count blank.
        if(item.exing==0&&item.likes>0){
            dianzan.setText(""+item.likes);
        }else if(item.exing>0&&item.likes==0){
            dianzan.setText(""+item.exing);
        }else{
            dianzan.setText("");
        }

        content.setText(Html.fromHtml(text));

        // The icon follows the flag, as the row may be a recycled one.
        like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(
                item.isLikes ? R.mipmap.guanzhu_sbg : R.mipmap.guanzhu_bg), null, null);
        // The flag is changed on the item object itself, so a later bind of this item draws the
        // chosen icon. The icon changes at once, without waiting for the server.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.loadUser()!=null){
                    if (CheckUtil.isNotEmpty(MyApplication.loadUser().nicheng)) {
                        item.isLikes = !item.isLikes;
                        if (item.isLikes) {
                            like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_sbg), null, null);
                            sendLike(String.valueOf(item.id));
                        } else {
                            like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_bg), null, null);
                            sendUnlike(String.valueOf(item.id));
                        }
                    } else {
                        like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                    }
                }else{
                    like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                }
            }
        });

        // The count starts from the larger of exing and likes (0 when they are equal) and adds
        // one: exing 2 and likes 7 show "8". A second tap on the same row shows "已赞" instead, and
        // no request is sent. Binding the row again restores the stored count.
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.loadUser()!=null){
                    if (CheckUtil.isNotEmpty(MyApplication.loadUser().nicheng)) {
                        if(lastClickedId != item.id) {
                            if(item.exing>item.likes){
                                clickCount = item.exing;
                            }else if(item.exing<item.likes){
                                clickCount = item.likes;
                            }else{
                                clickCount = 0;
                            }
                            clickCount++;
                            dianzan.setText("" + clickCount);
                            lastClickedId = item.id;
                        }else {
                            dianzan.setText("已赞");
                        }
                    } else {
                        like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                    }
                }else{
                    like.getContext().startActivity(LoginActivity.newIntent(like.getContext()));
                }
            }
        });

        // The full text is copied, not the excerpt, with HTML tags removed and trimmed. The toast
        // is shown before the clipboard write, and context must be an Activity for the cast.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast((Activity)context,"复制成功");
                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", Html.fromHtml(item.cont).toString().trim()));
            }
        });


        // The detail screen gets the id as a string and the raw, still-HTML name and text.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.getContext().startActivity(TrendActivity.newIntent(layout.getContext(), String.valueOf(item.id),item.nameStr,item.cont));
            }
        });

    }
}

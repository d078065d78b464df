/*
 * A chat screen that shows the user's messages alongside replies fetched from a remote chat
 * service. onCreate inflates the layout, sets the toolbar, looks the views up by id in initView
 * and then wires everything in initListeners, which must come second because it uses those views.
 * Both the send button and the keyboard's enter key run the same empty-input check and call
 * sendMessage. sendMessage shows the outgoing text at once and appends the reply when the request
 * returns.
 */
package com.pelnemex.poem_wsd.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnemex.poem_wsd.IntentHelper;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.adapter.ChatAdapter;
import com.pelnemex.poem_wsd.time.api.ApiService;
import com.pelnemex.poem_wsd.time.model.Chat;
import com.pelnemex.poem_wsd.time.ui.activity.BaseActivity;
import com.pelnemex.poem_wsd.time.utlis.CheckUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * @description 客服中心
 */
public class ServiceCenterActivity extends BaseActivity {

    private SwipeRefreshLayout refreshLayout;
    private ListView chatList;
    private EditText inputEdit;
    private TextView sendButton;

    private ChatAdapter chatAdapter;
    /**
     * Only used to seed the adapter with the greeting; later messages go straight through
     * chatAdapter.addMessage.
     */
    private List<Chat.Msg> messages = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new IntentHelper.IntentBuilder()
                .setTarget(context, ServiceCenterActivity.class)
                .build();
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        initToolbar("机器助手");
        initView();
        initListeners();
    }

    private void initView() {
        refreshLayout = findViewById(R.id.chat_swipe_layout);
        chatList = findViewById(R.id.chat_list);
        inputEdit = findViewById(R.id.chat_input);
        sendButton = findViewById(R.id.chat_send_submit);
    }

    private void initListeners() {
        // The adapter is created with the inherited pageTitle and must exist before any message is
        // added.
        chatAdapter = new ChatAdapter(this, pageTitle);
        chatList.setAdapter(chatAdapter);

        // Type 1 is used for this greeting and for replies, and type 0 for text the user sends, as
        // sendMessage shows.
        messages.add(new Chat.Msg(1, "您好，我是客服小蜜，如果有什么问题请咨询"));
        chatAdapter.setMessages(messages);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the trimmed text but the untrimmed text is sent. So "  hi "
                // passes and goes out with its spaces, while whitespace-only input gets the toast
                // instead.
                if (!TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                    sendMessage(inputEdit.getText().toString());
                } else {
                    Toast.makeText(ServiceCenterActivity.this, "请输入内容", Toast.LENGTH_LONG).show();
                }

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh loads nothing; the spinner is stopped at once.
                refreshLayout.setRefreshing(false);
            }

        });
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for an enter key press rather than an IME
                // action button, so only that path sends from here.
                if (actionId == EditorInfo.IME_NULL) {
                    if (!TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                        sendMessage(inputEdit.getText().toString());
                    } else {
                        Toast.makeText(ServiceCenterActivity.this, "请输入内容", Toast.LENGTH_LONG).show();
                    }
                }
                // Returning false leaves the event unconsumed, so the default handling still runs.
                return false;
            }
        });
    }

    public void sendMessage(String value) {
        // The user's text is shown before the request starts and stays in the list even if the
        // request fails.
        chatAdapter.addMessage(new Chat.Msg(0, value));
        // A new Retrofit client and ApiService are built on every call, and Gson parses the reply
        // into a Chat.Msg. The request is subscribed on a new thread and moved to the main thread
        // before the Subscriber runs. That move is required because onNext and onError update the
        // adapter and show toasts.
        new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://www.tuling123.com/")
                .build()
                .create(ApiService.class)
                .chatReply("YOUR_TULING_API_KEY", value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Chat.Msg>() {
                    @Override
                    public void call(Chat.Msg s) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Chat.Msg>() {
                    // Each reply's text is wrapped as a type 1 message, and the keyboard is hidden
                    // only after a reply arrives.
                    @Override
                    public void onNext(Chat.Msg reply) {
                        chatAdapter.addMessage(new Chat.Msg(1, reply.text));
                        CheckUtil.hideKeyboard(ServiceCenterActivity.this);

                    }
                    @Override
                    public void onCompleted() {

                    }
                    // On any failure only a toast appears; the user's message stays in the list
                    // and nothing is retried.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ServiceCenterActivity.this, "发送失败", Toast.LENGTH_LONG).show();
                    }
                });
    }
}

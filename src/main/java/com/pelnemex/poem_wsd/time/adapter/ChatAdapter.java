/*
 * Backs a ListView of chat messages from the Chat.Msg list handed over by ServiceCenterActivity.
 * The reply flag picks the side: 0 is a sent message with the person avatar and a send layout, and
 * anything else is a received message with the robot avatar and a received layout. The list starts
 * null, so the count is 0 until setMessages supplies one. addMessage then appends to that same
 * list and refreshes.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.Chat;
import com.pelnemex.poem_wsd.time.model.MessageEnum;
import com.pelnemex.poem_wsd.time.ui.activity.person.ServiceCenterActivity;
import com.pelnemex.poem_wsd.time.widget.SmartImageView;

import java.util.List;

/**
 * 类描述:// 用于去显示聊天消息
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * View-type codes returned by getItemViewType; the ListView recycles views only between rows
     * of the same code.
     */
    private static final int MESSAGE_SEND = 0;
    private static final int MESSAGE_RECEIVED = 2;
    private static final int MESSAGE_TYPE_CHAT_TEXT = 8;
    private String name;
    private LayoutInflater inflater; // 用于填充消息布局

    private ServiceCenterActivity activity;
    private List<Chat.Msg> items; // 消息列表

    public ChatAdapter(ServiceCenterActivity activity, String name) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.name = name;
    }

    // @Method：区分消息发送方和接收方
    private boolean isSendMessage(int reply) {
        // Only a reply of exactly 0 counts as sent, and every other value is treated as received.
        return reply == 0 ? true : false;
    }

    // @Method：区分消息消息类型
    private boolean isTextMessage(Chat.Msg msg) {
        // Compares the enum's type string with msg.message_type, so a null message_type simply
        // counts as non-text.
        return MessageEnum.TEXT.getType().equals(msg.message_type) ? true : false;
    }
    //@Method: 增加一条消息，并且显示
    public void addMessage(Chat.Msg msg){
        // items is null until setMessages has been called, so this must come after it. The message
        // is added to the caller's own list, not to a copy.
        items.add(msg);
        notifyDataSetChanged();
    }

    public void setMessages(List<Chat.Msg> msgs) {
        this.items = msgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list. Otherwise the position must be in range.
        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return MESSAGE_TYPE_CHAT_TEXT;
    }

    @Override
    public int getItemViewType(int position) {
        // Text messages map to MESSAGE_SEND (0) or MESSAGE_RECEIVED (2) by the reply flag, and any
        // other message type gives -1.
        Chat.Msg message = items.get(position);// 获得消息对象
        if (isTextMessage(message)) {// 文本类型
            if (isSendMessage(message.reply)) // 发送方
                return MESSAGE_SEND;
            else
                return MESSAGE_RECEIVED;
        }
        return -1;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;

        Chat.Msg message = items.get(position);// 获得消息对象
        // The layout is chosen only when a new view is inflated. A recycled convertView is kept as
        // is and its holder is read back from the tag.
        if (convertView == null) {
            if (isSendMessage(message.reply)) // 发送方
                view = inflater.inflate(R.layout.list_item_chat_send_text, parent, false);
            else
                view = inflater.inflate(R.layout.list_item_chat_received_text, parent, false);
            holder = new ViewHolder();
            holder.avatar = view.findViewById(R.id.chat_txt_avatar);
            holder.contentView = view.findViewById(R.id.chat_txt_content);
            // Stores the holder so a later getView call with this view as convertView skips the
            // findViewById lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // 显示用户头像
        if (isSendMessage(message.reply)) // 发送方
            holder.avatar.setImageResource(R.mipmap.person_chat);
        else
            holder.avatar.setImageResource(R.mipmap.jiqirpng);

        // 显示消息
        holder.contentView.setText(message.text);
        return view;
    }

    private static class ViewHolder {
        SmartImageView avatar;
        TextView contentView;
    }
}

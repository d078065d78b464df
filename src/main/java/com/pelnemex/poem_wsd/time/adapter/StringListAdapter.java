/*
 * Shows a list of strings, each in the tv_check view of an adapter_item_select row, and follows
 * the usual ListView pattern: each new view gets a tagged holder that is reused when the view is
 * recycled. The list passed in is kept directly and must be non-null. addItem appends to it and
 * then refreshes.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnemex.poem_wsd.time.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    //添加一条数据到列表中 并且显示出来
    public void addItem(String item) {
        // Changes the list that the caller passed to the constructor, because no copy is made.
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout parameters at the root of the row layout
            // are not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_select, null);
            holder.textView = convertView.findViewById(R.id.tv_check);
            // Visibility is set only when the view is first inflated, so later binds of a recycled
            // view rely on it still being visible.
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(items.get(position));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The text is set again on reuse, because the recycled view still shows the string of
            // an earlier position.
            holder.textView.setText(items.get(position));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
    }
}

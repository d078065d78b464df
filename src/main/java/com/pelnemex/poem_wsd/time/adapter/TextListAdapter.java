/*
 * Backs an AdapterView list of strings, inflating adapter_item_select rows and reusing them
 * through a ViewHolder kept in each row's tag. removeItem and addItem change the caller's list in
 * place and then notify, so the view refreshes.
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

public class TextListAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public TextListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void removeItem(int pos){
        // The int argument selects List.remove(int), which removes by index. An index out of range
        // throws IndexOutOfBoundsException.
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void addItem(String item){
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
        // Ids are positions, so they shift after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_select, null);
            holder.textView = convertView.findViewById(R.id.tv_uncheck);
            // Visibility is set only when the row is first inflated, and reused rows keep it.
            holder.textView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows must show the text of their current position
        holder.textView.setText(items.get(position));
        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
    }
}

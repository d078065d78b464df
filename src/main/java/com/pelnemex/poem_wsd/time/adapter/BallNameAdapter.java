/*
 * Shows a plain list of strings, one per tv_item row, and serves as the option list inside
 * HeadAdapter's dropdown popup.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;

import java.util.List;

public class BallNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BallNameAdapter(List<String> data, Context context) {
        super(R.layout.adapter_item_ballname, data);
        // Stores the context in the base class's mContext field, since this adapter keeps no field
        // of its own.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView name = helper.getView(R.id.tv_item);
        name.setText(item);
    }
}

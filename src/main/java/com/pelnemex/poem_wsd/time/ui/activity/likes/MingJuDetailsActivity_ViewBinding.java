/*
 * Fills MingJuDetailsActivity's five text views from a source view by id and type, and clears them
 * on unbind.
 */
package com.pelnemex.poem_wsd.time.ui.activity.likes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.poem_wsd.time.R;

public class MingJuDetailsActivity_ViewBinding implements Unbinder {
    private MingJuDetailsActivity target;

    /**
     * The ids tv1 to tv5 map in order to quote, poem, translation, appreciation and author. A
     * missing id or a view that is not a TextView makes the lookup fail.
     */
    public MingJuDetailsActivity_ViewBinding(MingJuDetailsActivity target, View source) {
        this.target = target;

        target.quoteText = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'quoteText'", TextView.class);
        target.poemText = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'poemText'", TextView.class);
        target.translationText = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'translationText'", TextView.class);
        target.appreciationText = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'appreciationText'", TextView.class);
        target.authorText = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'authorText'", TextView.class);
    }

    @Override
    public void unbind() {
        MingJuDetailsActivity target = this.target;
        // Nulling the target first makes any repeated unbind throw rather than clear the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.quoteText = null;
        target.poemText = null;
        target.translationText = null;
        target.appreciationText = null;
        target.authorText = null;
    }
}

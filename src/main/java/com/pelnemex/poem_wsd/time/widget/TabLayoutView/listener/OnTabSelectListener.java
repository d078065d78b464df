/*
 * Tab tap callbacks: a different tab was chosen, or the current one again.
 */
package com.pelnemex.poem_wsd.time.widget.TabLayoutView.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

/*
 * Pairs an enabled flag with an index. Both are set once by the constructor, and the class has no
 * setters to change them.
 */
package com.pelnemex.poem_wsd.time.state;

public class ToggleState {
    private int index;
    private boolean enabled;

    public ToggleState(boolean enabled, int index) {
        this.enabled = enabled;
        this.index = index;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public int getIndex() {
        return this.index;
    }
}

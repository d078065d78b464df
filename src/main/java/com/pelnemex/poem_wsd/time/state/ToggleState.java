package com.pelnemex.poem_wsd.time.state;

public class ToggleState {
    private int count;
    private boolean enabled;

    public ToggleState(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public int getCount() {
        return this.count;
    }
}

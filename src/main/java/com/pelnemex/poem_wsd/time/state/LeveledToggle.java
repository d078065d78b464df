/*
 * Toggle that also exposes an int level; both values can only be read here.
 */
package com.pelnemex.poem_wsd.time.state;

public class LeveledToggle extends Toggle {
    private int level;

    public int getLevel() {
        return this.level;
    }
}

/*
 * Exposes an enabled flag with no setter; it reads false until a value is assigned.
 */
package com.pelnemex.poem_wsd.time.state;

public class Toggle {
    private boolean enabled;

    public boolean getEnabled() {
        return this.enabled;
    }
}

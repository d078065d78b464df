/*
 * Holds the single Otto event bus shared across the process.
 */
package com.pelnemex.poem_wsd.time.state;

import com.squareup.otto.Bus;

public final class ClientHolder {
    /**
     * Created once when the class loads. Otto's default Bus allows only main-thread use, so
     * registering or posting from another thread throws.
     */
    private static final Bus instance = new Bus();

    public static Bus getInstance() {
        return instance;
    }
}

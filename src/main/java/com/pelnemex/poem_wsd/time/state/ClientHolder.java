package com.pelnemex.poem_wsd.time.state;

public final class ClientHolder {
    private static final com.squareup.otto.Bus instance = new com.squareup.otto.Bus();

    public static com.squareup.otto.Bus getInstance() {
        return instance;
    }
}

package com.pelnemex.poem_wsd.time.state;

public final class ClientHolder {
    private static final com.a.a.b instance = new com.a.a.b();

    public static com.a.a.b getInstance() {
        return instance;
    }
}

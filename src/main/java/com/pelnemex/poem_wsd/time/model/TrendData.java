/*
 * Pairs a name with a url; the single constructor sets both, and the fields stay public and
 * mutable.
 */
package com.pelnemex.poem_wsd.time.model;

public class TrendData {
    public String name;
    public String url;

    public TrendData(String name, String url) {
        this.name = name;
        this.url = url;
    }
}

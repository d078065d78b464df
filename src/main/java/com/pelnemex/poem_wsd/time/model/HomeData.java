/*
 * Result status fields plus an int bitmap and two string fields, looknum and num.
 */
package com.pelnemex.poem_wsd.time.model;

public class HomeData extends Result {
    public int bitmap;
    public String looknum;
    public String num;
}

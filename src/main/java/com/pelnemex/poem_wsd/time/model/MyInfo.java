/*
 * Result status plus app identity fields and wap settings. isshowwap stays a raw string rather
 * than a boolean.
 */
package com.pelnemex.poem_wsd.time.model;

public class MyInfo extends Result {
    public String appid;
    public String appname;
    public String isshowwap;
    public String wapurl;
}

/*
 * News page model that does not extend Result: news items, a result string, and totalPageCount,
 * which is 0 when absent.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class NetEase {
    public List<NetEaseBean> news;
    public String result;
    public int totalPageCount;

    public static class NetEaseBean {
        public String imgLink;
        public String pubTime;
        public String title;
        public String wapLink;
    }
}

/*
 * News response with its own msg and status fields instead of extending Result. The item list sits
 * inside result, and both getNews and searchNews decode into this type.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class NewsInfo {
    public String msg;
    public InfoResult result;
    public int status;

    public static class InfoResult {
        public String keyword;
        public List<Bean> list;
        public String num;
    }

    public static class Bean {
        public String content;
        public String pic;
        public String time;
        public String title;
        public String url;
    }
}

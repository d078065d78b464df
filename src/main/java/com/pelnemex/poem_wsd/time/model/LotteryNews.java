/*
 * Plain data holder: a body carrying a code, a message and a list of news entries, each with
 * title, description, time, picture and link.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class LotteryNews extends ResultLocal {
    public Lottory showapi_res_body;

    public static class Lottory {
        public String code;
        public String msg;
        public List<LottoryHead> newslist;
    }

    public static class LottoryHead {
        /**
         * Time and links stay as raw strings; nothing here parses them.
         */
        public String ctime;
        public String description;
        public String picUrl;
        public String title;
        public String url;
    }
}

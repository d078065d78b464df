/*
 * Response model whose showapi_res_body holds the JokeHead list and a page-count string. It
 * follows the same nesting as Caipiao and LotteryNews.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class JokeBean extends ResultLocal {
    public Lottory showapi_res_body;

    public static class Lottory {
        public String allPages;
        public List<JokeHead> contentlist;
        public String ret_code;
    }

    public static class JokeHead {
        public String ct;
        public String img;
        public String title;
    }
}

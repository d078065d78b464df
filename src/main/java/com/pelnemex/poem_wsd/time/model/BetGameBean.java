/*
 * Bet game response: the ResultLocal code and error plus a list of BallLottory rows. Each row, and
 * each LottoryBean inside it, can hold a nested data list of LottoryBean, so the tree can be any
 * depth.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class BetGameBean extends ResultLocal {
    public List<BallLottory> items;

    public static class BallLottory {
        public List<LottoryBean> data;
        public String date;
        public String period;
        public String result;
        public String star;
        public String time;
    }

    public static class LottoryBean {
        public List<LottoryBean> data;
        public String name;
        public String result;
        public String state;
    }
}

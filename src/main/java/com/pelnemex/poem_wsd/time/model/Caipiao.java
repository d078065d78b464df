/*
 * Shared response model for most lottery calls: the ResultLocal code and error, a flat items list,
 * and a showapi_res_body holding a Lottory. BallLottory refers to itself through current, next and
 * lineBottery, so one type can describe an entry, its neighbours and nested series. Each nested
 * class named LottoryBean or BallLottory is distinct from the same-named classes in other models.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class Caipiao extends ResultLocal {
    public List<BallLottory> items;
    public Lottory showapi_res_body;

    public static class Lottory {
        public String count;
        public String endTime;
        public String error;
        public BallLottory items;
        public List<LottoryBean> result;
    }

    public static class LottoryBean {
        public String code;
        public String expect;
        public int isPast;
        public String name;
        public String openCode;
        public String time;
        public String timestamp;
    }

    public static class BallLottory {
        public List<String> cold;
        public String count;
        public BallLottory current;
        public String data;
        public String date;
        public List<String> hot;
        public long interval;
        public List<BallLottory> lineBottery;
        public String name;
        public BallLottory next;
        public String period;
        public String result;
        public String time;
        public List<String> warm;
        public String ball;

        /**
         * Declaring this constructor removes the implicit no-argument one. Code that builds a row
         * directly sets only period and ball, which leaves interval at 0 and every other field
         * null.
         */
        public BallLottory(String period, String ball) {
            this.period = period;
            this.ball = ball;
        }
    }
}

/*
 * Roadmap response: ResultLocal status plus Lottory rows, each of which can nest further Lottory
 * rows in data, so the depth is not fixed.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class LongData extends ResultLocal {
    public List<Lottory> items;

    public static class Lottory {
        public List<Lottory> data;
        public String fCount;
        public String name;
        public String result;
        public String sCount;
    }
}

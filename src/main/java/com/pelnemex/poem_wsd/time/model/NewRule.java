/*
 * Paged list model: dataList entries plus pageNo, pageSize and totalPage as ints, each defaulting
 * to 0 if the response omits it.
 */
package com.pelnemex.poem_wsd.time.model;

import java.util.List;

public class NewRule {
    public List<NewRuleBean> dataList;
    public int pageNo;
    public int pageSize;
    public int totalPage;

    public static class NewRuleBean {
        public String lottery;
        public String publishDate;
        public String summary;
        public String title;
        public String url;
    }
}

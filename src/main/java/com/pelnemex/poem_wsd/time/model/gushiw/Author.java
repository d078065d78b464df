package com.pelnemex.poem_wsd.time.model.gushiw;

import java.util.List;

/**
 * Mirrors one author reply. Gson reads a JSON number such as chaodai 0 into a String field, so
 * chaodai holds "0" rather than failing.
 */
public class Author {

    /**
     * id : 0
     * shiCount : 0
     * pic :
     * ipStr : null
     * likes : 0
     * cont : <div class="sons"><div class="cont"><p>...</p></div></div>
     * nameStr :
     * chaodai : 0
     * creTime : null
     * idnew :
     * authors : [{"Id":1766,"xingming":"不详","chaodai":1}]
     */

    public int id;
    public int shiCount;
    public String pic;
    /**
     * Declared as Object so any JSON value, including null, can be stored here.
     */
    public Object ipStr;
    public int likes;
    public String cont;
    public String nameStr;
    public String chaodai;
    public String creTime;
    public String idnew;
    public List<AuthorBean> authors;

    public static class AuthorBean {
        /**
         * 封装作者信息
         */
    }
}

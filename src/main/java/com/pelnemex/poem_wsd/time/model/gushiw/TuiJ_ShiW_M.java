/*
 * Groups recommendation content as plain public fields, with no logic of its own. Single entries
 * sit in the tb_* fields and repeated ones in the lists. All of them use TuiJianBean, so one shape
 * serves poems, quotes, books, authors, translations, appreciations and materials. TuiJianBean
 * nests lists of itself, so translations and appreciations can hang under an entry at any depth.
 * MingjuBean repeats a subset of TuiJianBean's fields with the same names and types.
 */
package com.pelnemex.poem_wsd.time.model.gushiw;

import java.util.List;

/**
 * 推荐中的诗文信息
 */

public class TuiJ_ShiW_M {

    public String cont;
    public String cankao;//推荐中的品鉴
    public String id;//相当于诗词ID
    /**
     * tb_gushiwen and tb_gushiwens are separate single entries of the same type, not an entry and
     * a list.
     */
    public TuiJianBean tb_gushiwen;
    public TuiJianBean tb_gushiwens;
    public TuiJianBean tb_mingju;//属于名句精选
    public List<TuiJianBean> mingjus;  //属于名句精选
    public List<TuiJianBean> books;//属于推荐中的推荐书籍
    public List<TuiJianBean> gushiwens;
    public List<TuiJianBean> bookviews;
    public List<TuiJianBean> authors;//这部分属于作者
    public TuiJianBean tb_author;
    public TuiJianBean tb_shangxis;//属于赏析，其中内容由用户决定。
    public TuiJianBean tb_fanyis;//属于翻译
    public TuiJianBean tb_ziliaos;//属于资料,即相关资料


    /**
     * One type is used for every role, so a given entry fills only some fields. Any field left
     * unset keeps its Java default: null for references, 0 for int, false for boolean.
     */
    public static class TuiJianBean {

        /**
         * gujiyiwen : 古诗   或 古文有
         */

        public String gujiyiwen;

        public int exing;
        public String tag;
        /**
         * Declared as Object, so it holds any value with no fixed type; readers must check the
         * runtime type before casting.
         */
        public Object classStr;
        public int pinglunCount;//评论数量

        public String shiName;//诗名
        public String nameStr;

        public String chaodai;//朝代
        public String author;//作者
        public int authorID;//作者ID

        public int id;//编号
        public String idnew;//唯一编号  跳入页面


        public String cont;//详情
        /**
         * Self-referencing lists: each translation, appreciation or material is itself a
         * TuiJianBean, and the type sets no limit on how deep they nest.
         */
        public List<TuiJianBean> fanyis;//翻译
        public String yizhu;//注释+译文



        public List<TuiJianBean> shangxis;//赏析，其中内容由用户决定。
        public List<TuiJianBean> ziliaos;//资料,即相关资料

        public String zhangjieID;//章节ID
        public String zhangjieNameStr;

        public String cankao;//参考即品鉴

        public String fenlei;

        public int likes; //赞

        public int shiCount;
        public String yizhuCankao;//翻译参考
        /**
         * These booleans cannot be null, so false covers both "not set" and an explicit false.
         */
        public boolean yizhuYuanchuang;//翻译是否原创
        public boolean beijingIspass;
        public boolean yizhuIspass;
        public boolean shangIspass;
        /**
         * As with id and idnew, the source poem reference comes in an int form and a string form.
         */
        public int shiID;//诗词id  用来查看原属诗词
        public String shiIDnew;

        public int axing;
        public int bxing;
        public int cxing;
        public int dxing;

        public String bookName;

        public String yizhuAuthor;//翻译者
        public boolean isdianzan;//是否点赞
        public String langsongAuthor;//朗读者
        public String langsongAuthorPY;

        public Object type;
        public String pic;
        public String creTime;
        public Object ipStr;

        public int ok;
        public int noOk;

        public boolean isLikes;//是否喜欢该条目
        public boolean isYuanchuang;//是否为原创
        public boolean isPass;
        public boolean isShiwen;//是否为诗文
    }

    /**
     * Every field here has the same name and type as its counterpart in TuiJianBean.
     */
    public static class MingjuBean {
        public String author;
        public Object classStr;
        public int exing;
        public String gujiyiwen;
        public int id;
        public String idnew;
        public Object ipStr;
        public boolean isShiwen;
        public String nameStr;
        public int shiID;
        public String shiIDnew;
        public String shiName;
        public Object type;
        public String zhangjieID;
        public String zhangjieNameStr;
    }
}

/*
 * Declares the HTTP GET endpoints the app calls as a Retrofit service interface. Retrofit's proxy
 * turns each method call into a request and decodes the response body into the named model type,
 * delivered through an RxJava 1 Observable. The groups cover news lists and search, lottery draw
 * data and roadmaps, a chat reply, the TuiJ_ShiW_M content and user account calls, and match data.
 * No request goes out until the returned Observable is subscribed. Every argument is sent as a
 * query-string value, and Retrofit skips a null argument, so that key is left out of the URL.
 */
package com.pelnemex.poem_wsd.time.api;

import com.pelnemex.poem_wsd.time.model.BallScore;
import com.pelnemex.poem_wsd.time.model.BetGameBean;
import com.pelnemex.poem_wsd.time.model.Caipiao;
import com.pelnemex.poem_wsd.time.model.Chat;
import com.pelnemex.poem_wsd.time.model.LongData;
import com.pelnemex.poem_wsd.time.model.NetEase;
import com.pelnemex.poem_wsd.time.model.NewRule;
import com.pelnemex.poem_wsd.time.model.NewsInfo;
import com.pelnemex.poem_wsd.time.model.gushiw.TuiJ_ShiW_M;
import com.pelnemex.poem_wsd.time.model.gushiw.Verify;
import com.pelnemex.poem_wsd.time.model.user.User;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A path without a leading slash is appended to the base URL's own path. A path that starts with
 * "/" replaces that path and resolves from the host root. If the base URL carries a path segment,
 * the two styles below therefore reach different locations.
 */
public interface ApiService {
    /**
     * All four values go out verbatim as strings, so callers do any number formatting themselves,
     * for example passing "10" rather than an int.
     */
    @GET("news/get")
    Observable<NewsInfo> getNews(@Query("appkey") String appkey, @Query("channel") String channel, @Query("num") String num, @Query("start") String start);

    /**
     * Uses the same NewsInfo response type as getNews, so one parsing path handles both calls.
     * Retrofit URL-encodes keyword by default, so spaces and non-ASCII text are safe to pass as
     * they are.
     */
    @GET("news/search")
    Observable<NewsInfo> searchNews(@Query("appkey") String appkey, @Query("keyword") String keyword, @Query("num") String num);

    /**
     * Relative path, so it is appended to the base URL's path. The showapi_appid and showapi_sign
     * pair is sent on every call in this group.
     */
    @GET("44-1")
    Observable<Caipiao> getLotteryDetail(@Query("showapi_appid") String showapiAppid, @Query("showapi_sign") String showapiSign, @Query("code") String code);

    /**
     * Unlike 44-1, the leading slash makes this path resolve from the host root, which drops any
     * path segment on the base URL. It sends the same appid, sign and code keys, plus endTime and
     * count.
     */
    @GET("/44-2")
    Observable<Caipiao> getLotteryRecords(@Query("showapi_appid") String showapiAppid, @Query("showapi_sign") String showapiSign, @Query("code") String code, @Query("endTime") String endTime, @Query("count") String count);

    /**
     * Uses the same ssc/History path as getLotteryHistory; the extra timestamp key is the only
     * difference in the request.
     */
    @GET("ssc/History")
    Observable<Caipiao> getLotteryHistoryByTime(@Query("version") String version, @Query("timestamp") String timestamp);

    /**
     * Produces the same request as getLotteryHistoryByTime called with a null timestamp, because
     * Retrofit omits null query values.
     */
    @GET("ssc/History")
    Observable<Caipiao> getLotteryHistory(@Query("version") String version);

    /**
     * Decodes straight into the nested Caipiao.Lottory type rather than the Caipiao wrapper. No
     * ResultLocal code is mapped here; only Lottory's own fields, such as error, are filled.
     */
    @GET("ssc/GetAwardData")
    Observable<Caipiao.Lottory> getAwardData(@Query("version") String version);

    @GET("ssc/BetGame")
    Observable<BetGameBean> getBetGame(@Query("version") String version);

    /**
     * The four roadmap endpoints below differ only in path, and all decode into LongData, so one
     * handler can process any of them.
     */
    @GET("ssc/LongHuRoadmap")
    Observable<LongData> getLongHuRoadmap(@Query("version") String version);

    @GET("ssc/BigorSmallRoadmap")
    Observable<LongData> getBigOrSmallRoadmap(@Query("version") String version);

    @GET("ssc/SumRoadmap")
    Observable<LongData> getSumRoadmap(@Query("version") String version);

    @GET("ssc/OddorEvenRoadmap")
    Observable<LongData> getOddEvenRoadmap(@Query("version") String version);

    /**
     * This call and getHotColdNumbers both add a ball key next to version and return the general
     * Caipiao wrapper. Its BallLottory items have room for hot, warm and cold lists.
     */
    @GET("ssc/NumberTrend")
    Observable<Caipiao> getNumberTrend(@Query("version") String version, @Query("ball") String ball);

    @GET("ssc/HotColdNumber")
    Observable<Caipiao> getHotColdNumbers(@Query("version") String version, @Query("ball") String ball);

    @GET("ssc/TwoFaceAnalysisStat")
    Observable<Caipiao> getTwoFaceStat(@Query("version") String version);

    /**
     * pageNo is the only primitive parameter. Retrofit converts it to text, and an int cannot be
     * null, so this key is always present, unlike the String keys.
     */
    @GET("getNewsList.html")
    Observable<NetEase> getNetEaseNewsList(@Query("ver") String ver, @Query("apiVer") String apiVer, @Query("apiLevel") String apiLevel, @Query("subClass") String subClass, @Query("pageNo") int pageNo, @Query("platform") String platform, @Query("promote_key") String promoteKey, @Query("promote_platform") String promotePlatform);

    /**
     * Uses the same clienth5.do path as getNewRuleListByLottery. That method only adds a lottery
     * key, so calling it with a null lottery produces this same request.
     */
    @GET("clienth5.do")
    Observable<NewRule> getNewRuleList(@Query("transactionType") String transactionType, @Query("pageSize") String pageSize, @Query("busiCode") String busiCode, @Query("pageNo") String pageNo, @Query("platform") String platform, @Query("promote_key") String promoteKey, @Query("promote_platform") String promotePlatform);

    @GET("clienth5.do")
    Observable<NewRule> getNewRuleListByLottery(@Query("lottery") String lottery, @Query("transactionType") String transactionType, @Query("pageSize") String pageSize, @Query("busiCode") String busiCode, @Query("pageNo") String pageNo, @Query("platform") String platform, @Query("promote_key") String promoteKey, @Query("promote_platform") String promotePlatform);

    /**
     * Decodes into Chat.Msg alone, not the Chat wrapper, so the Result status fields and
     * top_message are not mapped for this call.
     */
    @GET("openapi/api")
    Observable<Chat.Msg> chatReply(@Query("key") String key, @Query("info") String info);

    /**
     * From here on, every path starts with "/" and resolves from the host root. Every call in this
     * group sends a token key. Most return the shared TuiJ_ShiW_M type, so one model serves lists,
     * single items and search results alike.
     */
    @GET("/api/upTimeTop11.aspx")
    Observable<TuiJ_ShiW_M> getTopList(@Query("page") String page, @Query("token") String token);

    @GET("/api/shiwen/Default.aspx")
    Observable<TuiJ_ShiW_M> getShiwen(@Query("id") String id, @Query("page") String page, @Query("pwd") String pwd, @Query("token") String token, @Query("tstr") String tstr, @Query("astr") String astr, @Query("cstr") String cstr);

    @GET("/api/shiwen/ajaxshiwencont.aspx")
    Observable<TuiJ_ShiW_M> getShiwenContent(@Query("id") String id, @Query("value") String value, @Query("token") String token);

    /**
     * likeShiwen, unlikeShiwen, unlikeAuthor and unlikeGuwen take the same ten keys in the same
     * order; only the path differs. Every argument is a String, so the compiler cannot catch two
     * arguments swapped at a call site; the order must follow this declaration exactly.
     */
    @GET("/api/shiwen/likeding.aspx")
    Observable<TuiJ_ShiW_M> likeShiwen(@Query("openId") String openId, @Query("id") String id, @Query("pwd") String pwd, @Query("accessToken") String accessToken, @Query("otherType") String otherType, @Query("token") String token, @Query("shiwenId") String shiwenId, @Query("mingjuId") String mingjuId, @Query("authorId") String authorId, @Query("gujiId") String gujiId);

    @GET("/api/shiwen/likedingdel.aspx")
    Observable<TuiJ_ShiW_M> unlikeShiwen(@Query("openId") String openId, @Query("id") String id, @Query("pwd") String pwd, @Query("accessToken") String accessToken, @Query("otherType") String otherType, @Query("token") String token, @Query("shiwenId") String shiwenId, @Query("mingjuId") String mingjuId, @Query("authorId") String authorId, @Query("gujiId") String gujiId);

    @GET("/api/mingju/Default.aspx")
    Observable<TuiJ_ShiW_M> getMingju(@Query("p") String p, @Query("c") String c, @Query("t") String t, @Query("id") String id, @Query("pwd") String pwd, @Query("token") String token);

    @GET("/api/mingju/juv.aspx")
    Observable<TuiJ_ShiW_M> getMingjuDetail(@Query("id") String id, @Query("token") String token);

    @GET("/api/author/Default.aspx")
    Observable<TuiJ_ShiW_M> getAuthor(@Query("p") String p, @Query("c") String c, @Query("id") String id, @Query("pwd") String pwd, @Query("token") String token);

    @GET("/api/author/likedingdel.aspx")
    Observable<TuiJ_ShiW_M> unlikeAuthor(@Query("openId") String openId, @Query("id") String id, @Query("pwd") String pwd, @Query("accessToken") String accessToken, @Query("otherType") String otherType, @Query("token") String token, @Query("shiwenId") String shiwenId, @Query("mingjuId") String mingjuId, @Query("authorId") String authorId, @Query("gujiId") String gujiId);

    @GET("/api/guwen/Default.aspx")
    Observable<TuiJ_ShiW_M> getGuwen(@Query("p") String p, @Query("id") String id, @Query("pwd") String pwd, @Query("type") String type, @Query("token") String token);

    @GET("/api/guwen/likedingdel.aspx")
    Observable<TuiJ_ShiW_M> unlikeGuwen(@Query("openId") String openId, @Query("id") String id, @Query("pwd") String pwd, @Query("accessToken") String accessToken, @Query("otherType") String otherType, @Query("token") String token, @Query("shiwenId") String shiwenId, @Query("mingjuId") String mingjuId, @Query("authorId") String authorId, @Query("gujiId") String gujiId);

    @GET("/api/search.aspx")
    Observable<TuiJ_ShiW_M> search(@Query("page") String page, @Query("value") String value, @Query("type") String type, @Query("token") String token);

    /**
     * verifyNickname and verifyPassword decode into Verify, while the other user calls decode into
     * User.
     */
    @GET("/api/user/verify.aspx")
    Observable<Verify> verifyNickname(@Query("nicheng") String nicheng, @Query("email") String email, @Query("token") String token);

    @GET("/api/user/login.aspx")
    Observable<User> login(@Query("pwd") String pwd, @Query("email") String email, @Query("token") String token);

    @GET("/api/user/register.aspx")
    Observable<User> register(@Query("nicheng") String nicheng, @Query("code") String code, @Query("pwd") String pwd, @Query("email") String email, @Query("token") String token);

    @GET("/api/user/findpwd.aspx")
    Observable<User> findPassword(@Query("code") String code, @Query("email") String email, @Query("token") String token);

    @GET("/api/user/findpwdtwo.aspx")
    Observable<User> resetPassword(@Query("code") String code, @Query("pwd") String pwd, @Query("email") String email, @Query("token") String token);

    @GET("/api/user/verifypwd.aspx")
    Observable<Verify> verifyPassword(@Query("email") String email, @Query("token") String token);

    /**
     * pwdnew and pwd are neighbouring String parameters, so a call that swaps them still compiles
     * and sends the values under the wrong keys.
     */
    @GET("/api/user/modifypwd.aspx")
    Observable<User> changePassword(@Query("pwdnew") String pwdNew, @Query("id") String id, @Query("pwd") String pwd, @Query("token") String token);

    /**
     * The four collection calls below send the same five keys and differ only in path.
     */
    @GET("/api/user/scshiwen.aspx")
    Observable<TuiJ_ShiW_M> getCollectedShiwen(@Query("id") String id, @Query("page") String page, @Query("sort") String sort, @Query("pwd") String pwd, @Query("token") String token);

    @GET("/api/user/scmingju.aspx")
    Observable<TuiJ_ShiW_M> getCollectedMingju(@Query("id") String id, @Query("page") String page, @Query("sort") String sort, @Query("pwd") String pwd, @Query("token") String token);

    @GET("/api/user/scauthor.aspx")
    Observable<TuiJ_ShiW_M> getCollectedAuthor(@Query("id") String id, @Query("page") String page, @Query("sort") String sort, @Query("pwd") String pwd, @Query("token") String token);

    @GET("/api/user/scguji.aspx")
    Observable<TuiJ_ShiW_M> getCollectedGuji(@Query("id") String id, @Query("page") String page, @Query("sort") String sort, @Query("pwd") String pwd, @Query("token") String token);

    /**
     * The path is a fixed literal with no query parameters, so every call requests the same
     * resource.
     */
    @GET("matches/62483/reports")
    Observable<BallScore> getMatchReports();

    /**
     * l and r are sent as query keys with those same one-letter names.
     */
    @GET("data/schedule")
    Observable<BallScore> getSchedule(@Query("l") String l, @Query("r") String r);
}

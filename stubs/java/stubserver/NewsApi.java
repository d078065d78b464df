/*
 * Stand-in for the news and chat servers: api.jisuapi.com (news by channel or keyword),
 * m.zhcw.com (articles), api.caipiao.163.com (news grid) and www.tuling123.com (chat replies).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves news, articles and chat replies from a file read once in the constructor and never
 * changed afterwards, so the same request always gets the same list, and no news is ever added
 * while the process runs.
 */
class NewsApi {
    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> netease = new ArrayList<>();

    NewsApi(String dataDir) throws IOException {
        try (Reader r = StubServer.open(dataDir, "news.json")) {
            JsonObject all = JsonParser.parseReader(r).getAsJsonObject();
            for (Object[] part : new Object[][]{{"news", news}, {"articles", articles}, {"netease", netease}}) {
                for (JsonElement e : all.getAsJsonArray((String) part[0])) {
                    ((List<JsonObject>) part[1]).add(e.getAsJsonObject());
                }
            }
        }
    }

    Object route(String host, String path, Map<String, String> q) {
        if (host.equals("api.jisuapi.com") && (path.equals("/news/get") || path.equals("/news/search"))) {
            return jisu(path.endsWith("get"), q);
        } else if (host.equals("m.zhcw.com") && path.equals("/clienth5.do")) {
            return zhcw(q);
        } else if (host.equals("api.caipiao.163.com") && path.equals("/getNewsList.html")) {
            return netease(q);
        } else if (host.equals("www.tuling123.com") && path.equals("/openapi/api")) {
            return chat(q.getOrDefault("info", ""));
        }
        return null;
    }

    /** One page of the articles of a business code (and lottery, where given), with the page count. */
    private Object zhcw(Map<String, String> q) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject a : articles) {
            if (LotteryApi.str(a, "busiCode").equals(q.get("busiCode"))
                    && (!q.containsKey("lottery") || LotteryApi.str(a, "lottery").equals(q.get("lottery")))) {
                matching.add(a);
            }
        }
        int size = Math.max(1, StubServer.intParam(q, "pageSize", 20));
        int page = Math.max(1, StubServer.intParam(q, "pageNo", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++) {
            list.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageNo", page);
        answer.addProperty("pageSize", size);
        answer.addProperty("totalPage", (matching.size() + size - 1) / size);
        answer.add("dataList", list);
        return answer;
    }

    /** The news of a sub-class, ten to a page. */
    private Object netease(Map<String, String> q) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject n : netease) {
            if (LotteryApi.str(n, "subClass").equals(q.get("subClass"))) {
                matching.add(n);
            }
        }
        int page = Math.max(1, StubServer.intParam(q, "pageNo", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(page * 10, matching.size()); i++) {
            list.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "100");
        answer.addProperty("totalPageCount", (matching.size() + 9) / 10);
        answer.add("news", list);
        return answer;
    }

    /**
     * The chat robot is a service no package replaces. This one answers from the text it gets: a
     * greeting with a greeting, a question about the time with the time, anything else by saying
     * back what it heard and how long it was.
     */
    private Object chat(String info) {
        String text;
        if (info.contains("你好") || info.contains("您好")) {
            text = "你好！我是机器助手，有什么可以帮你？";
        } else if (info.contains("几点") || info.contains("时间")) {
            text = "现在是" + java.time.LocalTime.now().withNano(0).withSecond(0) + "。";
        } else {
            text = "你说的是「" + info + "」，一共" + info.codePointCount(0, info.length()) + "个字。";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 100000);
        answer.addProperty("text", text);
        return answer;
    }

    /** news/get: a channel's news from start, at most num; news/search: news whose title or content holds the keyword. */
    private Object jisu(boolean byChannel, Map<String, String> q) {
        String wanted = byChannel ? q.getOrDefault("channel", "") : q.getOrDefault("keyword", "");
        int start = byChannel ? StubServer.intParam(q, "start", 0) : 0;
        int num = StubServer.intParam(q, "num", 10);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject n : news) {
            boolean hit = byChannel ? wanted.equals(LotteryApi.str(n, "channel"))
                    : LotteryApi.str(n, "title").contains(wanted) || LotteryApi.str(n, "content").contains(wanted);
            if (hit) {
                matching.add(n);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(start + num, matching.size()); i++) {
            list.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty(byChannel ? "channel" : "keyword", wanted);
        result.addProperty("num", String.valueOf(list.size()));
        result.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "ok");
        answer.add("result", result);
        return answer;
    }
}

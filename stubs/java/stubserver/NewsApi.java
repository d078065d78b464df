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

class NewsApi {
    private final List<JsonObject> news = new ArrayList<>();

    NewsApi(String dataDir) throws IOException {
        try (Reader r = StubServer.open(dataDir, "news.json")) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("news")) {
                news.add(e.getAsJsonObject());
            }
        }
    }

    Object route(String host, String path, Map<String, String> q) {
        if (host.equals("api.jisuapi.com") && (path.equals("/news/get") || path.equals("/news/search"))) {
            return jisu(path.endsWith("get"), q);
        }
        return null;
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

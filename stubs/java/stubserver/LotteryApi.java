/*
 * Stand-in for the lottery data servers: route.showapi.com (draws of the national lotteries) and
 * the ssc API of m.1396mp.com / m.1396mo.com. Answers are computed from stubs/data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class LotteryApi {
    private final List<JsonObject> draws = new ArrayList<>();

    LotteryApi(String dataDir) throws IOException {
        try (Reader r = StubServer.open(dataDir, "showapi.json")) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("draws")) {
                draws.add(e.getAsJsonObject());
            }
        }
    }

    /** 44-1: the latest draw of each code in "ssq|dlt|..."; 44-2: one code's draws up to endTime, newest first, at most count. */
    Object showapi(String path, Map<String, String> q) {
        JsonArray result = new JsonArray();
        if (path.equals("/44-1")) {
            for (String code : Arrays.asList(q.getOrDefault("code", "").split("\\|"))) {
                JsonObject latest = null;
                for (JsonObject d : draws) {
                    if (code.equals(str(d, "code")) && (latest == null || str(d, "time").compareTo(str(latest, "time")) > 0)) {
                        latest = d;
                    }
                }
                if (latest != null) {
                    result.add(latest);
                }
            }
        } else if (path.equals("/44-2")) {
            String code = q.getOrDefault("code", "");
            String endTime = q.getOrDefault("endTime", "9999");
            int count = StubServer.intParam(q, "count", 20);
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject d : draws) {
                if (code.equals(str(d, "code")) && str(d, "time").compareTo(endTime) <= 0) {
                    matching.add(d);
                }
            }
            matching.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            for (JsonObject d : matching.subList(0, Math.min(count, matching.size()))) {
                result.add(d);
            }
        } else {
            return null;
        }
        JsonObject body = new JsonObject();
        body.add("result", result);
        JsonObject answer = new JsonObject();
        answer.addProperty("showapi_res_code", 0);
        answer.addProperty("showapi_res_error", "");
        answer.add("showapi_res_body", body);
        return answer;
    }

    Object ssc(String path, Map<String, String> q) {
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}

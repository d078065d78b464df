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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Serves the app's lottery requests from two fixed lists of draws, read once when the object is
 * built, instead of from live results. showapi answers by filtering those draws on code and time.
 * ssc first replays the stored history up to the present moment, then derives each statistic from
 * that replay.
 */
class LotteryApi {
    private final List<JsonObject> draws;
    private final List<JsonObject> ssc;

    LotteryApi(String dataDir) throws IOException {
        draws = read(dataDir, "showapi.json");
        ssc = read(dataDir, "ssc.json");
    }

    private static List<JsonObject> read(String dataDir, String name) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        try (Reader r = StubServer.open(dataDir, name)) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("draws")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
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
        // Every known showapi path gets code 0 and an empty error, even when no stored draw
        // matches the requested code and the result list is empty.
        answer.addProperty("showapi_res_code", 0);
        answer.addProperty("showapi_res_error", "");
        answer.add("showapi_res_body", body);
        return answer;
    }

    /**
     * The ssc API. The shipped history covers two days; it is laid onto the calendar so that its
     * last day is today, and a draw counts once its time has come. Every answer is computed from
     * the draws made so far, newest first.
     */
    Object ssc(String path, Map<String, String> q) {
        List<JsonObject> drawn = drawn();
        JsonObject answer = new JsonObject();
        answer.addProperty("showapi_res_code", 0);
        switch (path) {
            case "/ssc/History": {
                JsonArray items = new JsonArray();
                String today = LocalDate.now().toString();
                long since = q.containsKey("timestamp") ? Long.parseLong(q.get("timestamp")) : -1;
                for (JsonObject d : drawn) {
                    if (since < 0 ? str(d, "date").equals(today) : epoch(d) >= since) {
                        items.add(d);
                    }
                }
                answer.add("items", items);
                return answer;
            }
            case "/ssc/GetAwardData":
                return award(drawn);
            case "/ssc/HotColdNumber":
                return hotCold(drawn, StubServer.intParam(q, "ball", 0));
            case "/ssc/NumberTrend":
                return trend(drawn, StubServer.intParam(q, "ball", 1));
            case "/ssc/TwoFaceAnalysisStat":
                return twoFace(drawn);
            case "/ssc/LongHuRoadmap":
                return roadmap(drawn, new String[]{"龙虎"}, (d, ball) -> d[0] > d[4] ? "龙" : d[0] < d[4] ? "虎" : "和");
            case "/ssc/BigorSmallRoadmap":
                return roadmap(drawn, BALLS, (d, ball) -> d[ball] >= 5 ? "大" : "小");
            case "/ssc/OddorEvenRoadmap":
                return roadmap(drawn, BALLS, (d, ball) -> d[ball] % 2 == 1 ? "单" : "双");
            case "/ssc/SumRoadmap":
                return roadmap(drawn, new String[]{"总和"}, (d, ball) -> sum(d) >= 23 ? "大" : "小");
            case "/ssc/BetGame":
                return betGame(drawn);
            default:
                return null;
        }
    }

    private static final String[] BALLS = {"第一球", "第二球", "第三球", "第四球", "第五球"};
    private static final int RECENT = 30;

    private interface Rule {
        String of(int[] digits, int ball);
    }

    /** The draws made so far, newest first, with dates moved so that the history's last day is today. */
    private List<JsonObject> drawn() {
        // The stored history is moved forward by whole days so that its last date falls on today.
        // For example, a history that ends two days ago moves every draw two days later. Draws
        // whose shifted time is still ahead are left out, so the answers grow through the day
        // instead of following live draws.
        LocalDate last = LocalDate.parse(str(ssc.get(ssc.size() - 1), "date"));
        long shift = ChronoUnit.DAYS.between(last, LocalDate.now());
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : ssc) {
            LocalDate date = LocalDate.parse(str(d, "date")).plusDays(shift);
            if (!LocalDateTime.of(date, LocalTime.parse(str(d, "time"))).isAfter(now)) {
                JsonObject draw = d.deepCopy();
                draw.addProperty("date", date.toString());
                // The first 8 characters of the period become the shifted date in yyyyMMdd form.
                // The rest of the stored period, from the ninth character on, is kept as it is,
                // including the draw number.
                draw.addProperty("period", date.toString().replace("-", "") + str(d, "period").substring(8));
                out.add(0, draw);
            }
        }
        return out;
    }

    private static long epoch(JsonObject d) {
        return LocalDateTime.of(LocalDate.parse(str(d, "date")), LocalTime.parse(str(d, "time")))
                .atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static int[] digits(JsonObject d) {
        return Arrays.stream(str(d, "result").split(",")).mapToInt(Integer::parseInt).toArray();
    }

    private static int sum(int[] d) {
        return Arrays.stream(d).sum();
    }

    /** The newest draw and the next one, due 30 minutes after it, with the milliseconds left until then. */
    private JsonObject award(List<JsonObject> drawn) {
        JsonObject current = drawn.get(0);
        // This replay has a fixed schedule: the next draw is due 30 minutes after the newest drawn
        // one. A period ending in 048 rolls over to 001 on the date of that next draw. Any other
        // period keeps its date prefix and adds one, so 012 becomes 013.
        LocalDateTime at = LocalDateTime.of(LocalDate.parse(str(current, "date")), LocalTime.parse(str(current, "time"))).plusMinutes(30);
        int number = Integer.parseInt(str(current, "period").substring(9));
        String period = number == 48 ? at.toLocalDate().toString().replace("-", "") + "-001"
                : str(current, "period").substring(0, 9) + String.format("%03d", number + 1);
        JsonObject next = new JsonObject();
        next.addProperty("period", period);
        next.addProperty("date", at.toLocalDate().toString());
        next.addProperty("time", at.toLocalTime().toString());
        next.addProperty("interval", Math.max(0, ChronoUnit.MILLIS.between(LocalDateTime.now(), at)));
        JsonObject items = new JsonObject();
        items.add("current", current);
        items.add("next", next);
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** Per ball over the recent draws: the three most frequent digits, the three least, and the rest. */
    private JsonObject hotCold(List<JsonObject> drawn, int only) {
        JsonArray items = new JsonArray();
        for (int ball = 0; ball < 5; ball++) {
            if (only != 0 && only != ball + 1) {
                continue;
            }
            int[] count = new int[10];
            for (JsonObject d : drawn.subList(0, Math.min(RECENT, drawn.size()))) {
                count[digits(d)[ball]]++;
            }
            List<Integer> order = new ArrayList<>();
            for (int digit = 0; digit < 10; digit++) {
                order.add(digit);
            }
            order.sort((a, b) -> count[b] != count[a] ? count[b] - count[a] : a - b);
            JsonObject item = new JsonObject();
            item.addProperty("ball", "num" + (ball + 1));
            item.add("hot", digitList(order.subList(0, 3)));
            item.add("warm", digitList(order.subList(3, 7)));
            item.add("cold", digitList(order.subList(7, 10)));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private static JsonArray digitList(List<Integer> digits) {
        JsonArray array = new JsonArray();
        for (int digit : digits) {
            array.add(String.valueOf(digit));
        }
        return array;
    }

    /** One ball's digit in each of the recent draws, oldest first. */
    private JsonObject trend(List<JsonObject> drawn, int ball) {
        JsonArray items = new JsonArray();
        List<JsonObject> recent = new ArrayList<>(drawn.subList(0, Math.min(20, drawn.size())));
        java.util.Collections.reverse(recent);
        for (JsonObject d : recent) {
            JsonObject item = new JsonObject();
            item.addProperty("period", str(d, "period"));
            item.addProperty("ball", String.valueOf(digits(d)[Math.max(1, Math.min(5, ball)) - 1]));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** The current run of each two-sided result: how many draws in a row, up to the newest, gave it. */
    private JsonObject twoFace(List<JsonObject> drawn) {
        JsonArray items = new JsonArray();
        for (int ball = 0; ball < 5; ball++) {
            items.add(run(drawn, BALLS[ball] + " 大小", ball, (d, b) -> d[b] >= 5 ? "大" : "小"));
            items.add(run(drawn, BALLS[ball] + " 单双", ball, (d, b) -> d[b] % 2 == 1 ? "单" : "双"));
        }
        items.add(run(drawn, "龙虎", 0, (d, b) -> d[0] > d[4] ? "龙" : d[0] < d[4] ? "虎" : "和"));
        items.add(run(drawn, "总和 大小", 0, (d, b) -> sum(d) >= 23 ? "大" : "小"));
        items.add(run(drawn, "总和 单双", 0, (d, b) -> sum(d) % 2 == 1 ? "单" : "双"));
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private static JsonObject run(List<JsonObject> drawn, String name, int ball, Rule rule) {
        String result = rule.of(digits(drawn.get(0)), ball);
        int count = 0;
        while (count < drawn.size() && rule.of(digits(drawn.get(count)), ball).equals(result)) {
            count++;
        }
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("result", result);
        item.addProperty("count", String.valueOf(count));
        return item;
    }

    /**
     * A bead road per row over the recent draws, oldest first: each column holds one run of equal
     * results; fCount and sCount count the first and the second kind (大/小, 单/双, 龙/虎).
     */
    private JsonObject roadmap(List<JsonObject> drawn, String[] rows, Rule rule) {
        List<JsonObject> recent = new ArrayList<>(drawn.subList(0, Math.min(RECENT, drawn.size())));
        java.util.Collections.reverse(recent);
        JsonArray items = new JsonArray();
        for (int row = 0; row < rows.length; row++) {
            int first = 0;
            int second = 0;
            JsonArray columns = new JsonArray();
            JsonArray column = null;
            String previous = null;
            for (JsonObject d : recent) {
                String result = rule.of(digits(d), row);
                if (result.equals("大") || result.equals("单") || result.equals("龙")) {
                    first++;
                } else if (!result.equals("和")) {
                    second++;
                }
                if (!result.equals(previous)) {
                    column = new JsonArray();
                    JsonObject holder = new JsonObject();
                    holder.add("data", column);
                    columns.add(holder);
                    previous = result;
                }
                JsonObject cell = new JsonObject();
                cell.addProperty("result", result);
                column.add(cell);
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", rows[row]);
            item.addProperty("fCount", String.valueOf(first));
            item.addProperty("sCount", String.valueOf(second));
            item.add("data", columns);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** The recent draws, each ball with its digit, odd or even and big or small. */
    private JsonObject betGame(List<JsonObject> drawn) {
        JsonArray items = new JsonArray();
        for (JsonObject d : drawn.subList(0, Math.min(10, drawn.size()))) {
            int[] digits = digits(d);
            JsonArray balls = new JsonArray();
            for (int ball = 0; ball < 5; ball++) {
                JsonArray data = new JsonArray();
                for (String result : new String[]{String.valueOf(digits[ball]), digits[ball] % 2 == 1 ? "单" : "双",
                        digits[ball] >= 5 ? "大" : "小"}) {
                    JsonObject cell = new JsonObject();
                    cell.addProperty("result", result);
                    data.add(cell);
                }
                JsonObject item = new JsonObject();
                item.addProperty("name", BALLS[ball]);
                item.add("data", data);
                balls.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("date", str(d, "date"));
            item.addProperty("period", str(d, "period"));
            item.addProperty("result", str(d, "result"));
            item.add("data", balls);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}

/*
 * Stand-in for app.gushiwen.org: poems, authors, quotes and classics from stubs/data/poems.json,
 * listed with filters and pages, searched, and shown section by section; user accounts with their
 * codes and likes, kept in memory while it runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Accounts, sign-up codes and likes live only in the maps of this object and are gone when the
 * process stops. Poems, authors, quotes and books come from the data file and stay fixed while it
 * runs.
 */
class PoemApi {
    private static final int PAGE_SIZE = 10;
    private static final String[] KINDS = {"shiwenId", "mingjuId", "authorId", "gujiId"};

    private final Map<String, List<JsonObject>> data = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    PoemApi(String dataDir) throws IOException {
        try (Reader r = StubServer.open(dataDir, "poems.json")) {
            JsonObject all = JsonParser.parseReader(r).getAsJsonObject();
            for (String kind : new String[]{"poems", "authors", "quotes", "books"}) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : all.getAsJsonArray(kind)) {
                    list.add(e.getAsJsonObject());
                }
                data.put(kind, list);
            }
        }
    }

    synchronized Object route(String path, Map<String, String> q) {
        String page = q.containsKey("page") ? q.get("page") : q.get("p");
        switch (path) {
            case "/api/upTimeTop11.aspx":
                return list("gushiwens", page, filter("poems", p -> num(p, "likes") > 0));
            case "/api/shiwen/Default.aspx":
                return list("gushiwens", page, filter("poems", p -> has(p, "tag", q.get("tstr"))
                        && is(p, "author", q.get("astr")) && is(p, "chaodai", q.get("cstr"))));
            case "/api/author/Default.aspx":
                return list("authors", page, filter("authors", a -> is(a, "chaodai", q.get("c"))));
            case "/api/mingju/Default.aspx":
                return list("mingjus", page, filter("quotes", m -> "不限".equals(q.get("c")) || is(m, "tag", q.get("c"))));
            case "/api/guwen/Default.aspx":
                return list("books", page, filter("books", b -> is(b, "type", q.get("type")) || is(b, "fenlei", q.get("type"))));
            case "/api/shiwen/ajaxshiwencont.aspx":
                return section(q.get("id"), q.get("value"));
            case "/api/mingju/juv.aspx":
                return quote(q.get("id"));
            case "/api/search.aspx":
                return search(page, q.getOrDefault("value", ""), q.getOrDefault("type", ""));
            case "/api/shiwen/likeding.aspx":
                return like(q, true);
            case "/api/shiwen/likedingdel.aspx":
            case "/api/author/likedingdel.aspx":
            case "/api/guwen/likedingdel.aspx":
                return like(q, false);
            case "/api/user/scshiwen.aspx":
                return liked(q, "shiwenId", "poems", "gushiwens");
            case "/api/user/scmingju.aspx":
                return liked(q, "mingjuId", "quotes", "mingjus");
            case "/api/user/scauthor.aspx":
                return liked(q, "authorId", "authors", "authors");
            case "/api/user/scguji.aspx":
                return liked(q, "gujiId", "books", "books");
            default:
                return user(path, q);
        }
    }

    private List<JsonObject> filter(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : data.get(kind)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** One page of the items, under the field the app reads. */
    private JsonObject list(String field, String page, List<JsonObject> items) {
        int p = Math.max(1, page == null ? 1 : Integer.parseInt(page));
        JsonArray array = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(p * PAGE_SIZE, items.size()); i++) {
            array.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add(field, array);
        return answer;
    }

    private JsonObject section(String id, String value) {
        JsonObject poem = byId("poems", id);
        if (poem == null || !("yi".equals(value) || "zhu".equals(value) || "shang".equals(value))) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("cont", str(poem, value));
        answer.addProperty("cankao", "《" + str(poem, "nameStr") + "》 " + str(poem, "chaodai") + " · " + str(poem, "author"));
        return answer;
    }

    private JsonObject quote(String idnew) {
        JsonObject quote = null;
        for (JsonObject m : data.get("quotes")) {
            if (str(m, "idnew").equals(idnew)) {
                quote = m;
            }
        }
        if (quote == null) {
            return null;
        }
        JsonObject poem = byId("poems", str(quote, "shiID"));
        JsonObject gushiwen = poem.deepCopy();
        gushiwen.addProperty("yizhu", str(poem, "cont") + "\n" + str(poem, "zhu"));
        JsonObject answer = new JsonObject();
        answer.add("tb_mingju", quote);
        answer.add("tb_gushiwen", gushiwen);
        answer.add("tb_fanyis", wrap("fanyis", str(poem, "yi")));
        answer.add("tb_shangxis", wrap("shangxis", str(poem, "shang")));
        JsonObject author = filter("authors", a -> str(a, "nameStr").equals(str(poem, "author"))).stream().findFirst().orElse(new JsonObject());
        answer.add("tb_author", author);
        return answer;
    }

    private JsonObject search(String page, String value, String type) {
        if (type.equals("title")) {
            return list("gushiwens", page, filter("poems", p -> str(p, "nameStr").contains(value)));
        } else if (type.equals("guwen")) {
            return list("bookviews", page, filter("books", b -> str(b, "nameStr").contains(value)));
        }
        // The first author whose name holds the word; an empty author when none does.
        JsonObject answer = new JsonObject();
        answer.add("tb_author", new JsonObject());
        for (JsonObject a : data.get("authors")) {
            if (!value.isEmpty() && str(a, "nameStr").contains(value)) {
                answer.add("tb_author", a);
                break;
            }
        }
        return answer;
    }

    // ---- users ----

    private Object user(String path, Map<String, String> q) {
        String email = q.getOrDefault("email", "");
        JsonObject user = users.get(email);
        switch (path) {
            case "/api/user/verify.aspx":
                for (JsonObject u : users.values()) {
                    if (str(u, "nicheng").equals(q.get("nicheng"))) {
                        return result(false, "昵称已被使用");
                    }
                }
                return user != null ? result(false, "邮箱已注册") : issueCode(email);
            case "/api/user/register.aspx":
                if (user != null) {
                    return result(false, "邮箱已注册");
                }
                if (!checkCode(email, q.get("code"))) {
                    return result(false, "验证码错误");
                }
                user = new JsonObject();
                user.addProperty("id", String.valueOf(nextUserId++));
                user.addProperty("nicheng", q.getOrDefault("nicheng", ""));
                user.addProperty("email", email);
                user.addProperty("pwd", q.getOrDefault("pwd", ""));
                users.put(email, user);
                return signedIn(user);
            case "/api/user/login.aspx":
                if (user == null) {
                    return result(false, "用户不存在");
                }
                return str(user, "pwd").equals(q.get("pwd")) ? signedIn(user) : result(false, "密码错误");
            case "/api/user/verifypwd.aspx":
                return user == null ? result(false, "用户不存在") : issueCode(email);
            case "/api/user/findpwd.aspx":
                return codes.containsKey(email) && codes.get(email).equals(q.get("code"))
                        ? result(true, "验证成功") : result(false, "验证码错误");
            case "/api/user/findpwdtwo.aspx":
                if (user == null || !checkCode(email, q.get("code"))) {
                    return result(false, "验证码错误");
                }
                user.addProperty("pwd", q.getOrDefault("pwd", ""));
                return result(true, "密码已重置");
            case "/api/user/modifypwd.aspx":
                user = userById(q.get("id"), q.get("pwd"));
                if (user == null) {
                    return result(false, "原密码错误");
                }
                user.addProperty("pwd", q.getOrDefault("pwdnew", ""));
                return result(true, "密码已修改");
            default:
                return null;
        }
    }

    private JsonObject issueCode(String email) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(email, code);
        // No mail goes out from here: the message tells the code that a mail would carry.
        JsonObject answer = result(true, "验证码：" + code);
        answer.addProperty("code", code);
        return answer;
    }

    /** A code is good once: it is used up when it matches. */
    private boolean checkCode(String email, String code) {
        if (code != null && code.equals(codes.get(email))) {
            codes.remove(email);
            return true;
        }
        return false;
    }

    private JsonObject signedIn(JsonObject user) {
        JsonObject answer = result(true, "成功");
        answer.addProperty("id", str(user, "id"));
        answer.addProperty("nicheng", str(user, "nicheng"));
        answer.addProperty("email", str(user, "email"));
        return answer;
    }

    private JsonObject userById(String id, String pwd) {
        for (JsonObject u : users.values()) {
            if (str(u, "id").equals(id) && str(u, "pwd").equals(pwd)) {
                return u;
            }
        }
        return null;
    }

    /** Adds or removes each kind of item the request names for the user it names. */
    private Object like(Map<String, String> q, boolean add) {
        JsonObject user = userById(q.get("id"), q.get("pwd"));
        if (user == null) {
            return result(false, "请先登录");
        }
        for (String kind : KINDS) {
            String itemId = q.getOrDefault(kind, "");
            if (!itemId.isEmpty()) {
                Set<String> set = likes.computeIfAbsent(str(user, "id") + "/" + kind, k -> new LinkedHashSet<>());
                if (add) {
                    set.add(itemId);
                } else {
                    set.remove(itemId);
                }
            }
        }
        return result(true, add ? "已喜欢" : "已取消");
    }

    private Object liked(Map<String, String> q, String kind, String dataKind, String field) {
        JsonObject user = userById(q.get("id"), q.get("pwd"));
        if (user == null) {
            return result(false, "请先登录");
        }
        List<JsonObject> items = new ArrayList<>();
        for (String itemId : likes.getOrDefault(str(user, "id") + "/" + kind, new LinkedHashSet<>())) {
            JsonObject item = byId(dataKind, itemId);
            if (item != null) {
                items.add(item);
            }
        }
        return list(field, q.get("page"), items);
    }

    // ---- helpers ----

    private JsonObject byId(String kind, String id) {
        for (JsonObject o : data.get(kind)) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** One entry holding cont; none when there is no such text. */
    private static JsonObject wrap(String field, String cont) {
        JsonObject item = new JsonObject();
        item.addProperty("cont", cont);
        JsonArray array = new JsonArray();
        if (!cont.isEmpty()) {
            array.add(item);
        }
        JsonObject holder = new JsonObject();
        holder.add(field, array);
        return holder;
    }

    private static JsonObject result(boolean status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        return LotteryApi.str(o, key);
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** An empty or absent filter lets every item through. */
    private static boolean is(JsonObject o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || str(o, key).equals(wanted);
    }

    private static boolean has(JsonObject o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || ("|" + str(o, key) + "|").contains("|" + wanted + "|");
    }
}

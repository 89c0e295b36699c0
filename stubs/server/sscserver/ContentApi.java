// Part of the server stand-in (see SscServer): a working replacement for the app's HTTP server, which can't be had here.
package sscserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static sscserver.SscServer.*;

/** Content calls: home page, news center, data sorting. */
final class ContentApi {

    private static final List<String> LEVELS = Arrays.asList("FIRST_LEVEL", "SECOND_LEVEL", "THIRD_LEVEL",
            "FOURTH_LEVEL", "FIVE_LEVEL");

    private ContentApi() {
    }

    private static JsonArray news(String type, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject n : newestFirst(where("news", n -> type.equals(str(n, "type"))), "time")) {
            if (a.size() < max) a.add(n.deepCopy());
        }
        return a;
    }

    static void register() {
        // The banner block first, then one section per home type that has news (newest three each).
        on("/skApply/indexData", true, r -> {
            JsonArray out = new JsonArray();
            out.add(obj("type", "loopImgs", "name", "轮播图", "list", news("loopImgs", 5)));
            for (JsonElement t : seed.getAsJsonArray("homeSections")) {
                String type = t.getAsString();
                JsonArray items = news(type, 3);
                if (items.size() > 0) {
                    out.add(obj("type", type, "name", seed.getAsJsonObject("newsNames").get(type).getAsString(), "list", items));
                }
            }
            return out;
        });
        on("/skApply/porListPageByType", true,
                r -> page(r, where("news", n -> str(n, "type").equals(r.get("type")))));
        on("/skApply/selectNewsType", true,
                r -> all(where("newsTypes", t -> r.get("type").isEmpty() || str(t, "type").equals(r.get("type")))));
        on("/skApply/dataArrangeListPage", true, r -> {
            String type = r.get("newsType").isEmpty() ? "1" : r.get("newsType");
            return page(r, where("sorting", d -> str(d, "newsType").equals(type)));
        });
        on("/skApply/storage", true, r -> {
            List<String> ids = split(r.get("idStr"), ",");
            List<JsonObject> rows = where("sorting", d -> ids.contains(str(d, "id")));
            if (rows.isEmpty()) throw new Fail("请选择要入库的数据");
            rows.forEach(d -> put(d, "isStorage", 1));
            return null;
        });
        on("/skApply/updateNewsKeyAndLevel", true, r -> {
            JsonObject d = must("sorting", r.get("id"));
            String grade = r.get("newsGrade");
            if (grade.matches("[1-5]")) grade = LEVELS.get(Integer.parseInt(grade) - 1);
            if (!LEVELS.contains(grade)) throw new Fail("请选择星级");
            put(d, "newsGrade", grade);
            put(d, "newsKeyword", r.get("newsKeyword"));
            return null;
        });
    }
}

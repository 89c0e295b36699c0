// Part of the server stand-in (see SscServer): a working replacement for the app's HTTP server, which can't be had here.
package sscserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static sscserver.SscServer.*;

/**
 * Focus-response calls. An event's "stage" is its list type and moves on with each step:
 * yjsj (early warning) → generateResponse → zjxy (experts respond) → every chosen expert answered → cbrw
 * (editing) → collectEdit pushed to leaders → rwsp (leader approval) → leaderAudit → done.
 */
final class FocusApi {

    private FocusApi() {
    }

    private static JsonObject event(String id) {
        return resolve("events", id);
    }

    private static List<JsonObject> experts(JsonObject ev) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : ev.getAsJsonArray("experts")) l.add(e.getAsJsonObject());
        return l;
    }

    /** IrEventInfo: the event without its working fields. */
    private static JsonObject irEvent(JsonObject ev) {
        JsonObject o = ev.deepCopy();
        o.remove("experts");
        o.remove("leaders");
        return o;
    }

    /** IrEventExpertInfo: the expert's account fields joined with the response on this event. */
    private static JsonObject expertInfo(JsonObject ev, JsonObject row) {
        JsonObject u = find("users", str(row, "expert_id"));
        JsonObject o = u == null ? new JsonObject() : AccountApi.userInfo(u);
        put(o, "user_id", str(u, "id"));
        put(o, "mobile", str(u, "phone"));
        put(o, "dept", str(u, "dept_name"));
        put(o, "birth_date", str(u, "birthday"));
        o.remove("birthday"); // a long in IrEventExpertInfo
        put(o, "event_id", str(ev, "id"));
        for (String k : new String[]{"expert_id", "isback", "feedback", "back_time"}) o.add(k, row.get(k));
        List<String> ids = new ArrayList<>();
        row.getAsJsonArray("attrlist").forEach(e -> ids.add(e.getAsString()));
        put(o, "attrlist", attachs(ids));
        return o;
    }

    private static List<JsonObject> people(String role) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : where("users", u -> str(u, "type").equals(role))) {
            l.add(obj("id", str(u, "id"), "name", str(u, "name"), "account", str(u, "account")));
        }
        return l;
    }

    /** The expert's own row on the event, or null. */
    private static JsonObject rowOf(JsonObject ev, String expertId) {
        for (JsonObject x : experts(ev)) if (str(x, "expert_id").equals(expertId)) return x;
        return null;
    }

    private static void stage(JsonObject ev, String expected) {
        if (!str(ev, "stage").equals(expected)) throw new Fail("该事件已处理");
    }

    static void register() {
        on("/skApply/queryTypeByRole", true, r -> {
            JsonElement own = seed.getAsJsonObject("roleFocusTypes").get(str(r.user, "type"));
            return all(where("focusTypes", t -> own == null || own.getAsJsonArray().contains(t.get("type"))));
        });
        // An expert sees in zjxy only the events they were chosen for.
        on("/skApply/expertResponseListPage", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ev : table("events")) {
                if ((r.get("type").isEmpty() || str(ev, "stage").equals(r.get("type")))
                        && (!r.get("type").equals("zjxy") || !str(r.user, "type").equals("R_EXPERT")
                        || experts(ev).stream().anyMatch(x -> str(x, "expert_id").equals(r.userId())))) {
                    rows.add(irEvent(ev));
                }
            }
            return page(r, rows);
        });
        on("/skApply/focusResponseDetailById", true, r -> obj("irEvent", irEvent(event(r.get("id")))));
        on("/skApply/earlyWarn", true, r -> obj("irEvent", irEvent(event(r.get("id")))));
        on("/skApply/selectExpert", true, r -> all(people("R_EXPERT")));
        on("/skApply/selectLeader", true, r -> all(people("R_LEADER")));
        on("/skApply/generateResponse", true, r -> {
            JsonObject ev = event(r.get("id"));
            stage(ev, "yjsj");
            String level = r.need("resLevel", "请选择预警级别");
            List<String> ids = split(r.get("expertIdstr"), ",");
            if (ids.isEmpty()) throw new Fail("请选择专家");
            JsonArray rows = new JsonArray();
            for (String id : ids) {
                rows.add(obj("expert_id", id, "isback", 0, "feedback", "", "back_time", "", "attrlist", new JsonArray()));
            }
            ev.add("experts", rows);
            put(ev, "resLevel", level);
            put(ev, "stage", "zjxy");
            put(ev, "eventStatus", 2);
            addTask("9", "专家库响应", str(ev, "id"), "专家库响应：" + str(ev, "typeName"), str(r.user, "name"),
                    str(r.user, "dept_name"), String.join(",", ids));
            return null;
        });
        on("/skApply/goExpertResponse", true, r -> {
            JsonObject ev = event(r.get("id"));
            JsonObject mine = rowOf(ev, r.userId());
            return obj("irEvent", irEvent(ev), "irEventExpert", mine == null ? null : expertInfo(ev, mine));
        });
        // attachStr: stored file ids (or names) joined by "@{hy}", as /skApply/batchUupload answers.
        on("/skApply/expertResponse", true, r -> {
            JsonObject ev = event(r.get("eventId"));
            stage(ev, "zjxy");
            String feedback = r.need("feedback", "请填写回复内容");
            JsonObject mine = rowOf(ev, r.userId());
            if (mine == null) throw new Fail("您不是该事件的响应专家");
            JsonArray files = new JsonArray();
            for (String f : split(r.get("attachStr"), "@{hy}")) {
                for (JsonObject o : table("files")) if (f.equals(str(o, "id")) || f.equals(str(o, "name"))) {
                    files.add(str(o, "id"));
                    break;
                }
            }
            put(mine, "isback", r.num("isback", 1));
            put(mine, "feedback", feedback);
            put(mine, "back_time", now());
            mine.add("attrlist", files);
            if (experts(ev).stream().noneMatch(x -> str(x, "back_time").isEmpty())) {
                put(ev, "stage", "cbrw");
                put(ev, "eventStatus", 3);
                closeTasks(str(ev, "id"), "9");
            }
            return null;
        });
        on("/skApply/batchUupload", true, r -> {
            List<String> ids = new ArrayList<>();
            for (SscServer.Blob b : r.files.getOrDefault("file", new ArrayList<>())) ids.add(store(b));
            return String.join("@{hy}", ids);
        });
        on("/skApply/goCollectEdit", true, r -> {
            JsonObject ev = event(r.get("id"));
            JsonArray fb = new JsonArray();
            for (JsonObject x : experts(ev)) if (!str(x, "back_time").isEmpty()) fb.add(expertInfo(ev, x));
            return obj("irEvent", irEvent(ev), "lalist", people("R_LEADER"), "fblist", fb);
        });
        on("/skApply/collectEdit", true, r -> {
            JsonObject ev = event(r.get("eventId"));
            stage(ev, "cbrw");
            String content = r.need("edit_content", "请填写汇编内容");
            boolean push = r.get("ispush").equals("1");
            if (push && r.get("leaderIdStr").isEmpty()) throw new Fail("请选择责任领导");
            put(ev, "editContent", content);
            put(ev, "editTime", now());
            put(ev, "editerId", r.userId());
            put(ev, "ispush", push ? 1 : 0);
            put(ev, "leaders", r.get("leaderIdStr"));
            put(ev, "stage", push ? "rwsp" : "done");
            if (push) {
                addTask("10", "任务审批", str(ev, "id"), "任务审批：" + str(ev, "typeName"), str(r.user, "name"),
                        str(r.user, "dept_name"), r.get("leaderIdStr"));
            }
            return null;
        });
        on("/skApply/goLeaderAudit", true, r -> {
            JsonObject ev = event(r.get("id"));
            List<String> chosen = split(str(ev, "leaders"), ",");
            List<JsonObject> leaders = people("R_LEADER");
            leaders.removeIf(l -> !chosen.isEmpty() && !chosen.contains(str(l, "id")));
            return obj("irEvent", irEvent(ev), "lalist", leaders);
        });
        // exam_status 4 passes, 5 rejects; either ends the event's flow.
        on("/skApply/leaderAudit", true, r -> {
            JsonObject ev = event(r.get("eventId"));
            stage(ev, "rwsp");
            put(ev, "examStatus", r.need("exam_status", "请选择审核结果"));
            put(ev, "examOopinion", r.get("exam_opinion"));
            put(ev, "auditOpinion", r.get("exam_opinion"));
            put(ev, "examerId", r.userId());
            put(ev, "examTime", now());
            put(ev, "stage", "done");
            closeTasks(str(ev, "id"), "10");
            return null;
        });
    }
}

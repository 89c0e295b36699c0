// Part of the server stand-in (see SscServer): a working replacement for the app's HTTP server, which can't be had here.
package sscserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static sscserver.SscServer.*;

/**
 * Demand and issue calls. A demand's "status" and an issue's "subjectStatus":
 * 0 draft, 1 released, 2 publication cancelled.
 */
final class DemandApi {

    private DemandApi() {
    }

    private static String statusKey(JsonObject record) {
        return record.has("subjectStatus") ? "subjectStatus" : "status";
    }

    /** A demand or an issue by id (ids are unique across tables). */
    private static JsonObject record(String id) {
        JsonObject o = find("demands", id);
        return o != null ? o : must("issues", id);
    }

    /** The signed-in user's demands and issues in one status, as ReleaseManagerInfo / DraftsManagerInfo. */
    private static List<JsonObject> mine(Req r, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : new String[]{"demands", "issues"}) {
            boolean demand = t.equals("demands");
            for (JsonObject o : table(t)) {
                if (r.userId().equals(str(o, "createUserId")) && num(o, statusKey(o)) == status) {
                    out.add(obj("id", str(o, "id"), "type", demand ? "require" : "subject",
                            "title", str(o, demand ? "requirementTitle" : "projectName"), "createUser", str(o, "createUser"),
                            "viewCount", str(o, "viewCount"), "responseCount", str(o, "responseCount"),
                            "createTime", str(o, "createTime")));
                }
            }
        }
        return newestFirst(out, "createTime");
    }

    /** The record to save into: a new one when id is empty, else the user's own record. */
    private static JsonObject target(Req r, String table) {
        if (r.get("id").isEmpty() || r.get("id").equals("save")) {
            JsonObject o = obj("id", newId(), "createUserId", r.userId(), "createUser", str(r.user, "name"),
                    "createTime", now(), "viewCount", 0, "responseCount", 0);
            table(table).add(0, o);
            return o;
        }
        JsonObject o = must(table, r.get("id"));
        if (!r.userId().equals(str(o, "createUserId"))) throw new Fail("只能修改自己发布的内容");
        return o;
    }

    private static float decimal(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "parent child" names of a subject type id, or null. */
    private static String subjectTypeName(String id) {
        for (JsonObject p : table("subjectTypes")) {
            for (JsonElement c : p.getAsJsonArray("children")) {
                if (id.equals(str(c.getAsJsonObject(), "id"))) return str(p, "name") + " " + str(c.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    static void register() {
        on("/skApply/requireListPageByType", true, r -> page(r,
                where("demands", d -> num(d, "status") == 1 && str(d, "type").equals(r.get("type")))));
        on("/skApply/getRequireDetailById", true, r -> {
            JsonObject d = must("demands", r.get("id"));
            if (num(d, "status") == 1) put(d, "viewCount", num(d, "viewCount") + 1);
            return obj("requirement", d.deepCopy());
        });
        on("/skApply/saveRequirement", true, r -> {
            String title = r.need("requirementTitle", "请输入标题");
            int status = r.num("status", 0);
            if (status == 1) {
                r.need("requirementTerritory", "请选择领域");
                r.need("requirementType", "请选择类型");
                r.need("requirementExplain", "请输入需求描述");
                r.need("deadlineTime", "请选择截止时间");
            }
            JsonObject d = target(r, "demands");
            put(d, "type", str(r.user, "type").equals("UNIT") ? "2" : "1");
            put(d, "requirementTitle", title);
            for (String k : new String[]{"requirementTerritory", "requirementType", "requirementExplain", "paymentPoints",
                    "deadlineTime"}) {
                put(d, k, r.get(k));
            }
            put(d, "paymentAmount", decimal(r.get("paymentAmount")));
            put(d, "stick", r.get("stick").equals("1"));
            put(d, "automaticPush", r.get("automaticPush").equals("1"));
            put(d, "status", status);
            put(d, "releaseStatus", status);
            put(d, "updateTime", now());
            put(d, "updateUser", str(r.user, "name"));
            if (status == 1) put(d, "publishTime", now());
            return obj("id", str(d, "id"));
        });
        on("/skApply/subjectListPage", true, r -> page(r, where("issues", s -> num(s, "subjectStatus") == 1)));
        on("/skApply/getSubjectDetailById", true, r -> {
            JsonObject s = must("issues", r.get("id"));
            if (num(s, "subjectStatus") == 1) put(s, "viewCount", num(s, "viewCount") + 1);
            return obj("subject", s.deepCopy(), "leafletFile", attach(str(s, "leafletFile")),
                    "applicationFormFile", attach(str(s, "applicationFormFile")),
                    "otherFaterialsFile", attach(str(s, "otherFaterialsFile")));
        });
        on("/skApply/saveSubject", true, r -> {
            String typeName = subjectTypeName(r.get("subjectType"));
            if (typeName == null) throw new Fail("请选择课题类型");
            int status = r.num("subjectStatus", 0);
            if (status == 1) r.need("projectName", "请输入课题名称");
            JsonObject s = target(r, "issues");
            put(s, "contentId", r.get("subjectType"));
            put(s, "subjectType", typeName);
            for (String k : new String[]{"projectName", "subjectSource", "outlaySource", "signUpDeadline",
                    "projectRequirement", "remark"}) {
                put(s, k, r.get(k));
            }
            put(s, "projectTotalAmount", r.num("projectTotalAmount", 0));
            put(s, "needApproval", r.get("needApproval").equals("1"));
            put(s, "hasOutlayLimit", r.get("hasOutlayLimit").equals("1"));
            put(s, "subjectStatus", status);
            put(s, "deptId", str(r.user, "dept_id"));
            String[][] files = {{"leafletFile", "leafletFile"}, {"applicationFormFile", "applicationFormFile"},
                    {"otherMaterialsFile", "otherFaterialsFile"}};
            for (String[] f : files) {
                if (r.file(f[0]) != null) put(s, f[1], store(r.file(f[0])));
            }
            return obj("id", str(s, "id"));
        });
        on("/skApply/getSubjectType", true, r -> all(table("subjectTypes")));
        on("/skApply/publishListPage", true, r -> page(r, mine(r, 1)));
        on("/skApply/draftBoxListPage", true, r -> page(r, mine(r, 0)));
        on("/skApply/cancelPublish", true, r -> {
            JsonObject o = record(r.get("id"));
            if (num(o, statusKey(o)) != 1) throw new Fail("该内容未发布");
            put(o, statusKey(o), 2);
            return null;
        });
        on("/skApply/logicDelete", true, r -> {
            JsonObject o = record(r.get("id"));
            table(o.has("subjectStatus") ? "issues" : "demands").remove(o);
            return null;
        });
    }
}

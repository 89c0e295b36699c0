// Part of the server stand-in (see SscServer): a working replacement for the app's HTTP server, which can't be had here.
package sscserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import static sscserver.SscServer.*;

/** Approval calls: the task list, approval details, appeal and unit-password reviews. */
final class ApprovalApi {

    private ApprovalApi() {
    }

    /** The pending task asked for: by its id, or by the id of the record it is about. */
    private static JsonObject task(String id) {
        JsonObject t = find("tasks", id);
        if (t == null) {
            for (JsonObject o : table("tasks")) if (id.equals(str(o, "taskSource")) && str(o, "status").equals("0")) t = o;
        }
        if (t == null) throw new Fail("数据不存在");
        return t;
    }

    private static void row(JsonArray rows, String key, String value) {
        rows.add(obj("key", key, "value", value));
    }

    static void register() {
        // A task with addressees is listed only to them.
        on("/skApply/taskListPage", true, r -> page(r, newestFirst(where("tasks", t -> str(t, "status").equals("0")
                && (str(t, "toUsers").isEmpty() || split(str(t, "toUsers"), ",").contains(r.userId()))), "createTime")));
        // The rows are read off the record the task is about (an issue or a demand) and the task itself.
        on("/skApply/getComplexApprovalById", true, r -> {
            JsonObject t = task(r.get("did"));
            JsonObject s = find("issues", str(t, "taskSource"));
            JsonObject d = find("demands", str(t, "taskSource"));
            JsonArray rows = new JsonArray();
            row(rows, "审批类型", str(t, "taskTypeName"));
            if (s != null) {
                row(rows, "课题名称", str(s, "projectName"));
                row(rows, "课题类型", str(s, "subjectType"));
                row(rows, "项目来源", str(s, "subjectSource"));
                row(rows, "经费来源", str(s, "outlaySource"));
                row(rows, "项目总额", str(s, "projectTotalAmount"));
                row(rows, "报名截止", str(s, "signUpDeadline"));
            } else if (d != null) {
                row(rows, "需求标题", str(d, "requirementTitle"));
                row(rows, "需求领域", str(d, "requirementTerritory"));
                row(rows, "需求类别", str(d, "requirementType"));
                row(rows, "截止时间", str(d, "deadlineTime"));
            }
            row(rows, "申请人", str(t, "taskSourcer"));
            row(rows, "申请时间", str(t, "createTime"));
            row(rows, "说明", str(t, "message"));
            JsonArray files = s == null ? new JsonArray() : attachs(Arrays.asList(str(s, "leafletFile"),
                    str(s, "applicationFormFile"), str(s, "otherFaterialsFile")));
            return obj("list", rows, "attachs", files);
        });
        on("/skApply/approval", true, r -> {
            JsonObject t = task(r.get("did"));
            if (!str(t, "status").equals("0")) throw new Fail("该任务已处理");
            put(t, "status", r.get("status").equals("1") ? "1" : "2");
            put(t, "suggestion", r.get("suggestion"));
            return null;
        });
        on("/skApply/queryPersonAccountAppealById", true, r -> {
            JsonObject a = resolve("appeals", r.get("id")).deepCopy();
            put(a, "idcardPhotoFile", attach(str(a, "idcardPhoto")));
            put(a, "attachFileF", attach(str(a, "attachFile")));
            return obj("paa", a);
        });
        // status 2 passes the appeal (the person's phone becomes the expected one), 1 rejects it.
        on("/skApply/checkPersonAppeal", true, r -> {
            JsonObject a = resolve("appeals", r.get("id"));
            if (num(a, "status") != 0) throw new Fail("该申诉已处理");
            int status = r.num("status", 0);
            put(a, "status", status);
            put(a, "option", r.get("option"));
            JsonObject u = AccountApi.userByPhone(str(a, "phone"));
            if (status == 2 && u != null) {
                put(u, "phone", str(a, "expectPhone"));
                put(u, "account", str(a, "expectPhone"));
            }
            closeTasks(str(a, "id"), "8");
            return null;
        });
        on("/skApply/queryUnitForgetPwdById", true, r -> {
            JsonObject u = resolve("unitForgets", r.get("id")).deepCopy();
            put(u, "attachFileF", attach(str(u, "attachFile")));
            return obj("ufp", u);
        });
        on("/skApply/applyBack", true, r -> {
            JsonObject u = resolve("unitForgets", r.get("id"));
            put(u, "option", r.need("option", "请填写退回原因"));
            put(u, "status", 1);
            closeTasks(str(u, "id"), "7");
            return null;
        });
    }
}

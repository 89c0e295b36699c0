// Part of the server stand-in (see SscServer): a working replacement for the app's HTTP server, which can't be had here.
package sscserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static sscserver.SscServer.*;

/** Account calls: /login/*, /version/getNewest. */
final class AccountApi {

    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** phone -> {code, rtoken, sent at}; only the latest send counts. */
    private static final Map<String, String[]> SMS = new HashMap<>();
    /** UserDetailInfo.User.type is an int: the index of the role here. */
    private static final List<String> ROLES = Arrays.asList("R_ESEARCHER", "R_EXPERT", "R_EXPORTOPERATION",
            "R_EXPERTAPPROVAL", "R_LEADER", "UNIT");

    private AccountApi() {
    }

    static JsonObject userByPhone(String phone) {
        for (JsonObject u : table("users")) if (!phone.isEmpty() && phone.equals(str(u, "phone"))) return u;
        return null;
    }

    /** UserInfo: the row without its password. */
    static JsonObject userInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private static void checkCode(Req r) {
        String[] sent = SMS.get(r.get("phone"));
        if (sent == null || !sent[1].equals(r.get("rtoken"))
                || System.currentTimeMillis() - Long.parseLong(sent[2]) > CODE_LIFE_MS) {
            throw new Fail("验证码已失效，请重新获取");
        }
        if (!sent[0].equals(r.get("code"))) throw new Fail("验证码错误");
    }

    static void register() {
        on("/login/login", false, r -> {
            JsonObject u = userByPhone(r.get("phone"));
            if (u == null || !str(u, "password").equals(r.get("password"))) throw new Fail("账号或密码错误");
            if (num(u, "status") == 1) throw new Fail("账号审核中，请耐心等待");
            if (num(u, "status") != 2) throw new Fail("账号未注册");
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(token, str(u, "id"));
            return obj("token", token, "user", userInfo(u));
        });
        on("/login/getUserById", true, r -> {
            JsonObject o = userInfo(r.user);
            put(o, "type", ROLES.indexOf(str(r.user, "type")));
            put(o, "sex", str(r.user, "sex").equals("M") ? 1 : 2);
            return obj("user", o);
        });
        // The signed-in user's own QR code: their id, drawn black on white.
        file("/login/getQrCode", r -> {
            if (r.user == null) return null;
            BitMatrix m = new QRCodeWriter().encode(r.userId(), BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new Blob("qrcode.png", png.toByteArray());
        });
        on("/login/sendSms", false, r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式有误");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            String rtoken = UUID.randomUUID().toString().replace("-", "");
            SMS.put(phone, new String[]{code, rtoken, String.valueOf(System.currentTimeMillis())});
            System.setProperty("ssc.sms." + phone, code);
            System.out.println("[ssc server stand-in] SMS to " + phone + ": " + code);
            return obj("rtoken", rtoken);
        });
        on("/login/queryUserByPhone", false, r -> {
            checkCode(r);
            JsonObject u = userByPhone(r.get("phone"));
            return u == null ? null : obj("user", userInfo(u));
        });
        on("/login/resetPsd", false, r -> {
            checkCode(r);
            if (userByPhone(r.get("phone")) == null) throw new Fail("该手机号未注册");
            return null;
        });
        on("/login/personForgetPwd", false, r -> {
            checkCode(r);
            JsonObject u = userByPhone(r.get("phone"));
            if (u == null || num(u, "status") != 2) throw new Fail("该手机号未注册");
            put(u, "password", r.need("newPwd", "请输入新密码"));
            return null;
        });
        on("/login/userVerify", false, r -> {
            JsonObject u = userByPhone(r.get("phone"));
            if (u == null || num(u, "status") != 4) throw new Fail("该手机号无需认证");
            JsonObject dept = must("depts", r.need("deptId", "请选择部门"));
            put(u, "birthday", r.get("birthday"));
            put(u, "dept_id", str(dept, "id"));
            put(u, "dept_name", str(dept, "name"));
            put(u, "rank", r.get("rank"));
            put(u, "professional_title", r.get("professionalTitle"));
            put(u, "study_area", r.get("studyArea"));
            put(u, "status", 1);
            return null;
        });
        on("/login/treeData", false, r -> all(table("depts")));
        on("/login/editPassword", true, r -> {
            if (!str(r.user, "password").equals(r.get("passwordPast"))) throw new Fail("原密码错误");
            String pwd = r.need("password", "请输入新密码");
            if (!pwd.equals(r.get("passwordOk"))) throw new Fail("两次输入的密码不一致");
            put(r.user, "password", pwd);
            TOKENS.values().removeIf(id -> id.equals(r.userId()));
            return null;
        });
        // Unit registration and unit password recovery share this call; either becomes a task of type 7.
        on("/login/unitForget", false, r -> {
            String id = newId();
            String unit = r.need("unitname", "请输入单位名称");
            String phone = r.need("phone", "请输入手机号");
            table("unitForgets").add(0, obj("id", id, "unitname", unit,
                    "unifiedSocialCreditCode", r.get("unifiedSocialCreditCode"), "name", r.get("name"), "phone", phone,
                    "mail", r.get("mail"), "attachFile", store(r.file("attachFileF")), "status", 0, "option", "",
                    "createtime", now()));
            String kind = userByPhone(phone) == null ? "单位注册" : "单位忘记密码";
            addTask("7", kind, id, kind + "：" + unit, r.get("name"), unit, "");
            return null;
        });
        on("/login/selectUserByPhone", false, r -> {
            JsonObject u = userByPhone(r.get("phone"));
            if (u == null || str(u, "type").equals("UNIT")) throw new Fail("该手机号未注册");
            return null;
        });
        on("/login/personAppeal", false, r -> {
            String id = newId();
            JsonObject a = obj("id", id, "createtime", now(), "status", 0, "option", "");
            for (String k : new String[]{"name", "idcard", "phone", "sex", "workSpace", "deptname", "rank", "jobTitle",
                    "qq", "wechat", "mail", "address", "expectPhone"}) {
                put(a, k, r.get(k));
            }
            r.need("name", "请输入姓名");
            r.need("expectPhone", "请输入新的手机号");
            if (r.file("idcardPhotoFile") == null) throw new Fail("请上传本人手持身份证照");
            put(a, "idcardPhoto", store(r.file("idcardPhotoFile")));
            put(a, "attachFile", store(r.file("attachFile")));
            table("appeals").add(0, a);
            addTask("8", "账户申诉", id, "账户申诉：" + r.get("name"), r.get("name"), r.get("deptname"), "");
            return null;
        });
        on("/version/getNewest", false, r -> {
            JsonObject newest = null;
            for (JsonObject v : table("versions")) {
                if (newest == null || num(v, "versionCode") > num(newest, "versionCode")) newest = v;
            }
            if (newest == null || num(newest, "versionCode") <= r.num("versionCode", 0)) return new JsonObject();
            JsonObject v = newest.deepCopy();
            v.remove("file");
            put(v, "filePath", base + "/app-server/app/skApply/getAttachById?id=" + str(newest, "file"));
            return obj("appVersion", v);
        });
    }
}

/*
 * Wraps the account-related server endpoints: each public method packs its arguments into an OkGo
 * HttpParams form and posts it through HttpUtils.post to BASE_URL plus a fixed relative path,
 * passing that path again as the third argument. No method returns a result; the caller's
 * JsonCallback receives the reply. One shared instance comes from newInstance, and the presenters
 * get it through their constructors. The class holds no per-request state. Only uploadFiles,
 * unitForfetPwd and personAppeal turn local paths into File parts.
 */
package com.tordador.socialsciencecloud.model;

import android.text.TextUtils;

import com.velroro.http.HttpUtils;
import com.velroro.http.JsonCallback;
import com.tordador.socialsciencecloud.model.base.BaseModel;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserModel extends BaseModel {

    /**
     * Created lazily, and assigned only inside the synchronized newInstance.
     */
    private static UserModel userModel;

    private UserModel() {
    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot each create
     * an instance; every later call returns the same object.
     */
    public static synchronized UserModel newInstance() {
        if (userModel == null) {
            userModel = new UserModel();
        }
        return userModel;
    }

    /**
     * Relative paths joined to BASE_URL by plain string concatenation, so each must start with a
     * slash; each path is also passed to HttpUtils.post as its third argument.
     */
    private static final String LOGIN_URL = "/login/login";
    private static final String USER_INFO__URL = "/login/getUserById";
    private static final String USER_INFO_BY_PHONE_URL = "/login/queryUserByPhone";
    private static final String SEND_SMS_URL = "/login/sendSms";
    private static final String RESET_PSD_URL = "/login/resetPsd";
    private static final String USER_VERIFY_URL = "/login/userVerify";
    private static final String LIST_DEPT_INFO = "/login/treeData";
    private static final String CHANGE_PASSWORD_URL = "/login/editPassword";
    private static final String APP_VERSION_URL = "/version/getNewest";
    private static final String UUPLOAD_FILES_URL = "/skApply/batchUupload";
    private static final String PERSON_FORGET_PWD_URL = "/login/personForgetPwd";
    private static final String LOGIN_UNIT_FORFET_PWD_URL = "/login/unitForget";
    private static final String SELECT_USER_BY_PHONE_URL = "/login/selectUserByPhone";
    private static final String PERSON_APPEAL_URL = "/login/personAppeal";

    /**
     * The account is sent under the key "phone", so the login identifier is the phone number
     * field.
     */
    public void login(String account, String password, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", account);
        httpParams.put("password", password);
        HttpUtils.post(BASE_URL + LOGIN_URL, httpParams, LOGIN_URL, jsonCallback);
    }

    public void viewUserInfo(JsonCallback jsonCallback) {
        // Posts an empty parameter set, so the request carries no user identifier of its own.
        HttpUtils.post(BASE_URL + USER_INFO__URL, new HttpParams(), USER_INFO__URL, jsonCallback);
    }

    /**
     * Sends the same phone, code and rtoken triple that resetPsd and personForgetPwd use.
     */
    public void viewUserInfoByPhone(String phone, String code, String rtoken, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("code", code);
        httpParams.put("rtoken", rtoken);
        HttpUtils.post(BASE_URL + USER_INFO_BY_PHONE_URL, httpParams, USER_INFO_BY_PHONE_URL, jsonCallback);
    }

    public void sendSms(String phone, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        HttpUtils.post(BASE_URL + SEND_SMS_URL, httpParams, SEND_SMS_URL, jsonCallback);
    }

    public void resetPsd(String phone, String code, String rtoken, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("code", code);
        httpParams.put("rtoken", rtoken);
        HttpUtils.post(BASE_URL + RESET_PSD_URL, httpParams, RESET_PSD_URL, jsonCallback);
    }

    /**
     * All six fields go out as strings, so formatting the birthday and choosing deptId are up to
     * the caller.
     */
    public void userVerify(String phone, String birthday, String deptId, String rank, String professionalTitle, String studyArea, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("birthday", birthday);
        httpParams.put("deptId", deptId);
        httpParams.put("rank", rank);
        httpParams.put("professionalTitle", professionalTitle);
        httpParams.put("studyArea", studyArea);
        HttpUtils.post(BASE_URL + USER_VERIFY_URL, httpParams, USER_VERIFY_URL, jsonCallback);
    }

    //认证获取部门
    public void listDeptInfo(JsonCallback jsonCallback) {
        // Posts an empty parameter set.
        HttpUtils.post(BASE_URL + LIST_DEPT_INFO, new HttpParams(), LIST_DEPT_INFO, jsonCallback);
    }

    //修改密码
    public void changePassword(String passwordPast, String password, String passwordOk, JsonCallback jsonCallback) {
        // All three values are sent as given; password and passwordOk are not compared here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("passwordPast", passwordPast);
        httpParams.put("password", password);
        httpParams.put("passwordOk", passwordOk);
        HttpUtils.post(BASE_URL + CHANGE_PASSWORD_URL, httpParams, CHANGE_PASSWORD_URL, jsonCallback);
    }

    public void appVersion(String versionCode, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        // The version code is sent as a string, not as a number.
        httpParams.put("versionCode", versionCode);
        HttpUtils.post(BASE_URL + APP_VERSION_URL, httpParams, APP_VERSION_URL, jsonCallback);

    }

    // 批量上传附件文件（跳过不存在的文件）
    public void uploadFiles(List<String> filePaths, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        List<File> fileList = new ArrayList<>();
        // filePaths must not be null, or size() throws NullPointerException, and a null element
        // makes the File constructor throw. Each path is kept only if File.exists reports it
        // present; for example, with paths a, b and c where only b exists, fileList ends up
        // holding just b.
        for (int i = 0; i < filePaths.size(); i++) {
            if (new File(filePaths.get(i)).exists()) {
                fileList.add(new File(filePaths.get(i)));
            }
        }

        // When no path exists, the "file" part is left out and the request is still sent with an
        // otherwise empty form rather than skipped.
        if (!fileList.isEmpty()) {
            httpParams.putFileParams("file", fileList);
        }

        HttpUtils.post(BASE_URL + UUPLOAD_FILES_URL, httpParams, UUPLOAD_FILES_URL, jsonCallback);

    }

    //个人注册，修改密码
    public void personForgetPwd(String phone, String code, String rtoken, String newPwd, JsonCallback jsonCallback) {
        // Same phone, code and rtoken fields as resetPsd, plus the new password under "newPwd".
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("code", code);
        httpParams.put("rtoken", rtoken);
        httpParams.put("newPwd", newPwd);
        HttpUtils.post(BASE_URL + PERSON_FORGET_PWD_URL, httpParams, PERSON_FORGET_PWD_URL, jsonCallback);
    }

    //单位注册和修改密码
    public void unitForfetPwd(String unitname, String unifiedSocialCreditCode, String attachFile, String name,
                              String phone, String mail, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("unitname", unitname);
        httpParams.put("unifiedSocialCreditCode", unifiedSocialCreditCode);
        // The attachment goes out under the key "attachFileF" with no existence check; a null path
        // makes the File constructor throw NullPointerException before any request is made.
        httpParams.put("attachFileF", new File(attachFile));
        httpParams.put("name", name);
        httpParams.put("phone", phone);
        httpParams.put("mail", mail);
        HttpUtils.post(BASE_URL + LOGIN_UNIT_FORFET_PWD_URL, httpParams, LOGIN_UNIT_FORFET_PWD_URL, jsonCallback);
    }

    //申诉校验手机号
    public void selectUserByPhone(String phone, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        // Only the phone number is sent; the reply is handed unchanged to the callback.
        httpParams.put("phone", phone);
        HttpUtils.post(BASE_URL + SELECT_USER_BY_PHONE_URL, httpParams, SELECT_USER_BY_PHONE_URL, jsonCallback);
    }

    //申诉(姓名,身份证,手机号,性别,工作单位,部门,职级,职称,qq,微信,邮箱,地址,期望手机号,身份证照片,附件)
    public void personAppeal(String name, String idcard, String phone, String sex, String workSpace, String deptname, String rank,
                             String jobTitle, String qq, String wechat, String mail, String address, String expectPhone, String idcardPhoto,
                             String attachFile, JsonCallback jsonCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("name", name);
        httpParams.put("idcard", idcard);
        httpParams.put("phone", phone);
        httpParams.put("sex", sex);
        httpParams.put("workSpace", workSpace);
        httpParams.put("deptname", deptname);
        httpParams.put("rank", rank);
        httpParams.put("jobTitle", jobTitle);
        httpParams.put("qq", qq);
        httpParams.put("wechat", wechat);
        httpParams.put("mail", mail);
        httpParams.put("address", address);
        httpParams.put("expectPhone", expectPhone);
        // The ID photo is always added under "idcardPhotoFile", with no check that the file
        // exists, unlike the attachment below.
        httpParams.put("idcardPhotoFile", new File(idcardPhoto));
        // The attachment is added only when the path is neither null nor empty and the file
        // exists; otherwise the appeal is posted without an "attachFile" part.
        if(!TextUtils.isEmpty(attachFile)) {
            if(new File(attachFile).exists()){
                httpParams.put("attachFile", new File(attachFile));
            }
        }
        HttpUtils.post(BASE_URL + PERSON_APPEAL_URL, httpParams, PERSON_APPEAL_URL, jsonCallback);
    }
}

/*
 * Wraps the server's application endpoints in one method per call: each method puts its arguments
 * into a fresh HttpParams under fixed key names and hands them to HttpUtils.get or HttpUtils.post.
 * The URL is the inherited BASE_URL joined with that method's path constant, and the same path is
 * passed again as the third argument. Results reach the caller only through the JsonCallback it
 * supplies, which is passed through untouched. A single shared instance comes from newInstance. No
 * method reads or writes instance state, so the methods can be called in any order.
 */
package com.tordador.socialsciencecloud.model;

import android.text.TextUtils;

import com.velroro.http.HttpUtils;
import com.velroro.http.JsonCallback;
import com.tordador.socialsciencecloud.model.base.BaseModel;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

/**
 * Extends BaseModel only for the BASE_URL prefix used by every request here; no other inherited
 * member is used in this class.
 */
public class SSAppModel extends BaseModel{

    /**
     * Holds the one shared instance. It stays null until the first newInstance call and is never
     * reset afterwards.
     */
    private static SSAppModel ssAppModel;

    /**
     * Private, so newInstance is the only way to get an instance and only one is ever created.
     */
    private SSAppModel(){
    }

    /**
     * Synchronized on the class, so two threads making the first call at the same time cannot each
     * create an instance. Later calls still take the lock but only return the stored object.
     */
    public synchronized static SSAppModel newInstance(){
        // The null check makes creation lazy: the first call builds the instance and every later
        // call returns that same object.
        if(null == ssAppModel){
            ssAppModel = new SSAppModel();
        }
        return ssAppModel;
    }

    private static final String INDEX_URL = "/skApply/indexData"; //首页数据

    public void ssAppIndex(JsonCallback callback){
        // Sends an empty parameter set rather than null, so the request carries only the URL.
        HttpUtils.get(BASE_URL + INDEX_URL,new HttpParams(),INDEX_URL,callback);
    }

    //焦点资讯，新闻快讯等
    private static final String LIST_NEWS_URL = "/skApply/porListPageByType";

    /**
     * 焦点资讯，新闻快讯等列表数据
     * @param page 页号
     * @param limit 每页最大条数
     * @param type 类型  1焦点资讯，2新闻快讯
     * @param callback
     */
    public void listNews(int page, int limit, String type, JsonCallback callback){
        // page and limit are ints boxed by HttpParams; type is a string code, not an int.
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        params.put("type",type);
        // A GET, so these values travel in the query string of the request.
        HttpUtils.get(BASE_URL + LIST_NEWS_URL,params,LIST_NEWS_URL, callback);
    }

    private static final String LIST_EXAMINATION_AND_APPROVAL_URL = "/skApply/taskListPage";//审核

    /**
     * 列出审核和审批列表
     * @param page
     * @param limit
     * @param callback
     */
    public void listExaminationAndApproval(int page, int limit,JsonCallback callback){
        // Same page/limit paging as the other list calls, but with no type filter.
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        HttpUtils.get(BASE_URL + LIST_EXAMINATION_AND_APPROVAL_URL,params,LIST_EXAMINATION_AND_APPROVAL_URL,callback);
    }

    private static final String SAVE_REQUIREMENT_URL = "/skApply/saveRequirement";

    /**
     * 发布需求
     * @param id 传值updata为修改，传值save为新增（非必填）
     * @param requirementTitle 需求标题（必填）
     * @param requirementTerritory 需求领域（必填）
     * @param requirementType 需求类别（必填）
     * @param stick 文章是否置顶1为正在置顶，0为取消置顶，默认为0（非必填）
     * @param requirementExplain 需求说明（必填）
     * @param paymentPoints 积分（非必填）
     * @param paymentAmount 佣金（非必填）
     * @param deadlineTime 截至时间（必填）
     * @param automaticPush 自动推送给我（非必填）
     * @param releaseStatus 发布状态（0为发布，1为取消）
     * @param callback
     */
    public void demandRelease(String id, String requirementTitle, String requirementTerritory, String requirementType,
            int stick, String requirementExplain, String paymentPoints, String paymentAmount,
            String deadlineTime, int automaticPush, int releaseStatus, JsonCallback callback){

        // Every field is put even when the caller passes null or an empty string for an optional
        // one. What the server does with such values is decided there, not here.
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("requirementTitle",requirementTitle);
        params.put("requirementTerritory",requirementTerritory);
        // stick and automaticPush are ints, so the 1/0 flags are sent as numbers rather than
        // strings.
        params.put("stick",stick);
        params.put("requirementType",requirementType);
        params.put("requirementExplain",requirementExplain);
        params.put("paymentPoints",paymentPoints);
        params.put("paymentAmount",paymentAmount);
        params.put("deadlineTime",deadlineTime);
        params.put("automaticPush",automaticPush);
        // The releaseStatus argument is sent under the key "status", not "releaseStatus". Anything
        // matching this request on the server side must use that key.
        params.put("status",releaseStatus);
        // A POST, unlike the list calls, so the fields go in the request body.
        HttpUtils.post(BASE_URL + SAVE_REQUIREMENT_URL,params,SAVE_REQUIREMENT_URL,callback);

    }

    private static final String SAVE_SUBJECT_URL = "/skApply/saveSubject";

    /**
     *发布课题
     * @param id 传值updata为修改，传值save为新增（非必填）
     * @param subjectType 选择的课题类型id 0中华社科基金；1北京市高等学校青年英才计划项目（非必填）
     * @param projectName 项目名称（必填）
     * @param subjectSource 项目来源（必填）
     * @param outlaySource 经费来源（必填）
     * @param signUpDeadline 报名截至时间（必填）
     * @param projectRequirement 项目要求（必填）
     * @param projectTotalAmount 项目总额（必填）
     * @param needApproval 是否需要审核 1需 0不需（有默认，非必填）
     * @param hasOutlayLimit 是否有经费限制 1有 0没有（有默认，非必填）
     * @param leafletFile 课题指南word文档（非必填）
     * @param applicationFormFile 申请表word文档（非必填）
     * @param otherMaterialsFile 其它材料（非必填）
     * @param remark 备注（非必填）
     * @param subjectStatus 发布状态（0为发布，1为取消）
     */
    public void issueRelease(String id, String subjectType, String projectName, String subjectSource,
            String outlaySource, String signUpDeadline, String projectRequirement, String projectTotalAmount, int needApproval,
            int hasOutlayLimit, String leafletFile, String applicationFormFile, String otherMaterialsFile,
            String remark, int subjectStatus, JsonCallback callback){
        // The try wraps both building and sending. If anything throws, the catch prints the stack
        // trace and returns, and this method never invokes the callback for that attempt.
        try{
            // needApproval and hasOutlayLimit are ints, while projectTotalAmount and every other
            // field is a string, matching the parameter types.
            HttpParams params = new HttpParams();
            params.put("id",id);
            params.put("subjectType",subjectType);
            params.put("projectName",projectName);
            params.put("subjectSource",subjectSource);
            params.put("outlaySource",outlaySource);
            params.put("signUpDeadline",signUpDeadline);
            params.put("projectRequirement",projectRequirement);
            params.put("projectTotalAmount",projectTotalAmount);
            params.put("needApproval",needApproval);
            params.put("hasOutlayLimit",hasOutlayLimit);
            params.put("remark",remark);
            // The non-file fields are all added first, so they are sent whether or not any
            // attachment survives the checks below.
            params.put("subjectStatus",subjectStatus);
            //上传附件
            if(!TextUtils.isEmpty(leafletFile) && new File(leafletFile).exists()){
                // The File object itself is put, not the path string, so this field is sent as a
                // file part alongside the text fields.
                params.put("leafletFile",new File(leafletFile));
            }
            //上传附件
            if(!TextUtils.isEmpty(applicationFormFile) && new File(applicationFormFile).exists()){
                // Same rule as above: a null, empty or nonexistent path leaves applicationFormFile
                // out of the request.
                params.put("applicationFormFile",new File(applicationFormFile));
            }
            //上传附件
            if(!TextUtils.isEmpty(otherMaterialsFile) && new File(otherMaterialsFile).exists()){
                // Same rule again for otherMaterialsFile. The three attachments are checked
                // independently, so any subset of them can be sent.
                params.put("otherMaterialsFile",new File(otherMaterialsFile));
            }
            // All three optional files share this one POST. There is no separate upload step, and
            // no file-upload order to respect.
            HttpUtils.post(BASE_URL + SAVE_SUBJECT_URL,params,SAVE_SUBJECT_URL,callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static final String LIST_SUBJECT_TYPE_URL = "/skApply/getSubjectType";

    /**
     * 课题类型选择
     * @param callback
     */
    public void listSubjectType(JsonCallback callback){
        // Takes no filter; the empty HttpParams means the server's full type list is requested.
        HttpUtils.get(BASE_URL + LIST_SUBJECT_TYPE_URL,new HttpParams(),LIST_SUBJECT_TYPE_URL,callback);
    }

    private static final String PUBLISH_LIST_PAGE = "/skApply/publishListPage";

    /**
     * 列出发布管理列表
     * @param page
     * @param limit
     * @param callback
     */
    public void listReleaseManage(int page, int limit,JsonCallback callback){
        // Paged exactly like the draft and subject lists: page and limit only.
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        HttpUtils.get(BASE_URL + PUBLISH_LIST_PAGE,params,PUBLISH_LIST_PAGE,callback);
    }

    private static final String CANCEL_PUBLISH_URL = "/skApply/cancelPublish";

    /**
     * 发布管理撤稿
     * @param id
     * @param type 1、需求；2、课题
     * @param callback
     */
    public void cancelPublish(String id, String type, JsonCallback callback){
        // type tells the server which kind of record id refers to, since both kinds go to one
        // path.
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("type",type);
        // A POST, so the cancel request carries id and type in the body.
        HttpUtils.post(BASE_URL + CANCEL_PUBLISH_URL,params,CANCEL_PUBLISH_URL,callback);
    }

    private static final String DRAFT_BOX_LIST_PAGE_URL = "/skApply/draftBoxListPage";

    /**
     * 草稿箱列表
     * @param page
     * @param limit
     * @param callback
     */
    public void listDrafts(int page, int limit, JsonCallback callback){
        // Paged GET with no type filter, like the release-management list.
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        HttpUtils.get(BASE_URL + DRAFT_BOX_LIST_PAGE_URL,params,DRAFT_BOX_LIST_PAGE_URL,callback);
    }

    private static final String LIST_REQUIRE_URL = "/skApply/requireListPageByType";

    /**
     * 科研需求
     * @param page
     * @param limit
     * @param type 1-国家级需求；2-市级需求；3-单位之间合作需求；4-个人之间合作需求；5-区级需求；6-联盟级需求；7-准备申报国家级需求，暂只用于待办审核
     * @param callback
     */
    public void listRequire(int page,int limit, String type, JsonCallback callback){
        // type is passed as a string even though its documented values are numeric codes, so
        // callers hand over text such as "3".
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        params.put("type",type);
        HttpUtils.get(BASE_URL + LIST_REQUIRE_URL,params,LIST_REQUIRE_URL,callback);
    }

    private static final String LIST_SUBJECT_URL = "/skApply/subjectListPage";

    /**
     * 课题列表
     * @param page
     * @param limit
     * @param callback
     */
    public void listSubject(int page, int limit, JsonCallback callback){
        // Same page/limit pair as the other paged GETs, with no extra filter.
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        HttpUtils.get(BASE_URL + LIST_SUBJECT_URL,params,LIST_SUBJECT_URL,callback);
    }

    /**
     * This path is the same one held by LIST_FOCUSE_RESPONSE_URL below. The two methods that use
     * them differ in HTTP verb and in whether type is sent.
     */
    private static final String LIST_EXPERT_RESPONSE = "/skApply/expertResponseListPage";

    /**
     * 专家回应列表
     * @param page
     * @param limit
     * @param callback
     */
    public void listFocusResponse(int page, int limit, JsonCallback callback){
        // Sends only page and limit, as a GET; listFocuseResponse sends the same path by POST with
        // an added type.
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        HttpUtils.get(BASE_URL + LIST_EXPERT_RESPONSE,params,LIST_EXPERT_RESPONSE,callback);
    }

    private static final String DEMAND_DETAIL_URL = "/skApply/getRequireDetailById";

    /**
     * 需求详情
     * @param requirementId
     * @param callback
     */
    public void viewDemandDetail(String requirementId, JsonCallback callback){
        HttpParams params = new HttpParams();
        // The argument requirementId is sent under the key "id".
        params.put("id",requirementId);
        HttpUtils.get(BASE_URL + DEMAND_DETAIL_URL,params,DEMAND_DETAIL_URL,callback);
    }

    private static final String ISSUE_DETAIL_URL = "/skApply/getSubjectDetailById";

    /**
     *课题详情
     * @param subjectId
     * @param callback
     */
    public void viewIssueDetail(String subjectId, JsonCallback callback){
        HttpParams params = new HttpParams();
        // subjectId is likewise sent under the plain key "id", the same key the demand detail call
        // uses.
        params.put("id",subjectId);
        HttpUtils.get(BASE_URL + ISSUE_DETAIL_URL,params,ISSUE_DETAIL_URL,callback);
    }

    private static final String DELATE_DRAFT_URL = "/skApply/logicDelete"; //草稿箱删除数据

    /**
     * 草式箱删除数据
     * @param id
     * @param callback
     */
    public void deleteDraft(String id, String type, JsonCallback callback){
        HttpParams params = new HttpParams();
        // type picks which kind of draft the id belongs to, since both kinds go to one path.
        params.put("id",id);
        params.put("type",type);
        HttpUtils.post(BASE_URL + DELATE_DRAFT_URL,params,DELATE_DRAFT_URL,callback);
    }

    private static final String SELECT_NEWS_TYPE_URL = "/skApply/selectNewsType";

    /**
     * 聚焦资讯类型，焦点资讯  新闻快讯
     * @param callback
     */
    public void listNewsType(String type, JsonCallback callback){
        HttpParams params = new HttpParams();
        // The only parameter here is type, sent as a string.
        params.put("type",type);

        HttpUtils.get(BASE_URL + SELECT_NEWS_TYPE_URL ,params,SELECT_NEWS_TYPE_URL,callback);
    }

    private static final String VIEW_DETAIL_EXAM_AND_APPROVAL_URL = "/skApply/getComplexApprovalById";

    /**
     * 查看审核和审批详情
     * @param did 需求或课题Id
     * @param type 1、需求；2、课题
     * @param callback
     */
    public void viewExamAndApprovalDetail(String did, String type, JsonCallback callback){
        HttpParams params = new HttpParams();
        // The id goes under "did" rather than "id", as in the approval call below.
        params.put("did", did);
        params.put("type", type);
        HttpUtils.get(BASE_URL + VIEW_DETAIL_EXAM_AND_APPROVAL_URL ,params,VIEW_DETAIL_EXAM_AND_APPROVAL_URL,callback);
    }

    private static final String EXAM_AND_APPROVAL_URL = "/skApply/approval";

    /**
     * 通过审核和审批
     * @param did 需求或课题Id
     * @param type 1、需求；2、课题
     * @param status  1同意 0不同意
     * @param callback
     */
    public void examAndApproval(String did, String type, int status, String suggestion, JsonCallback callback){
        // status is an int, while did, type and suggestion are strings.
        HttpParams params = new HttpParams();
        params.put("did",did);
        params.put("type",type);
        params.put("status",status);
        // suggestion is put even when null or empty; this method does not check it against status.
        params.put("suggestion",suggestion);
        // Sent as a GET, so suggestion text becomes part of the query string.
        HttpUtils.get(BASE_URL + EXAM_AND_APPROVAL_URL ,params,EXAM_AND_APPROVAL_URL,callback);
    }

    private static final String UPDATE_NEWSKEY_AND_LEVEL_URL = "/skApply/updateNewsKeyAndLevel";

    /**
     * 给资讯打关键词和星级的方法
     * @param id 生成的资讯id
     * @param newsKeyword 关键词，以逗号（，）分隔，必传
     * @param newsGrade 星级，1,2,3,4,5 1星是5星，数字越大星级越大，必传
     * @param callback
     */
    public void updateNewskeyAndLevel(String id, String newsKeyword, String newsGrade, JsonCallback callback){
        // newsKeyword and newsGrade are passed through as given; the comma separation and the 1 to
        // 5 range are not checked here.
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("newsKeyword",newsKeyword);
        params.put("newsGrade",newsGrade);
        HttpUtils.post(BASE_URL + UPDATE_NEWSKEY_AND_LEVEL_URL ,params,UPDATE_NEWSKEY_AND_LEVEL_URL,callback);
    }

    private static final String LIST_FOCUSE_TYPE_URL = "/skApply/queryTypeByRole"; //获取登录用户的角色

    /**
     *聚焦资讯类型，焦点资讯  新闻快讯
     * @param callback
     */
    public void listFocuseType(JsonCallback callback){
        // A POST with an empty body; the server must work out the user's role itself, since
        // nothing identifying it is sent.
        HttpUtils.post(BASE_URL + LIST_FOCUSE_TYPE_URL ,new HttpParams(),LIST_FOCUSE_TYPE_URL,callback);
    }

    private static final String LIST_FOCUSE_RESPONSE_URL = "/skApply/expertResponseListPage";

    /**
     * Shares its path with LIST_EXPERT_RESPONSE but sends a POST and adds type to the same
     * page/limit pair.
     */
    public void listFocuseResponse(int page, int limit, String type, JsonCallback callback){
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        params.put("type",type);
        HttpUtils.post(BASE_URL + LIST_FOCUSE_RESPONSE_URL ,params,LIST_FOCUSE_RESPONSE_URL,callback);
    }

    private static final String VIEW_FOCUS_RESPONSE_DETAIL_URL = "/skApply/focusResponseDetailById";

    /**
     * 传入记录id，查询记录详情
     * @param id
     * @param type
     * @param callback
     */
    public void viewFocusResponseDetail(String id, String type, JsonCallback callback){
        HttpParams params = new HttpParams();
        // type is sent with id because the detail lookup takes both.
        params.put("id",id);
        params.put("type",type);
        HttpUtils.post(BASE_URL + VIEW_FOCUS_RESPONSE_DETAIL_URL ,params,VIEW_FOCUS_RESPONSE_DETAIL_URL,callback);
    }

    private static final String SELECT_EXPERT_URL = "/skApply/selectExpert";

    /**
     * 选择专家
     * @param id
     * @param callback
     */
    public void selectExperts(String id, JsonCallback callback){
        HttpParams params = new HttpParams();
        // Only the record id is sent; the list of experts comes back through the callback.
        params.put("id",id);
        HttpUtils.post(BASE_URL + SELECT_EXPERT_URL ,params,SELECT_EXPERT_URL,callback);
    }

    private static final String GENERATE_RESPONSE_URL = "/skApply/generateResponse";

    /**
     *专家资源，生成提醒
     * @param id 记录id，非必填
     * @param resLevel 预警级别：1.5，从1-5 递增，1 为一级预警等级  最低，5 为五级预警等级 最高，必填
     * @param expertIdstr 选择的专家id字符串，必填
     * @param callback
     */
    public void generateResponse(String id, String resLevel, String expertIdstr, JsonCallback callback){
        HttpParams params = new HttpParams();
        // id is put even when the caller leaves it null or empty.
        params.put("id",id); //非必填
        params.put("resLevel",resLevel);
        // expertIdstr is one string holding the chosen ids and is sent as given, without being
        // split or checked.
        params.put("expertIdstr",expertIdstr);
        HttpUtils.post(BASE_URL + GENERATE_RESPONSE_URL ,params,GENERATE_RESPONSE_URL,callback);
    }

    private static final String EXPERT_RESPONSE_URL = "/skApply/expertResponse"; //专家回复

    /**
     * @param eventId 源数据id，必填
     * @param isback 是否回应，必填
     * @param feedback 回复内容，必填
     * @param attachStr 附件名称（多个中间用@{hy}连接）：eg:{0}@{hy}{1}...，非必填
     * @param callback
     */
    public void expertResponse(String eventId, String isback, String feedback, String attachStr, JsonCallback callback){
        HttpParams params = new HttpParams();
        // All four fields are strings and go into the POST body unchanged.
        params.put("eventId",eventId);
        params.put("isback",isback);
        params.put("feedback",feedback);
        // attachStr is sent as given; this method does not build or check the joined attachment
        // names.
        params.put("attachStr",attachStr);
        HttpUtils.post(BASE_URL + EXPERT_RESPONSE_URL ,params,EXPERT_RESPONSE_URL,callback);
    }

    private static final String DATA_HOLISTI_URL = "/skApply/dataArrangeListPage";

    /**
     * 数据整理列表
     * @param page
     * @param limit
     * @param newsType 类型，不传默认是焦点资讯，1:焦点资讯；2:新闻快讯
     * @param callback
     */
    public void listDataHolisti(int page, int limit, String newsType, JsonCallback callback){
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        // newsType is put even when null, and what a missing value means is left to the server.
        params.put("newsType",newsType);
        HttpUtils.get(BASE_URL + DATA_HOLISTI_URL ,params,DATA_HOLISTI_URL,callback);
    }

    private static final String DATA_HOLI_STORAGE_URL = "/skApply/storage";

    /**
     * 数据整理入库
     * @param ids 是资源或资讯的集合的id，以逗号（,）分隔，必传
     * @param callback
     */
    public void dataHoliStorage(String ids, JsonCallback callback){
        HttpParams params = new HttpParams();
        // The ids argument goes out under the key "idStr", not "ids", as one comma-separated
        // string.
        params.put("idStr",ids);
        HttpUtils.post(BASE_URL + DATA_HOLI_STORAGE_URL ,params,DATA_HOLI_STORAGE_URL,callback);
    }

    private static final String SELECT_LEADER_URL = "/skApply/selectLeader";

    /**
     * 选择责任领导
     * @param callback
     */
    public void selectLeader(JsonCallback callback){
        // Takes no filter and returns the candidate leaders through the callback.
        HttpUtils.get(BASE_URL + SELECT_LEADER_URL ,new HttpParams(),SELECT_LEADER_URL,callback);
    }

    private static final String COLLECT_EDIT_URL = "/skApply/collectEdit";

    /**
     * 汇编编辑
     * @param eventId 数据id，必填
     * @param ispush 是否推送领导，1为推送，0为不推送，必填
     * ispush传1的时候，必须传leaderIdStr
     * @param edit_content 汇编文案，必填
     * @param leaderIdStr 如果是推送领导，责任领导id串，多个以逗号间隔，非必填
     * @param callback
     */
    public void collectEdit(String eventId, String ispush, String edit_content, String leaderIdStr, JsonCallback callback){
        HttpParams params = new HttpParams();
        // Keys here use underscores for edit_content, unlike the camelCase keys elsewhere, and
        // must match the server exactly.
        params.put("eventId",eventId);
        params.put("ispush",ispush);
        params.put("edit_content",edit_content);
        // leaderIdStr is always put. The rule that it is needed when ispush is "1" is not checked
        // in this method.
        params.put("leaderIdStr",leaderIdStr);
        HttpUtils.post(BASE_URL + COLLECT_EDIT_URL ,params,COLLECT_EDIT_URL,callback);
    }

    private static final String LEADER_AUDIT_URL = "/skApply/leaderAudit";

    /**
     * 领导审核，1，领导审核，2，学校审核，3，单位管理员 4，通过  5，未通过
     * @param eventId 数据id
* @param exam_opinion 审核意见，不通过时传
* @param exam_status 2或3，审核状态，必填
     * @param callback
     */
    public void leaderAudit(String eventId, String exam_opinion, String exam_status, JsonCallback callback){
        HttpParams params = new HttpParams();
        // exam_opinion and exam_status keep their underscore keys, and exam_opinion is sent even
        // when the audit passes.
        params.put("eventId",eventId);
        params.put("exam_opinion",exam_opinion);
        params.put("exam_status",exam_status);
        HttpUtils.post(BASE_URL + LEADER_AUDIT_URL ,params,LEADER_AUDIT_URL,callback);
    }





    private static final String VIEW_PERSON_ACCOUNT_APPEAL_URL = "/skApply/queryPersonAccountAppealById";

    /**
     * 查看个人注册申诉（单位秘书审核字段）
     * @param id
     * @param callback
     */
    public void viewPersonAccountAppeal(String id, JsonCallback callback){
        HttpParams params = new HttpParams();
        // Sent as a POST with the id in the body, like the other appeal and password calls after
        // it.
        params.put("id",id);
        HttpUtils.post(BASE_URL + VIEW_PERSON_ACCOUNT_APPEAL_URL ,params,VIEW_PERSON_ACCOUNT_APPEAL_URL,callback);
    }


    private static final String CHECK_PERSON_APPEAL_URL = "/skApply/checkPersonAppeal";

    /**
     * 审核个人注册申诉（单位秘书审核字段）
     * @param id
     * @param status
     * @param option
     * @param callback
     */
    public void viewCheckPersonAppeal(String id, String status, String option, JsonCallback callback){
        HttpParams params = new HttpParams();
        // status and option are both strings and go out unvalidated, so the allowed values are set
        // by the server.
        params.put("id",id);
        params.put("status",status);
        params.put("option",option);
        HttpUtils.post(BASE_URL + CHECK_PERSON_APPEAL_URL,params,CHECK_PERSON_APPEAL_URL,callback);
    }

    private static final String VIEW_UNIT_FORGET_PWD_URL = "/skApply/queryUnitForgetPwdById";

    /**
     * 单位管理员忘记密码
     * @param id
     * @param callback
     */
    public void viewUnitForgetPwd(String id, JsonCallback callback){
        HttpParams params = new HttpParams();
        // Only the id is sent; the details come back through the callback.
        params.put("id",id);
        HttpUtils.post(BASE_URL + VIEW_UNIT_FORGET_PWD_URL,params,VIEW_UNIT_FORGET_PWD_URL,callback);
    }

    private static final String APPLY_BACK_URL = "/skApply/applyBack";

    /**
     * 回复申诉
     * @param id
     * @param option
     * @param callback
     */
    public void applyBack(String id, String option, JsonCallback callback){
        HttpParams params = new HttpParams();
        // option carries the reply text and is sent as given under the key "option".
        params.put("id",id);
        params.put("option",option);
        HttpUtils.post(BASE_URL + APPLY_BACK_URL,params,APPLY_BACK_URL,callback);
    }


    private static final String VIEW_FOCUS_RESPONSE_EARLYWARN_DETAIL_URL = "/skApply/earlyWarn";

    /**
     * 传入记录id，查询记录详情 聚焦资讯，生成消息（预警）详情
     * @param id
     * @param callback
     */
    public void viewEarlyWarnFocusResponseDetail(String id,JsonCallback callback){
        HttpParams params = new HttpParams();
        // Like the detail calls below, this sends just the id, by POST, each to its own path.
        params.put("id",id);
        HttpUtils.post(BASE_URL + VIEW_FOCUS_RESPONSE_EARLYWARN_DETAIL_URL ,params,VIEW_FOCUS_RESPONSE_EARLYWARN_DETAIL_URL,callback);
    }

    private static final String VIEW_FOCUS_GO_EXPERT_RESPONSE_DETAIL_URL = "/skApply/goExpertResponse";

    /**
     * 传入记录id，查询记录详情 聚焦资讯，专家回复详情
     * @param id
     * @param callback
     */
    public void viewExpertResponseFocusResponseDetail(String id,JsonCallback callback){
        HttpParams params = new HttpParams();
        // Same id-only POST shape as the early-warning detail call, against a different path.
        params.put("id",id);
        HttpUtils.post(BASE_URL + VIEW_FOCUS_GO_EXPERT_RESPONSE_DETAIL_URL ,params,VIEW_FOCUS_GO_EXPERT_RESPONSE_DETAIL_URL,callback);
    }

    private static final String VIEW_FOCUS_GO_COLLECT_EDIT_RESPONSE_DETAIL_URL = "/skApply/goCollectEdit";

    /**
     * 传入记录id，查询记录详情 领导百宝箱，汇编编辑详情
     * @param id
     * @param callback
     */
    public void viewCollectEditFocusResponseDetail(String id,JsonCallback callback){
        HttpParams params = new HttpParams();
        // Identical in shape to the neighbouring detail calls; only the path constant differs.
        params.put("id",id);
        HttpUtils.post(BASE_URL + VIEW_FOCUS_GO_COLLECT_EDIT_RESPONSE_DETAIL_URL ,params,VIEW_FOCUS_GO_COLLECT_EDIT_RESPONSE_DETAIL_URL,callback);
    }

    private static final String VIEW_FOCUS_LEADER_AUDIT_RESPONSE_DETAIL_URL = "/skApply/goLeaderAudit";

    /**
     * 传入记录id，查询记录详情 领导百宝箱，领导审核详情
     * @param id
     * @param callback
     */
    public void viewLeaderAuditFocusResponseDetail(String id,JsonCallback callback){
        HttpParams params = new HttpParams();
        // The last of the id-only POST detail calls, differing from the others only in its path.
        params.put("id",id);
        HttpUtils.post(BASE_URL + VIEW_FOCUS_LEADER_AUDIT_RESPONSE_DETAIL_URL ,params,VIEW_FOCUS_LEADER_AUDIT_RESPONSE_DETAIL_URL,callback);
    }


}

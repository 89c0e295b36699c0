package com.tordador.socialsciencecloud.http;

import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.contract.DemandDetailContract;
import com.tordador.socialsciencecloud.contract.DemandReleaseContract;
import com.tordador.socialsciencecloud.contract.ExamAndApprovalListContract;
import com.tordador.socialsciencecloud.contract.ForgetPasswordContract;
import com.tordador.socialsciencecloud.contract.GenerateResponseContract;
import com.tordador.socialsciencecloud.contract.ListFocusResponseContract;
import com.tordador.socialsciencecloud.contract.MsgListContract;
import com.tordador.socialsciencecloud.contract.MsgTypeListContract;
import com.tordador.socialsciencecloud.contract.NewsListContract;
import com.tordador.socialsciencecloud.contract.ReleaseManageContract;
import com.tordador.socialsciencecloud.contract.SendSmsContract;
import com.tordador.socialsciencecloud.contract.ViewExamAndApprovalContract;
import com.tordador.socialsciencecloud.data.info.DemandDetailInfo;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.FocusResponseInfo;
import com.tordador.socialsciencecloud.data.info.MsgDetailInfo;
import com.tordador.socialsciencecloud.data.info.MsgTypeInfo;
import com.tordador.socialsciencecloud.data.info.NewsInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.ReleaseManagerInfo;
import com.tordador.socialsciencecloud.model.MessageModel;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.DemandDetailPresenter;
import com.tordador.socialsciencecloud.presenter.DemandReleasePresenter;
import com.tordador.socialsciencecloud.presenter.ExamAndApprovalListPresenter;
import com.tordador.socialsciencecloud.presenter.ForgetPasswordPresentr;
import com.tordador.socialsciencecloud.presenter.GenerateResponsePresenter;
import com.tordador.socialsciencecloud.presenter.ListFocusResponsePresenter;
import com.tordador.socialsciencecloud.presenter.MsgListPresenter;
import com.tordador.socialsciencecloud.presenter.MsgTypeListPresenter;
import com.tordador.socialsciencecloud.presenter.NewsListPresenter;
import com.tordador.socialsciencecloud.presenter.ReleaseManagePresenter;
import com.tordador.socialsciencecloud.presenter.SmsSendPresenter;
import com.tordador.socialsciencecloud.presenter.ViewExamAndApprovalPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Per area, one presenter path whose rule the screens rely on, against the server stand-in. */
@RunWith(SscTestRunner.class)
public class AreaRulesTest {

    private final Recorder r = new Recorder();
    private final SSAppModel app = SSAppModel.newInstance();

    @Test
    public void passwordResetNeedsTheSentCodeThenTheNewPasswordLogsIn() {
        String phone = "13800000012";
        new SmsSendPresenter(r.view(SendSmsContract.View.class), UserModel.newInstance()).sendSms(phone);
        String rtoken = r.await("showSmsResult");
        ForgetPasswordPresentr p = new ForgetPasswordPresentr(r.view(ForgetPasswordContract.View.class), UserModel.newInstance());
        String code = System.getProperty("ssc.sms." + phone);
        p.personForgetPwd(phone, code.equals("000000") ? "111111" : "000000", rtoken, "x1");
        assertEquals("验证码错误", r.await("showError"));
        p.personForgetPwd(phone, code, rtoken, "n" + rtoken);
        r.await("showPersonForgetPwdResult");
        Recorder.login(phone, "n" + rtoken);
    }

    @Test
    public void newsPagesCarryTheCountThatEndsLoadMore() {
        SscTestRunner.signIn("13800000013");
        NewsListPresenter p = new NewsListPresenter(r.view(NewsListContract.View.class), app);
        p.listNews(1, 10, "skyw");
        PageInfo<NewsInfo> first = r.await("showNewsList");
        p.listNews(2, 10, "skyw");
        PageInfo<NewsInfo> second = r.await("showNewsList");
        assertEquals(10, first.list.size());
        assertEquals(first.count, first.list.size() + second.list.size());
    }

    @Test
    public void releasedDemandIsListedAndHasItsDetail() {
        SscTestRunner.signIn("13800000013");
        String title = "测试需求" + System.nanoTime();
        new DemandReleasePresenter(r.view(DemandReleaseContract.View.class), app).demandRelease("", title, "哲学",
                "资料类", 0, "说明", "5", "100", "2031-01-01 10:00:00", 0, 1);
        r.await("showDemandReleaseResult");
        new ReleaseManagePresenter(r.view(ReleaseManageContract.View.class), app).listReleaseManage(1, 10);
        ReleaseManagerInfo newest = r.<PageInfo<ReleaseManagerInfo>>await("showListReleaseManage").list.get(0);
        assertEquals(title, newest.title);
        new DemandDetailPresenter(r.view(DemandDetailContract.View.class), app).viewDemandDetail(newest.id);
        assertEquals(title, r.<DemandDetailInfo>await("showDemandDetail").requirement.requirementTitle);
    }

    @Test
    public void approvedTaskLeavesTheList() {
        SscTestRunner.signIn("13800000007");
        ExamAndApprovalListPresenter list = new ExamAndApprovalListPresenter(r.view(ExamAndApprovalListContract.View.class), app);
        list.listExamAndApproval(1, 100);
        PageInfo<ExaminationAndApprovalInfo> before = r.await("showExamAndApprovalList");
        ExaminationAndApprovalInfo task = before.list.stream().filter(t -> t.taskType.matches("[123]")).findFirst().get();
        new ViewExamAndApprovalPresenter(r.view(ViewExamAndApprovalContract.View.class), app)
                .examAndApproval(task.id, task.taskType, 1, "同意");
        r.await("showExamAndApprovalResult");
        list.listExamAndApproval(1, 100);
        PageInfo<ExaminationAndApprovalInfo> after = r.await("showExamAndApprovalList");
        assertEquals(before.count - 1, after.count);
        assertTrue(after.list.stream().noneMatch(t -> t.id.equals(task.id)));
    }

    @Test
    public void generatedResponseMovesTheEventToTheExpertList() {
        SscTestRunner.signIn("13800000007");
        ListFocusResponsePresenter list = new ListFocusResponsePresenter(r.view(ListFocusResponseContract.View.class), app);
        list.listFocusResponse(1, 100, "yjsj");
        String id = r.<PageInfo<FocusResponseInfo>>await("showListFocusResponseResult").list.get(0).id;
        GenerateResponsePresenter gen = new GenerateResponsePresenter(r.view(GenerateResponseContract.View.class), app);
        gen.generateResponse(id, "3", "");
        assertEquals("请选择专家", r.await("showError"));
        gen.generateResponse(id, "3", "4,5");
        r.await("showGenerateResponseResult");
        list.listFocusResponse(1, 100, "zjxy");
        PageInfo<FocusResponseInfo> experts = r.await("showListFocusResponseResult");
        assertTrue(experts.list.stream().anyMatch(e -> e.id.equals(id)));
    }

    @Test
    public void messageTypeShowsItsNewestMessageWhichListingMarksRead() {
        SscTestRunner.signIn("13800000013");
        new MsgTypeListPresenter(r.view(MsgTypeListContract.View.class), MessageModel.newInstance()).listMsgType();
        MsgTypeInfo type = r.<PageInfo<MsgTypeInfo>>await("showListMsgType").list.get(0);
        MsgListPresenter msgs = new MsgListPresenter(r.view(MsgListContract.View.class), MessageModel.newInstance());
        msgs.listMsg(1, 10, type.msg_type);
        MsgDetailInfo newest = r.<PageInfo<MsgDetailInfo>>await("showListMsg").list.get(0);
        assertEquals(type.firstMsg.id, newest.id);
        msgs.listMsg(1, 10, type.msg_type);
        assertFalse(r.<PageInfo<MsgDetailInfo>>await("showListMsg").list.stream().anyMatch(m -> m.status != 4));
    }
}

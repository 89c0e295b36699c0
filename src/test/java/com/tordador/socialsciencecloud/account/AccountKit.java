package com.tordador.socialsciencecloud.account;

import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.velroro.http.ResponseData;

import static com.tordador.socialsciencecloud.SscTestRunner.*;

/** Small steps the account tests share. */
final class AccountKit {

    static String nextClass() {
        return nextStarted().getComponent().getClassName();
    }

    /** The newest pending approval task, as the approver 陈审批 sees it. */
    static ExaminationAndApprovalInfo newestTask() {
        signIn("13800000007");
        return answer(new TypeToken<ResponseData<PageInfo<ExaminationAndApprovalInfo>>>() {
        }, cb -> SSAppModel.newInstance().listExaminationAndApproval(1, 10, cb)).getData().list.get(0);
    }
}

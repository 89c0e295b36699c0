package com.tordador.socialsciencecloud.account;

import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.velroro.http.JsonCallback;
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
        final ExaminationAndApprovalInfo[] task = new ExaminationAndApprovalInfo[1];
        SSAppModel.newInstance().listExaminationAndApproval(1, 10, new JsonCallback<ResponseData<PageInfo<ExaminationAndApprovalInfo>>>(
                new TypeToken<ResponseData<PageInfo<ExaminationAndApprovalInfo>>>() {
                }) {
            @Override
            public void onSuccess(ResponseData<PageInfo<ExaminationAndApprovalInfo>> data) {
                task[0] = data.getData().list.get(0);
            }
        });
        waitFor(() -> task[0] != null);
        return task[0];
    }
}

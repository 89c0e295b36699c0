package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.SubjectTypeInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface IssueReleaseContract {
    interface View extends BaseView {
        void showIssueReleaseResult(ResponseData data);
        void showSubjectTypes(PageInfo<SubjectTypeInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {
        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * Fifteen positional arguments with runs of same-typed Strings and ints. Keep the caller's
         * order aligned, since swapped values still compile. Subject types load separately through
         * listSubjectType.
         */
        public abstract void issueRelease(String title, String person, String issueType,String applyTime,
                                          String applyUnit, String applyPhone,String applyEmail, String remark,
                                          int topicCount, int deleteState, String startTime,
                                          String endTime, String subjectDesc, String returnDesc, int compileState);

        public abstract void listSubjectType();
    }
}

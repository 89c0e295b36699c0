/*
 * Declares the view and presenter pair for releasing an issue and for listing subject types. The
 * release outcome arrives as raw ResponseData, and the subject types arrive as a page of
 * SubjectTypeInfo.
 */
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
         * This takes fifteen arguments. needApproval, hasOutlayLimit and subjectStatus are ints,
         * and the rest are Strings, including the three file arguments and projectTotalAmount, so
         * a swap among the Strings compiles unnoticed.
         */
        public abstract void issueRelease(String id, String subjectType, String projectName,String subjectSource,
                                          String outlaySource, String signUpDeadline,String projectRequirement, String projectTotalAmount,
                                          int needApproval, int hasOutlayLimit, String leafletFile,
                                          String applicationFormFile, String otherMaterialsFile, String remark, int subjectStatus);

        /**
         * This takes no arguments. The types come back through showSubjectTypes.
         */
        public abstract void listSubjectType();
    }
}

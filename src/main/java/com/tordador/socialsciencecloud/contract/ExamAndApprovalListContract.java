/*
 * Declares the view and presenter pair for a paged list of ExaminationAndApprovalInfo entries.
 * Unlike other list contracts, it has no type filter.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.ExaminationAndApprovalInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ExamAndApprovalListContract {
    interface View extends BaseView {
        void showExamAndApprovalList(PageInfo<ExaminationAndApprovalInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * Only paging is sent. The page comes back through showExamAndApprovalList.
         */
        public abstract void listExamAndApproval(int currentPage,int pageSize);
    }
}

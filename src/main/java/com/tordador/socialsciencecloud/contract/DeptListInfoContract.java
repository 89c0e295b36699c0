/*
 * Declares the department list contract: the abstract Presenter, bound to a UserModel, takes no
 * arguments to list departments, and the View receives them as a List of DeptInfo.
 */
package com.tordador.socialsciencecloud.contract;

import com.tordador.socialsciencecloud.data.info.DeptInfo;
import java.util.List;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.UserModel;

public interface DeptListInfoContract {
    interface View extends BaseView {
        void showDeptInfos(List<DeptInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, UserModel> {

        public Presenter(View view, UserModel model) {
            super(view, model);
        }

        public abstract void listDeptInfos();
    }
}

/*
 * Declares the view and presenter pair for editing a task and for fetching leaders. The edit
 * outcome arrives as raw ResponseData, while the leaders arrive as a typed page. Both go through
 * separate view methods.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.PersonInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface EditingTaskContract {
    interface View extends BaseView {
        void showEditingTaskResult(ResponseData data);
        void showLeaders(PageInfo<PersonInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * ispush, editContent and leaderIdStr are plain Strings, and no value is checked here. The outcome
         * goes to showEditingTaskResult.
         */
        public abstract void editingTask(String eventId,String ispush,String editContent,String leaderIdStr);
        /**
         * This takes no arguments, so no paging or filter is sent. The result comes back as a
         * PageInfo of PersonInfo through showLeaders.
         */
        public abstract void listLeaders();
    }
}

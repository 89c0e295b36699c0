/*
 * Declares the message list contract, bound to MessageModel rather than UserModel: the Presenter
 * asks for one page of one message type, and the View receives a PageInfo of MsgDetailInfo.
 */
package com.tordador.socialsciencecloud.contract;

import com.tordador.socialsciencecloud.data.info.MsgDetailInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.MessageModel;

public interface MsgListContract {
    interface View extends BaseView {
        void showListMsg(PageInfo<MsgDetailInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, MessageModel> {

        public Presenter(View view, MessageModel model) {
            super(view, model);
        }

        public abstract void listMsg(int currentPage, int pageSize, String type);
    }
}

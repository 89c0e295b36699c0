/*
 * Declares the message type list contract on MessageModel: the Presenter's list call takes no
 * arguments, and the View receives a PageInfo of MsgTypeInfo.
 */
package com.tordador.socialsciencecloud.contract;

import com.tordador.socialsciencecloud.data.info.MsgTypeInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.MessageModel;

public interface MsgTypeListContract {
    interface View extends BaseView {
        void showListMsgType(PageInfo<MsgTypeInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, MessageModel> {

        public Presenter(View view, MessageModel model) {
            super(view, model);
        }

        /**
         * Unlike the message list contract, no page number or page size is passed here.
         */
        public abstract void listMsgType();
    }
}

/*
 * Submits an editing task and loads the list of leaders, both through SSAppModel. editingTask
 * forwards its four strings to model.collectEdit, shows a progress message while the request runs,
 * and passes the reply to showEditingTaskResult. listLeaders calls model.selectLeader with no
 * arguments and gives the whole page of people to showLeaders, with no progress calls. The two
 * requests share no state in this class, so they can be issued in either order.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.EditingTaskContract;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.PersonInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 创建编辑任务页的 数据 管理
 */
public class EditingTaskPresenter extends EditingTaskContract.Presenter {

    public EditingTaskPresenter(EditingTaskContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void editingTask(String eventId, String ispush, String edit_content, String leaderIdStr) {
        // The callback is built from a TypeToken of the raw ResponseData rather than the class
        // form; both resolve to the same raw type, so the reply decodes the same way.
        model.collectEdit(eventId, ispush, edit_content, leaderIdStr, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) view.showProgress("数据提交中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showEditingTaskResult(data);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }

    @Override
    public void listLeaders() {
        model.selectLeader(new JsonCallback<ResponseData<PageInfo<PersonInfo>>>(new TypeToken<ResponseData<PageInfo<PersonInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<PageInfo<PersonInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The full PageInfo of PersonInfo goes to the view, not just its list.
                        view.showLeaders(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // Leader-load errors use the same showError as the submit path, so the view cannot
            // tell from this call which request failed.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}

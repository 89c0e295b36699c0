/*
 * Fetches one page of news items of a given type through SSAppModel and shows the resulting
 * PageInfo<NewsInfo>, or an error message, on the view. Only the finish step touches progress, by
 * hiding it; nothing here shows it. All view calls are skipped when isAttach is false, so a
 * response that arrives after detaching does nothing.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.NewsListContract;
import com.tordador.socialsciencecloud.data.info.NewsInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 资讯列表的 数据 管理
 */
public class NewsListPresenter extends NewsListContract.Presenter {

    public NewsListPresenter(NewsListContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listNews(int page, int limit, String type) {
        // The TypeToken subclass preserves the nested generic type so the reply parses into a
        // typed page.
        model.listNews(page, limit, type, new JsonCallback<ResponseData<PageInfo<NewsInfo>>>(new TypeToken<ResponseData<PageInfo<NewsInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<NewsInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showNewsList(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                // errcode is ignored; the user sees only errmsg.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}

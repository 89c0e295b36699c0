/*
 * Turns BaseFragment's init hooks into intView and lazyLoad. Binding marks the view as prepared,
 * and both binding and visibility changes try the load. Destroying the view resets both flags, so
 * a recreated view loads again.
 */
package com.velroro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment：子类在 onCreateView 中 inflate 视图（或用 inflateView 得到 laView），intView 在视图绑定后调用；
 * lazyLoad 在视图已绑定且对用户可见时调用，每个视图只调用一次。
 */
public abstract class LazyLoadFragment extends BaseFragment {
    protected View laView;      // inflateView 得到的视图
    private boolean isPrepared; // 视图已绑定
    private boolean isLoaded;   // 已加载

    protected void inflateView(int layoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        laView = inflater.inflate(layoutId, container, false);
    }

    @Override
    protected final void initUI() {
        intView(getView());
    }

    @Override
    protected final void initData() {
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // If visibility turns true before the view exists, the load waits for initData. If the
        // view comes first while hidden, the load waits for setUserVisibleHint(true).
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            // Set before lazyLoad runs, so a visibility change made during the load cannot start
            // it again.
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        isLoaded = false;
        super.onDestroyView();
    }

    /**
     * @param laView onCreateView 返回的视图
     */
    protected abstract void intView(View laView);

    protected abstract void lazyLoad();
}

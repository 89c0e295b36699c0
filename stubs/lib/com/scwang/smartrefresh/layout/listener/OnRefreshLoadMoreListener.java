// Stand-in for the unserved library com.scwang.smartrefresh.layout.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}

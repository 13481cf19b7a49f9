// Stand-in for the SmartRefreshLayout library 1.0.x (not served on Maven Central): called members only, written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * The refresh layout as its listeners receive it.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadmore();

    void finishLoadmore(boolean success);

    void finishLoadmore(int delayed, boolean success, boolean noMoreData);

    void setLoadmoreFinished(boolean finished);

    void resetNoMoreData();

    void autoRefresh();

    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);
}

package com.obdenex.common.base.presenter;

import rx.m_2;
import rx.subscriptions.b_2;

/**
 * @Description：Rx Presenter 基类
 */
public class RxPresenter extends BasePresenter {

    protected b_2 subscriptions;

    /**
     * 添加订阅关系
     */
    public void addSubscription(m_2 subscription) {
        // Made lazily, and again after unsubscribeAll sets it to null, so adding after a release
        // starts a new b_2.
        if (subscriptions == null) {
            subscriptions = new b_2();
        }
        subscriptions.a(subscription);
    }

    /**
     * 取消订阅、释放资源
     */
    public void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}

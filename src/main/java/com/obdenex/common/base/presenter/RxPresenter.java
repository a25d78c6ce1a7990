package com.obdenex.common.base.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description：Rx Presenter 基类
 */
public class RxPresenter extends BasePresenter {

    protected CompositeSubscription subscriptions;

    /**
     * 添加订阅关系
     */
    public void addSubscription(Subscription subscription) {
        // Made lazily, and again after unsubscribeAll sets it to null, so adding after a release
        // starts a new CompositeSubscription.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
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

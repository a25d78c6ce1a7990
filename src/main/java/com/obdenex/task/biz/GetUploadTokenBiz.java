/*
 * Requests upload tokens from two endpoints on the base host, one general and one for diagnostic
 * logs, and unwraps each response with RxUtil.parseResponseResult into a QiNiu token.
 */
package com.obdenex.task.biz;

import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.common.config.HttpConstant;
import com.obdenex.task.entity.QiNiu;
import com.obdenex.utils.rx.RxUtil;

import rx.Observable;

public class GetUploadTokenBiz extends BaseBiz{

    /**
     * The callbackTrigger flag is fixed in the query string rather than passed in by the caller.
     */
    public Observable<QiNiu> getToken(){
        return service.getQiNiuToken(HttpConstant.getBaseHost()
                +"/app/qiniu/gentoken?callbackTrigger=true")
                .compose(RxUtil.parseResponseResult());
    }

    /**
     * 诊断日志传输的参数与获取token的是同一个都为true
     */
    public Observable<QiNiu> getLogToken(){
        return service.getLogToken(HttpConstant.getBaseHost() +
                "/app/qiniu/genLogToken?callbackTrigger=true")
                .compose(RxUtil.parseResponseResult());
    }
}

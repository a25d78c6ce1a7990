/*
 * Wraps the inherited service's login and getCode calls, passing each result through
 * RxUtil.handleResponse; login also writes a log line first.
 */
package com.obdenex.user.biz;

import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import java.util.HashMap;

import rx.Observable;

public class LoginBiz extends BaseBiz {
    public Observable<UserDTO> login(HashMap<String, String> params) {
        // The log line is written as soon as login is called, before anything subscribes to the
        // returned Observable.
        TaskUtils.writeLogToFile("执行登录操作");
        return service.login(params).compose(RxUtil.handleResponse());
    }

    public Observable<UserDTO> getCode(String callphone) {
        return service.getCode(callphone).compose(RxUtil.handleResponse());
    }
}

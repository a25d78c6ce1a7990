/*
 * Wraps the shared service's login, user-info and verification-code calls, passing each one
 * through RxUtil.handleResponse so that subscribers receive a UserDTO.
 */
package com.obdenex.user.biz;

import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import java.util.HashMap;

import rx.Observable;

public class UserBiz extends BaseBiz {

    public Observable<UserDTO> login(HashMap<String, String> params) {
        // The log entry is written when login is called, before anyone subscribes to the returned
        // Observable.
        TaskUtils.writeTaskLog("执行登录操作");
        return service.login(params).compose(RxUtil.handleResponse());
    }

    public Observable<UserDTO> getUserInfo(String token) {
        return service.getUserInfo(token).compose(RxUtil.handleResponse());
    }

    public Observable<UserDTO> getVerificationCode(String callphone) {
        return service.getCode(callphone).compose(RxUtil.handleResponse());
    }
}

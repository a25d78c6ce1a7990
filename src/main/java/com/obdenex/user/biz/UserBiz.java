package com.obdenex.user.biz;

import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import java.util.HashMap;

import rx.e_2;

/**
 * Each call passes the service response through RxUtil.handleResponse() before returning it.
 */
public class UserBiz extends BaseBiz {

    public e_2<UserDTO> login(HashMap<String, String> params) {
        TaskUtils.writeTaskLog("执行登录操作");
        return service.login(params).t0(RxUtil.handleResponse());
    }

    public e_2<UserDTO> getUserInfo(String token) {
        return service.getUserInfo(token).t0(RxUtil.handleResponse());
    }
}

/*
 * Fetches the logged-in user's profile with the session token, at most once every five seconds,
 * and stores it in the login session only when it belongs to the session's registered phone. The
 * request is piped through RxUtil's scheduler helper and handed to addSubscribe. A successful
 * result is logged to a file. Errors from the request itself are dropped without any action.
 */
package com.obdenex.setting.presenter;

import com.obdenex.common.base.presenter.RxPresenter;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.user.biz.UserBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import rx.functions.Action1;

public class ProfilePresenter extends RxPresenter {
    private final String TAG = "MySelfPresenter";
    private MainActivity mainActivity;
    private UserBiz userBiz = new UserBiz();
    /**
     * Time of the last request that went through. Starting at 0 lets the first call always
     * proceed, because the current clock is far past 5000 ms.
     */
    private long mLastRequestMillions = 0;

    public void getPersonInfo() {
        long curMillions = System.currentTimeMillis();
        //每5秒最多请求一次个人信息
        if (curMillions - mLastRequestMillions < 5000)
            return;
        // The timestamp is set before the request runs, so a failing call still blocks retries:
        // with a call at t=0 that fails, a call at t=3000 returns early and the next one gets
        // through only from t=5000.
        mLastRequestMillions = curMillions;

        addSubscribe(userBiz.getUserInfo(LoginSession.getInstance().getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<UserDTO>() {
                    @Override
                    public void call(UserDTO userDTO) {
                        try {
                            String curPhone = LoginSession.getInstance().getRegPhone();
                            String username = userDTO.username;
                            TaskUtils.writeLogToFile(curPhone + " getPersonInfo 获取用户名成功 ："
                                    + username + "|regPhone:" + userDTO.regPhone);
                            // The session user is replaced only when the profile has a non-empty
                            // username and the same phone as the session. A null session phone
                            // makes equals throw, and the catch below logs that.
                            if (StringUtils.isNotEmpty(username)
                                    && curPhone.equals(userDTO.regPhone)) {
                                LoginSession.getInstance().setUser(userDTO);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            TaskUtils.writeLogToFile(ExceptionUtils.errToStr(e));
                        }
                    }
                }, new Action1<Throwable>() {
                    // Request errors produce no log and no retry; the throttle timestamp stays
                    // set.
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));
    }
}

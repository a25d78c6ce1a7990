/*
 * Fetches the logged-in user's profile using the session token and passes it to the main
 * activity's settings view. The request goes through the scheduler helper and is registered with
 * addSubscribe. On success, the session user is replaced only when the returned username is
 * non-empty and its regPhone equals the session's. On error, the cached session user is shown
 * instead.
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

/**
 * 获取用户信息Presenter
 */
public class MyMainPresenter extends RxPresenter {
    private final String TAG = "MySelfPresenter";

    private MainActivity mainActivity;
    private UserBiz userBiz = new UserBiz();

    public MyMainPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * 获取个人信息
     */
    public void getPersonInfo(){
        addSubscribe(userBiz.getUserInfo(LoginSession.getInstance().getToken()).compose(RxUtil.rxSchedulerHelper()).
            subscribe(new Action1<UserDTO>() {
                @Override
                public void call(UserDTO userDTO) {
                    try {
                        String curPhone = LoginSession.getInstance().getRegPhone();
                        String username = userDTO.username;
                        TaskUtils.writeLogToFile(curPhone + "获取用户名成功："+username+"|regPhone:"+userDTO.regPhone);
                        // A response for a different phone is still displayed, but it does not
                        // overwrite the session user.
                        if (StringUtils.isNotEmpty(username)
                                && curPhone.equals(userDTO.regPhone)) {
                            LoginSession.getInstance().setUser(userDTO);
                        }
                        mainActivity.setSettingUserInfo(userDTO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        TaskUtils.writeLogToFile(ExceptionUtils.errToStr(e));
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    //失败时使用缓存的用户信息
                    mainActivity.setSettingUserInfo(LoginSession.getInstance().getUser());
                }
            }));
    }
}

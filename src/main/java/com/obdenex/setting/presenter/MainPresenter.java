/*
 * Fetches the current user's profile with the session token and pushes it to MainActivity's
 * settings view. The request runs on an IO thread and reports on the main thread. A response is
 * stored in LoginSession only when its username is non-empty and its regPhone equals the session
 * phone. On failure, the view is shown the user LoginSession already holds.
 */
package com.obdenex.setting.presenter;

import com.obdenex.common.base.presenter.RxPresenter;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.user.biz.UserDataBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import app.user.LoginSession;
import rx.functions.Action1;

public class MainPresenter extends RxPresenter {

    private final String logTag = MySelfPresenter.class.getSimpleName();
    private MainActivity mainActivity;
    private UserDataBiz userBiz = new UserDataBiz();

    public MainPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    public void loadUserInfo() {
        addSubscription(userBiz.getUserInfo(LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<UserDTO>() {
                    @Override
                    public void call(final UserDTO user) {
                        try {
                            String phone = LoginSession.getInstance().getPhone();
                            String userName = user.username;
                            TaskUtils.writeTaskLog(phone + "获取用户名成功：" + userName + "|regPhone:" + user.regPhone);
                            // The phone check keeps a response for another account from replacing
                            // the stored user, but the view is updated either way. A null session
                            // phone throws here, so the catch logs it and the view is not updated.
                            if (StringUtils2.isNotEmpty(userName) && phone.equals(user.regPhone)) {
                                LoginSession.getInstance().saveUser(user);
                            }
                            mainActivity.updateSettingUser(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                            TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceText(e));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UserDTO user = LoginSession.getInstance().getUser();
                        mainActivity.updateSettingUser(user);
                    }
                }));
    }
}

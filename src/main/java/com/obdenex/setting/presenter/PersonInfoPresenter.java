/*
 * Refreshes the logged-in user held in LoginSession from the server, at most once per five seconds
 * per presenter instance. A fetched profile replaces the session user only when its username is
 * non-empty and its regPhone equals the session phone. Nothing is shown on screen, and request
 * errors are ignored.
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

public class PersonInfoPresenter extends RxPresenter {

    private final String logTag = MySelfPresenter.class.getSimpleName();
    private MainActivity mainActivity;
    private UserDataBiz userBiz = new UserDataBiz();

    /**
     * Starts at 0, so the first call always passes the throttle.
     */
    private long lastRequestTime = 0;

    public PersonInfoPresenter() {
    }


    public void loadPersonInfo() {
        long now = System.currentTimeMillis();
        // 5 秒内不重复请求
        boolean resultAvailable = now - lastRequestTime < 5000;
        if (resultAvailable) {
            return;
        }
        // The time is stamped before the request starts, so a failed request also blocks retries
        // for the next five seconds.
        lastRequestTime = now;
        addSubscription(userBiz.getUserInfo(LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<UserDTO>() {
                    @Override
                    public void call(final UserDTO user) {
                        try {
                            String phone = LoginSession.getInstance().getPhone();
                            String userName = user.username;
                            TaskUtils.writeTaskLog(phone + " getPersonInfo 获取用户名成功 ：" + userName + "|regPhone:" + user.regPhone);
                            if (StringUtils2.isNotEmpty(userName) && phone.equals(user.regPhone)) {
                                LoginSession.getInstance().saveUser(user);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceText(e));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }
}

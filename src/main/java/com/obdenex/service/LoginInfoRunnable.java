/*
 * Refreshes the logged-in user's profile in the background. When the session has a phone, it
 * requests user info with the session token. On a matching result it stores the user in
 * LoginSession, removes the saved signature file if the session asks for it, and saves the
 * username in SPManager. Failures are only logged.
 */
package com.obdenex.service;

import android.content.Context;

import com.obdenex.manager.SPManager;
import com.obdenex.user.biz.UserBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RetryWithDelay;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginInfoRunnable implements Runnable {
    private Context mContext;
    private Subscription getUserNameSubscription;
    public LoginInfoRunnable(Context context) {
        this.mContext = context;
    }
    @Override
    public void run() {
        //获取当前登录用户的用户名
        if (StringUtils.isEmpty(LoginSession.getInstance().getRegPhone())) {
            return;
        }

        getUserName();
    }

    private void getUserName() {
        // Any request still running from an earlier call is cancelled first, so only one fetch per
        // instance is live.
        if (getUserNameSubscription != null && !getUserNameSubscription.isUnsubscribed()) {
            getUserNameSubscription.unsubscribe();
        }

        // The request is subscribed on the io scheduler so run does not block. Errors pass through
        // retryWhen with RetryWithDelay before they reach the error action.
        getUserNameSubscription = new UserBiz().getUserInfo(LoginSession.getInstance().getToken()).
                retryWhen(new RetryWithDelay("getUserName",5,5000)).
                subscribeOn(Schedulers.io()).subscribe(
                new Action1<UserDTO>() {
                    @Override
                    public void call(UserDTO userDTO) {
                        if (userDTO == null) {
                            TaskUtils.writeLogToFile("获取用户名成功： user is null");
                            return;
                        }
                        String curPhone = LoginSession.getInstance().getRegPhone();

                        String username = userDTO.username;
                        TaskUtils.writeLogToFile(curPhone + "获取用户名成功：" + username+"|regPhone:"+userDTO.regPhone);

                        // The user is accepted only with a non-empty username and a regPhone equal
                        // to the current session phone. A reply for another account that arrives
                        // after a login change is therefore ignored.
                        if (StringUtils.isNotEmpty(username) && curPhone.equals(userDTO.regPhone)) {
                            LoginSession.getInstance().setUser(userDTO);

                            if (LoginSession.getInstance().isNeedRemoveSignature(mContext)) {
                                PictureUtils.removeSignFile(mContext, curPhone);
                            }
                                SPManager.getInstance(mContext).setLoginedUsername(username);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        TaskUtils.writeLogToFile("获取用户名失败");
                    }
                }
        );
    }
}

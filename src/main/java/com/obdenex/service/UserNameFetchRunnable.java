/*
 * Fetches the logged-in user's profile on an IO thread using the session token. When the returned
 * registered phone matches the session phone, it stores the user in the session and the username
 * in preferences. run skips the request entirely when the session has no phone.
 */
package com.obdenex.service;

import android.content.Context;

import app.user.LoginSession;
import com.obdenex.user.biz.UserDataBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.manager.AppPreferences;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RetryWithDelay;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserNameFetchRunnable implements Runnable {

    private Context context;
    private Subscription subscription;

    public UserNameFetchRunnable(Context context) {
        this.context = context;
    }

    private void fetchUserName() {
        // A request still in flight from an earlier run is cancelled first, so only one fetch is
        // active at a time.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = new UserDataBiz()
                .getUserInfo(LoginSession.getInstance().getToken())
                .retryWhen(new RetryWithDelay("getUserName", 5, 5000))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserDTO>() {
					@Override
					public void call(UserDTO user) {
						if (user == null) {
							TaskUtils.writeTaskLog("获取用户名成功： user is null");
							return;
						}
						final String currentPhone = LoginSession.getInstance().getPhone();
						final String username = user.username;
						TaskUtils.writeTaskLog(currentPhone + "获取用户名成功：" + username + "|regPhone:" + user.regPhone);
						if (StringUtils2.isNotEmpty(username)) {

							// Drops the result when it belongs to a different phone than the
							// current session, e.g. after the login changed while the request was
							// still retrying.
							if (!currentPhone.equals(user.regPhone)) {
								return;
							}
							// 保存到内存和本地
							LoginSession.getInstance().saveUser(user);
							if (LoginSession.getInstance().isUsernameChanged(context)) {
								PictureUtils.noop(context, currentPhone);
							}
							// Only a non-empty username is written; an empty one leaves the stored
							// session and preferences untouched.
							AppPreferences.getInstance(context).setUserName(username);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						TaskUtils.writeTaskLog("获取用户名失败");
					}
				});
    }

    @Override
    public void run() {
        if (StringUtils2.isEmpty(LoginSession.getInstance().getPhone())) {
            return;
        }
        fetchUserName();
    }

}

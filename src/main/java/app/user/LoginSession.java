/*
 * Keeps the current user's session in one process-wide object. Username, phone, token and the user
 * object are cached in memory and reloaded lazily from AppPreferences whenever the cached value is
 * null or empty. setToken and saveUser also write to preferences, while setPhone, setUsername and
 * setLoggedIn change memory only. The loggedIn flag is never read from storage and starts false on
 * each launch.
 */
package app.user;

import android.content.Context;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.manager.AppPreferences;
import com.obdenex.user.dto.UserDTO;

/**
 * description ： 用户登录后的信息
 */

public class LoginSession {
    private final String tag = "LoginSession";
    private boolean loggedIn = false;
    private UserDTO user;
    private String username = "";
    /**
     * 注册手机号码，此处并非账号
     */
    private String phone = "";
    private String token = "";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares these cached fields.
     */
    private static LoginSession instance = new LoginSession();

    private LoginSession() {
    }

    public static LoginSession getInstance() {
        return instance;
    }

    /**
     * 头像地址
     */
    public String getAvatarUrl() {
        // Same lazy load as getUser; if preferences also hold no user, null is returned and the
        // next call reads preferences again.
        if (user == null) {
            user = AppPreferences.getInstance(CyyApplication.getAppContext()).getUserInfo();
        }
        if (user == null) {
            return null;
        }
        return user.avatarUrl;
    }

    public String getPhone() {
        // Null or empty both trigger a reload, so while preferences hold no phone every call goes
        // back to storage.
        if (TextUtils.isEmpty(phone)) {
            phone = AppPreferences.getInstance(CyyApplication.getAppContext()).getRegPhone();
            LogUtils.d(tag, "重新获取电话号码：" + phone);
        }
        return phone;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = AppPreferences.getInstance(CyyApplication.getAppContext()).getToken();
            LogUtils.d(tag, "重新获取token");
        }
        return token;
    }

    public UserDTO getUser() {
        if (user == null) {
            user = AppPreferences.getInstance(CyyApplication.getAppContext()).getUserInfo();
        }
        return user;
    }

    public String getUsername() {
        if (TextUtils.isEmpty(username)) {
            username = AppPreferences.getInstance(CyyApplication.getAppContext()).getUserName();
            LogUtils.d(tag, "重新用户名：" + username);
        }
        return username;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * 用户名是否变更过
     */
    public boolean isUsernameChanged(Context context) {
        if (context == null) {
            return false;
        }
        // With nothing cached in memory there is nothing to compare, so this reports no change
        // rather than reading preferences.
        if (TextUtils.isEmpty(username)) {
            return false;
        }
        // True only when the in-memory username, for example one set by setUsername, differs from
        // the stored one; setUsername does not persist, so the two can diverge.
        String oldUsername = AppPreferences.getInstance(context).getUserName();
        return !username.equals(oldUsername);
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
        // A null token is stored as an empty string but kept as null in memory, so the next
        // getToken reloads from preferences.
        AppPreferences.getInstance(CyyApplication.getAppContext()).setToken(token == null ? "" : token);
    }

    public void saveUser(UserDTO user){
        // A null user is ignored and leaves every cached field unchanged.
        if (user == null) {
            return;
        }
        this.user = user;
        // Phone and username are cached from the user's fields; only the whole user object is
        // written to preferences here.
        setPhone(user.regPhone);
            setUsername(user.username);
        AppPreferences.getInstance(CyyApplication.getAppContext()).setUserInfo(user);
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

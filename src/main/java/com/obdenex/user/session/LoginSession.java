/*
 * Holds the signed-in user's session in one process-wide instance. It caches phone, name, token
 * and user record in memory and backs them with SPManager storage. Getters reload an empty cached
 * value from storage when read. setToken and setUser also write to storage, while the other
 * setters and the login flag change memory only.
 */
package com.obdenex.user.session;

import android.content.Context;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.manager.SPManager;
import com.obdenex.user.dto.UserDTO;

public class LoginSession {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static LoginSession instance = new LoginSession();
    private UserDTO mUserDTO;
    private final String TAG = "LoginSession";
    private LoginSession() {
    }
    public static LoginSession getInstance(){
        return instance;
    }

    /**
     * Kept only in memory and never read from or written to storage here, so it starts false in
     * each new process.
     */
    private boolean login = false;
    private String userName = "";
    private String regPhone = "";
    private String token = "";

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getRegPhone() {
        // TextUtils.isEmpty is true for both null and an empty string, so a stored empty value is
        // read again from storage on every call.
        if(TextUtils.isEmpty(regPhone)) {
            regPhone = SPManager.getInstance(CyyApplication.getContext()).getLogiedPhone();
            LogUtils.d(TAG, "重新获取电话号码："+regPhone);
        }
        return regPhone;
    }

    public void setRegPhone(String regPhone) {
        this.regPhone = regPhone;
    }

    public String getUserName() {
        if(TextUtils.isEmpty(userName)){
            userName = SPManager.getInstance(CyyApplication.getContext()).getLoginedUsername();
            LogUtils.d(TAG, "重新用户名："+userName);

        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        if(TextUtils.isEmpty(token)){
            token = SPManager.getInstance(CyyApplication.getContext()).getLoginedUserToken();
            LogUtils.d(TAG, "重新获取token");
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // A null token is stored as an empty string while the field keeps null, so the next
        // getToken reloads that empty string.
        SPManager.getInstance(CyyApplication.getContext()).setLoginedUserToken(token==null?"":token);
    }

    // 用户信息
    public UserDTO getUser(){
        if (mUserDTO == null){
            mUserDTO = SPManager.getInstance(CyyApplication.getContext()).getUserInfo();
        }
        return mUserDTO;
    }

    public void setUser(UserDTO dto){
        // A null record is ignored, leaving the cache and storage unchanged; otherwise the phone
        // and name caches are refreshed from it before it is stored.
        if (dto == null) return;
        mUserDTO = dto;
        setRegPhone(dto.regPhone);
        setUserName(dto.username);
        SPManager.getInstance(CyyApplication.getContext()).setUserInfo(dto);
    }

    public String getAvatarUrl(){
        if (null==mUserDTO){
            mUserDTO = SPManager.getInstance(CyyApplication.getContext()).getUserInfo();
        }
        return (null==mUserDTO)?null:mUserDTO.avatarUrl;
    }

    public boolean isNeedRemoveSignature(Context context){
        if (context == null) return false;
        // Reads the field directly rather than through getUserName, so nothing is reloaded: false
        // when no name is cached, true only when the cached name differs from the stored one.
        if (TextUtils.isEmpty(userName)) return false;
        return !userName.equals(SPManager.getInstance(context).getLoginedUsername());
    }
}

/*
 * Wraps JPush setup and control. init applies the debug flag and the vendor-channel choice from
 * isThirdPushEnable. It grants collection consent only while SPManager reports the first protocol
 * showing, initialises the SDK, and resumes push if it was stopped. It also binds the registered
 * phone as alias when the session has one. stop halts push until a later init resumes it.
 */
package com.obdenex.impush.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.dradavel.ciara.util.DeviceUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.BuildConfig;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.manager.SPManager;
import com.obdenex.user.session.LoginSession;

import java.util.Set;

/**
 * Jpush Utils
 */

public class JpushUtils {
    private static final String TAG = "JpushUtils";

    /**
     * init jpush
     *
     * @param context
     */
    public static void init(Context context) {
        JPushInterface.setDebugMode(BuildConfig.DEBUG); // 设置开启日志,发布时请关闭日志
        JPushInterface.setThirdPushEnable(context,isThirdPushEnable());
        if(SPManager.getInstance(context).isFirstShowProtocol()){
            JCollectionAuth.setAuth(context,true);
        }
        JPushInterface.init(context);     		    // 初始化 JPush

        if(JPushInterface.isPushStopped(context))
        {
            JPushInterface.resumePush(context);
        }

        if(!TextUtils.isEmpty(LoginSession.getInstance().getRegPhone()))
        {
            setJpushAlias(context,LoginSession.getInstance().getRegPhone());
        }
    }


    /**
     * Sequence numbers passed with each alias or tag call, so JPush's asynchronous result can be
     * matched to the operation.
     */
    public static final int SEQ_SET_ALIAS = 1;
    public static final int SEQ_DELETE_ALIAS = 2;
    public static final int SEQ_SET_TAGS = 3;


    public static void setJpushAlias(Context ctx, String regPhone) {
        if (ctx == null) return;
        LogUtils.d(TAG, "setJpushAlias:" + regPhone);
        // The alias is the raw registered phone; the registration id is then read back and logged.
        JPushInterface.setAlias(ctx, SEQ_SET_ALIAS, regPhone);
        LogUtils.d(TAG,"Jpush RegistrationID:" + JPushInterface.getRegistrationID(ctx));
    }

    public static void deleteAlias(Context ctx) {
        if (ctx == null) return;

        LogUtils.d(TAG, "deleteJpushAlias:" + "release");
        JPushInterface.deleteAlias(ctx, SEQ_DELETE_ALIAS);

    }

    public static void setTags(Context ctx, Set<String> tags) {
        if (ctx == null) return;
        // A null or empty tag set is ignored rather than sent.
        if (tags == null || tags.isEmpty()) return;

        JPushInterface.setTags(ctx, SEQ_SET_TAGS, tags);

    }

    public static boolean isThirdPushEnable() {
        String deviceBarnd = DeviceUtils.getBuildMANUFACTURER();
        // The house build accepts four manufacturer checks, and the other build adds the isXiaomi
        // check. Any other manufacturer returns false.
        if (BaseConfig.isHouseVersion()) {
            //房屋版
            return DeviceUtils.isHuaWei(deviceBarnd)
                    || DeviceUtils.isOppo(deviceBarnd)
                    || DeviceUtils.isVivo(deviceBarnd)
                    || isHonor(deviceBarnd)
            ;

        } else {
            //非房屋
            return DeviceUtils.isHuaWei(deviceBarnd)
                    || DeviceUtils.isXiaomi(deviceBarnd)
                    || DeviceUtils.isOppo(deviceBarnd)
                    || DeviceUtils.isVivo(deviceBarnd)
                    || isHonor(deviceBarnd)
            ;
        }
    }

    /**
     * The literal is compared case-insensitively; a null manufacturer gives false.
     */
    private static boolean isHonor(String deviceBarnd) {
        return "HONOR".equalsIgnoreCase(deviceBarnd);
    }

    /**
     * 停止JPush
     *
     * @param ctx
     */
    public static void stop(Context ctx) {
        // A null context is ignored here, as in the alias and tag methods.
        if (ctx == null) return;
        JPushInterface.stopPush(ctx);
    }
}

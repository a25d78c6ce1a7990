/*
 * Stores the guide's progress in the ciara_white_list preferences through SPUtils: the current
 * step and whether the guide has been completed. WhiteListManager reads both values to decide
 * where to resume and whether to prompt at all.
 */
package com.dradavel.ciara.whitelist;

import android.content.Context;

import com.dradavel.ciara.util.SPUtils;

/**
 * 白名单设置管理类
 */
public class WhiteListSPManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static WhiteListSPManager instance;

    public static WhiteListSPManager getInstance() {
        if (instance == null) {
            instance = new WhiteListSPManager();
        }
        return instance;
    }


    public void setHasTipsToAutoStart(Context context, boolean hasTips) {
        SPUtils.newInstance(context, "ciara_white_list").put("has_tips_to_auto_start", hasTips);
    }

    public boolean isHasTipsToAutoStart(Context context) {
        // Defaults to false, so a fresh install is prompted.
        return SPUtils.newInstance(context, "ciara_white_list").get("has_tips_to_auto_start", false);
    }

    public int getStep(Context context) {
        // Defaults to 1, so the first tap on the intro opens wrappers.get(0).
        return SPUtils.newInstance(context, "ciara_white_list").get("white_list_step", 1);
    }

    public void setStep(Context context, int step) {
        SPUtils.newInstance(context, "ciara_white_list").put("white_list_step", step);
    }
}

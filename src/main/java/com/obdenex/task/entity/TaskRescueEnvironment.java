/*
 * Maps rescue-environment codes to localized labels through string resources.
 */
package com.obdenex.task.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public class TaskRescueEnvironment {

    public static final String NORMAL = "NORMAL"; // 普通拖车环境       原样字符传，没有枚举变化
    public static final String UNDERGROUND = "UNDERGROUND"; //地下环境
    public static final String HIGHRISE = "HIGHRISE"; // 高层环境
    public static final String WADE = "WADE"; // 涉水环境
    public static final String VIADUCT = "VIADUCT"; // 高架下环境
    public static final String HIGHSPEED = "HIGHSPEED"; // 高速公路环境

    public static final String getEnvironmentName(Context context, String environment) {
        if (TextUtils.isEmpty(environment)) {
            return "";
        }
        // The String switch compares with equals, so codes are case-sensitive: "normal" matches no
        // case and is returned unchanged below.
        switch (environment) {
            //普通
            case NORMAL:
                return context.getString(R.string.order_rescue_environment_normal);
            //地下
            case UNDERGROUND:
                return context.getString(R.string.order_rescue_environment_underground);
            //高层
            case HIGHRISE:
                return context.getString(R.string.order_rescue_environment_highrise);
            //涉水
            case WADE:
                return context.getString(R.string.order_rescue_environment_wade);
            //高架下
            case VIADUCT:
                return context.getString(R.string.order_rescue_environment_viaduct);
            //高速路
            case HIGHSPEED:
                return context.getString(R.string.order_rescue_environment_highspeed);

        }

        // Unknown codes come back as the raw code, while null or empty gives ""; context is read
        // only for a known code, so other input never touches it.
        return environment;
    }
}

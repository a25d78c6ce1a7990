/*
 * Wraps the JPush SDK calls the app makes: starting push, choosing vendor channels, and binding or
 * unbinding the device alias and tags. initPush is the entry point. It decides whether vendor push
 * is used, starts the SDK, brings back a stopped service, and re-binds the logged-in phone as the
 * alias. The other methods are thin guarded calls that return quietly when the context is null.
 */
package app.push;

import app.user.LoginSession;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.dradavel.ciara.util.DeviceUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.manager.AppPreferences;

import java.util.Set;

public class JpushUtils {
	private static final String LOG_TAG = "JpushUtils";
	/**
	 * Sequence numbers passed to JPush with each alias or tag request. The SDK hands them back
	 * with the result, so the set-alias, delete-alias and set-tags replies can be told apart.
	 */
	public static final int SET_ALIAS_SEQ = 1;
	public static final int DELETE_ALIAS_SEQ = 2;
	public static final int SET_TAGS_SEQ = 3;

	public static void deleteAlias(Context context) {
		if (context == null) return;

		LogUtils.d(LOG_TAG, "deleteJpushAlias:release");
		JPushInterface.deleteAlias(context, DELETE_ALIAS_SEQ);
	}

	public static void initPush(Context context) {
		// Vendor push must be chosen before JPushInterface.init below, because it is decided from
		// the device maker by useThirdPush.
		JPushInterface.setDebugMode(false);
		JPushInterface.setThirdPushEnable(context, JpushUtils.useThirdPush());
		AppPreferences appPreferences = AppPreferences.getInstance(context);
		// Collection authorization is granted only while isFirstShowProtocol() is true; otherwise
		// it is left unchanged.
		if (appPreferences.isFirstShowProtocol()) {
			JCollectionAuth.setAuth(context, true);
		}
		JPushInterface.init(context);
		// A service stopped earlier through stopPushService stays stopped after init, so it is
		// resumed here.
		if (JPushInterface.isPushStopped(context)) {
			JPushInterface.resumePush(context);
		}
		// Nothing is bound for a logged-out user, because an empty phone skips setAlias.
		if (!TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
			JpushUtils.setAlias(context, LoginSession.getInstance().getPhone());
		}
	}

	private static boolean isHonorBrand(String manufacturer) {
		return "HONOR".equalsIgnoreCase(manufacturer);
	}

	public static boolean useThirdPush() {
		String manufacturer = DeviceUtils.getBuildMANUFACTURER();
		// The two lists differ only in Xiaomi, which gets vendor push only when the up API is
		// disabled. Honor is matched by a case-insensitive name compare, so "honor" and "HONOR"
		// both qualify.
		if (UrlUtils.isUpApiEnabled()) {
			return DeviceUtils.isHuaWei(manufacturer)
					|| DeviceUtils.isOppo(manufacturer)
					|| DeviceUtils.isVivo(manufacturer)
					|| isHonorBrand(manufacturer);
		} else {
			return DeviceUtils.isHuaWei(manufacturer)
					|| DeviceUtils.isXiaomi(manufacturer)
					|| DeviceUtils.isOppo(manufacturer)
					|| DeviceUtils.isVivo(manufacturer)
					|| isHonorBrand(manufacturer);
		}
	}

	public static void setAlias(Context context, String alias) {
		if (context == null) return;

		LogUtils.d(LOG_TAG, "setJpushAlias:" + alias);
		JPushInterface.setAlias(context, SET_ALIAS_SEQ, alias);
		LogUtils.d(LOG_TAG, "Jpush RegistrationID:" + JPushInterface.getRegistrationID(context));
	}

	public static void setTags(Context context, Set<String> tags) {
		if (context == null) return;
		if (tags == null || tags.isEmpty()) return;
		JPushInterface.setTags(context, SET_TAGS_SEQ, tags);
	}

	public static void stopPushService(Context context) {
		if (context == null) return;
		JPushInterface.stopPush(context);
	}

}

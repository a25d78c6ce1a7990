/*
 * Builds a list of WhiteListWrapper entries, each pairing an Intent that opens a vendor or system
 * settings screen with an int type code, plus user-facing Chinese texts that tell the user what to
 * switch on there. buildWhiteList adds candidate intents, some only for certain manufacturers or
 * SDK levels, then hands the list to applyWhiteListOptions. That method drops entries whose intent
 * cannot be opened and fills optionType, title and content according to the type. If nothing
 * survives, a single generic prompt entry is returned instead. getAppLabel caches this app's label
 * in a static field that every text reuses. getManufacturerWhiteList is independent: it returns
 * text-only entries picked by manufacturer checks, with no intents and no filtering.
 */
package com.obdenex.common.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.dradavel.ciara.util.DeviceUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.manager.dto.WhiteListWrapper;
import com.obdenex.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 *
 * def:适配各个厂商手机
 *
 * </pre>
 */

public class BatteryWhiteListBuilder {

    /**
     * 忽略电池优化
     */
    public static final int TYPE_IGNORE_BATTERY_OPTIMIZATION = 118;

    /**
     * Doze保护白名单
     */
    private static final int TYPE_DOZE_IGNORE = 0x62;

    /**
     * 华为设置
     */
    private static final int TYPE_HUAWEI_AUTO_START = 0x63;

    /**
     * 锁屏清理白名单
     */
    private static final int TYPE_LOCK_CLEAN_WHITELIST = 0x64;

    /**
     * miui
     */
    private static final int TYPE_AUTO_START_MIUI = 0x65;

    /**
     * 隐藏应用分配
     */
    private static final int TYPE_HIDDEN_APPS_CONFIG = 0x66;

    /**
     * 后台自动运行管理
     */
    private static final int TYPE_SAMSUNG_AUTO_RUN = 0x67;

    /**
     * 保留后台运行
     */
    private static final int TYPE_MEIZU_BACKGROUND_KEEP = 0x68;

    /**
     * 后台耗电
     */
    private static final int TYPE_MEIZU_KEEP_ALIVE_POWER = 0x69;

    /**
     * coloros
     */
    private static final int TYPE_COLOROS_AUTO_START = 0x6A;

    /**
     * 未监视的应用程序
     */
    private static final int TYPE_SAMSUNG_UNMONITORED = 0x6B;

    /**
     * coloros
     */
    private static final int TYPE_COLOR_AUTO_START = 0x6C;

    /**
     * 权限管理
     */
    private static final int TYPE_VIVO_PERMISSION = 0x6D;

    /**
     * gionee 应用自启和绿色后台白名单
     */
    private static final int TYPE_GIONEE_GREEN_WHITELIST = 0x6E;

    /**
     * 自启动
     */
    private static final int TYPE_LETV_AUTOBOOT = 0x6F;

    /**
     * 应用保护
     */
    private static final int TYPE_LETV_BACKGROUND_PROTECT = 0x70;

    /**
     * 应用自启动
     */
    private static final int TYPE_YULONG_AUTO_START = 0x71;

    /**
     * 后台管理
     */
    private static final int TYPE_LENOVO_BACKGROUND = 0x72;

    /**
     * 后台耗电优化
     */
    private static final int TYPE_LENOVO_BATTERY_OPTIMIZE = 0x73;

    /**
     * 自启动管理
     */
    private static final int TYPE_ZTE_AUTO_RUN = 0x74;

    /**
     * 锁屏清理白名单
     */
    private static final int TYPE_ZTE_CLEAR_SETTINGS = 0x75;


    /**
     * OPPO 应用自启动
     */
    private static final int TYPE_COLOROS_APP_AUTO_START = 0x78;

    /**
     * 后台高耗电
     */
    public static final int TYPE_VIVO_HIGH_POWER = 0x79;

    /**
     * 后台高耗电
     */
    public static final int TYPE_VIVO_ABE_UI_HIGH_POWER = 0x7A;

    /**
     * 权限管理
     */
    private static final int TYPE_VIVO_PURVIEW = 0x7B;

    /**
     * 权限管理
     */
    private static final int TYPE_VIVO_IQOO_MAIN_GUIDE = 0x7C;

    /**
     * 后台高耗电
     */
    private static final int TYPE_BACKGROUND_HIGH_POWER = 0x7D;


    /**
     * These public types continue the numbering after 0x7D (125) as 126 to 129 and 132.
     */
    public static final int TYPE_BACKGROUND_BATTERY_MANAGE = 126;
    public static final int TYPE_BACKGROUND_BEHAVIOR = 127;
    public static final int TYPE_APP_START_MANAGER = 128;
    public static final int TYPE_APP_START_MANAGER_ALT = 129;
    /**
     * Used only for the fallback entry that buildWhiteList creates after filtering. It has no case
     * in applyWhiteListOptions, so its texts are set where it is built.
     */
    public static final int TYPE_BATTERY_OPTIMIZATION_PROMPT = 132;

    /**
     * Static, so it is shared by every instance. It stays null until the first getAppLabel call
     * and is never reset in this class, so later calls return the first value found.
     */
    private static String cachedAppLabel;

    /**
     * Accepts any intent whose action starts with "android.settings" without a lookup, for example
     * Settings.ACTION_SETTINGS ("android.settings.SETTINGS"). Every other intent must resolve to
     * an activity through PackageManager, and that activity must be exported. An intent built only
     * from a ComponentName has a null action, which TextUtils.isEmpty treats as empty, so it
     * always takes the lookup path.
     */
    private boolean isIntentResolvable(Intent intent) {
        if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().startsWith("android.settings")) {
            return true;
        }
        // The application context is used, so callers need no Context argument and the check does
        // not depend on any Activity.
        PackageManager pm = CyyApplication.getAppContext().getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.GET_SIGNATURES);
        // A non-exported activity of another app cannot be started from here, so such entries are
        // rejected just as if they did not resolve.
        return resolveInfo != null && resolveInfo.activityInfo.exported;
    }

    /**
     * Works on the given list in place. In a single pass it removes entries that cannot be opened
     * and writes the display fields of those that remain, according to their type. The relative
     * order of the survivors is kept, so the order set by buildWhiteList is the order the caller
     * sees. Types with no matching case stay in the list with their fields left untouched.
     */
    private void applyWhiteListOptions(ArrayList<WhiteListWrapper> whiteList) {
        Iterator<WhiteListWrapper> iterator = whiteList.iterator();
        while (iterator.hasNext()) {
            WhiteListWrapper wrapper = iterator.next();

            //exists an Intent can be call
            if (!isIntentResolvable(wrapper.intent)) {
                // Removal goes through the iterator, because removing from the list itself inside
                // this loop would throw ConcurrentModificationException. For example, on a device
                // without com.meizu.safe both Meizu entries disappear here.
                iterator.remove();
                continue;
            }

            // Each case sets a short optionType label, a title and step-by-step content, with the
            // app label spliced in through getAppLabel. After the first call, that label comes
            // from the cache.
            switch (wrapper.type) {
                case TYPE_AUTO_START_MIUI:
                case TYPE_COLOROS_AUTO_START:
                case TYPE_COLOR_AUTO_START:
                case TYPE_LETV_AUTOBOOT:
                case TYPE_ZTE_AUTO_RUN: {
                    // The five auto-start types from different vendors share one text that sends
                    // the user to the auto-start manager and asks them to turn on this app's
                    // switch.
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "的自启动";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『自启动管理』中，将" + getAppLabel() + "对应的开关打开。";
                }
                break;
                case TYPE_SAMSUNG_AUTO_RUN: {
                    // The Samsung launcher entry opens the smart manager's main page, so this text
                    // adds the memory tab and auto-start tab steps that lead to the switch.
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "的自启动";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『智能管理器』中，点击『内存』，选择『自启动应用程序』选项卡，将 "
                            + getAppLabel() + " 对应的开关打开。";
                }
                break;
                case TYPE_MEIZU_BACKGROUND_KEEP: {
                    wrapper.optionType = "保持后台运行";
                    wrapper.title = "请允许" + getAppLabel() + "后台运行";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的应用信息界面中，将『后台管理』选项更改为『保持后台运行』。";
                }
                break;
                case TYPE_MEIZU_KEEP_ALIVE_POWER: {
                    wrapper.optionType = "保持后台运行";
                    wrapper.title = "请允许" + getAppLabel() + "保持后台运行";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『待机耗电管理』中，将" + getAppLabel() + "对应的开关打开。";
                }
                break;
                case TYPE_VIVO_PERMISSION:
                // Both vivo permission screens get the same text. It asks the user to enable every
                // permission and to enter the single-permission settings if that option exists.
                case TYPE_VIVO_PURVIEW: {
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "的自启动";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『权限管理』中，找到 " + getAppLabel()
                            + " (如果存在选项『单项权限设置』，则点击进入)， 然后开启所有权限开关来保证程序的正常运行。";
                }
                break;
                case TYPE_YULONG_AUTO_START: {
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "的自启动";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『酷管家』中，找到『软件管理』->『自启动管理』，取消勾选 "
                            + getAppLabel() + "，将 " + getAppLabel() + " 的状态改为『已允许』。";
                }
                break;
                case TYPE_LETV_BACKGROUND_PROTECT: {
                    wrapper.optionType = "禁止被自动清理";
                    wrapper.title = "需要禁止" + getAppLabel() + "被自动清理";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『应用保护』中，将" + getAppLabel() + "对应的开关关闭。";
                }
                break;
                case TYPE_LENOVO_BACKGROUND: { //后台管理
                    wrapper.optionType = "允许后台运行";
                    wrapper.title = "请允许" + getAppLabel() + "的后台运行";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『后台管理』中，分别找到『后台自启』、『后台 GPS』和『后台运行』，将 "
                            + getAppLabel() + " 对应的开关打开。";
                }
                break;

                case TYPE_HIDDEN_APPS_CONFIG: {
                    wrapper.optionType = "关闭神隐模式";
                    wrapper.title = "需要关闭" + getAppLabel() + "的神隐模式";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的" + getAppLabel() + "神隐模式设置中，" + "选择『无限制』。";
                }
                break;


                case TYPE_SAMSUNG_UNMONITORED: {
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "的自启动";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『电池』页面中，点击『未监视的应用程序』->『添加应用程序』，勾选 "
                            + getAppLabel() + "，然后点击『完成』。";
                }
                break;
                case TYPE_ZTE_CLEAR_SETTINGS:
                case TYPE_LOCK_CLEAN_WHITELIST: {
                    wrapper.optionType = "加入锁屏清理白名单";
                    wrapper.title = "请将" + getAppLabel() + "加入锁屏清理白名单";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『锁屏清理』列表中，将" + getAppLabel() + "对应的开关打开。";
                }
                break;
                case TYPE_LENOVO_BATTERY_OPTIMIZE: { //后台耗电优化
                    wrapper.optionType = "关闭后台耗电优化";
                    wrapper.title = "需要关闭" + getAppLabel() + "的后台耗电优化";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『后台耗电优化』中，将" + getAppLabel() + "对应的开关关闭。";
                }
                break;

                // The wording depends on the platform level. From N upward the user is sent to
                // both the auto-start and the associated-start managers; below N only the
                // auto-start manager is named.
                case TYPE_COLOROS_APP_AUTO_START: {
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "的后台运行";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wrapper.content = "请点击『去设置』"
                                + "，在弹出的『权限隐私』中，分别进入『自启动管理』和『关联启动管理』，找到 " + getAppLabel() + " 并将对应的开关打开。";
                    } else {
                        wrapper.content = "请点击『去设置』"
                                + "，在弹出的『权限隐私』中，进入『自启动管理』，找到 " + getAppLabel() + " 并将对应的开关打开。";
                    }
                }
                break;

                case TYPE_DOZE_IGNORE:
                {
                    // Only optionType is written for this type; title and content are left as they
                    // were.
                    wrapper.optionType = "DOZE忽略电池优化";
                }
                break;

                case TYPE_HUAWEI_AUTO_START: {
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "自启动";
                    // From O upward the text describes the startup manager with manual management
                    // and all permissions on. Below O it describes the older auto-start switch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        wrapper.content = "请点击『去设置』"
                                + "，在弹出的『启动管理』中，找到"
                                + getAppLabel()
                                + "改为手动管理并开启所有权限。";
                    } else {
                        wrapper.content = "请点击『去设置』"
                                + "，在弹出的『自启管理』中，开启"
                                + getAppLabel() + "对应的开关，并设置允许。";
                    }
                }
                break;

                case TYPE_VIVO_IQOO_MAIN_GUIDE:
                    // optionType and title are fixed; only content varies with the branches below.
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + getAppLabel() + "的自启动";
                    // The wording depends on the installed com.iqoo.secure version and the
                    // platform level. For example, "5.3.0" splits into "5", "3" and "0" and takes
                    // the first branch, as does "10.0.1". "5.2.1" takes the second branch, and
                    // "4.x" takes the shorter 权限管理 text.
                    try {
                        // getPackageInfo throws NameNotFoundException when com.iqoo.secure is not
                        // installed. That case falls through to the catch and gets the shorter
                        // permission-manager text.
                        PackageInfo packageInfo = CyyApplication.getAppContext().getPackageManager().getPackageInfo("com.iqoo.secure", 0);
                        String versionName = packageInfo.versionName;
                        String[] versions = versionName.split("\\.");
                        // The parts are compared as strings, so "10".compareTo("5") is negative.
                        // The length check makes any major part of two or more characters count as
                        // at least 5. A single-character major passes only if it sorts at or above
                        // "5".
                        if (versions[0].length() > 1 || versions[0].compareTo("5") >= 0) {
                            // Any major other than "5" that reached this point gets the newest
                            // wording. For major "5", a minor of two characters ("5.12") or one at
                            // or above "3" ("5.3") also gets it.
                            if (!versions[0].equals("5") || versions[1].length() > 1 || versions[1].compareTo("3") >= 0) {
                                // From O upward the newest wording adds the step of opening the
                                // single-permission settings before switching everything on.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->『权限管理』，选择『应用』，找到 " + getAppLabel() + ",选择『单项权限设置』并开启所有开关";
                                } else {
                                    wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->『权限管理』，选择『应用』，找到 " + getAppLabel() + "并开启所有开关";

                                }
                            } else if (versions[1].compareTo("2") >= 0) {
                                // Only minor "2" can get here, because minors from "3" up were
                                // taken above. "5.2.1" gets the newer text and "5.2.0" the shorter
                                // one. A two-part string such as "5.2" has no versions[2], so it
                                // throws ArrayIndexOutOfBoundsException and is caught below.
                                if (versions[2].compareTo("1") >= 0) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->『权限管理』，选择『应用』，找到 " + getAppLabel() + ",选择『单项权限设置』并开启所有开关";
                                    } else {
                                        wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->『权限管理』，选择『应用』，找到 " + getAppLabel() + "并开启所有开关";
                                    }
                                } else {
                                    wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + getAppLabel() + "并开启所有开关";
                                }
                            } else {
                                // A major of "5" with minor "0" or "1", such as "5.1.4", gets the
                                // shorter permission-manager text.
                                wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + getAppLabel() + "并开启所有开关";
                            }
                        } else if (versions[0].equals("4")) {
                            wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + getAppLabel() + "并开启所有开关";
                        } else {
                            // A single-character major below "5" other than "4", for example
                            // "3.0", points the user to the software manager's auto-start screen.
                            wrapper.content = "请点击『去设置』，在弹出界面中，找到『软件管理』->『自启动管理』，找到 " + getAppLabel() + "并开启开关";
                        }
                    } catch (PackageManager.NameNotFoundException | ArrayIndexOutOfBoundsException e) {
                        // Both a missing package and a version string with too few parts end here
                        // and fall back to the shorter permission-manager wording, so content is
                        // still set.
                        e.printStackTrace();
                        wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + getAppLabel() + "并开启所有开关";
                    }
                    break;
                case TYPE_VIVO_HIGH_POWER:
                case TYPE_VIVO_ABE_UI_HIGH_POWER: {
                    // Both vivo high-power screens share one text about the background high-power
                    // list. TYPE_BACKGROUND_HIGH_POWER below differs only in sending the user
                    // through Settings first.
                    wrapper.optionType = "允许后台运行";
                    wrapper.title = "请允许" + getAppLabel() + "的后台运行";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『后台高耗电』中，将" + getAppLabel() + "对应的开关打开。";
                }
                break;

                case TYPE_GIONEE_GREEN_WHITELIST: {
                    wrapper.optionType = "加入应用自启和绿色后台白名单";
                    wrapper.title = getAppLabel() + " 需要加入应用自启和绿色后台白名单";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『系统管家』中，分别找到『应用管理』->『应用自启』和『绿色后台』->『清理白名单』，将 "
                            + getAppLabel() + " 添加到白名单。";
                }
                break;

                case TYPE_BACKGROUND_HIGH_POWER: {
                    wrapper.optionType = "允许后台运行";
                    wrapper.title = "请允许" + getAppLabel() + "的后台运行";
                    wrapper.content = "请点击『去设置』"
                            + "，在弹出的『设置』中，找到『电池』->『后台高耗电』，找到"
                            + getAppLabel() + "并开启对应的开关。";
                }
                break;

                case TYPE_BACKGROUND_BATTERY_MANAGE: {
                    wrapper.optionType = "后台耗电管理";
                    wrapper.title = "请允许" + getAppLabel() + "后台耗电管理";
                    // This entry's intent is the plain settings action, so the text itself carries
                    // the path. It offers two alternative routes to the battery screen, joined by
                    // "或者".
                    wrapper.content = "请点击『设置』，在弹出的页面找到并点击『电池』，"
                            + "找到电池管理，点击『后台耗电管理』，找到"
                            + getAppLabel() + "并选择『允许后台高耗电』。"

                            + "\n\n或者:"

                            + "请点击『设置』，在弹出的页面找到并点击『电池』，"
                            + "选择『后台耗电管理』，找到"
                            + getAppLabel() + "进入『智能关怀』"
                            + "并选择『允许后台高耗电』。";
                }
                break;

                case TYPE_BACKGROUND_BEHAVIOR: {
                    wrapper.optionType = "后台行为";
                    wrapper.title = "需要打开" + getAppLabel() + "的后台耗电管理";
                    wrapper.content = "请点击『设置』，在弹出的页面找到并点击『电池』，"
                            + "找到省电设置，点击『应用耗电管理』，找到"
                            + getAppLabel() + "打开『允许后台行为』。";
                }
                break;

                case TYPE_APP_START_MANAGER: {
                    wrapper.optionType = "应用启动";
                    wrapper.title = "需要打开" + getAppLabel() + "的应用启动管理";
                    // Used for the honor entry. Turning off automatic management for the app
                    // raises a manual-management dialog, where the text asks for three switches to
                    // be on.
                    wrapper.content = "请点击『设置』，在弹出的页面找到并点击『电池』，"
                            + "找到并点击『应用启动管理』，找到"
                            + getAppLabel() + "关闭开关，弹出『手动管理』，"
                            + "把『允许自启动』,『允许后台行为』,『允许后台活动』这三项开关设置为打开状态。";
                }
                break;

                case TYPE_APP_START_MANAGER_ALT: {
                    wrapper.optionType = "应用启动";
                    wrapper.title = "需要打开" + getAppLabel() + "的应用启动管理";
                    // This type is used for the Huawei settings entry on Q and above. It gives the
                    // same instructions as TYPE_APP_START_MANAGER plus a second route through the
                    // app's own startup entry.
                    wrapper.content = "请点击『设置』，在弹出的页面找到并点击『电池』，"
                            + "找到并点击『应用启动管理』，找到"
                            + getAppLabel() + "关闭开关，弹出『手动管理』，"
                            + "把『允许自启动』,『允许后台行为』,『允许后台活动』这三项开关设置为打开状态。"

                            + "\n\n或者:"

                            + "请点击『设置』，在弹出的页面找到并点击『电池』"
                            + "找到" + getAppLabel() + "点击『启动管理』关闭开关，"
                            + "弹出『手动管理』，把『允许自启动』,『允许后台行为』,"
                            + "『允许后台活动』这三项开关设置为打开状态。";
                }
                break;

                case TYPE_IGNORE_BATTERY_OPTIMIZATION: {
                    wrapper.optionType = "忽略电池优化设置";
                    // From O upward two alternative routes are offered; below O there is one route
                    // named after the older screen title.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        wrapper.title = "请允许" + getAppLabel() + "忽略电池优化设置";
                        wrapper.content = "请点击『去设置』"
                                + "，在弹出的『电池优化』中，选择『所有应用』，找到"
                                + getAppLabel() + "并设置为不允许。"
                                + "\n\n或者:"
                                + "请点击『去设置』，在弹出的『忽略电池优化』中，选择『所有应用』，找到"
                                + getAppLabel() + "并设置为允许。";

                    } else {
                        wrapper.title = "请允许" + getAppLabel() + "忽略耗电优化设置";
                        wrapper.content = "请点击『去设置』"
                                + "，在弹出的『忽略耗电优化』中，选择『所有应用』，找到"
                                + getAppLabel() + "并设置为允许。";
                    }
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Looks up this app's own package label the first time the cache is still null. If the lookup
     * throws NameNotFoundException, the package name is cached instead. Either way a non-null
     * string is stored and returned, and later calls skip the PackageManager lookup.
     */
    public static String getAppLabel() {
        if (cachedAppLabel == null) {
            try {
                PackageManager pm = CyyApplication.getAppContext().getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(CyyApplication.getAppContext().getPackageName(), 0);
                cachedAppLabel = pm.getApplicationLabel(ai).toString();
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
                cachedAppLabel = CyyApplication.getAppContext().getPackageName();
            }
        }

        return cachedAppLabel;
    }

    /**
     * Returns the versionName of the given package. Any exception during the lookup is logged and
     * turns into the initial empty string.
     */
    public static String getVersionName(String packageName) {
        PackageManager pm = CyyApplication.getAppContext().getPackageManager();
        String versionName = "";
        try {
            versionName = pm.getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Builds a new list on each call, and the order of the add calls is the order of the result
     * after filtering. Some entries are added only after a manufacturer and SDK check; others are
     * added on every device and rely on the resolvability filter to drop them. If filtering leaves
     * nothing, a single fallback entry is returned, so the result is never empty.
     */
    public ArrayList<WhiteListWrapper> buildWhiteList() {
        ArrayList<WhiteListWrapper> whiteList = new ArrayList<>();

        // This block matches any manufacturer string that contains "huawei". The switch near the
        // end of the method needs an exact match.
        if (DeviceInfo.getManufacturer().contains("huawei")) {
            Intent intent = new Intent();
            // Below M the vendor action is used. From M upward an explicit component is used: the
            // app-control activity when the SDK is from O up to but not including P (for example
            // 27), and the normal startup list otherwise (for example 24 or 28).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String componentName = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        componentName = "com.huawei.systemmanager.appcontrol" +
                                ".activity.StartupAppControlActivity";
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        componentName = null;
                    }
                }
                intent.setComponent(new ComponentName("com.huawei.systemmanager", componentName));
            } else {
                intent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");
            }
            whiteList.add(new WhiteListWrapper(intent, TYPE_HUAWEI_AUTO_START));
            // On Q and above a second entry is added with the plain settings action.
            // isIntentResolvable accepts that action unconditionally, so this entry always
            // survives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent = new Intent();
                intent.setAction("android.settings.SETTINGS");
                whiteList.add(new WhiteListWrapper(intent, TYPE_APP_START_MANAGER_ALT));
            }
        }

        // The MIUI, Samsung and Meizu entries are added on every device. Filtering later keeps
        // them only where the target activity exists and is exported.
        Intent miuiSecurityIntent = new Intent();
        miuiSecurityIntent.setAction("miui.intent.action.OP_AUTO_START");
        miuiSecurityIntent.addCategory(Intent.CATEGORY_DEFAULT);
        whiteList.add(new WhiteListWrapper(miuiSecurityIntent, TYPE_AUTO_START_MIUI));

        Intent miuiPowerKeeperIntent = new Intent();
        miuiPowerKeeperIntent.setComponent(
                new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        // Besides this app's package name, the cached label is passed as an extra, so the first
        // getAppLabel lookup can happen here during building.
        miuiPowerKeeperIntent.putExtra("package_name", CyyApplication.getAppContext().getPackageName());
        miuiPowerKeeperIntent.putExtra("package_label", getAppLabel());
        whiteList.add(new WhiteListWrapper(miuiPowerKeeperIntent, TYPE_HIDDEN_APPS_CONFIG));

        // getLaunchIntentForPackage returns null when the package has no launchable activity, and
        // only then is the entry skipped. A non-null launch intent still goes through the filter.
        Intent samSungIntent = CyyApplication.getAppContext().getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm");
        if (samSungIntent != null) {
            whiteList.add(new WhiteListWrapper(samSungIntent, TYPE_SAMSUNG_AUTO_RUN));
        }

        Intent samSungIntent2 = new Intent();
        samSungIntent2.setComponent(new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.battery.BatteryActivity"));
        whiteList.add(new WhiteListWrapper(samSungIntent2, TYPE_SAMSUNG_UNMONITORED));

        Intent meiZuSecurityIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        meiZuSecurityIntent.addCategory(Intent.CATEGORY_DEFAULT);
        meiZuSecurityIntent.putExtra("packageName", CyyApplication.getAppContext().getPackageName());
        whiteList.add(new WhiteListWrapper(meiZuSecurityIntent, TYPE_MEIZU_BACKGROUND_KEEP));

        Intent meiZuIntent = new Intent();
        meiZuIntent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"));
        whiteList.add(new WhiteListWrapper(meiZuIntent, TYPE_MEIZU_KEEP_ALIVE_POWER));
        // The ColorOS privacy entry is always added. When it cannot be opened, the filter will
        // drop it, so a replacement is picked now: the coloros startup list if it resolves,
        // otherwise the older color startup list, added unchecked and left for the filter. At most
        // one of the three auto-start entries survives.
        if (DeviceInfo.getManufacturer().contains("oppo")) {
            Intent intent1 = new Intent();
            intent1.setClassName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
            whiteList.add(new WhiteListWrapper(intent1, TYPE_COLOROS_APP_AUTO_START));
            if (!isIntentResolvable(intent1)) {
                Intent colorsIntent = new Intent();
                colorsIntent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                if (isIntentResolvable(colorsIntent)) {
                    whiteList.add(new WhiteListWrapper(colorsIntent, TYPE_COLOROS_AUTO_START));
                } else {
                    Intent colorIntent = new Intent();
                    colorIntent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.startup.StartupAppListActivity"));
                    whiteList.add(new WhiteListWrapper(colorIntent, TYPE_COLOR_AUTO_START));
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent tmpIntent = new Intent();
                tmpIntent.setAction("android.settings.SETTINGS");
                // Being a settings action, it always survives the filter.
                whiteList.add(new WhiteListWrapper(tmpIntent, TYPE_BACKGROUND_BEHAVIOR));
            }
        }

        // The vivo high-power entry prefers the abe activity. When that does not resolve, O and
        // above fall back to the plain settings action, which always survives, and below O the
        // abeui activity is added without a check.
        if (DeviceInfo.getManufacturer().contains("vivo")) {
            Intent abeIntent = new Intent();
            abeIntent.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
            if (isIntentResolvable(abeIntent)) {
                whiteList.add(new WhiteListWrapper(abeIntent, TYPE_VIVO_HIGH_POWER));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    abeIntent = new Intent(Settings.ACTION_SETTINGS);
                    whiteList.add(new WhiteListWrapper(abeIntent, TYPE_BACKGROUND_HIGH_POWER));
                } else {
                    abeIntent = new Intent();
                    abeIntent.setComponent(new ComponentName("com.vivo.abeui", "com.vivo.abeui.highpower.ExcessivePowerManagerActivity"));
                    whiteList.add(new WhiteListWrapper(abeIntent, TYPE_VIVO_ABE_UI_HIGH_POWER));
                }
            }

            // The permission screens are tried in reverse order of creation: MainGuideActivity
            // first, then the safeguard tab, then the permissionmanager tab. The last one is added
            // unchecked and may be dropped by the filter.
            Intent intent1 = new Intent();
            intent1.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity"));
            Intent intent2 = new Intent();
            intent2.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity"));
            Intent intent3 = new Intent();
            intent3.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity"));
            if (isIntentResolvable(intent3)) {
                whiteList.add(new WhiteListWrapper(intent3, TYPE_VIVO_IQOO_MAIN_GUIDE));
            } else {
                if (isIntentResolvable(intent2)) {
                    whiteList.add(new WhiteListWrapper(intent2, TYPE_VIVO_PURVIEW));
                } else {
                    whiteList.add(new WhiteListWrapper(intent1, TYPE_VIVO_PERMISSION));
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent tmpIntent = new Intent();
                tmpIntent.setAction("android.settings.SETTINGS");
                whiteList.add(new WhiteListWrapper(tmpIntent, TYPE_BACKGROUND_BATTERY_MANAGE));
            }
        }

        // Honor gets only a settings-action entry on Q and above. Below Q this block adds nothing.
        if (DeviceInfo.getManufacturer().contains("honor")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent3 = new Intent();
                intent3.setAction("android.settings.SETTINGS");
                whiteList.add(new WhiteListWrapper(intent3, TYPE_APP_START_MANAGER));
            }
        }

        // The Gionee, LeTV, Yulong, Lenovo and ZTE entries are added on every device and depend
        // entirely on the filter to disappear where those packages are absent.
        Intent intent1 = new Intent();
        intent1.setComponent(new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity"));
        whiteList.add(new WhiteListWrapper(intent1, TYPE_GIONEE_GREEN_WHITELIST));

        Intent intent2 = new Intent();
        intent2.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
        whiteList.add(new WhiteListWrapper(intent2, TYPE_LETV_AUTOBOOT));

        Intent intent3 = new Intent();
        intent3.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity"));
        whiteList.add(new WhiteListWrapper(intent3, TYPE_LETV_BACKGROUND_PROTECT));

        Intent intent4 = new Intent();
        intent4.setComponent(new ComponentName("com.yulong.android.security", "com.yulong.android.security.ui.activity.MainActivity"));
        whiteList.add(new WhiteListWrapper(intent4, TYPE_YULONG_AUTO_START));

        Intent intent5 = new Intent();
        intent5.setComponent(new ComponentName("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity"));
        whiteList.add(new WhiteListWrapper(intent5, TYPE_LENOVO_BACKGROUND));

        Intent intent6 = new Intent();
        intent6.setComponent(new ComponentName("com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity"));
        whiteList.add(new WhiteListWrapper(intent6, TYPE_LENOVO_BATTERY_OPTIMIZE));

        Intent intent7 = new Intent();
        intent7.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"));
        whiteList.add(new WhiteListWrapper(intent7, TYPE_ZTE_AUTO_RUN));

        Intent intent8 = new Intent();
        intent8.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity"));
        whiteList.add(new WhiteListWrapper(intent8, TYPE_ZTE_CLEAR_SETTINGS));

        String manufacturer = DeviceInfo.getManufacturer();
        // The switch compares the whole string with equals, so it matches only when
        // getManufacturer returns exactly "huawei". A value such as "huawei tech" passes the
        // contains check above but not this case.
        switch (manufacturer) {
            case "huawei":
                // From N upward the high-power applications activity is added only if
                // queryIntentActivities finds a matching activity. It is also skipped when the app
                // already ignores battery optimizations, so the entry disappears on the next build
                // once the user has granted this.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent huaweiBatteryIntent = new Intent();
                    huaweiBatteryIntent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$HighPowerApplicationsActivity"));
                    final PackageManager packageManager = CyyApplication.getAppContext().getPackageManager();
                    final List<ResolveInfo> resolveInfoList = packageManager
                            .queryIntentActivities(huaweiBatteryIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (resolveInfoList != null && resolveInfoList.size() > 0) {
                        PowerManager batteryManager = (PowerManager) CyyApplication.getAppContext()
                                .getSystemService(Context.POWER_SERVICE);
                        if (batteryManager != null
                                && !batteryManager.isIgnoringBatteryOptimizations(CyyApplication.getAppContext().getPackageName())) {
                            whiteList.add(new WhiteListWrapper(huaweiBatteryIntent, TYPE_IGNORE_BATTERY_OPTIMIZATION));
                        }
                    }
                }
                break;

            default:
                break;
        }

        // Filtering and text filling must run before the emptiness check, because the check has to
        // count only entries that survived. The fallback is added afterwards, so it is not subject
        // to the resolvability test.
        applyWhiteListOptions(whiteList);

        if (whiteList.isEmpty()) {
            // The fallback carries an Intent with no action or component. Its type has no case in
            // applyWhiteListOptions, so all three texts are set right here.
            WhiteListWrapper wrapper = new WhiteListWrapper(new Intent(), TYPE_BATTERY_OPTIMIZATION_PROMPT);
            wrapper.optionType = "前去电量优化页面:";
            wrapper.title = "需要同意" + getAppLabel()
                    + "不受电池电量优化影响.";
            wrapper.content = "请点击『去设置』，在弹出的"
                    + getAppLabel()
                    + "页面中，选择对应设置。";
            whiteList.add(wrapper);
        }

        return whiteList;
    }

    /**
     * Returns text-only entries, using the two-argument WhiteListWrapper constructor, for the
     * manufacturer reported by DeviceUtils. Each vendor check is a separate if, so every predicate
     * that matches appends its group in the order shown. When none matches, the list comes back
     * empty, with no fallback. The app name is written into the texts rather than taken from
     * getAppLabel.
     */
    public List<WhiteListWrapper> getManufacturerWhiteList() {
        List<WhiteListWrapper> whiteListWrappers = new ArrayList<>();
        String manufacturer = DeviceUtils.getBuildMANUFACTURER();

        //1 如果华为手机
        if (DeviceUtils.isHuaWei(manufacturer)) {
            // Huawei gets three entries: keeping mobile data always connected, allowing high power
            // use, and allowing associated start. Each lists alternative routes separated by blank
            // lines.
            whiteListWrappers.add(new WhiteListWrapper(
                    "允许始终连接数据业务",
                    "方式一，打开手机【设置】，点击【无线和网络】，点击【移动网络】，点击【高级】，打开【始终连接数据业务】\n"
                            + "\n方式二，打开手机【设置】，顶部搜索【始终连接数据业务】打开\n"
                            + "\n方式三，打开手机【设置】，找到【电池】，点击右上角【齿轮】，点击【休眠时联网】，点击【设置保持WLAN连接】，打开【始终打开数据业务】\n"

            ));

            whiteListWrappers.add(new WhiteListWrapper(
                    "允许高耗电",
                    "方式一，打开手机【设置】，点击【应用和通知】，点击【应用管理】，点击下面的齿轮【设置】，点击【应用权限】，点击【电池优化】中，选择【所有应用】，" +
                            "找到【援者】并设置为【不允许】（后台高耗电）\n" +
                            "\n方式二，打开【设置】，顶部搜索【电池优化】，点击顶部下拉框（默认【允许】）选择【所有应用】，找到【援者】，允许后台高耗电\n"
            ));

            whiteListWrappers.add(new WhiteListWrapper(
                    "允许关联启动",
                    "方式一，打开【设置】，点击【应用和通知】，点击【权限管理】，找到【援者】，点击【设置单项权限】，把【应用自启动】设置为打开状态，" +
                            "把【关联启动】设置为打开状态。\n" +
                            "\n方式二，打开【手机管家】，点击【启动管理】，找到【援者】，关闭自动设置会弹出一个对话框，把【允许自启动】，【允许关联启动】，【允许后台活动】全部打开\n"
            ));
        }

        //2 如果小米手机
        if (DeviceUtils.isXiaomi(manufacturer)) {
            // Xiaomi gets two entries: keeping data connected when the screen is off, and not
            // clearing memory on lock. Each offers three alternative routes.
            whiteListWrappers.add(new WhiteListWrapper(
                    "息屏断网设置",
                    "方式一，打开系统应用【手机管家】，点击【电池与性能】，点击右上角的【齿轮】把【锁屏后断开数据】设置为【从不】\n" +
                            "\n方式二，打开系统应用【手机管家】，找到【齿轮】，点击【省电优化】把【锁屏后断开数据】设置为【从不】\n" +
                            "\n方式三，打开系统应用【安全管家】，找到【电量】，找到右上角【齿轮】图标，找到【锁屏断开数据】项，选择【从不】"
            ));

            whiteListWrappers.add(new WhiteListWrapper(
                    "允许后台运行",
                    "方式一，打开系统应用【手机管家】，点击【电池与性能】，点击右上角的【齿轮】把【锁屏后清理内存】设置为【从不】\n" +
                            "\n方式二，打开系统应用【手机管家】，找到【齿轮】，点击【允许后台运行】把【锁屏后清理内存】设置为【从不】\n" +
                            "\n方式三，打开系统应用【安全管家】，找到【电量】，找到右上角【齿轮】图标，找到【锁屏清理内存】，选择【从不】"
            ));
        }

        //3 如果oppo手机
        if (DeviceUtils.isOppo(manufacturer)) {
            // OPPO gets two entries: turning off power-saving freezing for the app, and allowing
            // auto-start in the phone manager.
            whiteListWrappers.add(new WhiteListWrapper(
                    "关闭耗电保护",
                    "方式一，打开【设置】，在弹出的【电池】中，找到【应用速冻】，找到【援者】 并关闭闭『自动速冻』开关\n" +
                            "\n方式二，打开【设置】，找到【电池】，找到【耗电保护】项，找到【援者】，关闭后台冻结，关闭检测到异常时自动优化"
            ));

            whiteListWrappers.add(new WhiteListWrapper(
                    "允许自启动",
                    "打开桌面应用【手机管家】，点击【权限隐私】，找到【自启动管理】，允许【援者】将【开机自启动】、【后台运行】、【关联启动管理】都打开。"
            ));
        }

        //4 如果三星手机
        if (DeviceUtils.isSamsung(manufacturer)) {
            // Samsung gets an auto-start entry with three routes, followed by a battery entry with
            // two routes.
            whiteListWrappers.add(new WhiteListWrapper(
                    "允许自启动",
                    "方式一，打开桌面应用【智能管理器】，点击【自动运行应用程序】，找到【援者】打开开关\n" +
                            "\n方式二，，打开桌面应用【智能管理器】，点击【应用程序管理】，点击【管理自动运行】，允许【援者】\n" +
                            "\n方式三，打开桌面应用【智能管理器】，点击【内存】，点击【自启动应用程序】，找到【援者】打开开关\n"
            ));

            whiteListWrappers.add(new WhiteListWrapper(
                    "耗电优化",
                    "方式一，打开桌面应用【智能管理器】，点击【电池】，找到【援者】,把【使应用程序进入休眠】关闭" +
                            "方式二，打开桌面应用【智能管理器】，点击【电池】，点击【未监视的应用程序】，点击【添加应用程序】，选择【援者】"
            ));
        }

        //5 如果魅族手机
        if (DeviceUtils.isMeizu(manufacturer)) {
            // Meizu and Gionee each get a single entry.
            whiteListWrappers.add(new WhiteListWrapper(
                    "优化电量管理",
                    "打开【设置】，点击【电量管理】，点击【耗电详情】，找到【援者】，点击【选择待机运制行权限】，点击【允许后台运行】"
            ));
        }

        //6 如果金立手机
        if (DeviceUtils.isGionee(manufacturer)) {
            whiteListWrappers.add(new WhiteListWrapper(
                    "允许自启动",
                    "打开【系统管家】，点击【应用管理】，【应用自启】，找到【援者】并打开开关"
            ));
        }
        // The returned list is newly created on each call, so callers can change it without
        // affecting later calls.
        return whiteListWrappers;
    }
}

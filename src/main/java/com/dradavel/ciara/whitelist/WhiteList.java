/*
 * Builds the list of system settings screens a user can be sent to so this app may keep starting
 * and running in the background, each paired with a numeric type and instruction text. get() first
 * assembles candidate intents for a fixed set of vendor components, some only when the
 * manufacturer string or SDK level matches. It then walks the list once, drops every entry whose
 * intent does not resolve to an exported activity, and fills optionType, title and content for the
 * rest by type. isActivityExported is the one test used both to pick fallbacks while building and
 * for that final filter. getMoreSettingOptions returns fixed guidance with no intents, chosen only
 * by manufacturer.
 */
package com.dradavel.ciara.whitelist;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.dradavel.ciara.util.AppUtils;
import com.dradavel.ciara.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no instance state; get and getMoreSettingOptions can be called on any instance in any
 * order, and each call builds a fresh list.
 */
public class WhiteList {

    /**
     * Type tag for the battery-optimization entry; the same constant is passed when the entry is
     * added and matched as a switch label in the filter loop, which keeps the two linked.
     */
    public static final int POWER = 118;

    /**
     * Used while building candidates to choose a fallback, and afterwards to discard entries that
     * another app could not start.
     */
    public static boolean isActivityExported(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches, and that is reported as
        // false, so an absent package and a non-exported activity are treated alike.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.GET_RESOLVED_FILTER);
        return resolveInfo != null && resolveInfo.activityInfo.exported;
    }

    // Numeric value of one dotted version part; a missing or non-numeric part counts as 0.
    private static int versionPart(String[] versions, int index) {
        // Guards short names such as "5" or "5.2", whose later parts are absent and read as 0.
        if (index >= versions.length) {
            return 0;
        }
        try {
            // Strips everything from the first non-digit, so "3beta" becomes 3; a part that starts
            // with a non-digit becomes empty, parseInt throws, and the result is 0.
            return Integer.parseInt(versions[index].replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Candidates are appended in a fixed order and the filter below keeps that order, so the
     * result is this sequence minus any entry that does not resolve to an exported activity; it
     * may be empty.
     */
    public ArrayList<WhiteListWrapper> get(Context context) {
        ArrayList<WhiteListWrapper> whiteListBeans = new ArrayList<>();

        // 华为 启动管理
        Intent intent = new Intent();
        // The component is chosen by SDK level: for example, SDK 27 is at least O but below P, so
        // the second activity name is used. Below M only an action string is set, and resolution
        // decides the target.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String act;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                act = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                act = "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity";
            } else {
                act = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
            }
            // Only the component is set, so resolution targets exactly that package and class.
            intent.setComponent(new ComponentName("com.huawei.systemmanager", act));
        } else {
            intent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");
        }
        // Added with no check; whether it stays depends only on the export test in the final loop.
        whiteListBeans.add(new WhiteListWrapper(intent, 99));

        // MIUI 自启动管理
        Intent miuiIntent = new Intent();
        miuiIntent.setAction("miui.intent.action.OP_AUTO_START");
        miuiIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Like most entries here, this action-based intent is not checked now; an unmatched action
        // resolves to null later and the entry is removed.
        whiteListBeans.add(new WhiteListWrapper(miuiIntent, 101));

        // MIUI的 "神隐模式"
        Intent MIUIPowerKeeperIntent = new Intent();
        MIUIPowerKeeperIntent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        // The extras pass this app's package and label into the target screen; resolution depends
        // only on the component.
        MIUIPowerKeeperIntent.putExtra("package_name", context.getPackageName());
        MIUIPowerKeeperIntent.putExtra("package_label", AppUtils.getApplicationName(context));
        whiteListBeans.add(new WhiteListWrapper(MIUIPowerKeeperIntent, 102));

        // getLaunchIntentForPackage returns null when the package is absent or has no launch
        // activity, so the entry is added only when an intent exists, which keeps a null intent
        // out of the later export test.
        Intent springIntent = context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm");
        if (springIntent != null) {
            whiteListBeans.add(new WhiteListWrapper(springIntent, 103));
        }
        // An explicit component in a related package is added unchecked; the final loop removes it
        // where it does not resolve.
        Intent springIntent2 = new Intent();
        springIntent2.setComponent(new ComponentName("com.samsung.android.sm_cn",
                "com.samsung.android.sm.ui.battery.BatteryActivity"));
        whiteListBeans.add(new WhiteListWrapper(springIntent2,107));

        // 保持活动
        Intent meizuIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        meizuIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The extra names this app's own package so the target screen can open that app's page.
        meizuIntent.putExtra("packageName", context.getPackageName());
        whiteListBeans.add(new WhiteListWrapper(meizuIntent,104));
        // 待机耗电管理
        Intent meizuIntent2 = new Intent();
        meizuIntent2.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"));
        whiteListBeans.add(new WhiteListWrapper(meizuIntent2,105));

        // OPPO 启动管理
        if (DeviceUtils.getBuildMANUFACTURER().toLowerCase().contains("oppo")) {
            // At most one entry from this branch survives the final filter: 120 when its activity
            // is exported, otherwise 106 when exported, otherwise 108, which is itself dropped
            // later if not exported.
            Intent OPPOPermissionIntent = new Intent();
            OPPOPermissionIntent.setClassName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
            whiteListBeans.add(new WhiteListWrapper(OPPOPermissionIntent,120));
            // This early check only decides whether a fallback is built; 120 stays in the list
            // either way and is removed later if not exported.
            if(!isActivityExported(context,OPPOPermissionIntent)){
                Intent oppoIntent = new Intent();
                oppoIntent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                if(isActivityExported(context,oppoIntent)){
                    whiteListBeans.add(new WhiteListWrapper(oppoIntent, 106));
                }
                else {
                    // The last fallback is added unchecked and relies on the final loop for
                    // removal.
                    Intent intent2 = new Intent();
                    intent2.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.startup.StartupAppListActivity"));
                    whiteListBeans.add(new WhiteListWrapper(intent2, 108));
                }
            }
        }

        // VIVO 后台高耗电
        if (DeviceUtils.getBuildMANUFACTURER().toLowerCase().contains("vivo")) {
            // Built before the SDK check but added only on O and later, where the generic system
            // Settings screen replaces the vendor power page.
            Intent vivo_general = new Intent(Settings.ACTION_SETTINGS);
            Intent vivoIntent3 = new Intent();
            vivoIntent3.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                whiteListBeans.add(new WhiteListWrapper(vivo_general,125));
            } else {
                // Below O the first power page is used when exported, otherwise its alternate
                // package is added unchecked.
                if (isActivityExported(context, vivoIntent3)) {
                    whiteListBeans.add(new WhiteListWrapper(vivoIntent3, 121));
                } else {
                    Intent vivoIntent4 = new Intent();
                    vivoIntent4.setComponent(new ComponentName("com.vivo.abeui", "com.vivo.abeui.highpower.ExcessivePowerManagerActivity"));
                    whiteListBeans.add(new WhiteListWrapper(vivoIntent4, 122));
                }
            }

            // Three alternatives are built up front, but only one of them is added below.
            Intent vivoIntent = new Intent();
            vivoIntent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity"));
            Intent vivo2 = new Intent();
            vivo2.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity"));
            Intent vivo3 = new Intent();
            vivo3.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity"));

            // Preference order is 124, then 123, then 109; exactly one is added, and 109 goes in
            // unchecked, so the final filter may still drop it.
            if (isActivityExported(context,vivo3)) {
                whiteListBeans.add(new WhiteListWrapper(vivo3, 124));
            }else if(isActivityExported(context,vivo2)){
                whiteListBeans.add(new WhiteListWrapper(vivo2, 123));
            }
            else {
                whiteListBeans.add(new WhiteListWrapper(vivoIntent, 109));
            }
        }


        //金立 自启管理
        Intent gioneeIntent = new Intent();
        // From here on, entries are added for every manufacturer; on devices without these
        // packages they resolve to nothing and are removed in the final filter.
        gioneeIntent.setComponent(new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity"));
        whiteListBeans.add(new WhiteListWrapper(gioneeIntent,110));


        //乐视
        Intent letvIntent = new Intent();
        letvIntent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
        whiteListBeans.add(new WhiteListWrapper(letvIntent,111));
        Intent letvIntent2 = new Intent();
        letvIntent2.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity"));
        whiteListBeans.add(new WhiteListWrapper(letvIntent2,112));


        //酷派
        Intent coolpadIntent = new Intent();
        coolpadIntent.setComponent(new ComponentName("com.yulong.android.security", "com.yulong.android.security.ui.activity.MainActivity"));
        whiteListBeans.add(new WhiteListWrapper(coolpadIntent,113));


        //联想
        Intent lenovoIntent = new Intent();
        lenovoIntent.setComponent(new ComponentName("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity"));
        whiteListBeans.add(new WhiteListWrapper(lenovoIntent,114));
        Intent lenovoIntent2 = new Intent();
        // The $ marks a nested activity class, which is how a nested class is named inside a
        // ComponentName.
        lenovoIntent2.setComponent(new ComponentName("com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity"));
        whiteListBeans.add(new WhiteListWrapper(lenovoIntent2,115));


        //中兴
        Intent zteIntent = new Intent();
        zteIntent.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"));
        whiteListBeans.add(new WhiteListWrapper(zteIntent,116));
        Intent zteIntent2 = new Intent();
        zteIntent2.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity"));
        whiteListBeans.add(new WhiteListWrapper(zteIntent2,117));

        // Exact equality on the lower-cased manufacturer, unlike the substring tests above; the
        // single case needs no break because nothing follows it.
        switch (DeviceUtils.getBuildMANUFACTURER().toLowerCase()) {
            case "huawei":  //只针对华为机型
                // The N check also covers isIgnoringBatteryOptimizations, which exists from M
                // onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //7.0以上
                    Intent highPowerIntent = new Intent();
                    highPowerIntent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$HighPowerApplicationsActivity"));
                    // MATCH_DEFAULT_ONLY confirms up front that the settings activity exists. The
                    // entry is added only when it does and this app is not yet exempt from battery
                    // optimizations, so an exempt app gets no such prompt.
                    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(highPowerIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if(list != null && list.size() > 0) {
                        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                            whiteListBeans.add(new WhiteListWrapper(highPowerIntent,POWER));
                        }
                    }
                }
        }

        // Looked up once for the texts below; several cases still call getApplicationName again,
        // which gives the same label.
        String appName = AppUtils.getApplicationName(context);
        // An explicit Iterator lets iterator.remove drop elements during the walk; calling
        // whiteListBeans.remove here would make the next step throw
        // ConcurrentModificationException.
        for (Iterator<WhiteListWrapper> iterator = whiteListBeans.iterator(); iterator.hasNext();) {
            WhiteListWrapper wrapper = iterator.next();
            // Removed entries skip text assignment through continue. Every type added above has a
            // case below, so each surviving entry gets its text.
            if(!isActivityExported(context,wrapper.intent)){
                iterator.remove();
                continue;
            }
            switch (wrapper.type){
                //DOZE忽略电池优化
                case 98:
                    wrapper.optionType = "DOZE忽略电池优化";
                    break;
                case POWER:
                    wrapper.optionType = "忽略电池优化设置";
                    // Wording depends on the runtime SDK level; on O and later two alternative
                    // routes are described.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        wrapper.title = "请允许" + appName + "忽略电池优化设置";
                        wrapper.content = "请点击『去设置』，在弹出的『电池优化』中，选择『所有应用』，找到"
                                + appName + "并设置为不允许。\n\n或者:请点击『去设置』，在弹出的『忽略电池优化』中，选择『所有应用』，找到"
                                + appName + "并设置为允许。";
                    } else {
                        wrapper.title = "请允许" + appName + "忽略耗电优化设置";
                        wrapper.content = "请点击『去设置』，在弹出的『忽略耗电优化』中，选择『所有应用』，" +
                                "找到" + appName + "并设置为允许。";
                    }
                    break;
                //允许自启动
                case 99:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + AppUtils.getApplicationName(context) + "自启动";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        wrapper.content = "请点击『去设置』，在弹出的『启动管理』中，找到" + AppUtils.getApplicationName(context) + "改为手动管理并开启所有权限。";
                    } else {
                        wrapper.content = "请点击『去设置』，在弹出的『自启管理』中，开启" + AppUtils.getApplicationName(context) + "对应的开关，并设置允许。";
                    }
                    break;

                //加入锁屏清理白名单
                case 100:
                // Types 100 and 117 share one text; 117 is the second explicit component in the
                // last fixed block.
                case 117:
                    wrapper.optionType = "加入锁屏清理白名单";
                    wrapper.title = "请将" + AppUtils.getApplicationName(context) + "加入锁屏清理白名单";
                    wrapper.content = "请点击『去设置』，在弹出的『锁屏清理』列表中，将" + appName + "对应的开关打开。";
                    break;
                //允许自启动
                case 101:
                // Five entry types that lead to different screens share one generic auto-start
                // text.
                case 106:
                case 108:
                case 111:
                case 116:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + appName + "的自启动";
                    wrapper.content = "请点击『去设置』，在弹出的『自启动管理』中，将" + appName + "对应的开关打开。";
                    break;
                //关闭神隐模式
                case 102:
                    wrapper.optionType = "关闭神隐模式";
                    wrapper.title = "需要关闭" + AppUtils.getApplicationName(context) + "的神隐模式";
                    wrapper.content = "请点击『去设置』，在弹出的" + appName + "神隐模式设置中，选择『无限制』。";

                    break;
                // 103 comes from a launch intent, which opens the package's main screen rather
                // than a specific page, so the text gives the path inside it.
                case 103:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + appName + "的自启动";
                    wrapper.content = "请点击『去设置』，在弹出的『智能管理器』中，点击『内存』，" +
                            "选择『自启动应用程序』选项卡，将 " + appName + " 对应的开关打开。";
                    break;
                //保持应用的后台运行
                case 104:
                    wrapper.optionType = "保持后台运行";
                    wrapper.title = "请允许" + appName + "后台运行";
                    wrapper.content = "请点击『去设置』，在弹出的应用信息界面中，将『后台管理』" +
                            "选项更改为『保持后台运行』。";
                    break;
                case 105:
                    wrapper.optionType = "保持后台运行";
                    wrapper.title = "请允许" + appName + "保持后台运行";
                    wrapper.content = "请点击『去设置』，在弹出的『待机耗电管理』中，将" + appName +
                            "对应的开关打开。";
                    break;
                case 107:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + appName + "的自启动";
                    wrapper.content = "请点击『去设置』，在弹出的『电池』页面中，点击『未监视的应用程序』->『添加应用程序』，勾选 " +
                            appName + "，然后点击『完成』。";
                    break;
                case 109:
                // 109 and 123 are two of the three alternatives in the preference chain above and
                // share one permission-management text.
                case 123:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + appName + "的自启动";
                    wrapper.content = "请点击『去设置』，在弹出的『权限管理』中，找到 " + appName +
                            " (如果存在选项『单项权限设置』，则点击进入)， 然后开启所有权限开关来保证程序的正常运行。";
                    break;
                //加入应用自启和绿色后台白名单
                case 110:
                    wrapper.optionType = "加入应用自启和绿色后台白名单";
                    wrapper.title = appName + " 需要加入应用自启和绿色后台白名单";
                    wrapper.content = "请点击『去设置』，在弹出的『系统管家』中，分别找到『应用管理』->『应用自启』" +
                            "和『绿色后台』->『清理白名单』，将 " + appName + " 添加到白名单。";
                    break;
                case 112:
                    wrapper.optionType = "禁止被自动清理";
                    wrapper.title = "需要禁止" + appName + "被自动清理";
                    wrapper.content = "请点击『去设置』，在弹出的『应用保护』中，将" + appName + "对应的开关关闭。";
                    break;
                case 113:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + appName + "的自启动";
                    wrapper.content = "请点击『去设置』，在弹出的『酷管家』中，找到『软件管理』->『自启动管理』，取消勾选 " + appName +
                            "，将 " + appName + " 的状态改为『已允许』。";
                    break;
                //允许后台运行
                case 114:
                    wrapper.optionType = "允许后台运行";
                    wrapper.title = "请允许" + appName + "的后台运行";
                    wrapper.content = "请点击『去设置』，在弹出的『后台管理』中，分别找到『后台自启』、" +
                            "『后台 GPS』和『后台运行』，将 " + appName + " 对应的开关打开。";
                    break;
                //关闭后台耗电
                case 115:
                    wrapper.optionType = "关闭后台耗电优化";
                    wrapper.title = "需要关闭" + appName + "的后台耗电优化";
                    wrapper.content = "请点击『去设置』，在弹出的『后台耗电优化』中，将" + appName + "对应的开关关闭。";
                    break;
                //允许后台运行
                case 120:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + appName + "的后台运行";
                    // From N on, the text names two screens to visit; below N it names one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wrapper.content = "请点击『去设置』，在弹出的『权限隐私』中，分别进入" +
                                "『自启动管理』和『关联启动管理』，找到 " + appName + " 并将对应的开关打开。";
                    } else {
                        wrapper.content = "请点击『去设置』，在弹出的『权限隐私』中，进入『自启动管理』，" +
                                "找到 " + appName + " 并将对应的开关打开。";
                    }
                    break;
                //允许后台运行
                case 121:
                // 121 and 122 are the two alternate power pages tried below O, so they share text.
                case 122:
                    wrapper.optionType = "允许后台运行";
                    wrapper.title = "请允许" + appName + "的后台运行";
                    wrapper.content = "请点击『去设置』，在弹出的『后台高耗电』中，将" +
                            appName + "对应的开关打开。";
                    break;
                //允许后台运行
                case 125:
                    wrapper.optionType = "允许后台运行";
                    wrapper.title = "请允许" + appName + "的后台运行";
                    wrapper.content = "请点击『去设置』，在弹出的『设置』中，找到『电池』->" +
                            "『后台高耗电』，找到" + appName + "并开启对应的开关。";
                    break;
                // 124 is the first choice of the three alternatives; its text depends on the
                // installed version of the package that owns the activity.
                case 124:
                    wrapper.optionType = "允许自启动";
                    wrapper.title = "请允许" + appName + "的自启动";
                    try {
                        // Flag 0 requests only basic package info, which is enough for
                        // versionName.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.iqoo.secure", 0);
                        // split takes a regex, so the dot is escaped; "5.2.1" yields three parts.
                        String[] versions = packageInfo.versionName.split("\\.");
                        // Parts are compared as numbers; a missing or non-numeric part counts as 0.
                        if (versionPart(versions, 0) >= 5) {
                            // Trace for "5.3.0": major 5, minor 3, so the app-management text is
                            // used, with single-permission wording on O and later.
                            if (versionPart(versions, 1) >= 3) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->" +
                                            "『权限管理』，选择『应用』，找到 " + appName + ",选择『单项权限设置』并开启所有开关";
                                } else {
                                    wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->『权限管理』，选择『应用』，找到 " +
                                            appName + "并开启所有开关";
                                }
                            } else if (versionPart(versions, 1) >= 2) {     //5.2.x
                                // Trace for "5.2.1": minor 2, patch 1, which gives the
                                // app-management text; "5.2" has no third part, reads as 0, and
                                // falls to the shorter permission text.
                                if (versionPart(versions, 2) >= 1) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->" +
                                                "『权限管理』，选择『应用』，找到 " + appName + ",选择『单项权限设置』并开启所有开关";
                                    } else {
                                        wrapper.content = "请点击『去设置』，在弹出界面中，找到『应用管理』->『权限管理』，选择『应用』，找到 " +
                                                appName + "并开启所有开关";
                                    }
                                } else {
                                    wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + appName +
                                            "并开启所有开关";
                                }
                            } else {
                                // Versions 5.0.x and 5.1.x land here.
                                wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + appName + "并开启所有开关";
                            }
                        } else if (versions[0].equals("4")) {
                            // Compares the raw first part as text, so only exactly "4" matches;
                            // "4beta" reads as 4 in versionPart but fails this test and takes the
                            // next branch.
                            wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + appName + "并开启所有开关";
                        } else {
                            // Any other first part, such as "3" in "3.1", gets the
                            // software-management auto-start text.
                            wrapper.content = "请点击『去设置』，在弹出界面中，找到『软件管理』->『自启动管理』，找到 " + appName + "并开启开关";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // When the package cannot be found, the generic permission-management text
                        // is used so the entry still has content.
                        wrapper.content = "请点击『去设置』，在弹出界面中，找到『权限管理』，找到 " + appName + "并开启所有开关";
                    }
                    break;
            }
        }
        return whiteListBeans;

    }

    /**
     * Needs no Context and builds no intents; each entry carries only a title and guidance text,
     * so no export test applies. Each manufacturer test is a separate if, so a value that matches
     * several predicates gets every matching group, and one that matches none gets an empty list.
     */
    public List<WhiteListWrapper> getMoreSettingOptions() {
        ArrayList<WhiteListWrapper> list = new ArrayList<>();

        // Read once and passed to each predicate, so every test sees the same value.
        String manufacturer = DeviceUtils.getBuildMANUFACTURER();
        // Three fixed options for this group, each giving several alternative routes separated by
        // blank lines.
        if (DeviceUtils.isHuaWei(manufacturer)) {
            WhiteListWrapper option = new WhiteListWrapper("允许始终连接数据业务",
                    "方式一，打开手机【设置】，点击【无线和网络】，点击【移动网络】，点击【高级】，打开【始终连接数据业务】\n\n" +
                            "方式二，打开手机【设置】，顶部搜索【始终连接数据业务】打开\n\n" +
                            "方式三，打开手机【设置】，找到【电池】，点击右上角【齿轮】，点击【休眠时联网】，点击【设置保持WLAN连接】，打开【始终打开数据业务】\n");
            list.add(option);
            option = new WhiteListWrapper("允许高耗电",
                    "方式一，打开手机【设置】，点击【应用和通知】，点击【应用管理】，点击下面的齿轮【设置】，点击【应用权限】，点击【电池优化】中，选择【所有应用】，" +
                            "找到【示例应用】并设置为【不允许】（后台高耗电）\n\n" +
                            "方式二，打开【设置】，顶部搜索【电池优化】，点击顶部下拉框（默认【允许】）" +
                            "选择【所有应用】，找到【示例应用】，允许后台高耗电\n");
            list.add(option);
            option = new WhiteListWrapper("允许关联启动",
                    "方式一，打开【设置】，点击【应用和通知】，点击【权限管理】，找到【示例应用】，" +
                            "点击【设置单项权限】，把【应用自启动】设置为打开状态，把【关联启动】设置为打开状态。\n\n" +
                            "方式二，打开【手机管家】，点击【启动管理】，找到【示例应用】，关闭自动设置会弹出一个对话框，" +
                            "把【允许自启动】，【允许关联启动】，【允许后台活动】全部打开\n");
            list.add(option);
        }
        if (DeviceUtils.isXiaomi(manufacturer)) {
            WhiteListWrapper option = new WhiteListWrapper("息屏断网设置",
                    "方式一，打开系统应用【手机管家】，点击【电池与性能】，点击右上角的【齿轮】" +
                            "把【锁屏后断开数据】设置为【从不】\n\n方式二，打开系统应用【手机管家】，找到【齿轮】，点击【省电优化】" +
                            "把【锁屏后断开数据】设置为【从不】\n\n方式三，打开系统应用【安全管家】，找到【电量】，找到右上角【齿轮】图标，找到【锁屏" +
                            "断开数据】项，选择【从不】");
            list.add(option);
            option = new WhiteListWrapper("允许后台运行",
                    "方式一，打开系统应用【手机管家】，点击【电池与性能】，点击右上角的【齿轮】" +
                            "把【锁屏后清理内存】设置为【从不】\n\n方式二，打开系统应用【手机管家】，找到【齿轮】，点击【允许后台运行】" +
                            "把【锁屏后清理内存】设置为【从不】\n\n方式三，打开系统应用【安全管家】，找到【电量】，找到右上角【齿轮】图标，找到【锁屏清理内存】，选择【从不】");
            list.add(option);
        }
        if (DeviceUtils.isOppo(manufacturer)) {
            WhiteListWrapper option = new WhiteListWrapper("关闭耗电保护",
                    "方式一，打开【设置】，在弹出的【电池】中，找到【应用速冻】，找到【示例应用】" +
                            " 并关闭闭『自动速冻』开关\n\n" +
                            "方式二，打开【设置】，找到【电池】，找到【耗电保护】项，找到【示例应用】，关闭后台冻结，" +
                            "关闭检测到异常时自动优化");
            list.add(option);
            option = new WhiteListWrapper("允许自启动",
                    "打开桌面应用【手机管家】，点击【权限隐私】，找到【自启动管理】，允许【示例应用】将【开机自启动】" +
                            "、【后台运行】、【关联启动管理】都打开。");
            list.add(option);
        }
        if (DeviceUtils.isSamsung(manufacturer)) {
            WhiteListWrapper option = new WhiteListWrapper("允许自启动",
                    "方式一，打开桌面应用【智能管理器】，点击【自动运行应用程序】，找到【示例应用】打开开关\n" +
                            "\n" +
                            "方式二，，打开桌面应用【智能管理器】，点击【应用程序管理】，" +
                            "点击【管理自动运行】，允许【示例应用】\n" +
                            "\n" +
                            "方式三，打开桌面应用【智能管理器】，点击【内存】，" +
                            "点击【自启动应用程序】，找到【示例应用】打开开关\n");
            list.add(option);
            option = new WhiteListWrapper("耗电优化",
                    "方式一，打开桌面应用【智能管理器】，点击【电池】，找到【示例应用】,把【使应用程序进入休眠】" +
                            "关闭方式二，打开桌面应用【智能管理器】，点击【电池】，点击【未监视的应用程序】，" +
                            "点击【添加应用程序】，选择【示例应用】");
            list.add(option);
        }
        if (DeviceUtils.isMeizu(manufacturer)) {
            WhiteListWrapper option = new WhiteListWrapper("优化电量管理",
                    "打开【设置】，点击【电量管理】，点击【耗电详情】，找到【示例应用】，点击【选择待机运制行权限】，点击【允许后台运行】");
            list.add(option);
        }
        if (DeviceUtils.isGionee(manufacturer)) {
            WhiteListWrapper option = new WhiteListWrapper("允许自启动",
                    "打开【系统管家】，点击【应用管理】，【应用自启】，找到【示例应用】并打开开关");
            list.add(option);
        }

        // Order follows the if blocks: group by group, with options in the order they were added.
        return list;
    }

}

/*
 * Builds and replaces the Realm default configuration, and deletes its file. initConfig names the
 * file after the logged-in phone and sets the schema version and migration. getDefaultInstance
 * opens that configuration; on failure it rebuilds the configuration from the session phone and
 * tries once more.
 */
package com.obdenex.db;

import android.content.Context;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import app.user.LoginSession;

/**
 * 同一个数据库使用同一个配置，进行初始化
 */
public class RealmManager {
    private static final String TAG = "RealmManager";
    /**
     * Joined with the phone and ".db": phone 123 gives cyy_server_123.db.
     */
    private static final String REALM_FILE_PREFIX = "cyy_server_";

    /**
     * Realm runs the DbMigration step when it opens a file whose schema version is older than this
     * one.
     */
    private final static long SCHEMA_VERSION = 47;
    private static final String HCZJY_PREFIX = "hczjy_";

    private static final long LEGACY_VERSION = 9;

    public static void clearDatabase() {
        TaskUtils.writeTaskLog("开始进行数据库的清理");
        // Deletes the file of whichever configuration is current. Realm refuses while any instance
        // of that configuration is still open.
        RealmConfiguration defaultConfig = Realm.getDefaultConfiguration();
        if (defaultConfig != null) {
            Realm.deleteRealm(defaultConfig);
            LogUtils.d(TAG, "完成了数据库的清理");
            CommonUtil.logEvent(CyyApplication.getAppContext(), "完成了数据库的清理");
        }
    }

    public static void deleteConfig(Context context) {
        LogUtils.d(TAG, "删除数据库配置");
        // Swaps in an unnamed configuration that discards data on a schema mismatch instead of
        // migrating it. The per-phone file is left on disk.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        LogUtils.d(TAG, "删除数据库配置完成");
    }

    public static synchronized Realm getDefaultInstance() {
        try {
            return Realm.getDefaultInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "数据库异常，初始化数据库");
            if (e.toString().contains("ACCESS_ERROR")) {
                ToastUtils2.show("数据连接异常，请重启app");
            }

            CommonUtil.reportError(CyyApplication.getAppContext(), e, "getDefaultInstance");
            // With an empty session phone, initConfig changes nothing, so the retry below uses the
            // same configuration. The retry's exception is not caught.
            initConfig(LoginSession.getInstance().getPhone());
        }

        return Realm.getDefaultInstance();
    }


    private static void noop() {

    }

    public static void initConfig(String phone) {
        LogUtils.d(TAG, "检测用户是否登录");
        if (StringUtils2.isEmpty(phone)) {
            return;
        }

        LogUtils.d(TAG, "初始化数据库配置");

        Context context = CyyApplication.getAppContext();

        // 初始化数据库
        Realm.init(context);

        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(REALM_FILE_PREFIX + phone + ".db")
                .schemaVersion(SCHEMA_VERSION)
                .migration(DbMigration.getInstance())
                .build();

        Realm.setDefaultConfiguration(config);
        noop();
        LogUtils.d(TAG, "初始化数据库配置完成:" + config.toString());
    }
}

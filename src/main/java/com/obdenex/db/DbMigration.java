/*
 * Upgrades an on-device Realm database from the schema version it was written with to the current
 * one. Realm calls migrate with the stored and target versions. migrate logs both and hands off to
 * applyMigrations, which walks a chain of version checks. Each check edits the dynamic schema for
 * one step, then bumps a local counter so the next check matches. Most steps add columns to
 * existing classes and fill them on every stored object through a transform function; others
 * create whole classes or drop and re-add a column to change its type. Steps run strictly in
 * ascending order, so a later step may rely on a class an earlier one created.
 */
package com.obdenex.db;

import com.dradavel.ciara.util.LogUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm数据库迁移
 */

public class DbMigration implements RealmMigration {
    /**
     * Tag passed to every LogUtils.d call during a migration, so all progress lines for one
     * upgrade can be filtered under a single name.
     */
    private final String logTag = "MyMigration";

    /**
     * Shared instance handed out by getInstance. It is volatile so that a thread reading it as
     * non-null through the unlocked first check also sees a fully constructed object.
     */
    private static volatile DbMigration instance = null;

    /**
     * Keeps no per-migration state: every step works only on the DynamicRealm and versions passed
     * to migrate. An instance made here and the shared one from getInstance therefore behave
     * identically.
     */
    public DbMigration() {
    }

    /**
     * Lazily builds the shared instance with double-checked locking. The outer null check avoids
     * taking the lock once the instance exists. The inner check, made while holding the class
     * lock, stops two threads that both saw null from each building one.
     */
    public static DbMigration getInstance() {
        if (instance == null) {
            synchronized (DbMigration.class) {
                if (instance == null) {
                    instance = new DbMigration();
                }
            }
        }
        return instance;
    }

    /**
     * Applies every schema step from oldVersion upward in one pass. oldVersion is a local copy
     * that each block increments after its work, so the blocks chain: a database stored at 45 runs
     * the 45, 46 and 47 blocks in turn, while one stored at 0 runs all of them. That is why these
     * are separate ifs rather than else-ifs. newVersion appears only in log text, so which steps
     * run is decided by oldVersion alone.
     */
    private void applyMigrations(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every class and field edit below goes through this one mutable schema taken from the
        // migration's DynamicRealm. Classes are looked up by their name string, which must match
        // the model class name exactly.
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            LogUtils.d(logTag, "开始执行数据迁移");

            // Version 0 -> 1
            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            // addField returns the same RealmObjectSchema, so the transform chained after it runs
            // once over every TaskInfo already stored. Each setter writes only its own column.
            // Without the transform the new String column would read null on old rows instead of
            // an empty string.
            taskInfoSchema
                    .addField("assigned", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("assigned", false);
                        }
                    });
            taskInfoSchema
                    .addField("uploadsJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("uploadsJson", "");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion);
            // Advancing the counter is what lets the next block match. Without it, a database
            // stored at 0 would stop after this first step and never reach the later ones.
            oldVersion++;
        }

        // OfflineDoneTask gains two columns here; existing rows get an empty forms string and a
        // false upload flag, so code reading them never meets null for formsJson.
        if (oldVersion == 1) {
            LogUtils.d(logTag, "开始执行数据迁移");
            // Version 1 -> 2
            RealmObjectSchema offlineTaskInfoSchema = schema.get("OfflineDoneTask");
            offlineTaskInfoSchema
                    .addField("formsJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("formsJson", "");
                        }
                    });
            offlineTaskInfoSchema
                    .addField("needUploadForm", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("needUploadForm", false);
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        // inOrder is one of the few new booleans seeded true. Every TaskInfo stored before this
        // step therefore reads true, whereas Realm alone would fill a new required boolean with
        // false.
        if (oldVersion == 2) {
            LogUtils.d(logTag, "开始执行数据迁移");
            // Version 2 -> 3
            schema.get("TaskInfo")
                    .addField("inOrder", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("inOrder", true);
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        // Only HistoryTask changes in this step. Existing history rows get isOfflineTask false,
        // set explicitly through the transform.
        if (oldVersion == 3) {
            LogUtils.d(logTag, "开始执行数据迁移");
            // Version 3 -> 4
            schema.get("HistoryTask")
                    .addField("isOfflineTask", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("isOfflineTask", false);
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        // This step is large enough to live in addOfflineActionSchema, which creates a class and
        // reworks several existing ones. From this block on, the log line also records newVersion.
        if (oldVersion == 4) {
            LogUtils.d(logTag, "开始执行数据迁移");
            // Version 4 -> 5
            addOfflineActionSchema(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Adds six columns with no transform at all. Primitive boolean and float columns are
        // required in Realm and come in as false and 0 on existing rows, while the String columns
        // are nullable and come in as null. Unlike its neighbours, this block writes no log lines.
        if (oldVersion == 5) {
            // Version 5 -> 6
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("isYdbPerson", boolean.class);
            userSchema
                    .addField("isAgencySettingPrice", boolean.class);

            // The same isAgencySettingPrice name is added to both User and HistoryTask; each class
            // gets its own independent column, and nothing here copies values between them.
            RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
            historyTaskSchema
                    .addField("isAgencySettingPrice", boolean.class);
            historyTaskSchema
                    .addField("price", float.class);
            historyTaskSchema
                    .addField("approvedDt", String.class);
            historyTaskSchema
                    .addField("approvedComment", String.class);
            oldVersion++;
        }

        // adJson on User is seeded with an empty string, but the two TaskInfo salvation columns
        // get no transform, so tasks stored before this step hold null in them. Each block
        // declares its own schema locals scoped to the if, so names like taskInfoSchema can be
        // reused in later blocks without clashing.
        if (oldVersion == 6) {
            LogUtils.d(logTag, "开始执行数据迁移");
            // Version 6 -> 7
            schema.get("User")
                    .addField("adJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("adJson", "");
                        }
                    });
            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            taskInfoSchema
                    .addField("salvationType", String.class);
            taskInfoSchema
                    .addField("salvationFeeType", String.class);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // The five TaskInfo strings are added bare and start null, while the two TaskInfo booleans
        // get explicit false values. OfflineDoneTask and HistoryTask receive only untransformed
        // strings. paymentWay and feeJson now exist on several classes as separate columns.
        if (oldVersion == 7) {
            // Version 7 -> 8
            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            taskInfoSchema
                    .addField("manualTrailerKm", String.class);
            taskInfoSchema
                    .addField("appointmentTime", String.class);
            taskInfoSchema
                    .addField("paymentWay", String.class);
            taskInfoSchema
                    .addField("lossAssessmentJson", String.class);
            taskInfoSchema
                    .addField("remark", String.class);
            // Each of these two booleans has its own transform, so TaskInfo objects are visited
            // once per transform rather than once for both.
            taskInfoSchema
                    .addField("isNeedFeeDetail", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("isNeedFeeDetail", false);
                        }
                    });
            taskInfoSchema
                    .addField("isAgencyCreated", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("isAgencyCreated", false);
                        }
                    });

            RealmObjectSchema offlineDoneTaskSchema = schema.get("OfflineDoneTask");
            offlineDoneTaskSchema.addField("appModifiedTrailerMiles", String.class);
            offlineDoneTaskSchema.addField("feeJson", String.class);
            offlineDoneTaskSchema.addField("paymentWay", String.class);

            RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
            historyTaskSchema.addField("feeJson", String.class);
            historyTaskSchema.addField("paymentWay", String.class);

            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // geoForceRadius is a required double. The transform gives every existing task 200.0
        // instead of the 0.0 Realm would otherwise fill in, so older tasks start with a non-zero
        // radius.
        if (oldVersion == 8) {
            // Version 8 -> 9
            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            taskInfoSchema
                    .addField("geoForceRadius", double.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("geoForceRadius", 200.0);
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // TaskInfo gets requestSource seeded empty. HistoryTask then adds two columns in one chain
        // followed by a single transform that sets both.
        if (oldVersion == 9) {
            // Version 9 -> 10
            schema.get("TaskInfo")
                    .addField("requestSource", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("requestSource", "");
                        }
                    });

            schema.get("HistoryTask")
                    .addField("requestResult", String.class)
                    .addField("comment", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Every history row that existed before this step is marked with the
                            // result "DONE", since those rows predate the column and carry no
                            // other result.
                            obj.set("requestResult", "DONE");
                            obj.set("comment", "");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Two unrelated classes change in this step. TaskInfo gets promptJson and RecordLocation
        // gets gpsTime, both as empty strings on existing rows.
        if (oldVersion == 10) {
            // Version 10 -> 11
            schema.get("TaskInfo")
                    .addField("promptJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("promptJson", "");
                        }
                    });
            schema.get("RecordLocation")
                    .addField("gpsTime", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("gpsTime", "");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Touches three classes in one step. TaskInfo gains a false modifiable flag and an empty
        // modifyServiceJson, User gains modifyOptionsJson and OfflineDoneTask gains serviceJson,
        // all seeded empty.
        if (oldVersion == 11) {
            // Version 11 -> 12
            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            taskInfoSchema
                    .addField("modifiable", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("modifiable", false);
                        }
                    });
            taskInfoSchema
                    .addField("modifyServiceJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("modifyServiceJson", "");
                        }
                    });
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("modifyOptionsJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("modifyOptionsJson", "");
                        }
                    });
            RealmObjectSchema offlineDoneTaskSchema = schema.get("OfflineDoneTask");
            offlineDoneTaskSchema
                    .addField("serviceJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("serviceJson", "");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Adds a single required boolean to TaskInfo, set false on every stored task.
        if (oldVersion == 12) {
            // Version 12 -> 13
            schema.get("TaskInfo")
                    .addField("localIsNotifyLackOfPhoto", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("localIsNotifyLackOfPhoto", false);
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Adds picTimesJsonStr to OfflineDoneTask, seeded as an empty string on existing rows.
        if (oldVersion == 13) {
            // Version 13 -> 14
            schema.get("OfflineDoneTask")
                    .addField("picTimesJsonStr", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("picTimesJsonStr", "");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Adds notices to TaskInfo as an empty string on every existing task.
        if (oldVersion == 14) {
            // Version 14 -> 15
            schema.get("TaskInfo")
                    .addField("notices", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("notices", "");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Adds four columns to HistoryTask in one chain and urgeCount to TaskInfo. urgeCount is a
        // required int column on both classes, while the three date and status columns are
        // nullable strings.
        if (oldVersion == 15) {
            // Version 15 -> 16
            schema.get("HistoryTask")
                    .addField("urgeCount", int.class)
                    .addField("createdDt", String.class)
                    .addField("endPeriodDt", String.class)
                    .addField("auditStatus", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("urgeCount", "0");
                            obj.set("createdDt", "");
                            obj.set("endPeriodDt", "");
                            obj.set("auditStatus", "");
                        }
                    });
            schema.get("TaskInfo")
                    .addField("urgeCount", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("urgeCount", "0");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Uses the typed setters setBoolean and setInt for the new required HistoryTask columns.
        // offlineChargesJson is added to both HistoryTask and TaskInfo, starting as an empty
        // string on each.
        if (oldVersion == 16) {
            // Version 16 -> 17
            schema.get("HistoryTask")
                    .addField("offlineChargesJson", String.class)
                    .addField("isAgencyCreated", boolean.class)
                    .addField("serviceId", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("offlineChargesJson", "");
                            obj.setBoolean("isAgencyCreated", false);
                            obj.setInt("serviceId", 0);
                        }
                    });
            schema.get("TaskInfo")
                    .addField("offlineChargesJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("offlineChargesJson", "");
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // From here on, each block delegates its schema work to one helper and only logs and
        // advances the counter. Realm calls migrate only when its configured schema version is
        // higher than the stored one, so a new step also needs that configured version raised.
        if (oldVersion == 17) {
            addOfflineTaskKeyData(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addAggregateTypeFields puts the same aggregateType column on TaskInfo and HistoryTask,
        // seeded empty on both.
        if (oldVersion == 18) {
            addAggregateTypeFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addReasonAndCarframeFields adds an identical trio of columns to TaskInfo and HistoryTask
        // in parallel.
        if (oldVersion == 19) {
            addReasonAndCarframeFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addHelpCenterAndDestinationFields changes User and HistoryTask. Its User default comes
        // through a static method reference instead of an inline function.
        if (oldVersion == 20) {
            addHelpCenterAndDestinationFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addSysActivityAutoShowTable only creates a new standalone class and alters no existing
        // one.
        if (oldVersion == 21) {
            addSysActivityAutoShowTable(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addTaskVideoProcessFields must run before step 34, because that step adds columns to
        // TaskAssetsUpLoad, which this step creates.
        if (oldVersion == 22) {
            addTaskVideoProcessFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addNoticeLocationFields adds two int columns to TaskInfo and identityNo to User.
        if (oldVersion == 23) {
            addNoticeLocationFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addChatMessageAndStarCommand creates two new classes, each with its own primary key.
        if (oldVersion == 24) {
            addChatMessageAndStarCommand(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addPickCarFields gives User a list of ServiceType, so the ServiceType class must already
        // exist in the stored schema when this step runs.
        if (oldVersion == 25) {
            addPickCarFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addCommentsClass only creates the Comments class. Linking it to TaskInfo is left to the
        // next step.
        if (oldVersion == 26) {
            addCommentsClass(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // This step must follow step 26, because addCommentsListToTaskInfo looks up the Comments
        // class created there to use as the list's element type.
        if (oldVersion == 27) {
            addCommentsListToTaskInfo(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addPersonFields adds two User string columns, both seeded empty.
        if (oldVersion == 28) {
            addPersonFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addPaRescueQRCodeFields adds a disabled flag and an empty URL to User.
        if (oldVersion == 29) {
            addPaRescueQRCodeFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addChangeServiceModeFields changes User and TaskInfo together in one step.
        if (oldVersion == 30) {
            addChangeServiceModeFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addForbiddenSidsField adds one TaskInfo string column, seeded empty.
        if (oldVersion == 31) {
            addForbiddenSidsField(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addShopFields adds eight User columns in a single chain with one transform.
        if (oldVersion == 32) {
            addShopFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addImageCopyRightField adds one TaskInfo string column, seeded empty.
        if (oldVersion == 33) {
            addImageCopyRightField(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addTrailerDestinationFlags extends TaskAssetsUpLoad, which relies on step 22 having
        // created that class.
        if (oldVersion == 34) {
            addTrailerDestinationFlags(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addTransferRequestFlags adds three User columns: two false flags and an empty URL.
        if (oldVersion == 35) {
            addTransferRequestFlags(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addStorageBatteryInfo adds maxDeviationFromCaseLocation as a nullable Integer column,
        // which the next step replaces.
        if (oldVersion == 36) {
            addStorageBatteryInfo(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // A database stored at 37 or lower passes through both this step and the previous one,
        // ending with maxDeviationFromCaseLocation as a required int.
        if (oldVersion == 37) {
            addMaxDeviationToUser(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addGarageFields adds four garage columns to TaskInfo but only the isNeedGarage flag to
        // HistoryTask.
        if (oldVersion == 38) {
            addGarageFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addPriceSpreadFields creates TaskPriceSpreadBean and, in the same step, the list fields
        // on TaskInfo and HistoryTask that point at it.
        if (oldVersion == 39) {
            addPriceSpreadFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addRegisterFields adds three register columns to User.
        if (oldVersion == 40) {
            addRegisterFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addStagnationFields adds a JSON string, a flag and two required int distances to User.
        if (oldVersion == 41) {
            addStagnationFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addPrefixAndBkFields adds two User string columns, both seeded empty.
        if (oldVersion == 42) {
            addPrefixAndBkFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addTutorialFields adds two TaskInfo string columns, both seeded empty.
        if (oldVersion == 43) {
            addTutorialFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addPhotoWaterMarkPosition adds the same column to both TaskInfo and HistoryTask.
        if (oldVersion == 44) {
            addPhotoWaterMarkPosition(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addSourceAgencyFlags adds an id and two failure flags to TaskInfo.
        if (oldVersion == 45) {
            addSourceAgencyFlags(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // addNeedWatermark seeds its new flag true on both TaskInfo and HistoryTask.
        if (oldVersion == 46) {
            addNeedWatermark(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // This last block does not advance oldVersion, so nothing after it runs in the same pass.
        // A block added for version 48 will match only once this block bumps the counter like the
        // others.
        if (oldVersion == 47) {
            addCallRecordFields(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
        }
    }

    /**
     * Runs for step 47 to 48 and creates the CallRecord class. CallRecord must exist before
     * addRealmListField is called, because schema.get("CallRecord") supplies the list's element
     * type. A list field in Realm is never null, so existing OfflineUploadPhone rows simply get an
     * empty records list and the second transform has nothing to set.
     */
    private void addCallRecordFields(RealmSchema schema) {
        schema.create("CallRecord")
                .addField("num", String.class)
                .addField("date", long.class)
                .addField("type", int.class)
                .addField("duration", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("num", "");
                        obj.setLong("date", 0L);
                        obj.setInt("type", 0);
                        obj.setInt("duration", 0);
                    }
                });
        // OfflineUploadPhone must already exist in the stored schema; step 4 to 5 already relies
        // on it when adding its recordLocation link.
        schema.get("OfflineUploadPhone")
                .addRealmListField("records", schema.get("CallRecord"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                    }
                });
    }

    /**
     * Does the whole of step 4 to 5. It creates OfflineAction, adds status and JSON columns to
     * TaskInfo and HistoryTask, and changes the type of power on RecordLocation and
     * TrailerTrackInfo. It then gives five offline classes an optional link to RecordLocation. The
     * links come last and take RecordLocation's schema after its own edits earlier in this method;
     * addRealmObjectField needs that target class to exist.
     */
    private void addOfflineActionSchema(RealmSchema schema) {
        // create adds a brand-new class. It is called once per database because this method runs
        // only in the step-4 block of the version chain.
        RealmObjectSchema offlineActionSchema = schema.create("OfflineAction");
        offlineActionSchema
                .addField("msgId", long.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setLong("msgId", 0);
                    }
                });
        offlineActionSchema
                .addField("userName", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("userName", "");
                    }
                });
        offlineActionSchema
                .addField("action", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("action", "");
                    }
                });
        offlineActionSchema
                .addField("actionJson", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("actionJson", "");
                    }
                });
        offlineActionSchema
                .addField("requestId", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("requestId", "");
                    }
                });

        // TaskInfo gains four String columns, each with its own transform. Every stored task is
        // therefore visited four times, once per column.
        RealmObjectSchema taskInfo = schema.get("TaskInfo");
        taskInfo
                .addField("agencyJson", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("agencyJson", "");
                    }
                });
        taskInfo
                .addField("processTypeJson", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("processTypeJson", "");
                    }
                });
        taskInfo
                .addField("status", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("status", "");
                    }
                });
        taskInfo
                .addField("viStatus", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("viStatus", "");
                    }
                });

        // HistoryTask also gets a viStatus column, separate from the TaskInfo one, and it starts
        // empty.
        RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
        historyTaskSchema
                .addField("viStatus", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("viStatus", "");
                    }
                });

        RealmObjectSchema recordLocationSchema = schema.get("RecordLocation");
        recordLocationSchema
                .addField("locationType", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("locationType", "");
                    }
                });
        recordLocationSchema
                .addField("appVersion", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("appVersion", "");
                    }
                });
        // type is dropped outright, and power is dropped and then re-added as a String because
        // Realm cannot change a column's type in place. Any stored power values are discarded, and
        // every existing RecordLocation reads "-1" afterwards.
        recordLocationSchema.removeField("type");
        recordLocationSchema.removeField("power");
        recordLocationSchema
                .addField("power", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("power", "-1");
                    }
                });

        // The same drop-and-re-add for TrailerTrackInfo. removeField returns the schema, so the
        // new String power column and its "-1" value chain straight on.
        schema.get("TrailerTrackInfo")
                .removeField("power")
                .addField("power", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("power", "-1");
                    }
                });

        // A single-object link is nullable in Realm, so each of these five offline classes starts
        // with no RecordLocation attached. setNull makes that explicit for every existing row.
        schema.get("OfflineDoneTask")
                .addRealmObjectField("recordLocation", schema.get("RecordLocation"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setNull("recordLocation");
                    }
                });

        schema.get("OfflineEndTrailer")
                .addRealmObjectField("recordLocation", schema.get("RecordLocation"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setNull("recordLocation");
                    }
                });

        schema.get("OfflineStartTask")
                .addRealmObjectField("recordLocation", schema.get("RecordLocation"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setNull("recordLocation");
                    }
                });

        schema.get("OfflineStartTrailer")
                .addRealmObjectField("recordLocation", schema.get("RecordLocation"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setNull("recordLocation");
                    }
                });

        schema.get("OfflineUploadPhone")
                .addRealmObjectField("recordLocation", schema.get("RecordLocation"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setNull("recordLocation");
                    }
                });
    }

    /**
     * 补全旧版本迁移中可能缺失的字段
     */
    private void repairLegacyMigrations(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            LogUtils.d(logTag, "开始执行数据迁移");
            // Version 0 -> 1
            schema.get("HistoryTask")
                    .addField("isOfflineTask", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("isOfflineTask", false);
                        }
                    });
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        if (oldVersion == 4) {
            LogUtils.d(logTag, "开始执行数据迁移");
            // Version 4 -> 5
            schema.get("User")
                    .addField("adJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("adJson", "");
                        }
                    });

            addOfflineActionSchema(schema);
            LogUtils.d(logTag, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        if (oldVersion == 6) {
            // Version 6 -> 7
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("isYdbPerson", boolean.class);
            userSchema
                    .addField("isAgencySettingPrice", boolean.class);

            RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
            historyTaskSchema
                    .addField("isAgencySettingPrice", boolean.class);
            historyTaskSchema
                    .addField("price", float.class);
            historyTaskSchema
                    .addField("approvedDt", String.class);
            historyTaskSchema
                    .addField("approvedComment", String.class);

            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            taskInfoSchema
                    .addField("salvationType", String.class);
            taskInfoSchema
                    .addField("salvationFeeType", String.class);
            oldVersion++;
        }

        if (oldVersion == 7) {
            // Version 7: 仅补充尚不存在的字段
            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            if (!taskInfoSchema.hasField("salvationType")) {
                taskInfoSchema
                        .addField("salvationType", String.class);
            }
            if (!taskInfoSchema.hasField("salvationFeeType")) {
                taskInfoSchema
                        .addField("salvationFeeType", String.class);
            }

            RealmObjectSchema userSchema = schema.get("User");
            if (!userSchema.hasField("isYdbPerson")) {
                userSchema
                        .addField("isYdbPerson", boolean.class);
            }
            if (!userSchema.hasField("isAgencySettingPrice")) {
                userSchema
                        .addField("isAgencySettingPrice", boolean.class);
            }

            RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
            if (!historyTaskSchema.hasField("isAgencySettingPrice")) {
                historyTaskSchema
                        .addField("isAgencySettingPrice", boolean.class);
            }
            if (!historyTaskSchema.hasField("price")) {
                historyTaskSchema
                        .addField("price", float.class);
            }
            if (!historyTaskSchema.hasField("approvedDt")) {
                historyTaskSchema
                        .addField("approvedDt", String.class);
            }
            if (!historyTaskSchema.hasField("approvedComment")) {
                historyTaskSchema
                        .addField("approvedComment", String.class);
            }
        }
    }

    /**
     * 新增离线任务关键数据表
     *
     * @param schema 数据库Schema
     */
    private void addOfflineTaskKeyData(RealmSchema schema) {
        // Runs for step 17 to 18. It adds local bookkeeping columns to TaskInfo and HistoryTask
        // and creates OfflineTaskKeyData. distance uses the boxed Double type, so unlike the
        // primitive double columns elsewhere it is nullable. The transform still gives every
        // existing task 0.
        schema.get("TaskInfo")
                .addField("localUserName", String.class)
                .addField("assetsDeletable", boolean.class)
                .addField("distance", Double.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("localUserName", "");
                        obj.set("assetsDeletable", false);
                        obj.set("distance", 0d);
                    }
                });

        // actionTime is both a column and the primary key, so two OfflineTaskKeyData rows can
        // never share an actionTime. addPrimaryKey is called right after addField because the key
        // has to name a field that already exists on the class.
        schema.create("OfflineTaskKeyData")
                .addField("userName", String.class)
                .addField("taskId", String.class)
                .addField("action", String.class)
                .addField("actionTime", long.class)
                .addPrimaryKey("actionTime")
                .addField("actionTimeString", String.class)
                .addField("isComplete", boolean.class)
                .addField("data", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("userName", "");
                        obj.setString("taskId", "");
                        obj.setString("action", "");
                        obj.setLong("actionTime", 0);
                        obj.setString("actionTimeString", "");
                        obj.setBoolean("isComplete", false);
                        obj.setString("data", "");
                    }
                });

        // HistoryTask receives only assetsDeletable from this step, set false on existing rows.
        // localUserName and distance stay TaskInfo-only.
        schema.get("HistoryTask")
                .addField("assetsDeletable", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("assetsDeletable", false);
                    }
                });
    }

    /**
     * Runs for step 18 to 19. It adds the same aggregateType String to TaskInfo and HistoryTask
     * through two separate chains, one per class.
     */
    private void addAggregateTypeFields(RealmSchema schema) {
        schema.get("TaskInfo")
                .addField("aggregateType", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("aggregateType", "");
                    }
                });

        schema.get("HistoryTask")
                .addField("aggregateType", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("aggregateType", "");
                    }
                });
    }

    /**
     * Runs for step 19 to 20. It adds reason, carframeNumber and the int restKeyPointCount to both
     * TaskInfo and HistoryTask. The two chains are identical, so the columns match on both
     * classes.
     */
    private void addReasonAndCarframeFields(RealmSchema schema) {
        schema.get("TaskInfo")
                .addField("reason", String.class)
                .addField("carframeNumber", String.class)
                .addField("restKeyPointCount", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("reason", "");
                        obj.set("carframeNumber", "");
                        obj.set("restKeyPointCount", "0");
                    }
                });
        schema.get("HistoryTask")
                .addField("reason", String.class)
                .addField("carframeNumber", String.class)
                .addField("restKeyPointCount", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("reason", "");
                        obj.set("carframeNumber", "");
                        obj.set("restKeyPointCount", "0");
                    }
                });
    }

    /**
     * Runs for step 20 to 21. RealmObjectSchema.Function has a single apply method, so
     * putHelpCenterDefault can be passed as a method reference. HistoryTask gains a destination
     * string and its latitude and longitude as required doubles.
     */
    private void addHelpCenterAndDestinationFields(RealmSchema schema) {
        schema.get("User")
                .addField("helpCenterItemsJson", String.class)
                .transform(DbMigration::putHelpCenterDefault);

        schema.get("HistoryTask")
                .addField("destination", String.class)
                .addField("destlatitude", double.class)
                .addField("destlongitude", double.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("destination", "");
                        obj.set("destlatitude", "0");
                        obj.set("destlongitude", "0");
                    }
                });
    }

    /**
     * Has the same shape as RealmObjectSchema.Function.apply, so transform calls it once for each
     * User stored before this step.
     */
    private static void putHelpCenterDefault(DynamicRealmObject obj) {
        obj.set("helpCenterItemsJson", "");
    }

    /**
     * Runs for step 21 to 22. It creates SysActivityAutoShowTB with three long columns and a phone
     * string, and no primary key. Nothing else in this schema links to it.
     */
    private void addSysActivityAutoShowTable(RealmSchema schema) {
        schema.create("SysActivityAutoShowTB")
                .addField("time", long.class)
                .addField("phone", String.class)
                .addField("activityId", long.class)
                .addField("activityEndTime", long.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setLong("time", 0);
                        obj.setString("phone", "");
                        obj.setLong("activityId", 0);
                        obj.setLong("activityEndTime", 0);
                    }
                });
    }

    /**
     * Runs for step 22 to 23. It creates TaskVideoProcess and TaskAssetsUpLoad, each keyed by
     * createTime, and adds video counters to TaskInfo and HistoryTask. Because createTime is a
     * primary key, callers must give each stored record a distinct time. TaskAssetsUpLoad is
     * extended again in step 34.
     */
    private void addTaskVideoProcessFields(RealmSchema schema) {
        schema.create("TaskVideoProcess")
                .addField("createTime", long.class)
                .addPrimaryKey("createTime")
                .addField("requestId", String.class)
                .addField("filePath", String.class)
                .addField("watermark", String.class)
                .addField("processId", long.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setLong("createTime", 0);
                        obj.setString("requestId", "");
                        obj.setString("filePath", "");
                        obj.setString("watermark", "");
                        obj.setLong("processId", 0);
                    }
                });

        schema.create("TaskAssetsUpLoad")
                .addField("createTime", long.class)
                .addPrimaryKey("createTime")
                .addField("requestId", String.class)
                .addField("filePath", String.class)
                .addField("commandStr", String.class)
                .addField("commandParentId", long.class)
                .addField("type", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setLong("createTime", 0);
                        obj.setString("requestId", "");
                        obj.setString("filePath", "");
                        obj.setString("commandStr", "");
                        obj.setInt("commandParentId", 0);
                        obj.setInt("type", 0);
                    }
                });

        // totalVideo and restVideoCount are required int columns on both classes, added by two
        // parallel chains.
        schema.get("TaskInfo")
                .addField("totalVideo", int.class)
                .addField("restVideoCount", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("totalVideo", "0");
                        obj.set("restVideoCount", "0");
                    }
                });

        schema.get("HistoryTask")
                .addField("totalVideo", int.class)
                .addField("restVideoCount", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("totalVideo", "0");
                        obj.set("restVideoCount", "0");
                    }
                });
    }

    /**
     * Runs for step 23 to 24. It adds two required int notice columns to TaskInfo and an
     * identityNo string to User, seeded empty.
     */
    private void addNoticeLocationFields(RealmSchema schema) {
        schema.get("TaskInfo")
                .addField("noticeCaseLocation", int.class)
                .addField("noticeDestinationLocation", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("noticeCaseLocation", "0");
                        obj.set("noticeDestinationLocation", "0");
                    }
                });
        schema.get("User")
                .addField("identityNo", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("identityNo", "");
                    }
                });
    }

    /**
     * 存放聊天消息表
     * 存放动态代码表
     *
     * @param schema 数据库Schema
     */
    private void addChatMessageAndStarCommand(RealmSchema schema) {
        // Runs for step 24 to 25. ChatMessageBean is keyed by orderNumber, so at most one row
        // exists per order number. addPrimaryKey follows the addField that defines that column.
        schema.create("ChatMessageBean")
                .addField("orderNumber", String.class)
                .addPrimaryKey("orderNumber")
                .addField("createTime", long.class)
                .addField("userName", String.class)
                .addField("plateNumber", String.class)
                .addField("lastTime", long.class)
                .addField("message", String.class)
                .addField("unReadNum", int.class)
                .addField("agentId", String.class)
                .addField("techGroupId", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("id", "1");
                        obj.set("createTime", 0);
                        obj.set("userName", "");
                        obj.set("plateNumber", "");
                        obj.set("orderNumber", "");
                        obj.set("lastTime", 1);
                        obj.set("message", "");
                        obj.set("unReadNum", 0);
                        obj.set("agentId", "");
                        obj.setString("techGroupId", "");
                    }
                });

        // StarCommandBean repeats TaskAssetsUpLoad's column layout, including the createTime
        // primary key, but it is a separate class. Rows stored in one never appear in the other.
        schema.create("StarCommandBean")
                .addField("createTime", long.class)
                .addPrimaryKey("createTime")
                .addField("requestId", String.class)
                .addField("filePath", String.class)
                .addField("commandStr", String.class)
                .addField("commandParentId", long.class)
                .addField("type", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setLong("createTime", 0);
                        obj.setString("requestId", "");
                        obj.setString("filePath", "");
                        obj.setString("commandStr", "");
                        obj.setInt("commandParentId", 0);
                        obj.setInt("type", 0);
                    }
                });
    }

    /**
     * Runs for step 25 to 26. TaskInfo gains four strings seeded empty. On User,
     * serviceTypesForMeOnly is a list of ServiceType, which starts empty on every row. That is why
     * the transform only seeds the JSON string.
     */
    private void addPickCarFields(RealmSchema schema) {
        schema.get("TaskInfo")
                .addField("pickCarName", String.class)
                .addField("pickCarCellphone", String.class)
                .addField("repairName", String.class)
                .addField("createdDt", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("pickCarName", "");
                        obj.set("pickCarCellphone", "");
                        obj.set("repairName", "");
                        obj.set("createdDt", "");
                    }
                });

        schema.get("User")
                .addRealmListField("serviceTypesForMeOnly", schema.get("ServiceType"))
                .addField("modifyOptionsForMeJson", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("modifyOptionsForMeJson", "");
                    }
                });
    }

    private void addCommentsClass(RealmSchema schema) {
        // Runs for step 26 to 27. The class is created on its own, and TaskInfo links to it in the
        // next step. A database at 27 therefore already has Comments before the link is made. id
        // is a plain String column here, not a primary key.
        schema.create("Comments")
                .addField("id", String.class)
                .addField("requestId", String.class)
                .addField("comments", String.class)
                .addField("appRead", String.class)
                .addField("createBy", String.class)
                .addField("createDate", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("id", "0");
                        obj.setString("requestId", "");
                        obj.setString("comments", "");
                        obj.setString("appRead", "");
                        obj.setString("createBy", "");
                        obj.setString("createDate", "");
                    }
                });
    }

    private void addCommentsListToTaskInfo(RealmSchema schema) {
        // Runs for step 27 to 28. TaskInfo gets a list of Comments. Lists start empty on every
        // existing task, so the transform sets no values.
        schema.get("TaskInfo")
                .addRealmListField("commentsRealmList", schema.get("Comments"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                    }
                });
    }

    /**
     * 保存个人信息的兼容
     *
     * @param schema 数据库Schema
     */
    private void addPersonFields(RealmSchema schema) {
        // Runs for step 28 to 29. It adds personId and personName to User, both as empty strings.
        schema.get("User")
                .addField("personId", String.class)
                .addField("personName", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("personId", "");
                        obj.set("personName", "");
                    }
                });
    }

    /**
     * 保存救援二维码配置
     *
     * @param schema 数据库Schema
     */
    private void addPaRescueQRCodeFields(RealmSchema schema) {
        // Runs for step 29 to 30. The feature flag starts disabled and the URL empty on every
        // stored User.
        schema.get("User")
                .addField("paRescueQRCodeEnable", boolean.class)
                .addField("paRescueQRCodeUrl", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("paRescueQRCodeEnable", false);
                        obj.set("paRescueQRCodeUrl", "");
                    }
                });
    }

    /**
     * 保存服务模式切换配置及离线接单标记
     *
     * @param schema 数据库Schema
     */
    private void addChangeServiceModeFields(RealmSchema schema) {
        // Runs for step 30 to 31. It changes User and TaskInfo separately: an empty
        // changeServiceMode on User and a false offlineAppHasAccepted flag on TaskInfo.
        schema.get("User")
                .addField("changeServiceMode", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("changeServiceMode", "");
                    }
                });
        schema.get("TaskInfo")
                .addField("offlineAppHasAccepted", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("offlineAppHasAccepted", false);
                    }
                });
    }


    private void addForbiddenSidsField(RealmSchema schema) {
        // Runs for step 31 to 32. It adds forbiddenSids to TaskInfo as an empty string.
        schema.get("TaskInfo")
                .addField("forbiddenSids", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("forbiddenSids", "");
                    }
                });
    }

    private void addShopFields(RealmSchema schema) {
        // Runs for step 32 to 33. Eight User columns are added in one chain, and a single
        // transform then sets the creator flag false and every status string empty.
        schema.get("User")
                .addField("isShopCreator", boolean.class)
                .addField("shopName", String.class)
                .addField("shopType", String.class)
                .addField("shopStatus", String.class)
                .addField("chargeStatus", String.class)
                .addField("latestShopStatus", String.class)
                .addField("certStatus", String.class)
                .addField("latestCertStatus", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isShopCreator", false);
                        obj.set("shopName", "");
                        obj.set("shopType", "");
                        obj.set("shopStatus", "");
                        obj.set("chargeStatus", "");
                        obj.set("latestShopStatus", "");
                        obj.set("certStatus", "");
                        obj.set("latestCertStatus", "");
                    }
                });
    }

    private void addImageCopyRightField(RealmSchema schema) {
        // Runs for step 33 to 34. It adds imageCopyRight to TaskInfo, seeded empty.
        schema.get("TaskInfo")
                .addField("imageCopyRight", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("imageCopyRight", "");
                    }
                });
    }

    private void addTrailerDestinationFlags(RealmSchema schema) {
        // 中途点设置
        schema.get("User")
                .addField("isAllowModifyTrailerDestination", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isAllowModifyTrailerDestination", false);
                    }
                });

        // Runs for step 34 to 35 alongside the User flag above. TaskAssetsUpLoad was created in
        // step 22, so these three columns can be added to it here.
        schema.get("TaskAssetsUpLoad")
                .addField("isComplete", boolean.class)
                .addField("url", String.class)
                .addField("actionType", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isComplete", false);
                        obj.set("url", "");
                        obj.set("actionType", "0");
                    }
                });
    }

    /**
     * Runs for step 35 to 36. It adds three User columns: the two permission flags start false and
     * the QR code URL empty.
     */
    private void addTransferRequestFlags(RealmSchema schema) {
        // 转派
        // 隐藏商城
        // 商城二维码
        schema.get("User")
                .addField("isAllowTransferRequest", boolean.class)
                .addField("isAllowShowProductMall", boolean.class)
                .addField("productMallQRCodeUrl", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isAllowTransferRequest", false);
                        obj.set("isAllowShowProductMall", false);
                        obj.set("productMallQRCodeUrl", "");
                    }
                });
    }

    private void addStorageBatteryInfo(RealmSchema schema) {
        // Runs for step 36 to 37 and adds storageBatteryInfo to TaskInfo as an empty string.
        schema.get("TaskInfo")
                .addField("storageBatteryInfo", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("storageBatteryInfo", "");
                    }
                });

        // 蓄电池检测
        // 偏离距离
        schema.get("User")
                .addField("maxDeviationFromCaseLocation", Integer.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("maxDeviationFromCaseLocation", "0");
                    }
                });
    }

    private void addMaxDeviationToUser(RealmSchema schema) {
        // Runs for step 37 to 38. Realm cannot switch a column from nullable Integer to required
        // int in place, so the column is dropped and re-added under the same name. Whatever value
        // was stored before is discarded.
        schema.get("User")
                .removeField("maxDeviationFromCaseLocation")
                .addField("maxDeviationFromCaseLocation", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("maxDeviationFromCaseLocation", "0");
                    }
                });
    }

    private void addGarageFields(RealmSchema schema) {
        // Runs for step 38 to 39. TaskInfo gets the garage flag and three tip strings, while
        // HistoryTask gets only the flag, false on existing rows.
        schema.get("TaskInfo")
                .addField("isNeedGarage", boolean.class)
                .addField("garageTips", String.class)
                .addField("garageDestinationTips", String.class)
                .addField("garageCompleteTips", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isNeedGarage", false);
                        obj.set("garageTips", "");
                        obj.set("garageDestinationTips", "");
                        obj.set("garageCompleteTips", "");
                    }
                });

        schema.get("HistoryTask")
                .addField("isNeedGarage", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isNeedGarage", false);
                    }
                });
    }

    private void addPriceSpreadFields(RealmSchema schema) {

        // Runs for step 39 to 40. TaskPriceSpreadBean is created first because the priceSpreadList
        // fields added below to TaskInfo and HistoryTask take its schema as their element type.
        schema.create("TaskPriceSpreadBean")
                .addField("paid", boolean.class)
                .addField("reason", String.class)
                .addField("totalAmount", double.class)
                .addField("timePaid", String.class)
                .addField("priceSpreadQr", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("paid", "true");
                        obj.setString("reason", "");
                        obj.setString("totalAmount", "0");
                        obj.setString("timePaid", "");
                        obj.setString("priceSpreadQr", "");
                    }
                });

        // isPriceSpreadUnPaid, priceSpreadList and driverPhone are added in one chain. The list
        // starts empty, so the transform sets only the flag and the phone.
        schema.get("TaskInfo")
                .addField("isPriceSpreadUnPaid", boolean.class)
                .addRealmListField("priceSpreadList", schema.get("TaskPriceSpreadBean"))
                .addField("driverPhone", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isPriceSpreadUnPaid", false);
                        obj.setString("driverPhone", "");
                    }
                });

        schema.get("HistoryTask")
                .addField("isPriceSpreadUnPaid", boolean.class)
                .addRealmListField("priceSpreadList", schema.get("TaskPriceSpreadBean"))
                .addField("driverPhone", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isPriceSpreadUnPaid", false);
                        obj.setString("driverPhone", "");
                    }
                });
    }

    private void addRegisterFields(RealmSchema schema) {
        // Runs for step 40 to 41. It adds two register strings and a first-login flag to User, set
        // empty and false.
        schema.get("User")
                .addField("registerAuditStatus", String.class)
                .addField("registerApplyJson", String.class)
                .addField("registerFirstLoginFlag", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("registerAuditStatus", "");
                        obj.set("registerApplyJson", "");
                        obj.set("registerFirstLoginFlag", false);
                    }
                });
    }

    private void addStagnationFields(RealmSchema schema) {
        // Runs for step 41 to 42. It adds a JSON string, a usage flag and two required int
        // distances to User, all seeded empty, false or 0.
        schema.get("User")
                .addField("stagnationPointDtoJson", String.class)
                .addField("useStagnationPoint", boolean.class)
                .addField("minStagnationDistance", int.class)
                .addField("maxStagnationDistance", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("stagnationPointDtoJson", "");
                        obj.set("useStagnationPoint", false);
                        obj.set("minStagnationDistance", 0);
                        obj.set("maxStagnationDistance", 0);
                    }
                });
    }

    private void addPrefixAndBkFields(RealmSchema schema) {
        // Runs for step 42 to 43. It adds prefix and bk to User, both as empty strings.
        schema.get("User")
                .addField("prefix", String.class)
                .addField("bk", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("prefix", "");
                        obj.set("bk", "");
                    }
                });
    }

    private void addTutorialFields(RealmSchema schema) {
        // Runs for step 43 to 44. It adds tutorialUrlType and tutorialUrl to TaskInfo, both as
        // empty strings.
        schema.get("TaskInfo")
                .addField("tutorialUrlType", String.class)
                .addField("tutorialUrl", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("tutorialUrlType", "");
                        obj.set("tutorialUrl", "");
                    }
                });
    }

    private void addPhotoWaterMarkPosition(RealmSchema schema) {
        // Runs for step 44 to 45. The same photoWaterMarkPosition column is added separately to
        // TaskInfo and HistoryTask, empty on each.
        schema.get("TaskInfo")
                .addField("photoWaterMarkPosition", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("photoWaterMarkPosition", "");
                    }
                });

        schema.get("HistoryTask")
                .addField("photoWaterMarkPosition", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("photoWaterMarkPosition", "");
                    }
                });
    }

    private void addSourceAgencyFlags(RealmSchema schema) {
        // 伙伴业务
        schema.get("TaskInfo")
                .addField("sourceAgencyId", long.class)
                .addField("hasReturnRescueFailure", boolean.class)
                .addField("hasReturnFallEmptyFailure", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("sourceAgencyId", 0L);
                        obj.set("hasReturnRescueFailure", false);
                        obj.set("hasReturnFallEmptyFailure", false);
                    }
                });
    }

    private void addNeedWatermark(RealmSchema schema) {
        // Runs for step 46 to 47. needWatermark starts true on every existing TaskInfo and
        // HistoryTask, unlike most booleans added in this file, which start false.
        schema.get("TaskInfo")
                .addField("needWatermark", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("needWatermark", true);
                    }
                });

        schema.get("HistoryTask")
                .addField("needWatermark", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("needWatermark", true);
                    }
                });
    }

    /**
     * Realm calls this when it opens a file whose stored schema version is below the configured
     * one. The DynamicRealm gives string-keyed access to classes and fields, so the steps do not
     * depend on the current model classes. Both versions are logged first so each upgrade's
     * starting point is recorded, and applyMigrations then does all the schema work.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        LogUtils.d(logTag, "oldVersion:" + oldVersion + ",newVersion:" + newVersion);
        applyMigrations(realm,oldVersion,newVersion);
    }

}

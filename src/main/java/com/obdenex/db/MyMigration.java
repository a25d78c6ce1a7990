/*
 * Upgrades the on-device Realm database schema one version at a time, from the version stored in
 * the file to the current layout. Realm calls migrate with the stored and target versions, and
 * migrate hands the work to one of two chains, migrateCYY or migratePA. Each chain is a ladder of
 * if blocks keyed on oldVersion, and each block edits classes by name through the string-based
 * DynamicRealm schema. In the CYY chain every block ends by incrementing oldVersion, so the next
 * block matches. Most steps add fields to TaskInfo, HistoryTask or User and fill existing rows
 * through a transform; some create classes, link classes or drop and re-add a field with a new
 * type. uploadTo250 holds one larger step used by both chains, the updateToCYY_N helpers hold the
 * CYY steps from 17 on, and getInstance supplies one shared instance.
 */
package com.obdenex.db;

import com.dradavel.ciara.util.LogUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Implements Realm's migration callback. Its only state is the TAG constant, so one instance can
 * serve every Realm configuration that opens this database.
 */
public class MyMigration implements RealmMigration {

    /**
     * Shared instance, created lazily by getInstance. It is volatile so that a thread reading a
     * non-null reference also sees the constructor's writes, which the double-checked locking
     * below depends on.
     */
    private volatile static MyMigration sInst = null;
    /**
     * Log tag for every message this class writes through LogUtils.
     */
    private final String TAG = "MyMigration";

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two instances. Example:
     * threads A and B both pass the first check; A takes the lock and creates the instance, then B
     * takes the lock, finds it non-null and returns A's instance.
     */
    public static MyMigration getInstance() {
        if (sInst == null) {
            synchronized (MyMigration.class) {
                if (sInst == null) {
                    sInst = new MyMigration();
                }
            }
        }
        return sInst;
    }

    /**
     * Realm calls this when the schema version stored in the file is lower than the configured
     * one; oldVersion is the stored value and newVersion the target. Every edit refers to classes
     * and fields by string name, so those names must match the model classes exactly. An exception
     * thrown in either chain propagates out of this method.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        LogUtils.d(TAG, "oldVersion:" + oldVersion + ",newVersion:" + newVersion);
        // Build flavor check: the "pingan" flavor has its own migration chain
        if("cyy".equalsIgnoreCase("pingan")){
            migratePA(realm, oldVersion, newVersion);
        } else {
            migrateCYY(realm, oldVersion, newVersion);
        }
    }

    /**
     * Walks the CYY schema forward one version at a time. The blocks are separate if statements
     * rather than else-if, and each one ends by incrementing the local oldVersion, so a file at
     * any version runs its own block and every later one. Example: a stored version of 43 runs
     * block 43, becomes 44, runs block 44, becomes 45, runs block 45 and finishes at 46.
     * newVersion only appears in log messages and never stops the walk.
     */
    private void migrateCYY(DynamicRealm realm, long oldVersion, long newVersion) {
        // One schema object is shared by all blocks, so later steps see classes and fields created
        // by earlier steps in the same run.
        RealmSchema schema = realm.getSchema();
        // Version 0 to 1: TaskInfo gains assigned and uploadsJson. Each addField has its own
        // transform, which runs over every stored TaskInfo row, so old tasks start with assigned
        // false and uploadsJson as an empty string instead of null. The start and finish messages
        // logged around each block include the version the block began from.
        if (oldVersion == 0) {
            LogUtils.d(TAG, "开始执行数据迁移");
            schema.get("TaskInfo")
                    .addField("assigned", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("assigned", false);
                        }
                    })
                    .addField("uploadsJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("uploadsJson", "");
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion);
            // This increment is what lets the next if match. A block without it would stop every
            // later step from running for files that start at or before that version.
            oldVersion++;
        }


        // Version 1 to 2: OfflineDoneTask gains formsJson, set to an empty string on existing
        // rows, and needUploadForm, set to false on every existing row.
        if (oldVersion == 1) {
            LogUtils.d(TAG, "开始执行数据迁移");
            schema.get("OfflineDoneTask")
                    .addField("formsJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("formsJson", "");
                        }
                    })
                    .addField("needUploadForm", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("needUploadForm", false);
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        // Version 2 to 3: TaskInfo gains inOrder. The transform sets it to true, so every task
        // stored before this version reads as in order.
        if (oldVersion == 2) {
            LogUtils.d(TAG, "开始执行数据迁移");
            schema.get("TaskInfo")
                    .addField("inOrder", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("inOrder", true);
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        // Version 3 to 4: HistoryTask gains isOfflineTask, false for every stored history row.
        // migratePA makes the same change at its version 0.
        if (oldVersion == 3) {
            LogUtils.d(TAG, "开始执行数据迁移");
            schema.get("HistoryTask")
                    .addField("isOfflineTask", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("isOfflineTask", false);
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        // Version 4 to 5: the larger restructuring in uploadTo250. It creates OfflineAction,
        // retypes the power fields and links five offline classes to RecordLocation, so all of
        // those classes must already exist in the stored file.
        if (oldVersion == 4) {
            LogUtils.d(TAG, "开始执行数据迁移");
            uploadTo250(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 5 to 6: User gains two flags, and HistoryTask gains approval and price fields.
        // No transform follows, so the boolean and float columns start at zero values and the two
        // String columns read as null on existing rows.
        if (oldVersion == 5) {
            schema.get("User")
                    .addField("isYdbPerson", boolean.class)
                    .addField("isAgencySettingPrice", boolean.class);
            schema.get("HistoryTask")
                    .addField("isAgencySettingPrice", boolean.class)
                    .addField("price", float.class)
                    .addField("approvedDt", String.class)
                    .addField("approvedComment", String.class);
            oldVersion++;
        }
        // Version 6 to 7: User gains adJson, and the transform fills it with an empty string on
        // every stored user.
        if (oldVersion == 6) {
            LogUtils.d(TAG, "开始执行数据迁移");
            schema.get("User")
                    .addField("adJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("adJson", "");
                        }
                    });

            // These two String fields get no transform, so existing tasks hold null in both until
            // the app writes them.
            schema.get("TaskInfo")
                    .addField("salvationType", String.class)
                    .addField("salvationFeeType", String.class);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 7 to 8: TaskInfo gains seven fields. Only isNeedFeeDetail and isAgencyCreated
        // get transforms, and both set false. The five TaskInfo Strings added in this block stay
        // null on existing rows.
        if (oldVersion == 7) {
            schema.get("TaskInfo")
                    .addField("manualTrailerKm", String.class)
                    .addField("appointmentTime", String.class)
                    .addField("paymentWay", String.class)
                    .addField("lossAssessmentJson", String.class)
                    .addField("remark", String.class)
                    .addField("isNeedFeeDetail", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("isNeedFeeDetail", false);
                        }
                    })
                    .addField("isAgencyCreated", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("isAgencyCreated", false);
                        }
                    });
            // OfflineDoneTask and HistoryTask also gain fee and payment fields here. None of these
            // five fields has a transform, so code that reads them from old rows must handle null.
            schema.get("OfflineDoneTask")
                    .addField("appModifiedTrailerMiles", String.class)
                    .addField("feeJson", String.class)
                    .addField("paymentWay", String.class);
            schema.get("HistoryTask")
                    .addField("feeJson", String.class)
                    .addField("paymentWay", String.class);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 8 to 9: TaskInfo gains geoForceRadius, a required double. The transform writes
        // 200.0 into every stored task rather than leaving the column's zero starting value.
        if (oldVersion == 8) {
            schema.get("TaskInfo")
                    .addField("geoForceRadius", double.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("geoForceRadius", 200.0);
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 9 to 10: TaskInfo gains requestSource, set to an empty string on existing tasks.
        if (oldVersion == 9) {
            schema.get("TaskInfo")
                    .addField("requestSource", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("requestSource", "");
                        }
                    });
            // HistoryTask gains two fields, and a single transform runs after both exist. It marks
            // every stored history row with requestResult DONE and an empty comment.
            schema.get("HistoryTask")
                    .addField("requestResult", String.class)
                    .addField("comment", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("requestResult", "DONE");
                            realmObject.set("comment", "");
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 10 to 11: TaskInfo gains promptJson and RecordLocation gains gpsTime. Both are
        // set to empty strings on existing rows.
        if (oldVersion == 10) {
            schema.get("TaskInfo")
                    .addField("promptJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("promptJson", "");
                        }
                    });
            schema.get("RecordLocation")
                    .addField("gpsTime", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("gpsTime", "");
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 11 to 12: TaskInfo gains modifiable, set to false, and modifyServiceJson, set to
        // empty. User gains modifyOptionsJson and OfflineDoneTask gains serviceJson, both empty
        // strings on existing rows. Each transform sets only the field added just before it.
        if (oldVersion == 11) {
            schema.get("TaskInfo")
                    .addField("modifiable", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("modifiable", false);
                        }
                    })
                    .addField("modifyServiceJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("modifyServiceJson", "");
                        }
                    });
            schema.get("User")
                    .addField("modifyOptionsJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("modifyOptionsJson", "");
                        }
                    });
            schema.get("OfflineDoneTask")
                .addField("serviceJson", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmObject) {
                        realmObject.set("serviceJson", "");
                    }
                });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 12 to 13: TaskInfo gains localIsNotifyLackOfPhoto, false on every stored task.
        if (oldVersion == 12) {
            schema.get("TaskInfo")
                    .addField("localIsNotifyLackOfPhoto", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("localIsNotifyLackOfPhoto", false);
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 13 to 14: OfflineDoneTask gains picTimesJsonStr, an empty string on existing
        // rows.
        if (oldVersion == 13) {
            schema.get("OfflineDoneTask")
                    .addField("picTimesJsonStr", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("picTimesJsonStr", "");
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 14 to 15: TaskInfo gains notices, an empty string on existing rows.
        if (oldVersion == 14) {
            schema.get("TaskInfo")
                    .addField("notices", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("notices", "");
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 15 to 16: HistoryTask gains a required int urgeCount and three String fields.
        // One transform, placed after all four addField calls, sets all of them.
        if (oldVersion == 15) {
            schema.get("HistoryTask")
                .addField("urgeCount", int.class)
                .addField("createdDt", String.class)
                .addField("endPeriodDt", String.class)
                .addField("auditStatus", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmObject) {
                        realmObject.set("urgeCount", "0");
                        realmObject.set("createdDt", "");
                        realmObject.set("endPeriodDt", "");
                        realmObject.set("auditStatus", "");
                    }
                });
            // TaskInfo is a separate class with its own columns, so urgeCount has to be added here
            // as well.
            schema.get("TaskInfo")
                    .addField("urgeCount", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject realmObject) {
                            realmObject.set("urgeCount", "0");
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Version 16 to 17: HistoryTask gains offlineChargesJson, isAgencyCreated and serviceId.
        // The typed setters fill them with an empty string, false and 0 respectively.
        if (oldVersion == 16) {
            schema.get("HistoryTask")
                .addField("offlineChargesJson", String.class)
                .addField("isAgencyCreated", boolean.class)
                .addField("serviceId", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmObject) {
                        realmObject.set("offlineChargesJson", "");
                        realmObject.setBoolean("isAgencyCreated", false);
                        realmObject.setInt("serviceId", 0);
                    }
                });
            // TaskInfo gains offlineChargesJson too, an empty string on existing tasks.
            schema.get("TaskInfo")
                .addField("offlineChargesJson", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmObject) {
                        realmObject.set("offlineChargesJson", "");
                    }
                });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // From version 17 on, each step lives in its own updateToCYY_N method, named after the
        // version it starts from. The block here only calls the method, logs and increments, so a
        // new step means a new method plus a block numbered one above the last.
        if (oldVersion == 17) {
            updateToCYY_17(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Steps 18 to 20 only add fields to existing classes; step 21 is the first of these
        // helpers to create a class.
        if (oldVersion == 18) {
            updateToCYY_18(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        if (oldVersion == 19) {
            updateToCYY_19(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        if (oldVersion == 20) {
            updateToCYY_20(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // Step 21 creates a class and adds nothing to any existing class, so no stored rows
        // change.
        if (oldVersion == 21) {
            updateToCYY_21(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Step 22 creates TaskAssetsUpLoad, and step 34 later adds fields to it. The two blocks
        // must therefore keep this relative order.
        if (oldVersion == 22) {
            updateToCYY_22(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        if (oldVersion == 23) {
            updateToCYY_23(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 24) {
            updateToCYY_24(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 25) {
            updateToCYY_25(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Step 26 creates Comments and step 27 links TaskInfo to it, so these two blocks must stay
        // in this order.
        if (oldVersion == 26) {
            updateToCYY_26(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 27) {
            updateToCYY_27(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 28) {
            updateToCYY_28(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 29) {
            updateToCYY_29(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 30) {
            updateToCYY_30(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 31) {
            updateToCYY_31(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 32) {
            updateToCYY_32(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 33) {
            updateToCYY_33(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 34) {
            updateToCYY_34(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 35) {
            updateToCYY_35(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // Steps 36 and 37 both touch User.maxDeviationFromCaseLocation. A file at 36 runs both in
        // one pass and ends up with the int column from step 37.
        if (oldVersion == 36) {
            updateToCYY_36(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 37) {
            updateToCYY_37(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 38) {
            updateToCYY_38(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 39) {
            updateToCYY_39(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 40) {
            updateToCYY_40(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 41) {
            updateToCYY_41(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 42) {
            updateToCYY_42(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 43) {
            updateToCYY_43(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        if (oldVersion == 44) {
            updateToCYY_44(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
        // The last step: a file stored at 45 leaves this method with oldVersion 46. A later step
        // goes after this block and needs its own increment.
        if (oldVersion == 45) {
            updateToCYY_45(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }
    }

    /**
     * Second migration chain, with its own numbering. It has blocks only for stored versions 0, 4,
     * 6 and 7, and it reuses the HistoryTask flag from CYY step 3 and the shared uploadTo250 step.
     * The blocks are plain ifs, so a file at 6 runs block 6, becomes 7, and then runs block 7 as
     * well.
     */
    private void migratePA(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // PA version 0: the same isOfflineTask change as CYY version 3, false for every stored
        // history row.
        if (oldVersion == 0) {
            LogUtils.d(TAG, "开始执行数据迁移");
            schema.get("HistoryTask")
                    .addField("isOfflineTask", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("isOfflineTask", false);
                        }
                    });
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion);
            oldVersion++;
        }

        // PA version 4: adds User.adJson first, which the CYY chain adds only at its version 6,
        // and then runs the shared uploadTo250 step.
        if (oldVersion == 4) {
            LogUtils.d(TAG, "开始执行数据迁移");
            schema.get("User")
                    .addField("adJson", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("adJson", "");
                        }
                    });
            uploadTo250(schema);
            LogUtils.d(TAG, "执行完成oldVersion:" + oldVersion + "|newVersion" + newVersion);
            oldVersion++;
        }

        // PA version 6: the User, HistoryTask and TaskInfo fields that CYY adds over its versions
        // 5 and 6, with no transforms. Strings read null and primitives start at zero on existing
        // rows.
        if (oldVersion == 6) {
            schema.get("User")
                    .addField("isYdbPerson", boolean.class)
                    .addField("isAgencySettingPrice", boolean.class);
            schema.get("HistoryTask")
                    .addField("isAgencySettingPrice", boolean.class)
                    .addField("price", float.class)
                    .addField("approvedDt", String.class)
                    .addField("approvedComment", String.class);
            schema.get("TaskInfo")
                    .addField("salvationType", String.class)
                    .addField("salvationFeeType", String.class);
            oldVersion++;
        }

        // PA version 7: re-adds the same nine fields but checks hasField first, because addField
        // throws for a name that already exists. Coming straight from block 6, every check finds
        // the field present and nothing changes; a file starting at 7 gets only the fields it
        // lacks.
        if (oldVersion == 7) {
            RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
            if (!taskInfoSchema.hasField("salvationType")) {
                taskInfoSchema.addField("salvationType", String.class);
            }
            if (!taskInfoSchema.hasField("salvationFeeType")) {
                taskInfoSchema.addField("salvationFeeType", String.class);
            }

            RealmObjectSchema userSchema = schema.get("User");
            if (!userSchema.hasField("isYdbPerson")) {
                userSchema.addField("isYdbPerson", boolean.class);
            }
            if (!userSchema.hasField("isAgencySettingPrice")) {
                userSchema.addField("isAgencySettingPrice", boolean.class);
            }

            RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
            if (!historyTaskSchema.hasField("isAgencySettingPrice")) {
                historyTaskSchema.addField("isAgencySettingPrice", boolean.class);
            }
            if (!historyTaskSchema.hasField("price")) {
                historyTaskSchema.addField("price", float.class);
            }
            if (!historyTaskSchema.hasField("approvedDt")) {
                historyTaskSchema.addField("approvedDt", String.class);
            }
            if (!historyTaskSchema.hasField("approvedComment")) {
                historyTaskSchema.addField("approvedComment", String.class);
            }
        }
    }

    /**
     * Schema step shared by CYY version 4 and PA version 4. It creates OfflineAction, adds String
     * fields to TaskInfo, HistoryTask and RecordLocation, changes power on RecordLocation and
     * TrailerTrackInfo to String, and links five offline classes to RecordLocation. The links take
     * their target from schema.get, so RecordLocation must exist in the stored file.
     */
    private void uploadTo250(RealmSchema schema) {
        // New, empty class with no primary key. create throws if a class with this name already
        // exists, so this step can run only once per file.
        RealmObjectSchema offlineActionScheme = schema.create("OfflineAction");
        offlineActionScheme.addField("msgId", long.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setLong("msgId", 0);
            }
        });
        offlineActionScheme.addField("userName", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setString("userName", "");
            }
        });

        offlineActionScheme.addField("action", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setString("action", "");
            }
        });
        offlineActionScheme.addField("actionJson", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setString("actionJson", "");
            }
        });
        offlineActionScheme.addField("requestId", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setString("requestId", "");
            }
        });

        // TaskInfo gains four String fields. Each is filled with an empty string on existing rows,
        // so reads never return null for stored tasks.
        RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
        taskInfoSchema.addField("agencyJson", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("agencyJson", "");
            }
        });
        taskInfoSchema.addField("processTypeJson", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("processTypeJson", "");
            }
        });
        taskInfoSchema.addField("status", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("status", "");
            }
        });
        taskInfoSchema.addField("viStatus", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("viStatus", "");
            }
        });

        // HistoryTask gains viStatus as well, matching the TaskInfo field above.
        RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
        historyTaskSchema.addField("viStatus", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("viStatus", "");
            }
        });

        // RecordLocation gains locationType and appVersion, both empty strings on existing rows.
        RealmObjectSchema recordLocationSchema = schema.get("RecordLocation");
        recordLocationSchema.addField("locationType", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("locationType", "");
            }
        });
        recordLocationSchema.addField("appVersion", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.set("appVersion", "");
            }
        });
        // Drops the type column together with its stored values; nothing copies them elsewhere
        // first.
        recordLocationSchema.removeField("type");
        // Removing power and adding it again is how its type changes. The old values are
        // discarded, and every existing row gets the text -1, so code that reads power must parse
        // a string.
        recordLocationSchema.removeField("power").addField("power", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setString("power", "-1");
            }
        });

        // TrailerTrackInfo.power is retyped the same way, so both classes store power as a String
        // holding -1 on old rows.
        RealmObjectSchema trailerTrackInfoSchema = schema.get("TrailerTrackInfo");
        trailerTrackInfoSchema.removeField("power").addField("power", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setString("power", "-1");
            }
        });

        // addRealmObjectField adds a nullable link to RecordLocation. The transform sets it to
        // null on every stored OfflineDoneTask, so old offline records carry no location. The four
        // blocks below do the same for the other offline classes.
        RealmObjectSchema offlineDoneTaskSchema = schema.get("OfflineDoneTask");
        offlineDoneTaskSchema.addRealmObjectField("recordLocation", schema.get("RecordLocation")).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setNull("recordLocation");
            }
        });

        RealmObjectSchema offlineEndTrailerSchema = schema.get("OfflineEndTrailer");
        offlineEndTrailerSchema.addRealmObjectField("recordLocation", schema.get("RecordLocation")).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setNull("recordLocation");
            }
        });

        RealmObjectSchema offlineStartTaskSchema = schema.get("OfflineStartTask");
        offlineStartTaskSchema.addRealmObjectField("recordLocation", schema.get("RecordLocation")).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setNull("recordLocation");
            }
        });

        RealmObjectSchema offlineStartTrailerSchema = schema.get("OfflineStartTrailer");
        offlineStartTrailerSchema.addRealmObjectField("recordLocation", schema.get("RecordLocation")).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setNull("recordLocation");
            }
        });

        // OfflineUploadPhone is the fifth and last class linked here. Because this step never runs
        // again on an upgraded file, any other class that needs the link must get it in a later
        // step.
        RealmObjectSchema offlineUploadPhoneSchema = schema.get("OfflineUploadPhone");
        offlineUploadPhoneSchema.addRealmObjectField("recordLocation", schema.get("RecordLocation")).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setNull("recordLocation");
            }
        });
    }


    /**
     * Version 17 to 18: TaskInfo gains localUserName, assetsDeletable and distance. distance uses
     * the boxed Double, so unlike the primitive fields it is nullable; the transform writes 0.0
     * into it on every stored task.
     */
    private void updateToCYY_17(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
        taskInfoSchema.addField("localUserName", String.class)
                .addField("assetsDeletable", boolean.class)
                .addField("distance", Double.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("localUserName", "");
                        obj.set("assetsDeletable", false);
                        obj.set("distance", 0.0);
                    }

                });

        // New class keyed by actionTime. addPrimaryKey is called right after that field is added,
        // so primary key values must be unique, and a second record with an existing actionTime
        // cannot be inserted as a new row.
        RealmObjectSchema offlineTaskKrySchema = schema.create("OfflineTaskKeyData");
        offlineTaskKrySchema.addField("userName", String.class)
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
                        obj.setString("userName","");
                        obj.setString("taskId", "");
                        obj.setString("action", "");
                        obj.setLong("actionTime", 0);
                        obj.setString("actionTimeString", "");
                        obj.setBoolean("isComplete", false);
                        obj.setString("data", "");
                    }

                });

        // HistoryTask gains the same assetsDeletable flag, false for every stored history row.
        RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
                historyTaskSchema.addField("assetsDeletable", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("assetsDeletable", false);
                    }

                });
    }

    /**
     * Version 18 to 19: TaskInfo and HistoryTask both gain aggregateType in one step, an empty
     * string on existing rows of each class.
     */
    private void updateToCYY_18(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
        taskInfoSchema.addField("aggregateType", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("aggregateType", "");
                    }

                });

        RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
        historyTaskSchema.addField("aggregateType", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("aggregateType", "");
                    }

                });

    }

    /**
     * Version 19 to 20: TaskInfo and HistoryTask each gain reason, carframeNumber and a required
     * int restKeyPointCount. Each class gets one transform, which runs after all three fields
     * exist.
     */
    private void updateToCYY_19(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
        taskInfoSchema.addField("reason", String.class)
                .addField("carframeNumber", String.class)
                .addField("restKeyPointCount",int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("reason", "");
                        obj.set("carframeNumber", "");
                        obj.set("restKeyPointCount", "0");
                    }

                });

        RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
        historyTaskSchema.addField("reason", String.class)
                .addField("carframeNumber", String.class)
                .addField("restKeyPointCount",int.class)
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
     * Version 20 to 21: the first schema edited is User, whatever the variable name says. It gains
     * helpCenterItemsJson, set to an empty string by a lambda transform, since Function has a
     * single method. HistoryTask gains destination plus the required doubles destlatitude and
     * destlongitude.
     */
    private void updateToCYY_20(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema =schema.get("User");
        taskInfoSchema.addField("helpCenterItemsJson", String.class)
                .transform(obj -> obj.set("helpCenterItemsJson", ""));

        RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
        historyTaskSchema.addField("destination", String.class)
                .addField("destlatitude",double.class)
                .addField("destlongitude",double.class)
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
     * Version 21 to 22: creates SysActivityAutoShowTB, with two longs tied to an activity, a time
     * and a phone string. No primary key is set, so duplicate rows are allowed.
     */
    private void updateToCYY_21(RealmSchema schema) {
        RealmObjectSchema historyTaskSchema = schema.create("SysActivityAutoShowTB");
        historyTaskSchema .addField("time", long.class)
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
     * Version 22 to 23: creates TaskVideoProcess and TaskAssetsUpLoad, both keyed by createTime,
     * so every row of each needs a distinct createTime. TaskInfo and HistoryTask gain the required
     * ints totalVideo and restVideoCount.
     */
    private void updateToCYY_22(RealmSchema schema) {
        RealmObjectSchema taskVideoProcessSchema = schema.create("TaskVideoProcess");
        taskVideoProcessSchema .addField("createTime", long.class)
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

        RealmObjectSchema taskAssetsUploadProcessSchema = schema.create("TaskAssetsUpLoad");
        taskAssetsUploadProcessSchema .addField("createTime", long.class)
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

        RealmObjectSchema taskInfoSchema =schema.get("TaskInfo");
        taskInfoSchema.addField("totalVideo", int.class)
                .addField("restVideoCount", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("totalVideo", "0");
                        obj.set("restVideoCount", "0");
                    }

                });

        RealmObjectSchema historyTaskSchema = schema.get("HistoryTask");
        historyTaskSchema.addField("totalVideo", int.class)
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
     * Version 23 to 24: TaskInfo gains two required int notice fields, and User gains identityNo,
     * an empty string on existing users.
     */
    private void updateToCYY_23(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema =schema.get("TaskInfo");
        taskInfoSchema.addField("noticeCaseLocation", int.class)
                .addField("noticeDestinationLocation", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("noticeCaseLocation", "0");
                        obj.set("noticeDestinationLocation", "0");
                    }

                });

        RealmObjectSchema userSchema =schema.get("User");
        userSchema.addField("identityNo", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("identityNo", "");
                    }
                });
    }
    /**
     * Version 24 to 25: creates ChatMessageBean, keyed by the String orderNumber, with message,
     * timing and unread-count fields. It also creates StarCommandBean, keyed by createTime.
     */
    private void updateToCYY_24(RealmSchema schema) {
        RealmObjectSchema chatMessageBeanSchema  = schema.create("ChatMessageBean");
        chatMessageBeanSchema.addField("orderNumber",String.class)
                .addPrimaryKey("orderNumber")
                .addField("createTime",long.class)
                .addField("userName",String.class)
                .addField("plateNumber",String.class)
                .addField("lastTime",long.class)
                .addField("message",String.class)
                .addField("unReadNum",int.class)
                .addField("agentId",String.class)
                .addField("techGroupId",String.class)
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

        // StarCommandBean gets the same six fields and key as TaskAssetsUpLoad from step 22.
        RealmObjectSchema starCommandBeanSchema = schema.create("StarCommandBean");
        starCommandBeanSchema.addField("createTime", long.class)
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
     * Version 25 to 26: TaskInfo gains four String fields, empty on existing rows.
     */
    private void updateToCYY_25(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema =schema.get("TaskInfo");
        taskInfoSchema.addField("pickCarName",String.class)
                .addField("pickCarCellphone",String.class)
                .addField("repairName",String.class)
                .addField("createdDt",String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("pickCarName", "");
                        obj.set("pickCarCellphone", "");
                        obj.set("repairName", "");
                        obj.set("createdDt", "");
                    }

                });

        RealmObjectSchema userSchema = schema.get("User");
        // User gains a list of links to ServiceType, which must already exist in the stored
        // schema. The transform sets only modifyOptionsForMeJson, so the new list is empty on
        // every stored user.
        userSchema.addRealmListField("serviceTypesForMeOnly", schema.get("ServiceType"))
                .addField("modifyOptionsForMeJson", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("modifyOptionsForMeJson", "");
                    }

                });

    }
    /**
     * Version 26 to 27: creates Comments with six String fields and no primary key. Step 27 links
     * TaskInfo to this class.
     */
    private void updateToCYY_26(RealmSchema schema) {
        RealmObjectSchema comSchema  = schema.create("Comments");
        comSchema.addField("id",String.class)
                .addField("requestId",String.class)
                .addField("comments",String.class)
                .addField("appRead",String.class)
                .addField("createBy",String.class)
                .addField("createDate",String.class)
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
    /**
     * Version 27 to 28: TaskInfo gains a list of links to the Comments class from step 26. Every
     * stored task starts with an empty list.
     */
    private void updateToCYY_27(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema  = schema.get("TaskInfo");
        taskInfoSchema.addRealmListField("commentsRealmList",schema.get("Comments"))
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                    }
                });
    }
    /**
     * Version 28 to 29: the schema edited is User, whatever the variable name says. It gains
     * personId and personName, empty strings on existing users.
     */
    private void updateToCYY_28(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema  = schema.get("User");
        taskInfoSchema.addField("personId",String.class)
                .addField("personName",String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("personId", "");
                        obj.set("personName", "");
                    }
                });
    }

    /**
     * Version 29 to 30: User, held here in taskInfoSchema, gains paRescueQRCodeEnable, set to
     * false, and paRescueQRCodeUrl, set to empty.
     */
    private void updateToCYY_29(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema  = schema.get("User");
        taskInfoSchema.addField("paRescueQRCodeEnable",boolean.class)
                .addField("paRescueQRCodeUrl",String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("paRescueQRCodeEnable", false);
                        obj.set("paRescueQRCodeUrl", "");
                    }
                });
    }

    /**
     * Version 30 to 31: User gains changeServiceMode as an empty string, and TaskInfo gains
     * offlineAppHasAccepted, false on every stored task.
     */
    private void updateToCYY_30(RealmSchema schema) {
        RealmObjectSchema user = schema.get("User");
        user.addField("changeServiceMode",String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("changeServiceMode", "");
                    }
                });
        RealmObjectSchema taskInfo  = schema.get("TaskInfo");
        taskInfo.addField("offlineAppHasAccepted",boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("offlineAppHasAccepted", false);
                    }
                });
    }

    /**
     * Version 31 to 32: TaskInfo gains forbiddenSids, a single String that is empty on existing
     * tasks.
     */
    private void updateToCYY_31(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema  = schema.get("TaskInfo");
        taskInfoSchema
                .addField("forbiddenSids",String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("forbiddenSids", "");
                    }
                });

    }

    /**
     * Version 32 to 33: User gains isShopCreator plus seven shop and certificate status Strings.
     * One transform, run after all eight fields exist, sets false and empty strings.
     */
    private void updateToCYY_32(RealmSchema schema) {
        RealmObjectSchema userSchema  = schema.get("User");
        userSchema
                .addField("isShopCreator",boolean.class)
                .addField("shopName",String.class)
                .addField("shopType",String.class)
                .addField("shopStatus",String.class)
                .addField("chargeStatus",String.class)
                .addField("latestShopStatus",String.class)
                .addField("certStatus",String.class)
                .addField("latestCertStatus",String.class)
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

    /**
     * Version 33 to 34: TaskInfo gains imageCopyRight, empty on existing tasks.
     */
    private void updateToCYY_33(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema  = schema.get("TaskInfo");
        taskInfoSchema
                .addField("imageCopyRight",String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("imageCopyRight", "");
                    }
                });

    }

    /**
     * Version 34 to 35: User gains isAllowModifyTrailerDestination, false on existing users.
     */
    private void updateToCYY_34(RealmSchema schema) {
        RealmObjectSchema userSchema = schema.get("User");
        userSchema
                .addField("isAllowModifyTrailerDestination", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isAllowModifyTrailerDestination", false);
                    }
                });

        // TaskAssetsUpLoad, created in step 22, gains isComplete, url and a required int
        // actionType. This relies on step 22 having run, in this pass or an earlier migration.
        RealmObjectSchema taskAssetsUpLoadSchema = schema.get("TaskAssetsUpLoad");
        taskAssetsUpLoadSchema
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
     * Version 35 to 36: User gains two display flags and a QR code URL, set to false, false and
     * empty on existing users.
     */
    private void updateToCYY_35(RealmSchema schema) {
        RealmObjectSchema userSchema = schema.get("User");
        userSchema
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

    /**
     * Version 36 to 37: TaskInfo gains storageBatteryInfo, empty on existing tasks.
     */
    private void updateToCYY_36(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema  = schema.get("TaskInfo");
        taskInfoSchema
                .addField("storageBatteryInfo",String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("storageBatteryInfo", "");
                    }
                });

        // The boxed Integer makes maxDeviationFromCaseLocation a nullable column; step 37 replaces
        // it.
        RealmObjectSchema userSchema  = schema.get("User");
        userSchema
                .addField("maxDeviationFromCaseLocation", Integer.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("maxDeviationFromCaseLocation", "0");
                    }
                });

    }

    /**
     * Version 37 to 38: replaces the nullable Integer column from step 36 with a required int of
     * the same name. removeField drops the stored values, so any value saved while the file was at
     * version 37 is lost, and every user starts from what the transform writes.
     */
    private void updateToCYY_37(RealmSchema schema) {
        RealmObjectSchema userSchema  = schema.get("User");
        userSchema
                .removeField("maxDeviationFromCaseLocation")
                .addField("maxDeviationFromCaseLocation", int.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("maxDeviationFromCaseLocation", "0");
                    }
                });
    }
    /**
     * Version 38 to 39: TaskInfo gains isNeedGarage and three garage tip Strings, set to false and
     * empty strings on existing tasks.
     */
    private void updateToCYY_38(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema  = schema.get("TaskInfo");
        taskInfoSchema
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
        // HistoryTask gains only isNeedGarage, false on every stored history row.
        RealmObjectSchema historyTaskSchema  = schema.get("HistoryTask");
        historyTaskSchema
                .addField("isNeedGarage", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isNeedGarage", false);
                    }
                });
    }

    /**
     * Version 39 to 40: creates TaskPriceSpreadBean without a primary key, then adds a
     * priceSpreadList of it to TaskInfo and HistoryTask. The create must come first because
     * addRealmListField takes the target schema from schema.get.
     */
    private void updateToCYY_39(RealmSchema schema) {
        RealmObjectSchema taskPriceSpreadBeanSchema  = schema.create("TaskPriceSpreadBean");
        taskPriceSpreadBeanSchema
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
        // The transform sets only isPriceSpreadUnPaid and driverPhone, to false and empty. The
        // list field added between them is already an empty list on every stored row.
        RealmObjectSchema taskInfoSchema  = schema.get("TaskInfo");
        taskInfoSchema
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
        // HistoryTask gets the same three fields in the same order, with the same starting values.
        RealmObjectSchema historyTaskSchema  = schema.get("HistoryTask");
        historyTaskSchema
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
    /**
     * Version 40 to 41: User gains a register audit status and apply JSON, both empty, and
     * registerFirstLoginFlag, false.
     */
    private void updateToCYY_40(RealmSchema schema) {
        RealmObjectSchema userSchema  = schema.get("User");
        userSchema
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

    /**
     * Version 41 to 42: User gains stagnationPointDtoJson, useStagnationPoint and two required int
     * distances. Existing users start with an empty string, false, 0 and 0.
     */
    private void updateToCYY_41(RealmSchema schema) {
        RealmObjectSchema userSchema  = schema.get("User");
        userSchema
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

    /**
     * Version 42 to 43: User gains prefix and bk, both empty strings on existing users.
     */
    private void updateToCYY_42(RealmSchema schema) {
        RealmObjectSchema userSchema  = schema.get("User");
        userSchema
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

    /**
     * Version 43 to 44: the schema edited is TaskInfo, whatever the variable name says. It gains
     * tutorialUrlType and tutorialUrl as empty strings.
     */
    private void updateToCYY_43(RealmSchema schema) {
        RealmObjectSchema userSchema  = schema.get("TaskInfo");
        userSchema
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

    /**
     * Version 44 to 45: TaskInfo gains photoWaterMarkPosition, an empty string on existing tasks.
     */
    private void updateToCYY_44(RealmSchema schema) {
        RealmObjectSchema taskInfoSchema = schema.get("TaskInfo");
        taskInfoSchema
                .addField("photoWaterMarkPosition", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("photoWaterMarkPosition", "");
                    }
                });
        // HistoryTask gains the same field with the same empty starting value.
        RealmObjectSchema historySchema = schema.get("HistoryTask");
        historySchema
                .addField("photoWaterMarkPosition", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("photoWaterMarkPosition", "");
                    }
                });

    }

    /**
     * Version 45 to 46, the last step: TaskInfo, held in a variable named userSchema, gains a
     * required long sourceAgencyId and two failure flags.
     */
    private void updateToCYY_45(RealmSchema schema) {
        RealmObjectSchema userSchema = schema.get("TaskInfo");
        userSchema
                .addField("sourceAgencyId", long.class)
                .addField("hasReturnRescueFailure", boolean.class)
                .addField("hasReturnFallEmptyFailure", boolean.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // The 0L literal is a long, matching the sourceAgencyId column type; both
                        // flags start false on every stored task.
                        obj.set("sourceAgencyId", 0L);
                        obj.set("hasReturnRescueFailure", false);
                        obj.set("hasReturnFallEmptyFailure", false);
                    }
                });
    }

}

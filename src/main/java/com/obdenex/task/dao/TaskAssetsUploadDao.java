/*
 * Keeps a local Realm table of task asset records, each identified by requestId and filePath and
 * carrying an actionType, a type, a completion flag and a server url. Rows with actionType 0 are
 * what findAllNeedUpload returns, and rows with actionType 1 are what findAllNeedDelete returns.
 * Every method opens the default Realm and closes it in finally, so the read methods return
 * detached copies made with copyFromRealm instead of live objects. Upload code marks rows complete
 * through setIsUploadComplete, and findAllNeedDelete then joins delete rows with their upload rows
 * to pick up the server url. Writes run in a transaction that is cancelled when a step throws.
 */
package com.obdenex.task.dao;

import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskAssetsUploadDao {


    /**
     * Null-tolerant close shared by the finally block of every method, so each Realm instance
     * opened here is released even when a query throws.
     */
    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * 新增记录
     *
     * @param taskAssetsUpLoad
     * @return
     */
    public boolean add(TaskAssetsUpLoad taskAssetsUpLoad) {
        boolean isAdd = false;
        if (taskAssetsUpLoad == null) {
            return isAdd;
        }
        // The duplicate check and the insert share one write transaction, so no other write can
        // land between them. A row counts as a duplicate when it has the same createTime and
        // actionType.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            TaskAssetsUpLoad currentData = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("createTime", taskAssetsUpLoad.getCreateTime())
                    .equalTo("actionType", taskAssetsUpLoad.getActionType())
                    .findFirst();
            if (currentData == null) {
                // The duplicate check above uses the caller's createTime, but an actionType 1
                // record is stored with a createTime one higher. For example, a record with
                // createTime 5000 is looked up at 5000 and saved at 5001. The argument object
                // itself is changed, because the setter runs on it before the copy.
                if (taskAssetsUpLoad.getActionType() == 1) {
                    taskAssetsUpLoad.setCreateTime(taskAssetsUpLoad.getCreateTime() + 1);
                }
                realm.copyToRealm(taskAssetsUpLoad);
                realm.commitTransaction();
                isAdd = true;
            } else {
                // A duplicate was found and nothing was written, so the transaction is cancelled
                // and false is returned.
                realm.cancelTransaction();
            }
        } catch (Exception e) {
            LogUtils.e("catch",JsonManager.toString(e));
            e.printStackTrace();
            // Cancelling rolls back a partly done write, so a failed copy leaves no row, and isAdd
            // stays false.
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
        return isAdd;
    }

    /**
     * 根据创建时间删除记录
     *
     * @param time
     */
    public void delete(long time) {
        // Non-positive times are ignored without opening Realm.
        if (time <= 0) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Only the first row with this createTime is removed, whatever its actionType.
            TaskAssetsUpLoad results = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("createTime", time)
                    .findFirst();
            if (results != null) {
                results.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    public void delete(String requestId,String filePath){
        // Only filePath is checked for emptiness; requestId goes into the query as given.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Removes every row that has both values, so the upload and delete records for the
            // same file are removed together.
            RealmResults<TaskAssetsUpLoad> upLoadResults = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("requestId", requestId)
                    .equalTo("filePath",filePath)
                    .findAll();
            if (upLoadResults != null) {
                LogUtils.e("delete","requestId:"+requestId+",filePath"+filePath);
                upLoadResults.deleteAllFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 查询全实例
     *
     * @return
     */
    public List<TaskAssetsUpLoad> findAll() {
        // When no phone number is logged in, the table is not read and an empty list comes back.
        // The query itself is not filtered by user.
        if (StringUtils.isEmpty(LoginSession.getInstance().getRegPhone())) {
            return new ArrayList<>();
        }
        Realm realm = RealmManager.getDefaultInstance();
        // Stays null, and is returned as null, if the query throws before the empty list is
        // assigned.
        List<TaskAssetsUpLoad> list = null;
        try {
            RealmResults<TaskAssetsUpLoad> results = realm.where(TaskAssetsUpLoad.class).findAll();
            list = new ArrayList<>();
            // copyFromRealm detaches the rows, so the list remains usable after the Realm is
            // closed in finally.
            if (results.size() > 0) {
                list = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return list;
    }

    /**
     * 查询需要上传且尚未上传完成的所有实例
     *
     * @return
     */
    public List<TaskAssetsUpLoad> findAllNeedUpload() {
        if (StringUtils.isEmpty(LoginSession.getInstance().getRegPhone())) {
            return new ArrayList<>();
        }
        Realm realm = RealmManager.getDefaultInstance();
        List<TaskAssetsUpLoad> list = null;
        try {
            // Selects upload rows (actionType 0) that have not yet been marked complete by
            // setIsUploadComplete.
            RealmResults<TaskAssetsUpLoad> results = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("actionType", 0)
                    .equalTo("isComplete", false)
                    .findAll();
            list = new ArrayList<>();
            if (results.size() > 0) {
                list = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return list;
    }

    /**
     * 判断图片是否已上传完成
     * @param requestId
     * @param filePath
     * @return
     */
    public boolean isImageUpload(String requestId, String filePath) {
        // Makes no argument checks. It returns true only when a completed row with type 1 exists
        // for this requestId and filePath; any exception also yields false.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            TaskAssetsUpLoad results = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("requestId", requestId)
                    .equalTo("filePath",filePath)
                    .equalTo("isComplete",true)
                    .equalTo("type",1)
                    .findFirst();
            if (results != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return false;
    }

    /**
     * 查询需要删除的所有实例
     *
     * @return
     */
    public List<TaskAssetsUpLoad> findAllNeedDelete() {
        if (StringUtils.isEmpty(LoginSession.getInstance().getRegPhone())) {
            return new ArrayList<>();
        }
        Realm realm = RealmManager.getDefaultInstance();
        List<TaskAssetsUpLoad> list = null;
        try {
            // Delete rows (actionType 1) and upload rows (actionType 0) are read separately, then
            // matched by requestId and filePath.
            RealmResults<TaskAssetsUpLoad> results = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("actionType", 1)
                    .findAll();
            RealmResults<TaskAssetsUpLoad> upLoadResults = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("actionType", 0)
                    .findAll();
            list = new ArrayList<>();
            if (results.size() > 0) {
                list = realm.copyFromRealm(results);
            }
            List<TaskAssetsUpLoad> uploadList = new ArrayList<>();
            if (upLoadResults.size() > 0) {
                uploadList = realm.copyFromRealm(upLoadResults);
            }
            // For each upload row, the loop scans the delete list. A match whose upload is not
            // complete is dropped, and a match whose upload is complete takes that upload's url.
            // For example, delete rows for files A and B of request R, with A's upload complete
            // and carrying url U and B's upload incomplete, give a result holding only A, with url
            // U.
            if (uploadList != null && !uploadList.isEmpty()) {
                for (TaskAssetsUpLoad upLoad : uploadList) {
                    for (int i = 0;i <list.size();i++){
                        TaskAssetsUpLoad delete = list.get(i);
                        if (upLoad.getRequestId().equals(delete.getRequestId()) && upLoad.getFilePath().equals(delete.getFilePath())) {
                            if (!upLoad.isComplete()) {
                                //未上传，需要移除
                                list.remove(delete);
                                // Stepping i back after the removal keeps the element that shifted
                                // into slot i from being skipped.
                                i--;
                            } else {
                                //需要删除，并且已上传到服务器
                                delete.setUrl(upLoad.getUrl());
                                list.set(i, delete);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return list;
    }

    /**
     * 更新记录到数据库。
     * @param requestId
     * @param filePath
     * @param url 文件在服务器中的路径
     */
    public void setIsUploadComplete(String requestId,String filePath,String url) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Only the first matching row is updated, even if several rows share this requestId
            // and filePath.
            TaskAssetsUpLoad results = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("requestId", requestId)
                    .equalTo("filePath",filePath)
                    .findFirst();
            if (results != null) {
                // The row is detached, changed and written back with copyToRealmOrUpdate inside
                // the open transaction. If no row matches, the empty transaction is simply
                // committed.
                results = realm.copyFromRealm(results);
                results.setComplete(true);
                results.setUrl(url);
                realm.copyToRealmOrUpdate(results);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 查询所有的视频 根据requestId分类，获取数量
     * @return
     */
    public Map<String,Integer> findAllVideoByRequestId(){
        // Builds on findAll, so it inherits the login check. It returns null rather than an empty
        // map when nothing is stored or no user is logged in.
        List<TaskAssetsUpLoad> assetsUpLoadList = findAll();
        if (assetsUpLoadList != null && !assetsUpLoadList.isEmpty()){
            Map<String,Integer> requestIdMap = new HashMap<>();
            for (TaskAssetsUpLoad taskAssetsUpLoad : assetsUpLoadList){
                // Only type 0 rows are counted, of either actionType. For example, rows (R1, type
                // 0), (R1, type 0), (R1, type 1) and (R2, type 0) give {R1=2, R2=1}.
                if (taskAssetsUpLoad.getType() != 0){
                    continue;
                }
                String requestId = taskAssetsUpLoad.getRequestId();
                if (requestIdMap.containsKey(requestId)){
                    requestIdMap.put(requestId,requestIdMap.get(requestId)+1);
                }else {
                    requestIdMap.put(requestId,1);
                }
            }
            return requestIdMap;
        }
        return null;
    }

    /**
     * Removes every row for the request regardless of filePath, actionType or completion; no
     * argument check is made.
     */
    public void delete(String requestId){
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<TaskAssetsUpLoad> upLoadResults = realm.where(TaskAssetsUpLoad.class)
                    .equalTo("requestId", requestId)
                    .findAll();
            if (upLoadResults != null) {
                upLoadResults.deleteAllFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }
}

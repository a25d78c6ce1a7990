/*
 * Stores and reads trailer track points in the default Realm, and every query and delete is
 * limited to the phone number of the current login session. Each method opens its own Realm
 * instance, runs one query or transaction, then closes it. Query results are detached with
 * copyFromRealm so callers can keep using them after the Realm is closed. Reads come back sorted
 * by taskId or by timeSort, and optional filters narrow them by time window or by trailer flag.
 */
package app.db;

import android.content.Context;

import app.session.TaskManager;
import app.user.LoginSession;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.db.TaskDao;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.TrailerTrackInfo;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TrailerTrackInfoDao implements TaskDao<TrailerTrackInfo> {
    /**
     * Tag used for the log lines written by save.
     */
    private final String tableName;

    /**
     * The context argument is not used; only the log tag is set.
     */
    public TrailerTrackInfoDao(Context context) {
        tableName = "TrailerTrackInfoDao";
    }

    @Override
    public void deleteByTaskId(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        // The delete runs inside a write transaction because Realm only allows removals in one.
        // Matching on both the session phone and taskId leaves other users' points with the same
        // taskId untouched.
        realm.beginTransaction();
        RealmResults<TrailerTrackInfo> result = realm.where(TrailerTrackInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("taskId", taskId)
                .findAll();
        result.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<TrailerTrackInfo> queryAll() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<TrailerTrackInfo> all = realm.where(TrailerTrackInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .findAll();
        // sort returns a new RealmResults rather than reordering in place, hence the reassignment.
        all = all.sort("taskId", Sort.ASCENDING);
        List<TrailerTrackInfo> realmList = new ArrayList<>();
        // copyFromRealm makes detached objects that stay readable after the close below. With no
        // rows, the empty ArrayList is returned rather than null.
        if (all.size() > 0) realmList =  realm.copyFromRealm(all);
        realm.close();
        return realmList;
    }

    /**
     * Writes the entity as a new managed copy. On any failure the transaction is cancelled so
     * nothing partial is committed. The error is only logged, not rethrown, so callers cannot tell
     * success from failure.
     */
    public void save(TrailerTrackInfo entity) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealm(entity);
            realm.commitTransaction();
            LogUtils.d(tableName, "TrailerTrackInfo--保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(tableName, "TrailerTrackInfo--保存异常");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public TrailerTrackInfo queryFirst() {
        Realm realm = RealmManager.getDefaultInstance();
        // Looks up a point of the task that TaskManager reports as current, not a caller-given id.
        // No sort is applied before findFirst.
        final TrailerTrackInfo trailerTrackInfo = realm.where(TrailerTrackInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("taskId", TaskManager.getInstance().getCurrentServiceId())
                .findFirst();
        TrailerTrackInfo realmList =  null;
        // Returns null when no point matches, otherwise a detached copy.
        if (trailerTrackInfo != null) {
            realmList = realm.copyFromRealm(trailerTrackInfo);
        }
        realm.close();
        return realmList;
    }

    @Override
    public List<TrailerTrackInfo> getAll() {
        return null;
    }

    /**
     * 按时间范围查询轨迹点
     * @param taskId 任务ID
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳（不大于0表示不限制）
     * @return 轨迹点列表
     */
    public java.util.List<TrailerTrackInfo> queryByTimeRange(String taskId, long startTime, long endTime) {
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TrailerTrackInfo> query = realm.where(TrailerTrackInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("taskId", taskId)
                .greaterThanOrEqualTo("timeSort", startTime);
        
        // An endTime of zero or less leaves the upper bound open. For example, startTime 100 with
        // endTime 0 returns every point of the task with timeSort 100 or more. With endTime 500
        // only points from 100 to 500 are kept, both ends inclusive.
        if (endTime > 0) {
            query.lessThanOrEqualTo("timeSort", endTime);
        }
        
        // Sorted by timeSort ascending so points come out in time order.
        RealmResults<TrailerTrackInfo> results = query.findAll().sort("timeSort", Sort.ASCENDING);
        
        List<TrailerTrackInfo> realmList = new ArrayList<>();
        if (results.size() > 0) {
            realmList = realm.copyFromRealm(results);
        }
        realm.close();
        return realmList;
    }

    /**
     * 按拖车标记查询轨迹点
     * @param taskId 任务ID
     * @param onlyTrailer 是否只查询拖车状态的点
     * @return 轨迹点列表
     */
    public java.util.List<TrailerTrackInfo> queryByTrailerFlag(String taskId, boolean onlyTrailer) {
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<TrailerTrackInfo> query = realm.where(TrailerTrackInfo.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("taskId", taskId);
        
        // When onlyTrailer is false no flag filter is added, so all points of the task are
        // returned, not only the non-trailer ones.
        if (onlyTrailer) {
            query.equalTo("isTrailer", Boolean.TRUE);
        }
        
        RealmResults<TrailerTrackInfo> results = query.findAll().sort("timeSort", Sort.ASCENDING);
        
        List<TrailerTrackInfo> realmList = new ArrayList<>();
        if (results.size() > 0) {
            realmList = realm.copyFromRealm(results);
        }
        realm.close();
        return realmList;
    }
}

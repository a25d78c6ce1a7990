package app.db;

import android.content.Context;

import app.user.LoginSession;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.db.TaskDao;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for OfflineUploadPhone rows. Reads and deletes pass the current session phone as the
 * "userName" value.
 */
public class OfflineUploadPhoneDao implements TaskDao<OfflineUploadPhone> {

    private final String tag = "OfflineUploadPhoneDao";

    /**
     * The context is ignored, and the realm always comes from RealmManager.
     */
    public OfflineUploadPhoneDao(Context context) {
    }

    /**
     * Exceptions are rethrown after d() is called, and the realm is closed on every path.
     */
    @Override
    public void deleteByTaskId(String taskId) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            defaultRealm.n2(OfflineUploadPhone.class)
                    .i0("userName", LoginSession.getInstance().getPhone())
                    .i0("taskId", taskId).p0().n();
            defaultRealm.p();
        } catch (Exception e) {
            defaultRealm.d();
            throw e;
        } finally {
            closeRealm(defaultRealm);
        }
    }

    @Override
    public List<OfflineUploadPhone> queryAll() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        RealmResults<OfflineUploadPhone> lists = defaultRealm.n2(OfflineUploadPhone.class)
                .i0("userName", LoginSession.getInstance().getPhone())
                .b0("isComplete", false)
                .p0();
        lists.R0("taskId", Sort.ASCENDING);

        List<OfflineUploadPhone> uploadPhoneList = new ArrayList<>();
        // An empty result gives the empty ArrayList, not null.
        if (lists.size() > 0) {
            uploadPhoneList = defaultRealm.g1(lists);
        }
        closeRealm(defaultRealm);

        return uploadPhoneList;
    }

    /**
     * Failures never reach the caller despite the throws clause. They are visible only in the
     * debug log and in the task log with the exception message.
     */
    public void save(OfflineUploadPhone obj) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            OfflineUploadPhone phone = defaultRealm.j1(obj);
            defaultRealm.p();
            LogUtils.d(tag, "添加OfflineUploadPhone表数据成功");
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.d();
            LogUtils.d(tag, "添加OfflineUploadPhone表数据异常");
            TaskUtils.writeTaskLog("OfflineUploadPhone: " + e.getMessage());
        } finally {
            closeRealm(defaultRealm);
        }
    }

    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public OfflineUploadPhone queryFirst() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();

        OfflineUploadPhone uploadPhone = defaultRealm
                .n2(OfflineUploadPhone.class)
                .i0("userName", LoginSession.getInstance().getPhone())
                .b0("isComplete", false)
                .r0();
        // e1 must run before closeRealm, since managed objects are unusable after close. Null
        // means nothing matched.
        if (uploadPhone != null) {
            uploadPhone = defaultRealm.e1(uploadPhone);
        }
        closeRealm(defaultRealm);

        return uploadPhone;
    }

    /**
     * Always returns null, never a list, so callers must check for null before iterating.
     */
    @Override
    public List<OfflineUploadPhone> getAll() {
        return null;
    }
}

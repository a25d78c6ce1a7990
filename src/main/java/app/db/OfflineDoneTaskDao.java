package app.db;

import app.user.LoginSession;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.db.TaskDao;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * A done task passes three stages tracked per row: isComplete, picNumComplete and needUploadForm.
 * Every method except getAll limits rows to the current LoginSession phone.
 */
public class OfflineDoneTaskDao implements TaskDao<OfflineDoneTask> {

	private final String tag = "OfflineDoneTaskDao";

	/**
	 * 向任务队列添加任务
	 */
	public boolean insertTask(OfflineDoneTask task) {
		Realm realm = RealmManager.getDefaultInstance();
		// Returns false instead of throwing, and also writes the failure to the task log.
		boolean flag = true;
		try {
			realm.beginTransaction();
			realm.j1(task);
			realm.p();
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
			realm.d();
			TaskUtils.writeTaskLog("DbEx: offlineDoneTask " + e.getMessage());
		} finally {
			closeRealm(realm);
		}

		return flag;
	}

	/**
	 * 删除任务队列中已全部完成的任务
	 */
	@Override
	public void deleteByTaskId(String taskId) {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			realm.beginTransaction();
			// The task is removed only when all three stages are finished: isComplete and
			// picNumComplete true, needUploadForm false. A task with any stage pending stays.
			RealmResults task = realm.n2(OfflineDoneTask.class)
					.i0("userName", LoginSession.getInstance().getPhone()).i0("taskId", taskId)
					.b0("isComplete", true)
					.b0("picNumComplete", true)
					.b0("needUploadForm",false)
					.p0();
			if (task != null) {
				task.n();
				LogUtils.d(tag, "deleteByActionId---单个任务删除成功");
			}
			realm.p();
		} catch (Exception e) {
			// Errors are printed and swallowed, so callers cannot tell whether anything was
			// deleted.
			e.printStackTrace();
			realm.d();
		} finally {
			closeRealm(realm);
		}
	}


	/**
	 * 关闭数据库
	 */
	public void closeRealm(Realm realm){
		if (realm != null) {
			realm.close();
		}
	}

	/**
	 * 删除任务队列任务 不用管任务状态
	 */
	public void deleteTaskWithoutStatus(String taskId) {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			realm.beginTransaction();
			// Removes every row of this user and taskId, whatever the three stage flags hold.
			RealmResults task = realm.n2(OfflineDoneTask.class)
					.i0("userName", LoginSession.getInstance().getPhone()).i0("taskId", taskId)
					.p0();
			if (task != null) {
				task.n();
				LogUtils.d(tag, "deleteByActionId---无状态下单个任务删除成功");
			}
			realm.p();
		} catch (Exception e) {
			e.printStackTrace();
			realm.d();
		} finally {
			closeRealm(realm);
		}
	}

	/**
	 * 取出第一个未完成的任务
	 *
	 * @return OfflineDoneTask
	 */
	@Override
	public OfflineDoneTask queryFirst() throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		// Null when this user has no task with isComplete false.
		OfflineDoneTask task = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.b0("isComplete", false).r0();
		if (task != null) {
			task = realm.e1(task);
		}
		closeRealm(realm);
		return task;
	}

	/**
	 * 取出第一个未上传图片数量的任务
	 *
	 * @return OfflineDoneTask
	 */
	public OfflineDoneTask getFirstPicIncompleteTask() throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		OfflineDoneTask task = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.b0("picNumComplete", false).r0();
		if (task != null) {
			task = realm.e1(task);
		}
		closeRealm(realm);
		return task;
	}

	/**
	 * 取出指定的未完成图片总数任务
	 *
	 * @return OfflineDoneTask
	 */
	public OfflineDoneTask getPicIncompleteTask(String taskId) throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		OfflineDoneTask task = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.i0("taskId", taskId)
				.b0("picNumComplete", false).r0();
		if (task != null) {
			task = realm.e1(task);
		}
		closeRealm(realm);

		return task;
	}

	/**
	 * 获取未完成图片数量的离线完成任务
	 */
	public List<OfflineDoneTask> getTasksWithoutPicCount() throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		// The list stays empty, not null, when nothing matches.
		List<OfflineDoneTask> tasks = new ArrayList<>();
		RealmResults queryResult = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.b0("picNumComplete", false).p0();
		queryResult.R0("taskId", Sort.ASCENDING);
		if (queryResult.size() > 0) {
			tasks = realm.g1(queryResult);
		}
		closeRealm(realm);
		return tasks;
	}

	/**
	 * 取出所有未完成的任务
	 *
	 * @return List<OfflineDoneTask>
	 */
	@Override
	public List<OfflineDoneTask> queryAll() throws Exception{
		Realm realm = RealmManager.getDefaultInstance();
		List<OfflineDoneTask> tasks = new ArrayList<>();
		RealmResults queryResult = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.b0("isComplete", false).p0();
		queryResult.R0("taskId", Sort.ASCENDING);
		if (queryResult.size() > 0) {
			tasks = realm.g1(queryResult);
		}
		closeRealm(realm);
		return tasks;
	}

	/**
	 * 取出所有需要上传表单的订单
	 *
	 * @return List<OfflineDoneTask>
	 */
	public List<OfflineDoneTask> getTasksNeedUploadForm()throws Exception{
		Realm realm = RealmManager.getDefaultInstance();
		List<OfflineDoneTask> tasks = new ArrayList<>();
		RealmResults queryResult = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.b0("needUploadForm", true).p0();
		queryResult.R0("taskId", Sort.ASCENDING);
		if (queryResult.size() > 0) {
			tasks = realm.g1(queryResult);
		}
		closeRealm(realm);
		return tasks;
	}

	/**
	 * 取出指定的未完成任务
	 *
	 * @return OfflineDoneTask
	 */
	public OfflineDoneTask getIncompleteTask(String taskId)throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		OfflineDoneTask task = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.b0("isComplete", false)
				.i0("taskId", taskId).r0();
		if (task != null) {
			task = realm.e1(task);
		}
		closeRealm(realm);

		return task;
	}

	/**
	 * 取出指定的需要上传表单的离线任务
	 *
	 * @return OfflineDoneTask
	 */
	public OfflineDoneTask getNeedUploadFormTask(String taskId)throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		OfflineDoneTask task = realm.n2(OfflineDoneTask.class)
				.i0("userName", LoginSession.getInstance().getPhone())
				.i0("taskId",taskId)
				.b0("needUploadForm", true).r0();
		if (task != null) {
			task = realm.e1(task);
		}
		closeRealm(realm);

		return task;
	}

	/**
	 * 更新单个任务为上传了图片数量
	 */
	public void markPicNumComplete(String taskId) {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			// The lookup opens and closes its own Realm. The task it returns is then written
			// inside this Realm's transaction.
			OfflineDoneTask task =getPicIncompleteTask(taskId);
			// Null when the taskId is unknown or already marked; nothing is written then.
			if (task != null) {
				realm.beginTransaction();
				task.setPicNumComplete(true);
				realm.l1(task);
				realm.p();
				LogUtils.d(tag, "更新单个任务图片总数成功");
			}
		} catch (Exception e) {
			// Any failure is only logged, so the call returns normally either way.
			e.printStackTrace();
			LogUtils.d(tag, "查询单个任务图片总数异常");
		} finally {
			closeRealm(realm);
		}
	}

	/**
	 * 更新单个任务为已上传表单
	 */
	public void markNeedUploadFormDone(String taskId) {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			// As in markPicNumComplete, nothing is written unless the task still has
			// needUploadForm true.
			OfflineDoneTask task =getNeedUploadFormTask(taskId);
			if (task != null) {
				realm.beginTransaction();
				task.setNeedUploadForm(false);
				realm.l1(task);
				realm.p();
				LogUtils.d(tag, "更新单个任务上传表单任务成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.d(tag, "查询单个上传表单任务异常");
		} finally {
			closeRealm(realm);
		}
	}

	/**
	 * 更新单个任务为上传完毕
	 */
	public void markComplete(String taskId) {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			// Only a task still marked incomplete is updated. Others are left as they are.
			OfflineDoneTask task =getIncompleteTask(taskId);
			if (task != null) {
				realm.beginTransaction();
				task.setIsComplete(true);
				realm.l1(task);
				realm.p();
				LogUtils.d(tag, "更新单个任务成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.d(tag, "查询单个任务异常");
		} finally {
			closeRealm(realm);
		}
	}

	@Override
	public List<OfflineDoneTask> getAll() {
		// Unlike the other reads, this one has no "userName" condition, so rows of every login
		// come back.
		Realm realm = RealmManager.getDefaultInstance();
		realm.beginTransaction();
		RealmResults queryResult = realm.n2(OfflineDoneTask.class).p0();
		List<OfflineDoneTask> offlineDoneTaskList = new ArrayList<>();
		if (queryResult.size() > 0) {
			offlineDoneTaskList = realm.g1(queryResult);
		}
		realm.p();
		closeRealm(realm);
		return offlineDoneTaskList;
	}
}

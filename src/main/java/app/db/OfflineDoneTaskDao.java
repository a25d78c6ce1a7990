/*
 * Keeps a Realm-backed queue of tasks finished offline, per user, where userName holds the login
 * phone. Each row tracks three upload stages through isComplete, picNumComplete and
 * needUploadForm. Query methods filter the current user's rows by one stage flag and detach the
 * results with copyFromRealm before closing, so callers get plain objects, or null or an empty
 * list when nothing matches. The mark methods fetch such a copy, flip one flag and write it back.
 * deleteByTaskId removes a row only after all three stages are done. getAll is the only read that
 * ignores the user.
 */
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

public class OfflineDoneTaskDao implements TaskDao<OfflineDoneTask> {

	private final String tag = "OfflineDoneTaskDao";

	/**
	 * 向任务队列添加任务
	 */
	public boolean insertTask(OfflineDoneTask task) {
		Realm realm = RealmManager.getDefaultInstance();
		// Returns false instead of throwing: a failure is cancelled, printed and written to the
		// task log, so the caller only sees the flag.
		boolean flag = true;
		try {
			realm.beginTransaction();
			realm.copyToRealm(task);
			realm.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
			realm.cancelTransaction();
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
			// Matches only rows for this task whose three stages are finished: isComplete and
			// picNumComplete true, needUploadForm false. A task still waiting on any stage is
			// kept.
			RealmResults task = realm.where(OfflineDoneTask.class)
					.equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("taskId", taskId)
					.equalTo("isComplete", true)
					.equalTo("picNumComplete", true)
					.equalTo("needUploadForm",false)
					.findAll();
			if (task != null) {
				// Only the first match is deleted, so a second row with the same taskId stays
				// queued.
				task.deleteFirstFromRealm();
				LogUtils.d(tag, "deleteByActionId---单个任务删除成功");
			}
			realm.commitTransaction();
		} catch (Exception e) {
			// Errors are printed and the transaction is cancelled; nothing reaches the caller.
			e.printStackTrace();
			realm.cancelTransaction();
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
			// Unlike deleteByTaskId, this ignores the three stage flags, so a row is removed even
			// while its uploads are pending.
			RealmResults task = realm.where(OfflineDoneTask.class)
					.equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("taskId", taskId)
					.findAll();
			if (task != null) {
				task.deleteFirstFromRealm();
				LogUtils.d(tag, "deleteByActionId---无状态下单个任务删除成功");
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
	 * 取出第一个未完成的任务
	 *
	 * @return OfflineDoneTask
	 */
	@Override
	public OfflineDoneTask queryFirst() throws Exception {
		// No sort is applied, so with several incomplete rows, the one returned is whichever Realm
		// yields first.
		Realm realm = RealmManager.getDefaultInstance();
		OfflineDoneTask task = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("isComplete", false).findFirst();
		if (task != null) {
			// The detached copy stays readable after closeRealm below, which a live Realm object
			// would not.
			task = realm.copyFromRealm(task);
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
		OfflineDoneTask task = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("picNumComplete", false).findFirst();
		if (task != null) {
			task = realm.copyFromRealm(task);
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
		OfflineDoneTask task = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("taskId", taskId)
				.equalTo("picNumComplete", false).findFirst();
		if (task != null) {
			task = realm.copyFromRealm(task);
		}
		closeRealm(realm);

		return task;
	}

	/**
	 * 获取未完成图片数量的离线完成任务
	 */
	public List<OfflineDoneTask> getTasksWithoutPicCount() throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		List<OfflineDoneTask> tasks = new ArrayList<>();
		RealmResults queryResult = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("picNumComplete", false).findAll();
		// copyFromRealm keeps this ascending taskId order, and an empty match returns the new
		// empty list.
		queryResult = queryResult.sort("taskId", Sort.ASCENDING);
		if (queryResult.size() > 0) {
			tasks = realm.copyFromRealm(queryResult);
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
		RealmResults queryResult = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("isComplete", false).findAll();
		queryResult = queryResult.sort("taskId", Sort.ASCENDING);
		if (queryResult.size() > 0) {
			tasks = realm.copyFromRealm(queryResult);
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
		RealmResults queryResult = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("needUploadForm", true).findAll();
		queryResult = queryResult.sort("taskId", Sort.ASCENDING);
		if (queryResult.size() > 0) {
			tasks = realm.copyFromRealm(queryResult);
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
		OfflineDoneTask task = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("isComplete", false)
				.equalTo("taskId", taskId).findFirst();
		if (task != null) {
			task = realm.copyFromRealm(task);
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
		OfflineDoneTask task = realm.where(OfflineDoneTask.class)
				.equalTo("userName", LoginSession.getInstance().getPhone())
				.equalTo("taskId",taskId)
				.equalTo("needUploadForm", true).findFirst();
		if (task != null) {
			task = realm.copyFromRealm(task);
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
			// Works on a detached copy from the helper. A null result means no row for this user
			// and taskId still has picNumComplete false, and the method does nothing.
			OfflineDoneTask task =getPicIncompleteTask(taskId);
			if (task != null) {
				realm.beginTransaction();
				task.setPicNumComplete(true);
				// copyToRealmOrUpdate writes the edited copy over the stored row matched by
				// primary key, which Realm requires OfflineDoneTask to declare for this call.
				realm.copyToRealmOrUpdate(task);
				realm.commitTransaction();
				LogUtils.d(tag, "更新单个任务图片总数成功");
			}
		} catch (Exception e) {
			// Failures are only printed and logged, so callers get no signal that the flag was not
			// set.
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
			// Same fetch, edit and write pattern, keyed on needUploadForm still being true.
			// Clearing it is one of the three conditions deleteByTaskId waits for.
			OfflineDoneTask task =getNeedUploadFormTask(taskId);
			if (task != null) {
				realm.beginTransaction();
				task.setNeedUploadForm(false);
				realm.copyToRealmOrUpdate(task);
				realm.commitTransaction();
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
			// Same pattern for isComplete; once set, the task no longer appears in queryFirst or
			// queryAll.
			OfflineDoneTask task =getIncompleteTask(taskId);
			if (task != null) {
				realm.beginTransaction();
				task.setIsComplete(true);
				realm.copyToRealmOrUpdate(task);
				realm.commitTransaction();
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
		Realm realm = RealmManager.getDefaultInstance();
		// Covers every user's rows. The read runs inside a write transaction that is committed
		// with no changes.
		realm.beginTransaction();
		RealmResults queryResult = realm.where(OfflineDoneTask.class).findAll();
		List<OfflineDoneTask> offlineDoneTaskList = new ArrayList<>();
		if (queryResult.size() > 0) {
			offlineDoneTaskList = realm.copyFromRealm(queryResult);
		}
		realm.commitTransaction();
		closeRealm(realm);
		return offlineDoneTaskList;
	}
}

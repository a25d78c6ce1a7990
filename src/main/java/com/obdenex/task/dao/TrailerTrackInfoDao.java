/*
 * Reads and writes trailer track points in Realm for the offline DAO interface. Each row is tied
 * to a task and to a user through the userName field, and every query here filters by the current
 * registered phone number. add stores the row as given, while the reads return detached copies
 * sorted by taskId or timeSort, so the lists outlive the Realm that is closed before return.
 */
package com.obdenex.task.dao;

import android.content.Context;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.IBaseRealmOffLineDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.TrailerTrackInfo;
import com.obdenex.task.session.TaskManager;
import com.obdenex.user.session.LoginSession;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TrailerTrackInfoDao implements IBaseRealmOffLineDao<TrailerTrackInfo> {

	private final String TAG="TrailerTrackInfoDao";

	public TrailerTrackInfoDao(Context context) {
	}

	public void add(TrailerTrackInfo trailerTrackInfo) {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			realm.beginTransaction();
			// The row is inserted as given, so userName must already hold the current phone number
			// for the user-filtered reads below to find it.
			realm.copyToRealm(trailerTrackInfo);
			realm.commitTransaction();
			LogUtils.d(TAG, "TrailerTrackInfo--保存成功");
		} catch (Exception e) {
			e.printStackTrace();
			realm.cancelTransaction();
			LogUtils.d(TAG, "TrailerTrackInfo--保存异常");
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@Override
	public void deleteById(String taskId) {
		Realm realm = RealmManager.getDefaultInstance();
		realm.beginTransaction();
		// Deletes only the current user's rows for the given task.
		RealmResults<TrailerTrackInfo> results = realm.where(TrailerTrackInfo.class).equalTo("userName", LoginSession.getInstance().getRegPhone())
				.equalTo("taskId", taskId).findAll();
		results.deleteAllFromRealm();
		realm.commitTransaction();
		realm.close();
	}

	@Override
	public List<TrailerTrackInfo> findAll() throws Exception {
		Realm realm =RealmManager.getDefaultInstance();
		RealmResults<TrailerTrackInfo>  results = realm.where(TrailerTrackInfo.class)
				.equalTo("userName", LoginSession.getInstance().getRegPhone())
				.findAll();
		// Sorted by taskId, so the rows of one task sit together in the returned list.
		results = results.sort("taskId", Sort.ASCENDING);
		List<TrailerTrackInfo> list = new ArrayList<>();
		if (results.size() > 0) {
			list = realm.copyFromRealm(results);
		}
		realm.close();
		return list;
	}

	@Override
	public List<TrailerTrackInfo> getAll() {
		// Returns null and reads no data; findAll is the method that reads rows.
		return null;
	}

	public List<TrailerTrackInfo> findByTaskIdAll(String taskId,boolean isTrailer) {
		Realm realm =RealmManager.getDefaultInstance();
		RealmQuery<TrailerTrackInfo> realmQuery = realm.where(TrailerTrackInfo.class)
				.equalTo("userName", LoginSession.getInstance().getRegPhone())
				.equalTo("taskId", taskId);
		// When isTrailer is false no filter is added, so both trailer and non-trailer points come
		// back.
		if (isTrailer){
			realmQuery.equalTo("isTrailer", true);
		}
		RealmResults<TrailerTrackInfo>  results =	realmQuery.findAll()
				.sort("timeSort", Sort.ASCENDING);
		List<TrailerTrackInfo> list = new ArrayList<>();
		if (results.size() > 0) {
			list = realm.copyFromRealm(results);
		}
		realm.close();
		return list;
	}

	public List<TrailerTrackInfo> findByPeriod(String taskId, long startTime, long stopTime) {
		Realm realm =RealmManager.getDefaultInstance();
		RealmQuery<TrailerTrackInfo>  realmQuery = realm.where(TrailerTrackInfo.class)
				.equalTo("userName", LoginSession.getInstance().getRegPhone())
				.equalTo("taskId", taskId)
				.greaterThanOrEqualTo("timeSort", startTime);
		// startTime is inclusive, and a stopTime of 0 or less leaves the range open at the top.
		// For example, startTime 100 with stopTime 0 returns every point of the task with timeSort
		// of at least 100, while stopTime 200 limits the result to 100 through 200 inclusive.
		if (stopTime > 0){
			realmQuery.lessThanOrEqualTo("timeSort", stopTime);
		}
		RealmResults<TrailerTrackInfo> results = realmQuery.findAll()
				.sort("timeSort", Sort.ASCENDING);
		List<TrailerTrackInfo> list = new ArrayList<>();
		if (results.size() > 0) {
			list = realm.copyFromRealm(results);
		}
		realm.close();
		return list;
	}

	@Override
	public TrailerTrackInfo findById() {
		Realm realm =RealmManager.getDefaultInstance();
		RealmQuery<TrailerTrackInfo> realmQuery = realm.where(TrailerTrackInfo.class);
		// The task comes from TaskManager's current task rather than from an argument. The first
		// matching row is taken without sorting.
		TrailerTrackInfo trailerTrackInfo = realmQuery
				.equalTo("userName", LoginSession.getInstance().getRegPhone())
				.equalTo("taskId", TaskManager.getInstance().getTaskId())
				.findFirst();
		if (trailerTrackInfo != null) {
			// Detached before the Realm is closed; the result is null when the user has no row for
			// that task.
			trailerTrackInfo = realm.copyFromRealm(trailerTrackInfo);
		}
		realm.close();
		return trailerTrackInfo;
	}
}

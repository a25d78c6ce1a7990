/*
 * Keeps the app's persistent data: settings in the private preference file named by ConfigName,
 * and entity rows in a SQLite database on external storage reached through xUtils DbUtils.
 * getDBUtils picks the database file from the server host saved under MYURL, so development, QA
 * and production data live in separate files. Each data method calls it afresh rather than sharing
 * an instance. The query helpers return mutable ArrayList copies, never null, and only print
 * database errors; getAvailableMiles turns a task's stored track points into a kilometre figure.
 */
package com.obdenex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdenex.controller.MyMainApplicaton;
import com.obdenex.model.EndTrailer;
import com.obdenex.model.LocationInfo;
import com.obdenex.model.OfflineDoneTask;
import com.obdenex.model.OfflineStartTask;
import com.obdenex.model.OfflineUploadPhone;
import com.obdenex.model.StartTrailer;
import com.obdenex.model.TaskInfo;
import com.obdenex.model.TrailerTrackInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** 
 * 数据存储工具类
 */ 
public final class MyDataUtil {
		
	public static final String CYYURL_PROD = "api.service.example";
	public static final String CYYURL_DEV = "dev.internal.service.example";
	public static final String CYYURL_QA = "qa.internal.service.example";	
	/**
	 * getUrl and getDBUtils read the host from preferences, not from this field.
	 */
	public static String CYYURL = CYYURL_PROD;
	   
	public static final String MYVERSION = "MYVERSION";// 版本号
	public static final String clickPosition = "clickPosition";
	public static final String ORDERCANCELREASON = "ORDERCANCELREASON";// 任务取消原因
	public static final String USERNAME = "USERNAME";// 用户名
	public static final String USERPHONE = "USERPHONE";// 用户手机号码
	public static final String USERFACE = "USERFACE";// 用户头像
	public static final String USERTOKEN = "USERTOKEN";// 用户Token
	public static final String USERSTAR = "USERSTAR";// 用户星数
	public static final String IS_SAVE_PATH = "IS_SAVE_PATH";// 是否选择照片保存路径 
	public static final String IS_SHOW_HELP = "IS_SHOW_HELP";// 是否显示任务列表页左划新手引导页 
	public static final String USERORDERNUM = "USERORDERNUM";// 用户的接单数
	public static final String	ORDERCANCELID = "ORDERCANCELID";// 任务取消的响应保存id
	public static final String isONlineState = "isONlineState";// 在线状态
	public static final String	MYURL = "MYURL";//网络url地址

	public static final String ConfigName = "CyyConfig";
	private static final String DBNAME_PROD = "obdenex_prod.db";
	private static final String DBNAME_DEV = "obdenex_dev.db";
	private static final String DBNAME_QA = "obdenex_qa.db";
	private static final int DBVERSION = 20150746;
	private static final String TAG = MyDataUtil.class.getSimpleName();
	
	public static SharedPreferences getConfig(Context context) {
		return context.getSharedPreferences(ConfigName, Context.MODE_PRIVATE);
	}

	/**
	 * Returns defaultvalue when the key is absent from the preference file.
	 */
	public static String getConfig(Context context, String name, String defaultvalue) {
		String _str = "";
		_str = getConfig(context).getString(name, defaultvalue);
		 
		return _str;
	}

	public static String getConfig(Context context, String name) {
		return getConfig(context, name, "");
	}

	/**
	 * commit writes synchronously on the calling thread, and its success flag is ignored in all
	 * three setters.
	 */
	public static void setConfig(Context context, String name, String value) {
		SharedPreferences _config = getConfig(context);
		SharedPreferences.Editor _editor = _config.edit();
		_editor.putString(name, value); 
		_editor.commit();
	}
	 
	public static void setConfig(Context context, String name, int value) {
		SharedPreferences _config = getConfig(context);
		SharedPreferences.Editor _editor = _config.edit();
		_editor.putInt(name, value); 
		_editor.commit();
	}
	
	public static void setConfig(Context context, String name, boolean value) {
		SharedPreferences _config = getConfig(context);
		SharedPreferences.Editor _editor = _config.edit();
		_editor.putBoolean(name, value); 
		_editor.commit();
	}
	
	public static String getUrl(Context context) {
		// With no saved MYURL the production host is returned, which also selects the production
		// database file.
		return getConfig(context, MYURL, CYYURL_PROD);
	}
	
	public static String getToken(Context context) {
		// The context is unused; the token comes from the application singleton.
		return MyMainApplicaton.getInstance().getUserToken();
	}
	
	/**
	 * If MYURL holds the QA host, the file is obdenex_qa.db under the external storage directory's
	 * com.obdenex/db; any host other than the development or QA ones maps to the production file.
	 */
	public static DbUtils getDBUtils(Context mContext){
		String mUrl = getUrl(mContext);
		if(mUrl.equals(CYYURL_DEV)){
			mUrl = DBNAME_DEV;
		}else if(mUrl.equals(CYYURL_QA)){
			mUrl = DBNAME_QA;
		}else{
			mUrl = DBNAME_PROD;
		}
		String _dbDir = Environment.getExternalStorageDirectory().getPath() + "/com.obdenex/db";
		String dbPath = _dbDir+"/" + mUrl;
		File mUrlFile = new File(dbPath);
		
		DbUtils dbUtils;
		// A file that does not exist yet is opened without an upgrade listener, since no older
		// schema is there to migrate.
		if(!mUrlFile.exists()){
			Log.i(TAG, "数据库不存在");
			DbUtils.DaoConfig _config = new DbUtils.DaoConfig(mContext);
			_config.setDbDir(_dbDir);
			_config.setDbName(mUrl);
			_config.setDbVersion(DBVERSION);
			dbUtils = DbUtils.create(_config);
		}else{
			dbUtils = DbUtils.create(mContext, _dbDir, mUrl, 
					DBVERSION, new DbUtils.DbUpgradeListener(){
						@Override
						public void onUpgrade(DbUtils arg0, int arg1, int arg2) {
							Log.i(TAG, "数据库更新:arg1,arg2---->"+arg1+","+arg2);
							try {
								// On a version change the existing tables are dropped rather than
								// migrated, so rows stored under an older DBVERSION, unsent
								// offline records included, are discarded.
								arg0.dropDb();
							} catch (com.lidroid.xutils.exception.DbException e) {
								e.printStackTrace();
							}
						}
						
					}
			);
		}
		return dbUtils;	
	}
	
	public static void saveBindingId(Context mContext, Object data){
		// Failures here and in saveOrUpdate and delete are only logged, so callers cannot tell
		// whether the row was written.
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			dbUtils.saveBindingId(data);
		} catch (DbException e) {
			Log.i(TAG, "DB异常---保存并绑定数据异常--"+data);
			e.printStackTrace();
		}
	}
	
	public static void saveOrUpdate(Context mContext, Object data){
		try {
			Log.i(TAG, "DB---保存并更新数据--"+data);
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			dbUtils.saveOrUpdate(data);
		} catch (DbException e) {
			Log.i(TAG, "DB异常---保存并更新数据异常--"+data);
			e.printStackTrace();
		}
	}
	
	public static void delete(Context mContext, Object data){
		try {
			Log.i(TAG, "DB---删除数据--"+data);
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			dbUtils.delete(data);
		} catch (DbException e) {
			Log.i(TAG, "DB异常---删除数据异常--"+data);
			e.printStackTrace();
		}
	}

	public static ArrayList<TaskInfo> getTaskList(Context context)  {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			// Only tasks whose mTaskStatus equals 3 are returned, as a new list that is empty when
			// nothing matches or the query fails.
			Selector _selector = Selector.from(TaskInfo.class).where("mTaskStatus", "=", 3);
			List<TaskInfo> mTaskInfos = dbUtils.findAll(_selector);
			if (mTaskInfos != null) {
				return new ArrayList<TaskInfo>(mTaskInfos);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<TaskInfo>();
	}
	
	public static void setUploadStatus(Context context, String taskid, boolean isStoped)  {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			Selector _selector = Selector.from(TaskInfo.class).where("mTaskID", "=", taskid);
			TaskInfo mTaskInfo = dbUtils.findFirst(_selector);
			// Updates the first task with this id, then broadcasts ACTION_UPLOAD_STATUS_CHANGE
			// carrying the task id; a DbException from the save skips the broadcast.
			mTaskInfo.isStoped = isStoped;
			dbUtils.saveOrUpdate(mTaskInfo);
			
			//发送暂停状态改变的广播
			Intent intent = new Intent("ACTION_UPLOAD_STATUS_CHANGE");
			intent.putExtra("taskid", taskid);
			context.sendBroadcast(intent);
			
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public static ArrayList<TrailerTrackInfo> getAvailableMilesList(Context context, String taskid, boolean isTotalMiles)  {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			// The boolean is matched against the isTrailer column, so each flag value selects a
			// separate set of track points for the same task.
			Selector _selector = Selector.from(TrailerTrackInfo.class).where("mTaskID", "=", taskid).and("isTrailer", "=", isTotalMiles);
			List<TrailerTrackInfo> mLocationInfos = dbUtils.findAll(_selector);
			if (mLocationInfos != null) {
				return new ArrayList<TrailerTrackInfo>(mLocationInfos);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<TrailerTrackInfo>();
	}
	
	public static String getAvailableMiles(Context context, String taskid, boolean isTotalMiles){
		
		List<TrailerTrackInfo> locationInfos = getAvailableMilesList(context, taskid, isTotalMiles);
		
		double distance = 0;
		// With zero or one point there is no segment, and the plain string "0" is returned instead
		// of a two-decimal value.
		if(locationInfos.size() > 1){
			// Sums each consecutive pair in the order the query returned them: points A, B, C with
			// A to B 1200 m and B to C 800 m give 2000 m.
			for(int i = 0; i < locationInfos.size(); i++){
				if(i > 0){
					TrailerTrackInfo oldLocationInfo = locationInfos.get(i - 1);
					TrailerTrackInfo newLocationInfo = locationInfos.get(i);
					LatLng oldLatLng = new LatLng(oldLocationInfo.mLat, oldLocationInfo.mLng);
					LatLng newLatLng = new LatLng(newLocationInfo.mLat, newLocationInfo.mLng);
					distance += DistanceUtil.getDistance(oldLatLng, newLatLng);
				}
			}
			//保留两位小数
			DecimalFormat df = new DecimalFormat("0.00");
			
			// Metres to kilometres: 2000 becomes 2.0, formatted as 2.00.
			double result = distance / 1000;
			Log.i(TAG, "一共" + locationInfos.size() + "个轨迹，距离：" + result + "公里");
			
			return df.format(result);
		}else{
			return "0";
		}
		
	}
	
	public static ArrayList<OfflineUploadPhone> getPhoneTime(Context context)  {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			// Selects rows whose isComplete is 0; the start-trailer, end-trailer, start-task and
			// done-task getters below apply the same filter to their own tables.
			Selector _selector = Selector.from(OfflineUploadPhone.class).where("isComplete", "=", 0);
			List<OfflineUploadPhone> uploadPhones = dbUtils.findAll(_selector);
			if (uploadPhones != null) {
				return new ArrayList<OfflineUploadPhone>(uploadPhones);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<OfflineUploadPhone>();
	}
	
	public static ArrayList<StartTrailer> getStartTrailer(Context context)  {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			Selector _selector = Selector.from(StartTrailer.class).where("isComplete", "=", 0);
			List<StartTrailer> trailers = dbUtils.findAll(_selector);
			if (trailers != null) {
				return new ArrayList<StartTrailer>(trailers);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<StartTrailer>();
	}
	
	public static ArrayList<EndTrailer> getEndTrailer(Context context){
		
		try{
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			Selector _selector = Selector.from(EndTrailer.class).where("isComplete", "=", 0);
			List<EndTrailer> trailers = dbUtils.findAll(_selector);
			if (trailers != null){
				return new ArrayList<EndTrailer>(trailers);
			}
		}catch (DbException e) {
			e.printStackTrace();
		}
		
		return new ArrayList<EndTrailer>();
	}
	
	public static ArrayList<OfflineStartTask> getStartTask(Context context)  {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			Selector _selector = Selector.from(OfflineStartTask.class).where("isComplete", "=", 0);
			List<OfflineStartTask> trailers = dbUtils.findAll(_selector);
			if (trailers != null) {
				return new ArrayList<OfflineStartTask>(trailers);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<OfflineStartTask>();
	}
	
	public static ArrayList<OfflineDoneTask> getDoneTask(Context context)  {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			Selector _selector = Selector.from(OfflineDoneTask.class).where("isComplete", "=", 0);
			List<OfflineDoneTask> trailers = dbUtils.findAll(_selector);
			if (trailers != null) {
				return new ArrayList<OfflineDoneTask>(trailers);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<OfflineDoneTask>();
	}
	
	/*
	 * 获取离线数据
	 */
	public static ArrayList<OfflineDoneTask> getAssetsCountTask(Context context){
		
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			// Unlike getDoneTask, this filters done-task rows on picNumComplete rather than
			// isComplete, so a row can appear in one list and not the other.
			Selector _selector = Selector.from(OfflineDoneTask.class).where("picNumComplete", "=", 0);
			List<OfflineDoneTask> trailers = dbUtils.findAll(_selector);
			if (trailers != null) {
				return new ArrayList<OfflineDoneTask>(trailers);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return new ArrayList<OfflineDoneTask>();
	}

	public static ArrayList<LocationInfo> getLocationInfo(Context context) {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			// Returns location points not yet marked complete that also pass the mTaskID
			// condition, as a fresh list, empty on error.
			Selector _selector = Selector.from(LocationInfo.class).where("isComplete", "=", false).and("mTaskID", "!=", "''");
			List<LocationInfo> locationInfos = dbUtils.findAll(_selector);
			if (locationInfos != null) {
				return new ArrayList<LocationInfo>(locationInfos);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return new ArrayList<LocationInfo>();
	}
}

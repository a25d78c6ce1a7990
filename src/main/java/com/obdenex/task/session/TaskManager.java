/*
 * Holds app-wide task session state in one instance created when the class loads: the current task
 * id, service id and type, location, camera sizes, upload tokens, modification options and pending
 * processing notices. Callers set the current task through changeTaskStatus and read it back
 * through the getters. isDoingTask checks request ids against taskIds, and isLastTransferTask
 * compares against the last transfer recorded by setLastTransferTask, within a 15-second window.
 * The last geocoded location is kept in memory and also saved to SharedPreferences as Gson JSON,
 * so getLastGeoDataFromSp can read it back later. Only the notice map is built for concurrent use;
 * the other fields are plain and unsynchronized.
 */
package com.obdenex.task.session;

import android.hardware.Camera;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.obdenex.common.map.DecodeGeoMgr;
import com.obdenex.common.map.GeoData;
import com.obdenex.common.map.MapLocation;
import com.obdenex.task.dto.ModifyOptionDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.task.entity.TaskProcessingNoticeBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton reached through getInstance; the constructor is private, so no other instance can be
 * made.
 */
public class TaskManager {
    public static final String TRAILER_RELEASE_MIDDLE = "MIDDLE";
    public static final String TRAILER_RELEASE_SCENE = "SCENE";

    public static final String TYPE_GO = "GO";
    public static final String TYPE_RETURN = "Return";

    /**
     * Status codes run from 0 to 7; nothing in this class reads them, so callers decide how each
     * status is used.
     */
    public static final int STATUS_REQUEST = 0;//初始化 只接受到申请但未确认
    public static final int STATUS_READY = 1;//准备就绪 已接受申请并确认
    public static final int STATUS_DOING = 2;//执行任务 正在现场
    public static final int STATUS_START_TRAILER = 3;//拖车 正在送往交付点
    public static final int STATUS_END_TRAILER = 4;//送达交付点
    public static final int STATUS_COMPLETE = 5;//完成
    public static final int STATUS_CANCEL = 6;//取消
    public static final int STATUS_CANCEL_MARK = 7;//取消标记

    public static int taskPhotoErr = 0;
    /**
     * Cached pool shared by all callers. It starts threads as work arrives and reuses idle ones.
     */
    public static ExecutorService newCacheExecutor = Executors.newCachedThreadPool();//线程池

    //任务ID
    private static String taskId = "-1";
    //任务服务类型
    public int serviceId;

    //任务类型
    private String taskType;

    //定位信息
    private MapLocation mCurrentLocation;

    //拖车
    private boolean isTrailer;

    //任务的任务ID 任务详情
    public HashMap<String, NewRequestTemp> lastReceiveTasks = new HashMap();

    //照相分辨率
    public Camera.Size pictureSize;
    /**
     * Preview size, set alongside pictureSize; it is only stored and read back here.
     */
    public Camera.Size previewSize;
    public boolean isManual = false;

    //是否修改上下线
    public boolean isUpdating = false;

    //申请修改该原因选项
    private List<ModifyOptionDTO> modifyOptions;
    //申请修改该用户
    private List<ModifyOptionDTO> modifyForMeOptions;

    //任务处理中通知列表
    private ConcurrentHashMap<String, TaskProcessingNoticeBean> taskProcessingNoticeList;

    /**
     * Request ids of tasks in progress. isDoingTask looks only at the keys, never the values.
     */
    public HashMap<String, String> taskIds = new HashMap<>();

    /**
     * Private so that the eagerly built instance below is the only one.
     */
    private TaskManager() {
    }

    /**
     * Created when the class initializes, so getInstance needs no null check or lock.
     */
    private static TaskManager instance = new TaskManager();

    public static TaskManager getInstance() {
        return instance;
    }

    //任务状态
    public static void changeTaskStatus(String id, int serviceId, String type) {
        // taskId is a static field, so this write is shared by every reference to the class;
        // serviceId and taskType belong to the singleton instance.
        TaskManager.getInstance().setTaskId(id);
        TaskManager.getInstance().setServiceId(serviceId);
        TaskManager.getInstance().setTaskType(type);
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Writes the static field even though this is an instance method; until this is called it
     * holds "-1".
     */
    public void setTaskId(String taskId) {
        TaskManager.taskId = taskId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public MapLocation getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(MapLocation currentLocation) {
        mCurrentLocation = currentLocation;
    }

    public boolean isTrailer() {
        return isTrailer;
    }

    public void setIsTrailer(boolean trailer) {
        isTrailer = trailer;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    public void setPictureSize(Camera.Size pictureSize) {
        this.pictureSize = pictureSize;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(Camera.Size previewSize) {
        this.previewSize = previewSize;
    }

    private String qiniuToken = "";

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    private String qiniuLogToken = "";

    public String getQiniuLogToken() {
        return qiniuLogToken;
    }

    public void setQiniuLogToken(String qiniuLogToken) {
        this.qiniuLogToken = qiniuLogToken;
    }

    /**
     * 两个时间相差毫秒数
     */
    private long realtiveTime = 0;

    public long getRealtiveTime() {
        return realtiveTime;
    }

    public void setRealtiveTime(long realtiveTime) {
        this.realtiveTime = realtiveTime;
    }

    public List<ModifyOptionDTO> getModifyOptions() {
        return modifyOptions;
    }

    public void setModifyOptions(List<ModifyOptionDTO> modifyOptions) {
        this.modifyOptions = modifyOptions;
    }

    public List<ModifyOptionDTO> getModifyForMeOptions() {
        return modifyForMeOptions;
    }

    public void setModifyForMeOptions(List<ModifyOptionDTO> modifyForMeOptions) {
        this.modifyForMeOptions = modifyForMeOptions;
    }

    /**
     * 添加任务处理中通知
     */
    public void addProcessNotice(TaskProcessingNoticeBean noticeData) {
        // The request id is the map key, so a null notice or an empty id is dropped instead of
        // stored.
        if (noticeData == null || TextUtils.isEmpty(noticeData.getRequestId())) {
            return;
        }

        // The lock covers only lazy creation, so two threads adding a first notice at once cannot
        // each build a map and lose one map's entries. The put below relies on ConcurrentHashMap
        // for its own thread safety.
        synchronized (this) {
            if (taskProcessingNoticeList == null) {
                taskProcessingNoticeList = new ConcurrentHashMap<>();
            }
        }

        taskProcessingNoticeList.put(noticeData.getRequestId(),noticeData);
    }

    /**
     * 根据requestId删除任务处理中通知
     */
    public void removeProcessNotice(String requestId) {
        // Covers a map that was never created or is empty. Removing an id that is not present does
        // nothing.
        if (!TextUtils.isEmpty(requestId) && taskProcessingNoticeList != null && !taskProcessingNoticeList.isEmpty()) {
            if (taskProcessingNoticeList.containsKey(requestId)) {
                taskProcessingNoticeList.remove(requestId);
            }
        }
    }

    /**
     * 清除任务处理中通知
     */
    public void clearProcessNotice() {
        // Empties the existing map rather than replacing it, so anyone already holding it sees the
        // change.
        if (taskProcessingNoticeList != null) {
            taskProcessingNoticeList.clear();
        }
    }


    /**
     * Returns the live map, not a copy. It is null until the first valid addProcessNotice call.
     */
    public ConcurrentHashMap<String, TaskProcessingNoticeBean> getTaskProcessingNoticeList() {
        return taskProcessingNoticeList;
    }

    /**
     * 查询当前任务是否处于执行中
     *
     * @param requestId 目标任务id
     * @return 是否处于执行中
     */
    public boolean isDoingTask(String requestId) {
        // An empty id or an empty taskIds map gives false without a lookup.
        if (taskIds==null || taskIds.isEmpty() || TextUtils.isEmpty(requestId)) {
            return false;
        }

        if (taskIds.containsKey(requestId)) {
            return true;
        }
        return false;
    }

    private long mLastTransferTimestamp;
    private String mLastTransferRequestId;
    public boolean isLastTransferTask(String requestId) {
        // Before setLastTransferTask has run, the timestamp is 0, so every query returns false.
        if (mLastTransferTimestamp==0 || TextUtils.isEmpty(mLastTransferRequestId)) {
            return false;
        }
        boolean isLastRequest = false;
        // A null requestId fails equals and falls through to false.
        if (mLastTransferRequestId.equals(requestId)) {
            isLastRequest = true;
        }

        if (isLastRequest) {
            /// 误差15s
            long interVal = System.currentTimeMillis() - mLastTransferTimestamp;
            // For example, recorded at T: a query at T+10,000 ms gives 10,000 < 15,000 and returns
            // true; at T+15,000 ms it returns false.
            if (interVal < 15*1000) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only one transfer is remembered; each call overwrites both the id and the time.
     */
    public void setLastTransferTask(String requestId) {
        mLastTransferTimestamp = System.currentTimeMillis();
        mLastTransferRequestId = requestId;
    }

    /**
     * 获取真正的最终的服务类型编号
     */
    public static int getTaskFinalServiceId(TaskInfoDTO taskInfo) {
        // A null task maps to -1, a value callers can tell apart from a real id.
        if (taskInfo == null) {
            return -1;
        }

        // A modified service id takes precedence. For example, a modify id of 5 returns 5, while a
        // modify id of 0 with a type id of 3 returns 3.
        int serviceId = taskInfo.serviceModifyDTO.id;

        if (serviceId == 0) {
            serviceId = taskInfo.serviceTypeDTO.id;
        }

        return serviceId;
    }


    /**
     * Reused for every save in setmLastGeoData.
     */
    private Gson gson = new Gson();

    private GeoData mLastGeoData;//最后一次的有效精度
    public static final String KEY_LAST_GEO_DATA = "key_last_geo_data";

    public GeoData getmLastGeoData() {
        return mLastGeoData;
    }

    /**
     * A null value clears only the in-memory copy; the previously saved JSON stays in
     * SharedPreferences.
     */
    public void setmLastGeoData(GeoData mLastGeoData) {
        this.mLastGeoData = mLastGeoData;
        if (mLastGeoData != null) {
            String json = gson.toJson(mLastGeoData);
            SPUtils.getInstance().put(KEY_LAST_GEO_DATA, json);
        }
    }

    //从本地获取历史地址信息
    public GeoData getLastGeoDataFromSp() {
        // Reads what setmLastGeoData last saved. If the JSON cannot be parsed, the error is logged
        // and the method returns null.
        String json = SPUtils.getInstance().getString(KEY_LAST_GEO_DATA);
        try {
            GeoData geoData = new Gson().fromJson(json, GeoData.class);
            return geoData;
        } catch (Exception e) {
            DecodeGeoMgr.INSTANCE.log(" getLastGeoDataFromSp from local sp error " + e.getMessage());
        }
        return null;
    }

    public String getLocationAddress() {
        // Without a usable address, returns a fixed placeholder message instead of null or an
        // empty string.
        if (mLastGeoData != null && !TextUtils.isEmpty(mLastGeoData.locationAddress)) {
            return mLastGeoData.locationAddress;
        }
        return "暂未获取到位置";
    }

    public String getmProvince() {
        // This getter and the city and district getters return an empty string, never null, when
        // no data is present.
        if (mLastGeoData != null && !TextUtils.isEmpty(mLastGeoData.mProvince)) {
            return mLastGeoData.mProvince;
        }
        return "";
    }

    public String getmCity() {
        if (mLastGeoData != null && !TextUtils.isEmpty(mLastGeoData.mCity)) {
            return mLastGeoData.mCity;
        }
        return "";
    }

    public String getmDistrict() {
        if (mLastGeoData != null && !TextUtils.isEmpty(mLastGeoData.mDistrict)) {
            return mLastGeoData.mDistrict;
        }
        return "";
    }


    @Override
    public String toString() {
        // Covers most of the state fields; taskId, the current location, the last geo data and the
        // notice map are not included.
        return "TaskManager{" +
                "lastReceiveTasks=" + lastReceiveTasks +
                ", serviceId=" + serviceId +
                ", pictureSize=" + pictureSize +
                ", previewSize=" + previewSize +
                ", isManual=" + isManual +
                ", isUpdating=" + isUpdating +
                ", taskIds=" + taskIds +
                ", qiniuToken='" + qiniuToken + '\'' +
                ", qiniuLogToken='" + qiniuLogToken + '\'' +
                ", realtiveTime=" + realtiveTime +
                ", taskType='" + taskType + '\'' +
                ", isTrailer=" + isTrailer +
                ", modifyOptions=" + modifyOptions +
                ", modifyForMeOptions=" + modifyForMeOptions +
                '}';
    }
}

/*
 * Holds one process-wide, eagerly created set of session state for task handling: the current
 * service and task type, camera picture and preview sizes, upload tokens, a time offset, modify
 * options, tasks in progress keyed by request id, and the last known location. Most members are
 * plain setters and getters that other code fills and reads, and setTaskContext sets the service
 * ids and task type in one call. The last location is kept in memory and, when non-null, also
 * saved as JSON through SPUtils so that loadLastGeoData can read it back later. setLastTaskId and
 * isRecentTask together detect the same task id arriving again within 15 seconds.
 */
package app.session;

import android.hardware.Camera;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.obdenex.common.map.DecodeGeoManager;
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
 * 处理Task相关信息 单例管理类
 */
public class TaskManager {

    /***
     * 正向
     */
    public static final String GO_DIRECTION = "GO";
    /***
     * 返程
     */
    public static final String RETURN_DIRECTION = "Return";

    /***
     * 中继
     */
    public static final String MIDDLE_DIRECTION = "MIDDLE";

    /***
     * 现场
     */
    public static final String SCENE_DIRECTION = "SCENE";

    /**
     * Task phase codes, numbered 0 to 7 from PHASE_INIT to PHASE_ARCHIVED.
     */
    public static final int PHASE_INIT= 0;
    public static final int PHASE_READY= 1;
    public static final int PHASE_RUNNING= 2;
    public static final int PHASE_PAUSED= 3;
    public static final int PHASE_FINISHED= 4;
    public static final int PHASE_CANCELLED= 5;
    public static final int PHASE_REVIEW= 6;

    public static final int PHASE_ARCHIVED= 7;
    /**
     * Static, so all callers share one cached pool, which creates threads on demand and reuses
     * idle ones.
     */
    public static ExecutorService threadPool = Executors.newCachedThreadPool();
    public static int pendingTaskCount;
    public HashMap<String,NewRequestTemp> lastReceiveTasks = new HashMap<>();
    public int serviceId ;
    public Camera.Size pictureSize ;
    public Camera.Size previewSize ;
    public boolean isManual = false;//是否处于手动模式
    public boolean isUpdating = false;
    /**
     * containsTaskId looks only at the keys of this map.
     */
    public HashMap<String,String> taskIds = new HashMap<>();
    private String qiniuToken = "";
    private String qiniuLogToken = "";
    private long relativeTime = 0;
    private String taskType ;
    private boolean isTrailer ;
    private List<ModifyOptionDTO> modifyOptions ;
    private List<ModifyOptionDTO> modifyForMeOptions ;
    /**
     * Stays null until the first addProcessingTask call, so getProcessingTasks can return null
     * before then.
     */
    private ConcurrentHashMap<String, TaskProcessingNoticeBean> processingTasks;
    /**
     * Static and holds the string "-1" until setCurrentServiceId or setTaskContext replaces it.
     */
    private static String currentServiceId = "-1";
    /**
     * Stays 0 until setLastTaskId runs, and isRecentTask treats 0 as no task recorded yet.
     */
    private  long lastSendTime;
    private String lastTaskId;
    private Gson gson = new Gson();
    /**
     * Created when the class loads, and the constructor is private, so getInstance always returns
     * this same object.
     */
    private static TaskManager INSTANCE = new TaskManager();
    public static final String LAST_GEO_DATA_KEY = "key_last_geo_data";
    /**
     * Memory only: loadLastGeoData returns the stored copy but does not assign it here, so this
     * stays null until setLastGeoData is called.
     */
    private GeoData lastGeoData;
    private  MapLocation locationCallback;
    /**
     * The three values go through the singleton, and currentServiceId lands in the static field.
     */
    public static void setTaskContext(String currentServiceId, int serviceId, String taskType) {
        getInstance().setCurrentServiceId(currentServiceId);
        getInstance().setServiceId(serviceId);
        getInstance().setTaskType(taskType);
    }

    private TaskManager() {

    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the modify id unless it is 0, then falls back to the service type id; for example
     * modify id 0 and type id 12 give 12, while modify id 5 gives 5, and null data gives -1.
     */
    public static int getServiceTypeId(TaskInfoDTO data) {
        if (data == null) return -1;
        return data.serviceModifyDTO.id == 0 ? data.serviceTypeDTO.id : data.serviceModifyDTO.id;
    }

    /**
     * Does nothing for an empty id or when no task has been added yet, since the map is still null
     * then.
     */
    public void removeProcessingTask(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        if (processingTasks != null && !processingTasks.isEmpty() && processingTasks.containsKey(requestId)) {
            processingTasks.remove(requestId);
        }
    }

    public void setLocationCallback(MapLocation locationCallback) {
        this.locationCallback = locationCallback;
    }
    public void setTrailer(boolean trailer) {
        isTrailer = trailer;
    }

    /**
     * Stamps the current time together with the id, which gives isRecentTask its starting point.
     */
    public void setLastTaskId(String lastTaskId) {
        lastSendTime = System.currentTimeMillis();
        this.lastTaskId = lastTaskId;
    }

    public void setModifyForMeOptions(List<ModifyOptionDTO> modifyForMeOptions) {
        this.modifyForMeOptions = modifyForMeOptions;
    }

    public void setModifyOptions(List<ModifyOptionDTO> modifyOptions) {
        this.modifyOptions = modifyOptions;
    }

    public void setPictureSize(Camera.Size pictureSize) {
        this.pictureSize = pictureSize;
    }

    public void setPreviewSize(Camera.Size previewSize) {
        this.previewSize = previewSize;
    }

    public void setQiniuLogToken(String qiniuLogToken) {
        this.qiniuLogToken = qiniuLogToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    public void setRelativeTime(long relativeTime) {
        this.relativeTime = relativeTime;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setCurrentServiceId(String currentServiceId) {
        TaskManager.currentServiceId = currentServiceId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * A null value clears only the in-memory copy, and the JSON saved earlier stays in storage for
     * loadLastGeoData.
     */
    public void setLastGeoData(GeoData lastGeoData) {
        this.lastGeoData = lastGeoData;
        if (lastGeoData != null) {
            String jsGeo = gson.toJson(lastGeoData);
            SPUtils.getInstance().put(LAST_GEO_DATA_KEY, jsGeo);
        }
    }

    /**
     * Entries are keyed by request id, so a second notice with the same id replaces the first, and
     * notices without an id are dropped.
     */
    public void addProcessingTask(TaskProcessingNoticeBean taskProcessingNoticeBean) {
        if (taskProcessingNoticeBean == null || TextUtils.isEmpty(taskProcessingNoticeBean.getRequestId())) {
            return;
        }
        // Only creating the map is locked, so two first calls cannot each create one; the put
        // afterwards relies on ConcurrentHashMap.
        synchronized (this) {
            if (processingTasks == null) {
                processingTasks = new ConcurrentHashMap<>();
            }
        }
        processingTasks.put(taskProcessingNoticeBean.getRequestId(), taskProcessingNoticeBean);
    }

    public void clearProcessingTasks() {
        if (processingTasks != null) {
            processingTasks.clear();
        }
    }

    public MapLocation getLocationCallback() {
        return locationCallback;
    }

    /**
     * A parse failure is logged and turned into null; a new Gson is used here instead of the
     * shared field.
     */
    public GeoData loadLastGeoData() {
        String geoJson = SPUtils.getInstance().getString(LAST_GEO_DATA_KEY);
        try {
            return new Gson().fromJson(geoJson, GeoData.class);
        } catch (Exception err) {
            DecodeGeoManager.INSTANCE.logDebug(" getLastGeoDataFromSp from local sp error " + err.getMessage());
            return null;
        }

    }

    /**
     * Falls back to a fixed Chinese placeholder message when there is no location or its address
     * is empty.
     */
    public String getLocationName() {
        if (lastGeoData != null && !TextUtils.isEmpty(lastGeoData.locationAddress)) {
            return this.lastGeoData.locationAddress;
        }
        return "暂未获取到位置";
    }

    public List<ModifyOptionDTO> getModifyForMeOptions() {
        return modifyForMeOptions;
    }

    public List<ModifyOptionDTO> getModifyOptions() {
        return modifyOptions;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public String getQiniuLogToken() {
        return qiniuLogToken;
    }

    public String getQiniuToken() {
        return qiniuToken;
    }

    public long getRelativeTime() {
        return relativeTime;
    }

    public int getServiceId() {
        return serviceId;
    }
    public String getCurrentServiceId() {
        return currentServiceId;
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the shared entries.
     */
    public ConcurrentHashMap<String, TaskProcessingNoticeBean> getProcessingTasks() {
        return processingTasks;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Returns an empty string, not null, when no location or city is known.
     */
    public String getGeoCity() {

        if (lastGeoData != null && !TextUtils.isEmpty(lastGeoData.city)) {
            return this.lastGeoData.city;
        }
        return "";
    }

    /**
     * Lists only part of the state: processing tasks, the current service id, the location and the
     * last task fields are left out.
     */
    @Override
    public String toString() {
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
                ", realtiveTime=" + relativeTime +
                ", taskType='" + taskType + '\'' +
                ", isTrailer=" + isTrailer +
                ", modifyOptions=" + modifyOptions +
                ", modifyForMeOptions=" + modifyForMeOptions +
                '}';
    }

    public String getGeoDistrict() {
        if (lastGeoData != null && !TextUtils.isEmpty(lastGeoData.district)) {
            return this.lastGeoData.district;
        }
        return "";
    }

    public GeoData getLastGeoData() {
        return this.lastGeoData;
    }

    /**
     * Despite the name, this returns the province field, or "" when it is missing.
     */
    public String getGeoAddress() {
        if (lastGeoData != null && !TextUtils.isEmpty(lastGeoData.province)) {
            return this.lastGeoData.province;
        }
        return "";
    }

    /**
     * False for an empty id as well as for an id that was never added.
     */
    public boolean containsTaskId(String taskId) {

        return (taskIds != null && !taskIds.isEmpty() && !TextUtils.isEmpty(taskId) && taskIds.containsKey(taskId));
    }

    /***
     * 检测是否为最近15秒内设置的同一个任务
     * @param taskId 任务id
     * @return 是否为最近的任务
     */
    public boolean isRecentTask(final String taskId) {
        // The window is exclusive: with a stamp at t ms, the same id checked at t+14999 is recent,
        // but at t+15000 it is not; a different id is never recent.
        return (lastSendTime != 0 && !TextUtils.isEmpty(lastTaskId) && lastTaskId.equals(taskId) && (System.currentTimeMillis() - lastSendTime) < 15 * 1000);
    }

    /***
     * 是否为拖车任务
     */
    public boolean isTrailerTask() {
        return isTrailer;
    }
}

/*
 * Holds one task record as a Realm-persisted object keyed by requestId. It stores status flags,
 * counters, times, contact and location data, and many values kept as plain strings. Each public
 * getter or setter does no work of its own: it forwards to a matching realmGet$ or realmSet$
 * method, and only those methods read or write the private field. This two-step path lets a
 * subclass, such as a Realm proxy, replace the realmGet$/realmSet$ pair so that reads and writes
 * reach the stored row instead of the Java field. No accessor validates or converts a value, and
 * writing one field never changes another.
 */
package com.obdenex.task.entity;

import com.obdenex.task.dto.TaskPriceSpreadBean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

/**
 * Adding a property takes three pieces kept in step: the private field, a realmGet$/realmSet$ pair
 * that touches it, and the public accessor that calls that pair. A public accessor that read the
 * field directly would bypass any override of the pair. Because the class extends RealmObject,
 * each non-static field declared here is a stored column. Realm also needs the public no-argument
 * constructor below to create instances.
 */
public class TaskInfo extends RealmObject {
    @Required
    private @PrimaryKey
    String requestId;
    /**
     * Starts at 0 on a new unmanaged instance. setRequestTimeOut stores any int as given,
     * negatives included.
     */
    private int requestTimeOut;

    /**
     * A plain new TaskInfo() skips the branch and yields an unmanaged object whose values live in
     * the Java fields. Only a proxy instance takes the branch, so its context is in place before
     * any later accessor call on it.
     */
    public TaskInfo() {
        // Realm proxies need their object context attached on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A single ServiceType reference that is null until set. It is stored apart from the
     * serviceTypes list, so setting one leaves the other unchanged.
     */
    private ServiceType serviceType; // 当前执行的服务类型

    public ServiceType getServiceType() {
        return realmGet$serviceType();
    }

    public void setServiceType(ServiceType serviceType) {
        this.realmSet$serviceType(serviceType);
    }

    /**
     * List of ServiceType elements. On an unmanaged instance it stays null until setServiceTypes
     * supplies a RealmList, so a reader should expect null as well as empty.
     */
    private RealmList<ServiceType> serviceTypes;

    /**
     * Like most String fields here, repairName and aggregateType default to null and are stored
     * exactly as given, with no trimming and no empty-string check.
     */
    private String repairName;

    private String aggregateType;

    public String getPaymentWay() {
        return realmGet$paymentWay();
    }

    public void setPaymentWay(String paymentWay) {
        realmSet$paymentWay(paymentWay);
    }

    private String paymentWay;

    public String getStorageBatteryInfo() {
        return realmGet$storageBatteryInfo();
    }

    public void setStorageBatteryInfo(String storageBatteryInfo) {
        realmSet$storageBatteryInfo(storageBatteryInfo);
    }

    private String storageBatteryInfo;

    public String getOfflineChargesJson() {
        return realmGet$offlineChargesJson();
    }

    public void setOfflineChargesJson(String offlineChargesJson) {
        realmSet$offlineChargesJson(offlineChargesJson);
    }

    /**
     * Held as a single String that this class never parses. Any structure inside it is defined by
     * whoever writes it, and a malformed value is stored without error.
     */
    private String offlineChargesJson;

    /**
     * salvationType and salvationFeeType (declared below) are two separate String columns; setting
     * one never fills in the other.
     */
    private String salvationType;

    public String getSalvationFeeType() {
        return realmGet$salvationFeeType();
    }

    public void setSalvationFeeType(String salvationFeeType) {
        realmSet$salvationFeeType(salvationFeeType);
    }

    public String getSalvationType() {
        return realmGet$salvationType();
    }

    public void setSalvationType(String salvationType) {
        realmSet$salvationType(salvationType);
    }

    private String salvationFeeType;

    public RealmList<ServiceType> getServiceTypes() {
        return realmGet$serviceTypes();
    }

    /**
     * realmSet$serviceTypes stores the reference it is given. This replaces the whole list rather
     * than appending to it, and on an unmanaged instance later changes to the caller's list show
     * through getServiceTypes.
     */
    public void setServiceTypes(RealmList<ServiceType> serviceTypes) {
        realmSet$serviceTypes(serviceTypes);
    }

    public String getRepairName() {
        return realmGet$repairName();
    }

    public void setRepairName(String repairName) {
        realmSet$repairName(repairName);
    }

    /**
     * Integer status, kept apart from the String field status further down. Writing one leaves the
     * other as it was, so code that reads both sees whatever each was last set to.
     */
    private int taskStatus;

    public String getTutorialUrl() {
        return realmGet$tutorialUrl();
    }

    public void setTutorialUrl(String tutorialUrl) {
        realmSet$tutorialUrl(tutorialUrl);
    }

    public String getTutorialUrlType() {
        return realmGet$tutorialUrlType();
    }

    public void setTutorialUrlType(String tutorialUrlType) {
        realmSet$tutorialUrlType(tutorialUrlType);
    }

    /**
     * tutorialUrl and tutorialUrlType are independent Strings. Nothing ties one to the other, so
     * either may be null while the other is set.
     */
    private String tutorialUrl;
    private String tutorialUrlType;

    public boolean isNeedWatermark() {
        return realmGet$needWatermark();
    }

    public void setNeedWatermark(boolean needWatermark) {
        realmSet$needWatermark(needWatermark);
    }

    public String getPhotoWaterMarkPosition() {
        return realmGet$photoWaterMarkPosition();
    }

    public void setPhotoWaterMarkPosition(String photoWaterMarkPosition) {
        realmSet$photoWaterMarkPosition(photoWaterMarkPosition);
    }

    /**
     * Stored whether or not needWatermark is true. The two values are read and written separately
     * and never checked against each other.
     */
    private String photoWaterMarkPosition;
    private boolean needWatermark; //是否需要水印

    public RealmList<Comments> getCommentsRealmList() {
        return realmGet$commentsRealmList();
    }

    public void setCommentsRealmList(RealmList<Comments> commentsRealmList) {
        realmSet$commentsRealmList(commentsRealmList);
    }

    /**
     * Holds Comments objects and is null on an unmanaged instance until set. It is unrelated to
     * the single comment String field, and neither is derived from the other.
     */
    private RealmList<Comments> commentsRealmList; // 评论列表


    /**
     * restKeyPointCount, urgeCount and restVideoCount start at 0 and are plain ints. No method
     * here increments or decrements them; callers read a value, change it and write it back
     * through the setter.
     */
    private int restKeyPointCount;
    private int urgeCount;
    private int restVideoCount;

    /**
     * Both times start at 0, and nothing here checks that trailerStopTime is not earlier than
     * trailerStartTime. For example, with start 1000 and stop still 0, stop minus start gives
     * -1000.
     */
    private long trailerStartTime;
    private long trailerStopTime;
    private String agencyJson; // 企业json
    private String cardJson; //card json
    /**
     * pickCarName and pickCarCellphone are two plain Strings. The phone value is kept as text, so
     * a leading zero or a '+' prefix survives as written.
     */
    private String pickCarName; // 取车信息
    private String pickCarCellphone;
    private String carDestinationJson; // 车辆目的地json
    /**
     * noticeDestinationLocation and noticeCaseLocation are ints rather than booleans. Any value is
     * stored, and what zero or non-zero means is left to callers.
     */
    private int noticeDestinationLocation;
    private int noticeCaseLocation;

    public long getTrailerStartTime() {
        return realmGet$trailerStartTime();
    }

    public void setTrailerStartTime(long trailerStartTime) {
        realmSet$trailerStartTime(trailerStartTime);
    }

    public long getTrailerStopTime() {
        return realmGet$trailerStopTime();
    }

    public void setTrailerStopTime(long trailerStopTime) {
        realmSet$trailerStopTime(trailerStopTime);
    }

    public String getCardJson() {
        return realmGet$cardJson();
    }

    public void setCardJson(String cardJson) {
        realmSet$cardJson(cardJson);
    }

    public String getCarDestinationJson() {
        return realmGet$carDestinationJson();
    }

    public void setCarDestinationJson(String carDestinationJson) {
        realmSet$carDestinationJson(carDestinationJson);
    }

    public int getNoticeDestinationLocation() {
        return realmGet$noticeDestinationLocation();
    }

    public void setNoticeDestinationLocation(int noticeDestinationLocation) {
        realmSet$noticeDestinationLocation(noticeDestinationLocation);
    }

    public int getNoticeCaseLocation() {
        return realmGet$noticeCaseLocation();
    }

    public void setNoticeCaseLocation(int noticeCaseLocation) {
        realmSet$noticeCaseLocation(noticeCaseLocation);
    }

    public String getPickCarName() {
        return realmGet$pickCarName();
    }

    public void setPickCarName(String pickCarName) {
        realmSet$pickCarName(pickCarName);
    }

    public String getPickCarCellphone() {
        return realmGet$pickCarCellphone();
    }

    public void setPickCarCellphone(String pickCarCellphone) {
        realmSet$pickCarCellphone(pickCarCellphone);
    }

    public boolean isCallPhoneState() {
        return realmGet$callPhoneState();
    }

    public void setCallPhoneState(boolean callPhoneState) {
        realmSet$callPhoneState(callPhoneState);
    }

    private boolean callPhoneState; // 是否打过电话

    private String modifyServiceJson; // 修改服务需求json

    /**
     * The setter drops the is prefix (setAgencyCreated), while the realm pair and the field keep
     * it (isAgencyCreated). A search by the field name finds only realmGet$isAgencyCreated and
     * realmSet$isAgencyCreated.
     */
    public boolean isAgencyCreated() {
        return realmGet$isAgencyCreated();
    }

    public void setAgencyCreated(boolean agencyCreated) {
        realmSet$isAgencyCreated(agencyCreated);
    }

    private boolean isAgencyCreated;

    public String getCarInfoJson() {
        return realmGet$carInfoJson();
    }

    public void setCarInfoJson(String carInfoJson) {
        realmSet$carInfoJson(carInfoJson);
    }

    private String carInfoJson; //车辆信息

    public int getTaskStatus() {
        return realmGet$taskStatus();
    }

    public void setTaskStatus(int taskStatus) {
        realmSet$taskStatus(taskStatus);
    }

    public String getAggregateType() {
        return realmGet$aggregateType();
    }

    public void setAggregateType(String aggregateType) {
        realmSet$aggregateType(aggregateType);
    }

    public String getCarOwnerJson() {
        return realmGet$carOwnerJson();
    }

    public void setCarOwnerJson(String carOwnerJson) {
        realmSet$carOwnerJson(carOwnerJson);
    }

    private String carOwnerJson; // 车主json

    public String getAppointmentTime() {
        return realmGet$appointmentTime();
    }

    public void setAppointmentTime(String appointmentTime) {
        realmSet$appointmentTime(appointmentTime);
    }

    /**
     * Held as a String, unlike startTime and endTime, which are longs. No parsing or format check
     * happens here, so comparing it with those needs conversion by the caller.
     */
    private String appointmentTime; // 预约时间

    public String getRequestSource() {
        return realmGet$requestSource();
    }

    public void setRequestSource(String requestSource) {
        realmSet$requestSource(requestSource);
    }

    private String requestSource; // 订单来源

    /**
     * Returns the int as stored, even though the name reads like a flag; values other than 0 and 1
     * pass through unchanged.
     */
    public int getIsDeviate() {
        return realmGet$isDeviate();
    }

    public void setIsDeviate(int isDeviate) {
        realmSet$isDeviate(isDeviate);
    }

    private int isDeviate;

    public long getOrderOverplusTime() {
        return realmGet$orderOverplusTime();
    }

    public void setOrderOverplusTime(long orderOverplusTime) {
        realmSet$orderOverplusTime(orderOverplusTime);
    }

    /**
     * A long that defaults to 0. It is never recomputed here from createOrderTime or any other
     * time field, so it holds only what setOrderOverplusTime last wrote.
     */
    private long orderOverplusTime;

    public String getGarageDestinationTips() {
        return realmGet$garageDestinationTips();
    }

    public void setGarageDestinationTips(String garageDestinationTips) {
        realmSet$garageDestinationTips(garageDestinationTips);
    }

    public String getGarageCompleteTips() {
        return realmGet$garageCompleteTips();
    }

    public void setGarageCompleteTips(String garageCompleteTips) {
        realmSet$garageCompleteTips(garageCompleteTips);
    }

    public String getGarageTips() {
        return realmGet$garageTips();
    }

    public void setGarageTips(String garageTips) {
        realmSet$garageTips(garageTips);
    }

    /**
     * Three independent tip Strings. isNeedGarage does not gate them, so they can be non-null
     * while isNeedGarage is false.
     */
    private String garageDestinationTips;
    private String garageCompleteTips;
    private String garageTips;

    public int getRestKeyPointCount() {
        return realmGet$restKeyPointCount();
    }

    public void setRestKeyPointCount(int restKeyPointCount) {
        realmSet$restKeyPointCount(restKeyPointCount);
    }

    public int getRestVideoCount() {
        return realmGet$restVideoCount();
    }

    public void setRestVideoCount(int restVideoCount) {
        realmSet$restVideoCount(restVideoCount);
    }

    public int getUrgeCount() {
        return realmGet$urgeCount();
    }

    public void setUrgeCount(int urgeCount) {
        realmSet$urgeCount(urgeCount);
    }

    /**
     * isImgIsUpload and setImgIsUpload reach the field imgIsUpload, declared further down. The
     * explicit this. in the setter behaves the same as the unqualified calls elsewhere.
     */
    public boolean isImgIsUpload() {
        return realmGet$imgIsUpload();
    }

    public void setImgIsUpload(boolean imgIsUpload) {
        this.realmSet$imgIsUpload(imgIsUpload);
    }

    public String getOptionsJson() {
        return realmGet$optionsJson();
    }

    public void setOptionsJson(String optionsJson) {
        realmSet$optionsJson(optionsJson);
    }

    private String optionsJson;

    public String getCarframeNumber() {
        return realmGet$carframeNumber();
    }

    public void setCarframeNumber(String carframeNumber) {
        realmSet$carframeNumber(carframeNumber);
    }

    private String carframeNumber;

    public String getSourceAgency() {
        return realmGet$sourceAgency();
    }

    public void setSourceAgency(String sourceAgency) {
        realmSet$sourceAgency(sourceAgency);
    }

    public long getSourceAgencyId() {
        return realmGet$sourceAgencyId();
    }

    public void setSourceAgencyId(long sourceAgencyId) {
        realmSet$sourceAgencyId(sourceAgencyId);
    }

    /**
     * sourceAgency (String) and sourceAgencyId (long) are separate columns; setting the id neither
     * looks up nor changes the name. An unset id reads as 0, so this getter alone cannot tell 0
     * apart from an id that was never set.
     */
    private String sourceAgency;
    private long sourceAgencyId;

    private String status; // 任务状态

    /**
     * Returns a boxed Double that is null on an unmanaged instance until setDistance runs.
     * Assigning the result to a double unboxes it and throws NullPointerException when it is null.
     * Unlike geoForceRadius, a primitive that defaults to 0.0, this field can hold null.
     */
    public Double getDistance() {
        return realmGet$distance();
    }

    public void setDistance(Double distance) {
        realmSet$distance(distance);
    }

    /**
     * Reached through getForbiddenSidsJson and setForbiddenSidsJson, whose names carry a Json
     * suffix that this field and its realm pair lack.
     */
    private String forbiddenSids;

    public boolean isRescueIsSuccess() {
        return realmGet$rescueIsSuccess();
    }

    public void setRescueIsSuccess(boolean rescueIsSuccess) {
        realmSet$rescueIsSuccess(rescueIsSuccess);
    }

    /**
     * rescueIsSuccess, hasReturnRescueFailure and hasReturnFallEmptyFailure are independent
     * booleans, all false by default. Nothing here stops a success flag and a failure flag from
     * both being true.
     */
    private boolean rescueIsSuccess;

    public boolean isHasReturnFallEmptyFailure() {
        return realmGet$hasReturnFallEmptyFailure();
    }

    public void setHasReturnFallEmptyFailure(boolean hasReturnFallEmptyFailure) {
        realmSet$hasReturnFallEmptyFailure(hasReturnFallEmptyFailure);
    }

    public boolean isHasReturnRescueFailure() {
        return realmGet$hasReturnRescueFailure();
    }

    public void setHasReturnRescueFailure(boolean hasReturnRescueFailure) {
        realmSet$hasReturnRescueFailure(hasReturnRescueFailure);
    }

    private Double distance;
    /**
     * createOrderTime (long) and createdDt (String, further down) are separate columns, and
     * neither is filled from the other.
     */
    private long createOrderTime;
    public String manualTrailerKm;
    private String processTypeJson;

    /**
     * The value is a String, so it is returned exactly as written with no numeric parsing. Text
     * that is not a plain number, such as "12,5", is stored without error.
     */
    public String getManualTrailerKm() {
        return realmGet$manualTrailerKm();
    }

    public void setManualTrailerKm(String manualTrailerKm) {
        realmSet$manualTrailerKm(manualTrailerKm);
    }

    public String getProcessTypeJson() {
        return realmGet$processTypeJson();
    }

    public void setProcessTypeJson(String processTypeJson) {
        realmSet$processTypeJson(processTypeJson);
    }


    private String uploadsJson;

    public long getCreateOrderTime() {
        return realmGet$createOrderTime();
    }

    public void setCreateOrderTime(long createOrderTime) {
        realmSet$createOrderTime(createOrderTime);
    }

    public String getCarLocationJson() {
        return realmGet$carLocationJson();
    }

    public void setCarLocationJson(String carLocationJson) {
        realmSet$carLocationJson(carLocationJson);
    }

    private String carLocationJson;


    /**
     * reqNo is an ordinary String column, separate from the requestId primary key. It carries no
     * uniqueness rule, so two records may share the same reqNo.
     */
    private String reqNo;

    public String getReqNo() {
        return realmGet$reqNo();
    }

    public void setReqNo(String reqNo) {
        realmSet$reqNo(reqNo);
    }


    /**
     * userName and localUserName are two independent Strings; setUserName does not copy into
     * localUserName, and setLocalUserName does not copy into userName.
     */
    private String userName;
    private String localUserName;

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public boolean isAssigned() {
        return realmGet$assigned();
    }

    public void setAssigned(boolean assigned) {
        realmSet$assigned(assigned);
    }

    private String comment;
    private boolean assigned;
    /**
     * modifiable and offlineAppHasAccepted default to false and change only through their setters.
     */
    private boolean modifiable;
    private boolean offlineAppHasAccepted;

    public String getCreatedDt() {
        return realmGet$createdDt();
    }

    public void setCreatedDt(String createdDt) {
        realmSet$createdDt(createdDt);
    }

    private String createdDt;

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getLocalUserName() {
        return realmGet$localUserName();
    }

    public void setLocalUserName(String localUserName) {
        realmSet$localUserName(localUserName);
    }

    public boolean isLocalIsNotifyLackOfPhoto() {
        return realmGet$localIsNotifyLackOfPhoto();
    }

    public void setLocalIsNotifyLackOfPhoto(boolean localIsNotifyLackOfPhoto) {
        realmSet$localIsNotifyLackOfPhoto(localIsNotifyLackOfPhoto);
    }

    // 是否已通知过缺照片
    private boolean localIsNotifyLackOfPhoto;


    public long getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public boolean isModifiable() {
        return realmGet$modifiable();
    }

    public void setModifiable(boolean modifiable) {
        realmSet$modifiable(modifiable);
    }

    public boolean isInOrder() {
        return realmGet$inOrder();
    }

    public void setInOrder(boolean inOrder) {
        realmSet$inOrder(inOrder);
    }

    public String getProductJson() {
        return realmGet$productJson();
    }

    public void setProductJson(String productJson) {
        realmSet$productJson(productJson);
    }

    /**
     * startTime and endTime default to 0 and have no ordering check. With startTime 5000 and
     * endTime never set, endTime minus startTime is -5000, so a duration computed from them needs
     * both values present.
     */
    private String driverPhone;
    private long startTime;
    private long endTime;
    private String remark; // 备注

    public boolean isNeedGarage() {
        return realmGet$isNeedGarage();
    }

    public void setNeedGarage(boolean needGarage) {
        realmSet$isNeedGarage(needGarage);
    }

    private boolean inOrder;

    public String getDriverPhone() {
        return realmGet$driverPhone();
    }

    public void setDriverPhone(String driverPhone) {
        realmSet$driverPhone(driverPhone);
    }

    private String productJson; // 服务产品

    /**
     * The element type TaskPriceSpreadBean appears only in these public signatures, because
     * realmGet$priceSpreadList and realmSet$priceSpreadList use a raw RealmList. Callers get the
     * typed view only by going through this getter and setter.
     */
    public RealmList<TaskPriceSpreadBean> getPriceSpreadList() {
        return realmGet$priceSpreadList();
    }

    public void setPriceSpreadList(RealmList<TaskPriceSpreadBean> priceSpreadList) {
        realmSet$priceSpreadList(priceSpreadList);
    }

    /**
     * Separate from isPriceSpreadUnPaid. An empty or null list does not change that flag, and the
     * flag can be true with no list entries.
     */
    private RealmList<TaskPriceSpreadBean> priceSpreadList;

    private boolean imgIsUpload; // 图片是否已经上传
    /**
     * totalImg, countImg and totalVideo start at 0, and nothing keeps countImg at or below
     * totalImg. A progress ratio must guard totalImg == 0, since integer division by zero throws
     * ArithmeticException, and it must use floating point, because in int arithmetic countImg 3
     * divided by totalImg 4 gives 0.
     */
    private int totalImg;  // 每个任务上传图片总数
    private int countImg;
    private int totalVideo;

    private boolean isNeedGarage;

    private boolean hasReturnRescueFailure;
    private boolean hasReturnFallEmptyFailure;

    public String getUploadsJson() {
        return realmGet$uploadsJson();
    }

    public void setUploadsJson(String uploadsJson) {
        realmSet$uploadsJson(uploadsJson);
    }

    public String getForbiddenSidsJson() {
        return realmGet$forbiddenSids();
    }

    public void setForbiddenSidsJson(String forbiddenSids) {
        realmSet$forbiddenSids(forbiddenSids);
    }

    public String getPromptJson() {
        return realmGet$promptJson();
    }

    public void setPromptJson(String promptJson) {
        realmSet$promptJson(promptJson);
    }

    private String promptJson;
    /**
     * A double that defaults to 0.0. The setter stores any value, including negatives, NaN and
     * infinity.
     */
    private double geoForceRadius;

    public double getGeoForceRadius() {
        return realmGet$geoForceRadius();
    }

    public void setGeoForceRadius(double geoForceRadius) {
        realmSet$geoForceRadius(geoForceRadius);
    }

    public int getRequestTimeOut() {
        return realmGet$requestTimeOut();
    }

    public void setRequestTimeOut(int requestTimeOut) {
        realmSet$requestTimeOut(requestTimeOut);
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(String reason) {
        realmSet$reason(reason);
    }

    private String reason;

    /**
     * Reads the primary key. On a freshly constructed unmanaged instance it is null until
     * setRequestId runs.
     */
    public String getRequestId() {
        return realmGet$requestId();
    }

    public void setRequestId(String requestId) {
        realmSet$requestId(requestId);
    }

    public String getAgencyJson() {
        return realmGet$agencyJson();
    }

    public void setAgencyJson(String agencyJson) {
        realmSet$agencyJson(agencyJson);
    }

    public int getTotalImg() {
        return realmGet$totalImg();
    }

    public void setTotalImg(int totalImg) {
        realmSet$totalImg(totalImg);
    }

    public int getCountImg() {
        return realmGet$countImg();
    }

    public void setCountImg(int countImg) {
        realmSet$countImg(countImg);
    }

    public int getTotalVideo() {
        return realmGet$totalVideo();
    }

    public void setTotalVideo(int totalVideo) {
        realmSet$totalVideo(totalVideo);
    }

    public String getNotices() {
        return realmGet$notices();
    }

    public void setNotices(String notices) {
        realmSet$notices(notices);
    }

    private String notices;

    public String getViStatus() {
        return realmGet$viStatus();
    }

    public void setViStatus(String viStatus) {
        realmSet$viStatus(viStatus);
    }

    private String viStatus;

    /**
     * The public names (isNeedFeeDetail, setNeedFeeDetail) differ from the field and realm pair
     * (isNeedFeeDetail), matching the is-prefix split seen for isNeedGarage, isAgencyCreated and
     * isPriceSpreadUnPaid.
     */
    public boolean isNeedFeeDetail() {
        return realmGet$isNeedFeeDetail();
    }

    public void setNeedFeeDetail(boolean isNeedFeeDetail) {
        realmSet$isNeedFeeDetail(isNeedFeeDetail);
    }

    private boolean isNeedFeeDetail;

    /**
     * A boolean defaulting to false. Nothing in this class acts on it; it is only stored and
     * returned.
     */
    public boolean isAssetsDeletable() {
        return realmGet$assetsDeletable();
    }

    public void setAssetsDeletable(boolean assetsDeletable) {
        realmSet$assetsDeletable(assetsDeletable);
    }

    private boolean assetsDeletable;

    public String getLossAssessmentJson() {
        return realmGet$lossAssessmentJson();
    }

    public void setLossAssessmentJson(String lossAssessmentJson) {
        realmSet$lossAssessmentJson(lossAssessmentJson);
    }

    private String lossAssessmentJson;

    public String getModifyServiceJson() {
        return realmGet$modifyServiceJson();
    }

    public void setModifyServiceJson(String modifyServiceJson) {
        realmSet$modifyServiceJson(modifyServiceJson);
    }

    public boolean isPriceSpreadUnPaid() {
        return realmGet$isPriceSpreadUnPaid();
    }

    public void setPriceSpreadUnPaid(boolean isPriceSpreadUnPaid) {
        realmSet$isPriceSpreadUnPaid(isPriceSpreadUnPaid);
    }

    private boolean isPriceSpreadUnPaid;

    public boolean isOfflineAppHasAccepted() {
        return realmGet$offlineAppHasAccepted();
    }

    public void setOfflineAppHasAccepted(boolean offlineAppHasAccepted) {
        realmSet$offlineAppHasAccepted(offlineAppHasAccepted);
    }

    public boolean isCanGenNewRequest() {
        return realmGet$canGenNewRequest();
    }

    public void setCanGenNewRequest(boolean canGenNewRequest) {
        realmSet$canGenNewRequest(canGenNewRequest);
    }

    private boolean canGenNewRequest;

    public String getImageCopyRight() {
        return realmGet$imageCopyRight();
    }

    public void setImageCopyRight(String imageCopyRight) {
        realmSet$imageCopyRight(imageCopyRight);
    }

    private String imageCopyRight;


    /**
     * From here to the end, each method is a one-line read or write of a single field, listed in
     * an order unrelated to the public accessors above. Each public accessor calls one of these by
     * name, so renaming a field means renaming its pair and the caller together.
     */
    public String realmGet$reqNo() {
        return reqNo;
    }

    public void realmSet$reqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String realmGet$comment() {
        return comment;
    }

    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    public boolean realmGet$assigned() {
        return assigned;
    }

    public void realmSet$assigned(boolean assigned) {
        this.assigned = assigned;
    }

    public boolean realmGet$modifiable() {
        return modifiable;
    }

    public void realmSet$modifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public boolean realmGet$offlineAppHasAccepted() {
        return offlineAppHasAccepted;
    }

    public void realmSet$offlineAppHasAccepted(boolean offlineAppHasAccepted) {
        this.offlineAppHasAccepted = offlineAppHasAccepted;
    }

    public String realmGet$requestId() {
        return requestId;
    }

    public void realmSet$requestId(String requestId) {
        this.requestId = requestId;
    }

    public long realmGet$startTime() {
        return startTime;
    }

    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    public long realmGet$endTime() {
        return endTime;
    }

    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    public String realmGet$remark() {
        return remark;
    }

    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    public String realmGet$status() {
        return status;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public boolean realmGet$inOrder() {
        return inOrder;
    }

    public void realmSet$inOrder(boolean inOrder) {
        this.inOrder = inOrder;
    }

    public String realmGet$productJson() {
        return productJson;
    }

    public void realmSet$productJson(String productJson) {
        this.productJson = productJson;
    }

    public String realmGet$driverPhone() {
        return driverPhone;
    }

    public void realmSet$driverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public int realmGet$totalImg() {
        return totalImg;
    }

    public void realmSet$totalImg(int totalImg) {
        this.totalImg = totalImg;
    }

    public String realmGet$reason() {
        return reason;
    }

    public void realmSet$reason(String reason) {
        this.reason = reason;
    }

    public boolean realmGet$imgIsUpload() {
        return imgIsUpload;
    }

    public void realmSet$imgIsUpload(boolean imgIsUpload) {
        this.imgIsUpload = imgIsUpload;
    }

    public int realmGet$countImg() {
        return countImg;
    }

    public void realmSet$countImg(int countImg) {
        this.countImg = countImg;
    }

    public boolean realmGet$isNeedFeeDetail() {
        return isNeedFeeDetail;
    }

    public void realmSet$isNeedFeeDetail(boolean isNeedFeeDetail) {
        this.isNeedFeeDetail = isNeedFeeDetail;
    }

    public boolean realmGet$assetsDeletable() {
        return assetsDeletable;
    }

    public void realmSet$assetsDeletable(boolean assetsDeletable) {
        this.assetsDeletable = assetsDeletable;
    }

    public String realmGet$lossAssessmentJson() {
        return lossAssessmentJson;
    }

    public void realmSet$lossAssessmentJson(String lossAssessmentJson) {
        this.lossAssessmentJson = lossAssessmentJson;
    }

    public boolean realmGet$localIsNotifyLackOfPhoto() {
        return localIsNotifyLackOfPhoto;
    }

    public void realmSet$localIsNotifyLackOfPhoto(boolean localIsNotifyLackOfPhoto) {
        this.localIsNotifyLackOfPhoto = localIsNotifyLackOfPhoto;
    }

    public int realmGet$restKeyPointCount() {
        return restKeyPointCount;
    }

    public void realmSet$restKeyPointCount(int restKeyPointCount) {
        this.restKeyPointCount = restKeyPointCount;
    }

    public int realmGet$urgeCount() {
        return urgeCount;
    }

    public void realmSet$urgeCount(int urgeCount) {
        this.urgeCount = urgeCount;
    }

    public int realmGet$restVideoCount() {
        return restVideoCount;
    }

    public void realmSet$restVideoCount(int restVideoCount) {
        this.restVideoCount = restVideoCount;
    }

    public String realmGet$manualTrailerKm() {
        return manualTrailerKm;
    }

    public void realmSet$manualTrailerKm(String manualTrailerKm) {
        this.manualTrailerKm = manualTrailerKm;
    }

    public int realmGet$isDeviate() {
        return isDeviate;
    }

    public void realmSet$isDeviate(int isDeviate) {
        this.isDeviate = isDeviate;
    }

    public boolean realmGet$hasReturnRescueFailure() {
        return hasReturnRescueFailure;
    }

    public void realmSet$hasReturnRescueFailure(boolean hasReturnRescueFailure) {
        this.hasReturnRescueFailure = hasReturnRescueFailure;
    }

    public boolean realmGet$hasReturnFallEmptyFailure() {
        return hasReturnFallEmptyFailure;
    }

    public void realmSet$hasReturnFallEmptyFailure(boolean hasReturnFallEmptyFailure) {
        this.hasReturnFallEmptyFailure = hasReturnFallEmptyFailure;
    }

    public String realmGet$agencyJson() {
        return agencyJson;
    }

    public void realmSet$agencyJson(String agencyJson) {
        this.agencyJson = agencyJson;
    }

    public String realmGet$uploadsJson() {
        return uploadsJson;
    }

    public void realmSet$uploadsJson(String uploadsJson) {
        this.uploadsJson = uploadsJson;
    }

    public String realmGet$cardJson() {
        return cardJson;
    }

    public void realmSet$cardJson(String cardJson) {
        this.cardJson = cardJson;
    }

    public String realmGet$carInfoJson() {
        return carInfoJson;
    }

    public void realmSet$carInfoJson(String carInfoJson) {
        this.carInfoJson = carInfoJson;
    }

    public String realmGet$carOwnerJson() {
        return carOwnerJson;
    }

    public void realmSet$carOwnerJson(String carOwnerJson) {
        this.carOwnerJson = carOwnerJson;
    }

    public String realmGet$carDestinationJson() {
        return carDestinationJson;
    }

    public void realmSet$carDestinationJson(String carDestinationJson) {
        this.carDestinationJson = carDestinationJson;
    }

    public int realmGet$noticeDestinationLocation() {
        return noticeDestinationLocation;
    }

    public void realmSet$noticeDestinationLocation(int noticeDestinationLocation) {
        this.noticeDestinationLocation = noticeDestinationLocation;
    }

    public int realmGet$noticeCaseLocation() {
        return noticeCaseLocation;
    }

    public void realmSet$noticeCaseLocation(int noticeCaseLocation) {
        this.noticeCaseLocation = noticeCaseLocation;
    }

    public String realmGet$pickCarName() {
        return pickCarName;
    }

    public void realmSet$pickCarName(String pickCarName) {
        this.pickCarName = pickCarName;
    }

    public String realmGet$pickCarCellphone() {
        return pickCarCellphone;
    }

    public void realmSet$pickCarCellphone(String pickCarCellphone) {
        this.pickCarCellphone = pickCarCellphone;
    }

    public boolean realmGet$callPhoneState() {
        return callPhoneState;
    }

    public void realmSet$callPhoneState(boolean callPhoneState) {
        this.callPhoneState = callPhoneState;
    }

    public boolean realmGet$isAgencyCreated() {
        return isAgencyCreated;
    }

    public void realmSet$isAgencyCreated(boolean isAgencyCreated) {
        this.isAgencyCreated = isAgencyCreated;
    }

    public String realmGet$aggregateType() {
        return aggregateType;
    }

    public void realmSet$aggregateType(String aggregateType) {
        this.aggregateType = aggregateType;
    }

    public String realmGet$appointmentTime() {
        return appointmentTime;
    }

    public void realmSet$appointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String realmGet$requestSource() {
        return requestSource;
    }

    public void realmSet$requestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public long realmGet$orderOverplusTime() {
        return orderOverplusTime;
    }

    public void realmSet$orderOverplusTime(long orderOverplusTime) {
        this.orderOverplusTime = orderOverplusTime;
    }

    public String realmGet$forbiddenSids() {
        return forbiddenSids;
    }

    public void realmSet$forbiddenSids(String forbiddenSids) {
        this.forbiddenSids = forbiddenSids;
    }

    public String realmGet$promptJson() {
        return promptJson;
    }

    public void realmSet$promptJson(String promptJson) {
        this.promptJson = promptJson;
    }

    public double realmGet$geoForceRadius() {
        return geoForceRadius;
    }

    public void realmSet$geoForceRadius(double geoForceRadius) {
        this.geoForceRadius = geoForceRadius;
    }

    public int realmGet$requestTimeOut() {
        return requestTimeOut;
    }

    public void realmSet$requestTimeOut(int requestTimeOut) {
        this.requestTimeOut = requestTimeOut;
    }

    public boolean realmGet$rescueIsSuccess() {
        return rescueIsSuccess;
    }

    public void realmSet$rescueIsSuccess(boolean rescueIsSuccess) {
        this.rescueIsSuccess = rescueIsSuccess;
    }

    /**
     * Returns the boxed field without unboxing it, so a null distance reaches getDistance
     * unchanged.
     */
    public Double realmGet$distance() {
        return distance;
    }

    public void realmSet$distance(Double distance) {
        this.distance = distance;
    }

    public String realmGet$sourceAgency() {
        return sourceAgency;
    }

    public void realmSet$sourceAgency(String sourceAgency) {
        this.sourceAgency = sourceAgency;
    }

    public long realmGet$sourceAgencyId() {
        return sourceAgencyId;
    }

    public void realmSet$sourceAgencyId(long sourceAgencyId) {
        this.sourceAgencyId = sourceAgencyId;
    }

    public ServiceType realmGet$serviceType() {
        return serviceType;
    }

    public void realmSet$serviceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the raw RealmList held in serviceTypes, or null if none was set. The element type is
     * asserted only by getServiceTypes.
     */
    public RealmList realmGet$serviceTypes() {
        return serviceTypes;
    }

    public void realmSet$serviceTypes(RealmList serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public String realmGet$salvationType() {
        return salvationType;
    }

    public void realmSet$salvationType(String salvationType) {
        this.salvationType = salvationType;
    }

    public String realmGet$salvationFeeType() {
        return salvationFeeType;
    }

    public void realmSet$salvationFeeType(String salvationFeeType) {
        this.salvationFeeType = salvationFeeType;
    }

    public String realmGet$paymentWay() {
        return paymentWay;
    }

    public void realmSet$paymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String realmGet$storageBatteryInfo() {
        return storageBatteryInfo;
    }

    public void realmSet$storageBatteryInfo(String storageBatteryInfo) {
        this.storageBatteryInfo = storageBatteryInfo;
    }

    public String realmGet$photoWaterMarkPosition() {
        return photoWaterMarkPosition;
    }

    public void realmSet$photoWaterMarkPosition(String photoWaterMarkPosition) {
        this.photoWaterMarkPosition = photoWaterMarkPosition;
    }

    public boolean realmGet$needWatermark() {
        return needWatermark;
    }

    public void realmSet$needWatermark(boolean needWatermark) {
        this.needWatermark = needWatermark;
    }

    public String realmGet$tutorialUrl() {
        return tutorialUrl;
    }

    public void realmSet$tutorialUrl(String tutorialUrl) {
        this.tutorialUrl = tutorialUrl;
    }

    public String realmGet$tutorialUrlType() {
        return tutorialUrlType;
    }

    public void realmSet$tutorialUrlType(String tutorialUrlType) {
        this.tutorialUrlType = tutorialUrlType;
    }

    public int realmGet$taskStatus() {
        return taskStatus;
    }

    public void realmSet$taskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public RealmList realmGet$commentsRealmList() {
        return commentsRealmList;
    }

    public void realmSet$commentsRealmList(RealmList commentsRealmList) {
        this.commentsRealmList = commentsRealmList;
    }

    public String realmGet$modifyServiceJson() {
        return modifyServiceJson;
    }

    public void realmSet$modifyServiceJson(String modifyServiceJson) {
        this.modifyServiceJson = modifyServiceJson;
    }

    public long realmGet$trailerStartTime() {
        return trailerStartTime;
    }

    public void realmSet$trailerStartTime(long trailerStartTime) {
        this.trailerStartTime = trailerStartTime;
    }

    public long realmGet$trailerStopTime() {
        return trailerStopTime;
    }

    public void realmSet$trailerStopTime(long trailerStopTime) {
        this.trailerStopTime = trailerStopTime;
    }

    public String realmGet$optionsJson() {
        return optionsJson;
    }

    public void realmSet$optionsJson(String optionsJson) {
        this.optionsJson = optionsJson;
    }

    public String realmGet$viStatus() {
        return viStatus;
    }

    public void realmSet$viStatus(String viStatus) {
        this.viStatus = viStatus;
    }

    public String realmGet$carframeNumber() {
        return carframeNumber;
    }

    public void realmSet$carframeNumber(String carframeNumber) {
        this.carframeNumber = carframeNumber;
    }

    public String realmGet$localUserName() {
        return localUserName;
    }

    public void realmSet$localUserName(String localUserName) {
        this.localUserName = localUserName;
    }

    public String realmGet$processTypeJson() {
        return processTypeJson;
    }

    public void realmSet$processTypeJson(String processTypeJson) {
        this.processTypeJson = processTypeJson;
    }

    public String realmGet$userName() {
        return userName;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public long realmGet$createOrderTime() {
        return createOrderTime;
    }

    public void realmSet$createOrderTime(long createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public boolean realmGet$canGenNewRequest() {
        return canGenNewRequest;
    }

    public void realmSet$canGenNewRequest(boolean canGenNewRequest) {
        this.canGenNewRequest = canGenNewRequest;
    }

    public String realmGet$repairName() {
        return repairName;
    }

    public void realmSet$repairName(String repairName) {
        this.repairName = repairName;
    }

    public String realmGet$carLocationJson() {
        return carLocationJson;
    }

    public void realmSet$carLocationJson(String carLocationJson) {
        this.carLocationJson = carLocationJson;
    }

    public String realmGet$createdDt() {
        return createdDt;
    }

    public void realmSet$createdDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public String realmGet$garageCompleteTips() {
        return garageCompleteTips;
    }

    public void realmSet$garageCompleteTips(String garageCompleteTips) {
        this.garageCompleteTips = garageCompleteTips;
    }

    public String realmGet$garageDestinationTips() {
        return garageDestinationTips;
    }

    public void realmSet$garageDestinationTips(String garageDestinationTips) {
        this.garageDestinationTips = garageDestinationTips;
    }

    public String realmGet$garageTips() {
        return garageTips;
    }

    public void realmSet$garageTips(String garageTips) {
        this.garageTips = garageTips;
    }

    public String realmGet$imageCopyRight() {
        return imageCopyRight;
    }

    public void realmSet$imageCopyRight(String imageCopyRight) {
        this.imageCopyRight = imageCopyRight;
    }

    public boolean realmGet$isNeedGarage() {
        return isNeedGarage;
    }

    public void realmSet$isNeedGarage(boolean isNeedGarage) {
        this.isNeedGarage = isNeedGarage;
    }

    public boolean realmGet$isPriceSpreadUnPaid() {
        return isPriceSpreadUnPaid;
    }

    public void realmSet$isPriceSpreadUnPaid(boolean isPriceSpreadUnPaid) {
        this.isPriceSpreadUnPaid = isPriceSpreadUnPaid;
    }

    public String realmGet$notices() {
        return notices;
    }

    public void realmSet$notices(String notices) {
        this.notices = notices;
    }

    public String realmGet$offlineChargesJson() {
        return offlineChargesJson;
    }

    public void realmSet$offlineChargesJson(String offlineChargesJson) {
        this.offlineChargesJson = offlineChargesJson;
    }

    public RealmList realmGet$priceSpreadList() {
        return priceSpreadList;
    }

    public void realmSet$priceSpreadList(RealmList priceSpreadList) {
        this.priceSpreadList = priceSpreadList;
    }

    /**
     * This pair serves getTotalVideo and setTotalVideo. As with every pair here, no range check
     * applies, so zero and negative counts are stored as given.
     */
    public int realmGet$totalVideo() {
        return totalVideo;
    }

    public void realmSet$totalVideo(int totalVideo) {
        this.totalVideo = totalVideo;
    }

}

/*
 * Holds one finished task record as a Realm model: its identity, audit and payment state, vehicle
 * and destination details, photo list and price-spread entries. Each public getter and setter
 * forwards to the matching realmGet$ or realmSet$ method and never touches a field itself, so the
 * same calls work on a plain in-memory instance and on a stored one whose proxy replaces those
 * accessors. No method validates, converts or links values, and every field is read and written on
 * its own. Dates, the JSON payloads and one latitude/longitude pair are kept as raw strings.
 * Instances come from the single no-argument constructor and are then filled field by field.
 */
package com.obdenex.task.entity;

import com.obdenex.task.dto.TaskPriceSpreadBean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 历史任务
 */
public class HistoryTask extends RealmObject {
    /**
     * Realm treats id as the primary key, so it is the row identity: two instances with the same
     * id refer to one stored task. An instance whose id was never set carries the default 0 and
     * would be keyed as 0.
     */
    @PrimaryKey
    private long id; //任务id
    /**
     * reqNo is a separate string from id. Nothing here ties the two together or makes reqNo
     * unique; only id is the primary key.
     */
    private String reqNo; //任务编号
    /**
     * auditStatus, status and viStatus are independent strings. None is derived from or checked
     * against another, so updating one leaves the others as they were.
     */
    private String auditStatus; //任务状态
    private String serviceType;
    /**
     * Dates are kept exactly as the string given to the setter, with no parsing or format check.
     * Sorting or comparing them depends on whatever text format was stored.
     */
    private String createdDt; //创建时间
    private String approvedDt; //核赔通过时间
    private String approvedComment; //核赔审核通过原因
    private String endPeriodDt; //缴费到期时间
    private String paymentWay; //缴费方式
    /**
     * No range is enforced on urgeCount, restVideoCount, restKeyPointCount or totalVideo. Any int,
     * including a negative one, is stored as given.
     */
    private int urgeCount; //催办次数
    /**
     * Boolean fields default to false on a new instance, so an unset flag cannot be told apart
     * from an explicit false.
     */
    private boolean assetsDeletable; //取证时已拍摄的照片是否可删除
    private String driverPhone; //司机电话
    private String userName; //申请人姓名 申请人名称
    private String viStatus; //营销单状态
    private int restVideoCount; //剩余拍摄个数
    private int restKeyPointCount; //勘察点个数
    private boolean needWatermark; //照片是否需要全局水印
    private String photoWaterMarkPosition; //水印位置id
    /**
     * Stored independently of priceSpreadList and mProgress. Nothing recomputes it from the list
     * entries, so it can disagree with them until a caller sets it.
     */
    private boolean isPriceSpreadUnPaid; //该任务的补差价款项是否未支付
    /**
     * priceSpreadList and assets start as null on a new unmanaged instance and stay null until
     * their setters run, so reads of them must allow for null.
     */
    private RealmList<TaskPriceSpreadBean> priceSpreadList; //订单补差价费用列表


    private String comment; //核赔审核不通过原因
    /**
     * The destination is held several ways: latituide and longitude as strings here, destlatitude
     * and destlongitude as doubles below, and address and destination as text. No accessor copies
     * between them, so each setter updates only its own field.
     */
    private String latituide; //目的地 纬度
    private String longitude; //目的地 经度
    private String address;//目的地 地址
    /**
     * totalVideo is not tied to restVideoCount or to the size of assets. Each is set separately.
     */
    private int totalVideo; //总拍摄个数
    private int serviceId;
    private RealmList<Asset> assets; //照片列表
    private String requestResult; //定损照内容
    private String personName; //驾驶员
    private String acceptTime; //领取任务时间
    private String carPlateNumber; //车牌号
    private String carModel; //车型
    private String carframeNumber; //车架号
    private String carLevel; //车价
    private String carColour; //车辆颜色
    /**
     * Held as a float, so fractional amounts are binary approximations; for example, 0.1f is
     * stored as about 0.100000001.
     */
    private float price; //积分费用
    private String status; //评估师任务状态
    /**
     * No range is enforced here. Any float, including values above 100 or below 0, is stored as
     * given.
     */
    private float mProgress;  //补差价费用已支付百分比
    private String reason; //原因
    private String aggregateType; //聚合类型
    private boolean isNeedGarage; //是否需要去车库
    private boolean isAgencyCreated; //是否代理人创建
    private String destination; //目的地
    /**
     * Doubles default to 0.0, so an unset destination reads as latitude 0 and longitude 0 rather
     * than as missing.
     */
    private double destlatitude; //目的地纬度
    private double destlongitude; //目的地经度
    private boolean isAgencySettingPrice; //代理人创建的任务，查勘费用是否手动输入
    private boolean isOfflineTask; //离线任务标识

    /**
     * Opaque JSON text that this class neither parses nor validates. A null or malformed string
     * passes through unchanged, and any structure has to be produced and read elsewhere.
     */
    private String feeJson; //详情计算费用列表的json
    private String offlineChargesJson; //离线任务定损费列表的json

    /**
     * For a plain new HistoryTask() the instanceof test fails and nothing else runs. For a Realm
     * proxy subclass the test passes, and realm$injectObjectContext runs as part of construction,
     * before any accessor can be called on the new object.
     */
    public HistoryTask() {
        // The test is needed because realm$injectObjectContext exists only on RealmObjectProxy;
        // casting a plain HistoryTask would throw ClassCastException.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter returns whatever its realmGet$ method yields. On an unmanaged instance that is
     * the raw field, so unset String and RealmList fields read as null, and unset numbers and
     * booleans read as 0 or false.
     */
    public String getAcceptTime() {
        return realmGet$acceptTime();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public String getAggregateType() {
        return realmGet$aggregateType();
    }

    public String getApprovedComment() {
        return realmGet$approvedComment();
    }

    public String getApprovedDt() {
        return realmGet$approvedDt();
    }

    /**
     * Returns the raw RealmList from realmGet$assets through an unchecked conversion. If a list of
     * another element type was stored through realmSet$assets, the mismatch surfaces only when an
     * element is read as an Asset.
     */
    public RealmList<Asset> getAssets() {
        return realmGet$assets();
    }

    public String getAuditStatus() {
        return realmGet$auditStatus();
    }

    public String getCarColour() {
        return realmGet$carColour();
    }

    public String getCarLevel() {
        return realmGet$carLevel();
    }

    public String getCarModel() {
        return realmGet$carModel();
    }

    public String getCarPlateNumber() {
        return realmGet$carPlateNumber();
    }

    public String getCarframeNumber() {
        return realmGet$carframeNumber();
    }

    public String getComment() {
        return realmGet$comment();
    }

    public String getCreatedDt() {
        return realmGet$createdDt();
    }

    public String getDestination() {
        return realmGet$destination();
    }

    public double getDestlatitude() {
        return realmGet$destlatitude();
    }

    public double getDestlongitude() {
        return realmGet$destlongitude();
    }

    public String getDriverPhone() {
        return realmGet$driverPhone();
    }

    public String getEndPeriodDt() {
        return realmGet$endPeriodDt();
    }

    public String getFeeJson() {
        return realmGet$feeJson();
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * getIsAgencySettingPrice and isAgencySettingPrice both read the same field through
     * realmGet$isAgencySettingPrice, so they always return the same value.
     */
    public boolean getIsAgencySettingPrice() {
        return realmGet$isAgencySettingPrice();
    }

    public String getLatituide() {
        return realmGet$latituide();
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public String getOfflineChargesJson() {
        return realmGet$offlineChargesJson();
    }

    public String getPaymentWay() {
        return realmGet$paymentWay();
    }

    public String getPersonName() {
        return realmGet$personName();
    }

    public String getPhotoWaterMarkPosition() {
        return realmGet$photoWaterMarkPosition();
    }

    public float getPrice() {
        return realmGet$price();
    }

    public RealmList<TaskPriceSpreadBean> getPriceSpreadList() {
        return realmGet$priceSpreadList();
    }

    public String getReason() {
        return realmGet$reason();
    }

    public String getReqNo() {
        return realmGet$reqNo();
    }

    public String getRequestResult() {
        return realmGet$requestResult();
    }

    public int getRestKeyPointCount() {
        return realmGet$restKeyPointCount();
    }

    public int getRestVideoCount() {
        return realmGet$restVideoCount();
    }

    public int getServiceId() {
        return realmGet$serviceId();
    }

    public String getServiceType() {
        return realmGet$serviceType();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public int getTotalVideo() {
        return realmGet$totalVideo();
    }

    public int getUrgeCount() {
        return realmGet$urgeCount();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public String getViStatus() {
        return realmGet$viStatus();
    }

    /**
     * The accessor names keep the m prefix, so JavaBeans introspection sees a property named
     * mProgress, not progress.
     */
    public float getmProgress() {
        return realmGet$mProgress();
    }

    public boolean isAgencyCreated() {
        return realmGet$isAgencyCreated();
    }

    public boolean isAgencySettingPrice() {
        return realmGet$isAgencySettingPrice();
    }

    public boolean isAssetsDeletable() {
        return realmGet$assetsDeletable();
    }

    public boolean isNeedGarage() {
        return realmGet$isNeedGarage();
    }

    public boolean isNeedWatermark() {
        return realmGet$needWatermark();
    }

    public boolean isOfflineTask() {
        return realmGet$isOfflineTask();
    }

    public boolean isPriceSpreadUnPaid() {
        return realmGet$isPriceSpreadUnPaid();
    }

    /**
     * These realmGet$ and realmSet$ methods are the only code that touches the
     * backing fields. A stored object's proxy overrides them, so these bodies run only for
     * unmanaged instances.
     */
    public String realmGet$acceptTime() {
        return acceptTime;
    }

    public String realmGet$address() {
        return address;
    }

    public String realmGet$aggregateType() {
        return aggregateType;
    }

    public String realmGet$approvedComment() {
        return approvedComment;
    }

    public String realmGet$approvedDt() {
        return approvedDt;
    }

    /**
     * The realmGet$/realmSet$ pairs use a raw RealmList. The element type is checked only by the typed
     * getAssets and setAssets, so realmSet$assets accepts a list of any element type, and the same
     * holds for priceSpreadList.
     */
    public RealmList realmGet$assets() {
        return assets;
    }

    public boolean realmGet$assetsDeletable() {
        return assetsDeletable;
    }

    public String realmGet$auditStatus() {
        return auditStatus;
    }

    public String realmGet$carColour() {
        return carColour;
    }

    public String realmGet$carLevel() {
        return carLevel;
    }

    public String realmGet$carModel() {
        return carModel;
    }

    public String realmGet$carPlateNumber() {
        return carPlateNumber;
    }

    public String realmGet$carframeNumber() {
        return carframeNumber;
    }

    public String realmGet$comment() {
        return comment;
    }

    public String realmGet$createdDt() {
        return createdDt;
    }

    public String realmGet$destination() {
        return destination;
    }

    public double realmGet$destlatitude() {
        return destlatitude;
    }

    public double realmGet$destlongitude() {
        return destlongitude;
    }

    public String realmGet$driverPhone() {
        return driverPhone;
    }

    public String realmGet$endPeriodDt() {
        return endPeriodDt;
    }

    public String realmGet$feeJson() {
        return feeJson;
    }

    public long realmGet$id() {
        return id;
    }

    public boolean realmGet$isAgencyCreated() {
        return isAgencyCreated;
    }

    public boolean realmGet$isAgencySettingPrice() {
        return isAgencySettingPrice;
    }

    public boolean realmGet$isNeedGarage() {
        return isNeedGarage;
    }

    public boolean realmGet$isOfflineTask() {
        return isOfflineTask;
    }

    public boolean realmGet$isPriceSpreadUnPaid() {
        return isPriceSpreadUnPaid;
    }

    public String realmGet$latituide() {
        return latituide;
    }

    public String realmGet$longitude() {
        return longitude;
    }

    public float realmGet$mProgress() {
        return mProgress;
    }

    public boolean realmGet$needWatermark() {
        return needWatermark;
    }

    public String realmGet$offlineChargesJson() {
        return offlineChargesJson;
    }

    public String realmGet$paymentWay() {
        return paymentWay;
    }

    public String realmGet$personName() {
        return personName;
    }

    public String realmGet$photoWaterMarkPosition() {
        return photoWaterMarkPosition;
    }

    public float realmGet$price() {
        return price;
    }

    public RealmList realmGet$priceSpreadList() {
        return priceSpreadList;
    }

    public String realmGet$reason() {
        return reason;
    }

    public String realmGet$reqNo() {
        return reqNo;
    }

    public String realmGet$requestResult() {
        return requestResult;
    }

    public int realmGet$restKeyPointCount() {
        return restKeyPointCount;
    }

    public int realmGet$restVideoCount() {
        return restVideoCount;
    }

    public int realmGet$serviceId() {
        return serviceId;
    }

    public String realmGet$serviceType() {
        return serviceType;
    }

    public String realmGet$status() {
        return status;
    }

    public int realmGet$totalVideo() {
        return totalVideo;
    }

    public int realmGet$urgeCount() {
        return urgeCount;
    }

    public String realmGet$userName() {
        return userName;
    }

    public String realmGet$viStatus() {
        return viStatus;
    }

    public void realmSet$acceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void realmSet$address(String address) {
        this.address = address;
    }

    public void realmSet$aggregateType(String aggregateType) {
        this.aggregateType = aggregateType;
    }

    public void realmSet$approvedComment(String approvedComment) {
        this.approvedComment = approvedComment;
    }

    public void realmSet$approvedDt(String approvedDt) {
        this.approvedDt = approvedDt;
    }

    /**
     * On an unmanaged instance this stores the passed reference itself, so later changes to that
     * list show through getAssets.
     */
    public void realmSet$assets(RealmList assets) {
        this.assets = assets;
    }

    public void realmSet$assetsDeletable(boolean assetsDeletable) {
        this.assetsDeletable = assetsDeletable;
    }

    public void realmSet$auditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void realmSet$carColour(String carColour) {
        this.carColour = carColour;
    }

    public void realmSet$carLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public void realmSet$carModel(String carModel) {
        this.carModel = carModel;
    }

    public void realmSet$carPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public void realmSet$carframeNumber(String carframeNumber) {
        this.carframeNumber = carframeNumber;
    }

    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    public void realmSet$createdDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void realmSet$destination(String destination) {
        this.destination = destination;
    }

    public void realmSet$destlatitude(double destlatitude) {
        this.destlatitude = destlatitude;
    }

    public void realmSet$destlongitude(double destlongitude) {
        this.destlongitude = destlongitude;
    }

    public void realmSet$driverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void realmSet$endPeriodDt(String endPeriodDt) {
        this.endPeriodDt = endPeriodDt;
    }

    public void realmSet$feeJson(String feeJson) {
        this.feeJson = feeJson;
    }

    /**
     * For an unmanaged instance this is a plain assignment. Realm rejects changes to the primary
     * key of an object that is already stored, so setting the id only has effect before the object
     * is saved.
     */
    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$isAgencyCreated(boolean isAgencyCreated) {
        this.isAgencyCreated = isAgencyCreated;
    }

    public void realmSet$isAgencySettingPrice(boolean isAgencySettingPrice) {
        this.isAgencySettingPrice = isAgencySettingPrice;
    }

    public void realmSet$isNeedGarage(boolean isNeedGarage) {
        this.isNeedGarage = isNeedGarage;
    }

    public void realmSet$isOfflineTask(boolean isOfflineTask) {
        this.isOfflineTask = isOfflineTask;
    }

    public void realmSet$isPriceSpreadUnPaid(boolean isPriceSpreadUnPaid) {
        this.isPriceSpreadUnPaid = isPriceSpreadUnPaid;
    }

    public void realmSet$latituide(String latituide) {
        this.latituide = latituide;
    }

    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    public void realmSet$mProgress(float mProgress) {
        this.mProgress = mProgress;
    }

    public void realmSet$needWatermark(boolean needWatermark) {
        this.needWatermark = needWatermark;
    }

    public void realmSet$offlineChargesJson(String offlineChargesJson) {
        this.offlineChargesJson = offlineChargesJson;
    }

    public void realmSet$paymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void realmSet$personName(String personName) {
        this.personName = personName;
    }

    public void realmSet$photoWaterMarkPosition(String photoWaterMarkPosition) {
        this.photoWaterMarkPosition = photoWaterMarkPosition;
    }

    public void realmSet$price(float price) {
        this.price = price;
    }

    public void realmSet$priceSpreadList(RealmList priceSpreadList) {
        this.priceSpreadList = priceSpreadList;
    }

    public void realmSet$reason(String reason) {
        this.reason = reason;
    }

    public void realmSet$reqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public void realmSet$requestResult(String requestResult) {
        this.requestResult = requestResult;
    }

    public void realmSet$restKeyPointCount(int restKeyPointCount) {
        this.restKeyPointCount = restKeyPointCount;
    }

    public void realmSet$restVideoCount(int restVideoCount) {
        this.restVideoCount = restVideoCount;
    }

    public void realmSet$serviceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void realmSet$serviceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$totalVideo(int totalVideo) {
        this.totalVideo = totalVideo;
    }

    public void realmSet$urgeCount(int urgeCount) {
        this.urgeCount = urgeCount;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public void realmSet$viStatus(String viStatus) {
        this.viStatus = viStatus;
    }

    public void setAcceptTime(String acceptTime) {
        realmSet$acceptTime(acceptTime);
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    /**
     * The boolean setters drop the is prefix (setAgencyCreated, setNeedGarage, setOfflineTask,
     * setPriceSpreadUnPaid) but still write the is-prefixed field through realmSet$isAgencyCreated
     * and its siblings.
     */
    public void setAgencyCreated(boolean agencyCreated) {
        realmSet$isAgencyCreated(agencyCreated);
    }

    /**
     * setAgencySettingPrice and setIsAgencySettingPrice both write the same field, so whichever is
     * called last decides the value.
     */
    public void setAgencySettingPrice(boolean agencySettingPrice) {
        realmSet$isAgencySettingPrice(agencySettingPrice);
    }

    public void setAggregateType(String aggregateType) {
        realmSet$aggregateType(aggregateType);
    }

    public void setApprovedComment(String approvedComment) {
        realmSet$approvedComment(approvedComment);
    }

    public void setApprovedDt(String approvedDt) {
        realmSet$approvedDt(approvedDt);
    }

    /**
     * The typed entry point for the photo list. Passing null stores null on an unmanaged instance,
     * and getAssets then returns null.
     */
    public void setAssets(RealmList<Asset> assets) {
        realmSet$assets(assets);
    }

    public void setAssetsDeletable(boolean assetsDeletable) {
        realmSet$assetsDeletable(assetsDeletable);
    }

    public void setAuditStatus(String auditStatus) {
        realmSet$auditStatus(auditStatus);
    }

    public void setCarColour(String carColour) {
        realmSet$carColour(carColour);
    }

    public void setCarLevel(String carLevel) {
        realmSet$carLevel(carLevel);
    }

    public void setCarModel(String carModel) {
        realmSet$carModel(carModel);
    }

    public void setCarPlateNumber(String carPlateNumber) {
        realmSet$carPlateNumber(carPlateNumber);
    }

    public void setCarframeNumber(String carframeNumber) {
        realmSet$carframeNumber(carframeNumber);
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public void setCreatedDt(String createdDt) {
        realmSet$createdDt(createdDt);
    }

    public void setDestination(String destination) {
        realmSet$destination(destination);
    }

    public void setDestlatitude(double destlatitude) {
        realmSet$destlatitude(destlatitude);
    }

    public void setDestlongitude(double destlongitude) {
        realmSet$destlongitude(destlongitude);
    }

    public void setDriverPhone(String driverPhone) {
        realmSet$driverPhone(driverPhone);
    }

    public void setEndPeriodDt(String endPeriodDt) {
        realmSet$endPeriodDt(endPeriodDt);
    }

    public void setFeeJson(String feeJson) {
        realmSet$feeJson(feeJson);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setIsAgencySettingPrice(boolean isAgencySettingPrice) {
        realmSet$isAgencySettingPrice(isAgencySettingPrice);
    }

    public void setLatituide(String latituide) {
        realmSet$latituide(latituide);
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public void setNeedGarage(boolean needGarage) {
        realmSet$isNeedGarage(needGarage);
    }

    public void setNeedWatermark(boolean needWatermark) {
        realmSet$needWatermark(needWatermark);
    }

    public void setOfflineChargesJson(String offlineChargesJson) {
        realmSet$offlineChargesJson(offlineChargesJson);
    }

    public void setOfflineTask(boolean offlineTask) {
        realmSet$isOfflineTask(offlineTask);
    }

    public void setPaymentWay(String paymentWay) {
        realmSet$paymentWay(paymentWay);
    }

    public void setPersonName(String personName) {
        realmSet$personName(personName);
    }

    public void setPhotoWaterMarkPosition(String photoWaterMarkPosition) {
        realmSet$photoWaterMarkPosition(photoWaterMarkPosition);
    }

    public void setPrice(float price) {
        realmSet$price(price);
    }

    /**
     * Stores the given list as is. An empty list and null are both accepted and kept distinct, and
     * replacing the list does not touch isPriceSpreadUnPaid or mProgress.
     */
    public void setPriceSpreadList(RealmList<TaskPriceSpreadBean> priceSpreadList) {
        realmSet$priceSpreadList(priceSpreadList);
    }

    public void setPriceSpreadUnPaid(boolean priceSpreadUnPaid) {
        realmSet$isPriceSpreadUnPaid(priceSpreadUnPaid);
    }

    public void setReason(String reason) {
        realmSet$reason(reason);
    }

    public void setReqNo(String reqNo) {
        realmSet$reqNo(reqNo);
    }

    public void setRequestResult(String requestResult) {
        realmSet$requestResult(requestResult);
    }

    public void setRestKeyPointCount(int restKeyPointCount) {
        realmSet$restKeyPointCount(restKeyPointCount);
    }

    public void setRestVideoCount(int restVideoCount) {
        realmSet$restVideoCount(restVideoCount);
    }

    public void setServiceId(int serviceId) {
        realmSet$serviceId(serviceId);
    }

    public void setServiceType(String serviceType) {
        realmSet$serviceType(serviceType);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setTotalVideo(int totalVideo) {
        realmSet$totalVideo(totalVideo);
    }

    public void setUrgeCount(int urgeCount) {
        realmSet$urgeCount(urgeCount);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public void setViStatus(String viStatus) {
        realmSet$viStatus(viStatus);
    }

    public void setmProgress(float mProgress) {
        realmSet$mProgress(mProgress);
    }
}

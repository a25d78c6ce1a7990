/*
 * Holds one rescue or towing task and moves it between three forms: server JSON read by Gson
 * through the @SerializedName keys, an Android Parcel for passing between components, and the
 * Realm entity TaskInfo used for local storage. convertToRealmObject and copyRealmObjectToDTO are
 * mirror images. Each first runs a reflective copy, then turns nested DTO lists into Realm lists
 * or DTO lists, and saves or restores the other nested objects as JSON strings. writeToParcel and
 * the Parcel constructor must read and write the same fields in the same order. The no-arg
 * constructor and the Parcel constructor both start from needWatermark true and type 1.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.OfflineCharges;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.ReflectCopyUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoDTO extends BaseDTO<TaskInfo, TaskInfoDTO> implements Parcelable {

    @SerializedName(value = "reqNo")
    public String reqNo;//任务号
    @SerializedName(value = "requestId")
    public String requestId; //任务ID
    @SerializedName(value = "requestTimeOut")
    public int requestTimeOut;//超时时间
    @SerializedName(value = "sourceAgency")
    public String sourceAgency; //项目
    /**
     * In Realm this becomes a converted ServiceType entity, not a JSON string, so it needs its own
     * convertToRealmObject and copyRealmObjectToDTO.
     */
    @SerializedName(value = "serviceType")
    public ServiceTypeDTO serviceTypeDTO;//救援/拖车类型
    /**
     * Not converted to an entity; it is stored in TaskInfo as a JSON string and parsed back as
     * ServiceModifyDTO.
     */
    @SerializedName(value = "serviceAttrs")
    public ServiceModifyDTO serviceModifyDTO;//救援/拖车方式
    /**
     * Each element becomes a ServiceType entity in a RealmList when stored. Null and empty lists
     * are both skipped on the way in.
     */
    @SerializedName(value = "childTypes")
    public List<ServiceTypeDTO> serviceTypeDTOList;
    /**
     * Stored as a JSON array string. Unlike the entity lists, an empty list is still written (as
     * "[]") because only null is skipped.
     */
    @SerializedName(value = "options")
    public List<TaskOptionsDTO> optionsDTOList;
    /**
     * No annotation, so Gson uses the key "upLoadBeanList". Stored in Realm as a JSON array
     * string, parsed back with a TypeToken.
     */
    public List<UpLoadBean> upLoadBeanList;
    @SerializedName(value = "dispatchTime")
    public String dispatchTime;//调度时间
    @SerializedName(value = "createdDt")
    public String createdDt;//创建时间
    @SerializedName(value = "accepted")
    public String accepted;
    @SerializedName(value = "comment")
    public String comment; //任务进度描述
    @SerializedName(value = "inOrder")
    public boolean inOrder;//是否有挂单权限
    @SerializedName(value = "status")
    public String status;
    @SerializedName(value = "viStatus")
    public String viStatus;
    @SerializedName(value = "salvationType")
    public String salvationType;//救援类型
    /**
     * Gson reads the value from either "salvationFeeType" or "oldSalvationFeeType" but always
     * writes it under "salvationFeeType".
     */
    @SerializedName(value = "salvationFeeType", alternate = "oldSalvationFeeType")
    public String salvationFeeType;//是否收费
    @SerializedName(value = "isAgencyCreated")
    public boolean isAgencyCreated;
    @SerializedName(value = "isNeedFeeDetail")
    public boolean isNeedFeeDetail; //是否需要计费详情
    @SerializedName(value = "appointmentTime")
    public String appointmentTime;//预约时间
    @SerializedName(value = "paymentWay")
    public String paymentWay; //付款方式
    @SerializedName(value = "remark")
    public String remark; //工时备注
    /**
     * No annotation, so the JSON key is "comments". Stored as a RealmList of Comments entities,
     * one per CommentsDTO.
     */
    public  List<CommentsDTO> comments; //调度指令-文字
    @SerializedName(value = "user")
    public CarOwnerDTO carOwnerDTO; //车主信息
    @SerializedName(value = "card")
    public CardDTO cardDTO; //银行卡信息
    @SerializedName(value = "car")
    public CarInfoDTO carInfoDTO; //车辆状况
    @SerializedName(value = "location")
    public LocationDTO carLocationDTO; //出事地信息
    @SerializedName(value = "destination")
    public LocationDTO carDestinationDTO; //目的地信息
    @SerializedName(value = "agency")
    public AgencyDTO agencyDTO; //委托方信息
    @SerializedName(value = "lossAssessment")
    public LossAssessmentDTO lossAssessmentDTO; //损失评估
    @SerializedName(value = "processType")
    public ProcessTypeDTO processTypeDTO; //流程类型 标准 无主（即现场交费）
    @SerializedName(value = "product")
    public ProductInfoDTO productInfoDTO; //产品信息
    @SerializedName(value = "prompt")
    public PromptDTO promptDTO; //提示信息
    @SerializedName(value = "requestSource")
    public String requestSource;//任务来源

    /**
     * From here down to the watermark fields, most values have no JSON key. They are filled in by
     * the app and still travel through the Parcel.
     */
    public String userName;//用户昵称
    public String localUserName;//用户姓名

    public long createOrderTime; //接单时间
    /**
     * An int kept apart from the string status and viStatus fields received from the server.
     */
    public int taskStatus;//任务状态 此枚举为本地定义 由各服务器状态整理
    public boolean callPhoneState; //拨打电话标志

    public long startTime; //任务开始时间
    public long endTime;   //任务结束时间
    public long orderOverplusTime; //订单 计时时间
    /**
     * An int, not a boolean, and written to the Parcel as a full int.
     */
    public int isDeviate;
    /**
     * A double, so the Parcel writes and reads it with writeDouble and readDouble.
     */
    public double geoForceRadius; //到达出事地任务 签到范围

    //拖车相关
    public long trailerStartTime; //拖车开始时间
    public long trailerStopTime; //拖车结束时间
    /**
     * Kept as a String, not a number, in both the Parcel and toString.
     */
    public String manualTrailerKm; //手工工时  公里数

    //照片轮播器
    public boolean imgIsUpload;
    /**
     * totalImg and countImg are independent ints. Nothing in this class keeps countImg within
     * totalImg.
     */
    public int totalImg;
    public int countImg;

    //视频轮播器
    public int totalVideo;
    /**
     * Parcelled right after totalVideo; the two counters must keep that order on both sides.
     */
    public int restVideoCount;

    public boolean rescueIsSuccess; //是否施救成功
    //根据这个字段判断是否可以生成新任务号
    public boolean canGenNewRequest;

    //是否指派 true表示此单由当前司机执行 false则不用
    public boolean assigned;

    /**
     * Defaults to true from the constructors. Gson calls the no-arg constructor, so a JSON payload
     * without this key leaves it true.
     */
    @SerializedName(value = "needWatermark")
    public boolean needWatermark; // 是否需要照片增加水印

    //拖入到home页面的任务信息
    public int type;

    //邮件搜索关键字
    public String aggregateType; //所属project code
    /**
     * aggregateType, reason and carframeNumber are parcelled as three strings in a row, with
     * restKeyPointCount after them.
     */
    public String reason; //故障原因
    public String carframeNumber; //车架号

    //车主信息
    public boolean shouldStarPraise; // 是否需要给车主添加星标
    /**
     * pickCarName, pickCarCellphone and repairName are parcelled in that order, right after
     * shouldStarPraise.
     */
    public String pickCarName; //取车人姓名
    public String pickCarCellphone; //取车人电话
    public String repairName; //维修店名称
    /**
     * Stored in Realm through its own setter, which runs on every conversion, true or false.
     */
    public boolean isPriceSpreadUnPaid; // true:需要填写支付状况  false：不需要填写支付状况


    /**
     * tutorialUrlType and tutorialUrl are restored from Realm only as a pair, when both are
     * non-empty. If either is empty, neither overwrites the DTO.
     */
    @SerializedName(value = "tutorialUrlType")
    public String tutorialUrlType;
    @SerializedName(value = "tutorialUrl")
    public String tutorialUrl;
    /**
     * Only a non-null value is copied into TaskInfo, and only a non-empty one is copied back.
     */
    @SerializedName(value = "photoWaterMarkPosition")
    public String photoWaterMarkPosition;

    /**
     * A long. In both directions, zero counts as "not set", so it is never copied over an existing
     * value.
     */
    @SerializedName(value = "sourceAgencyId")
    public long sourceAgencyId;
    /**
     * Both failure flags are copied to and from Realm only when true. A stored true can therefore
     * only be replaced by true through these two methods.
     */
    public boolean hasReturnRescueFailure; //标记是否已经向后台返回过救援失败接口
    public boolean hasReturnFallEmptyFailure; //标记是否已经向后台返回过跌落空送失败接口

    /**
     * Codes for the String field salvationFeeType: FREE is "0" and FEE is "1". Compare them with
     * equals, because the field is a String.
     */
    public static final String FEE_TYPE_FREE = "0";
    public static final String FEE_TYPE_FEE = "1";

    //region 电池检测

    public String storageBatteryInfo; //蓄电池检测结果

    //endregion

    //region 垫脚石信息
    public boolean isNeedGarage; // 是否有垫脚石送到目的地服务
    /**
     * The three garage tip strings are parcelled together, right after isNeedGarage.
     */
    public String garageTips; // 需要送到的垫脚石服务提示语
    public String garageDestinationTips; //到达垫脚石目的地提示语
    public String garageCompleteTips; //垫脚石服务完成提示语
    //endregion

    public List<TaskPriceSpreadDTO> priceSpreads;

    //region 叫驾驶员信息

    public String driverPhone;//叫驾驶员电话号码

    //endregion

    public TaskInfoDTO() {
        // Gson builds objects through this no-arg constructor, so these defaults stay whenever the
        // JSON leaves out needWatermark or type.
        needWatermark = true;
        type = 1;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // Builds a debug string from most fields, including the private isEmergencyPhone and
        // fields declared further down the class.
        return "TaskInfoDTO{" +
                "reqNo='" + reqNo + '\'' +
                ", requestId='" + requestId + '\'' +
                ", requestTimeOut=" + requestTimeOut +
                ", sourceAgency='" + sourceAgency + '\'' +
                ", serviceTypeDTO=" + serviceTypeDTO +
                ", serviceModifyDTO=" + serviceModifyDTO +
                ", serviceTypeDTOList=" + serviceTypeDTOList +
                ", optionsDTOList=" + optionsDTOList +
                ", upLoadBeanList=" + upLoadBeanList +
                ", dispatchTime='" + dispatchTime + '\'' +
                ", createdDt='" + createdDt + '\'' +
                ", accepted='" + accepted + '\'' +
                ", comment='" + comment + '\'' +
                ", inOrder=" + inOrder +
                ", status='" + status + '\'' +
                ", viStatus='" + viStatus + '\'' +
                ", salvationType='" + salvationType + '\'' +
                ", salvationFeeType='" + salvationFeeType + '\'' +
                ", isAgencyCreated=" + isAgencyCreated +
                ", isNeedFeeDetail=" + isNeedFeeDetail +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", paymentWay='" + paymentWay + '\'' +
                ", remark='" + remark + '\'' +
                ", comments=" + comments +
                "', userName='" + userName + '\'' +
                ", localUserName='" + localUserName + '\'' +
                ", createOrderTime=" + createOrderTime +
                ", taskStatus=" + taskStatus +
                ", callPhoneState=" + callPhoneState +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", orderOverplusTime=" + orderOverplusTime +
                ", isDeviate=" + isDeviate +
                ", geoForceRadius=" + geoForceRadius +
                ", trailerStartTime=" + trailerStartTime +
                ", trailerStopTime=" + trailerStopTime +
                ", imgIsUpload=" + imgIsUpload +
                ", totalImg=" + totalImg +
                ", countImg=" + countImg +
                ", totalVideo=" + totalVideo +
                ", restVideoCount=" + restVideoCount +
                ", rescueIsSuccess=" + rescueIsSuccess +
                ", canGenNewRequest=" + canGenNewRequest +
                ", assigned=" + assigned +
                ", manualTrailerKm='" + manualTrailerKm + '\'' +
                ", type=" + type +
                ", carOwnerDTO=" + carOwnerDTO +
                ", cardDTO=" + cardDTO +
                ", carInfoDTO=" + carInfoDTO +
                ", carLocationDTO=" + carLocationDTO +
                ", carDestinationDTO=" + carDestinationDTO +
                ", agencyDTO=" + agencyDTO +
                ", lossAssessmentDTO=" + lossAssessmentDTO +
                ", processTypeDTO=" + processTypeDTO +
                ", productInfoDTO=" + productInfoDTO +
                ", isEmergencyPhone=" + isEmergencyPhone +
                ", promptDTO=" + promptDTO +
                ", requestSource='" + requestSource + '\'' +
                ", modifiable=" + modifiable +
                ",isNeedDigger=" + isNeedDigger +
                ",isNeedForklift=" + isNeedForklift +
                ",trailerTonnage=" + trailerTonnage +
                ",craneTonnage=" + craneTonnage +
                ",forkliftTonnage=" + forkliftTonnage +
                ",extInfo=" + extInfo +
                ",localIsNotifyLackOfPhoto=" + localIsNotifyLackOfPhoto + "，" +
                "notices=" + notices + "，" +
                "urgeCount=" + urgeCount + "，" +
                "offlineCharges=" + offlineCharges + "，" +
                "assetsDeletable=" + assetsDeletable + "，" +
                "distance=" + distance + "，" +
                "aggregateType=" + aggregateType + "，" +
                "reason=" + reason + "，" +
                "carframeNumber=" + carframeNumber + "，" +
                "restKeyPointCount=" + restKeyPointCount + "，" +
                "pickCarName=" + pickCarName + "，" +
                "pickCarCellphone=" + pickCarCellphone + "，" +
                "repairName=" + repairName + "，" +
                "calculateDistance=" + calculateDistance + "，" +
                "offlineAppHasAccepted=" + offlineAppHasAccepted + "，" +
                "forbiddenSids=" + forbiddenSids + "，" +
                "imageCopyRight=" + imageCopyRight +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read at the same position in the Parcel constructor.
        // Parcel data carries no field names, so adding, removing or reordering a field on one
        // side only shifts every later value.
        dest.writeString(this.reqNo);
        dest.writeString(this.requestId);
        dest.writeInt(this.requestTimeOut);
        dest.writeString(this.sourceAgency);
        // writeParcelable also writes the concrete class name and allows null. The reading side
        // needs a class loader that can find that class.
        dest.writeParcelable(this.serviceTypeDTO, flags);
        dest.writeParcelable(this.serviceModifyDTO, flags);
        // writeTypedList writes a length of -1 for a null list, so createTypedArrayList returns
        // null on the other side, not an empty list.
        dest.writeTypedList(this.serviceTypeDTOList);
        dest.writeTypedList(this.optionsDTOList);
        dest.writeTypedList(this.upLoadBeanList);
        dest.writeString(this.dispatchTime);
        dest.writeString(this.createdDt);
        dest.writeString(this.accepted);
        dest.writeString(this.comment);
        // Parcel here has no boolean write, so each boolean becomes a byte of 1 or 0 and is read
        // back as "byte != 0".
        dest.writeByte(this.inOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.viStatus);
        dest.writeString(this.salvationType);
        dest.writeString(this.salvationFeeType);
        dest.writeByte(this.isAgencyCreated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedFeeDetail ? (byte) 1 : (byte) 0);
        dest.writeString(this.appointmentTime);
        dest.writeString(this.paymentWay);
        dest.writeString(this.remark);
        dest.writeTypedList(this.comments);
        dest.writeString(this.userName);
        dest.writeString(this.localUserName);
        dest.writeLong(this.createOrderTime);
        dest.writeInt(this.taskStatus);
        dest.writeByte(this.callPhoneState ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.orderOverplusTime);
        dest.writeInt(this.isDeviate);
        dest.writeDouble(this.geoForceRadius);
        dest.writeLong(this.trailerStartTime);
        dest.writeLong(this.trailerStopTime);
        dest.writeByte(this.imgIsUpload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalImg);
        dest.writeInt(this.countImg);
        dest.writeInt(this.totalVideo);
        dest.writeInt(this.restVideoCount);
        dest.writeByte(this.rescueIsSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canGenNewRequest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.assigned ? (byte) 1 : (byte) 0);
        dest.writeString(this.manualTrailerKm);
        dest.writeInt(this.type);
        dest.writeParcelable(this.carOwnerDTO, flags);
        dest.writeParcelable(this.cardDTO, flags);
        dest.writeParcelable(this.carInfoDTO, flags);
        dest.writeParcelable(this.carLocationDTO, flags);
        dest.writeParcelable(this.carDestinationDTO, flags);
        dest.writeParcelable(this.agencyDTO, flags);
        dest.writeParcelable(this.lossAssessmentDTO, flags);
        dest.writeParcelable(this.processTypeDTO, flags);
        dest.writeParcelable(this.productInfoDTO, flags);
        // isEmergencyPhone is private, but its own class can write it directly, between
        // productInfoDTO and promptDTO.
        dest.writeByte(this.isEmergencyPhone ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.promptDTO, flags);
        dest.writeString(this.requestSource);
        dest.writeByte(this.modifiable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedDigger ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedForklift ? (byte) 1 : (byte) 0);
        dest.writeString(this.trailerTonnage);
        dest.writeString(this.craneTonnage);
        dest.writeString(this.forkliftTonnage);
        dest.writeParcelable(this.extInfo, flags);
        dest.writeByte(this.localIsNotifyLackOfPhoto ? (byte) 1 : (byte) 0);
        dest.writeString(this.notices);
        dest.writeInt(this.urgeCount);
        dest.writeParcelable(this.offlineCharges, flags);
        dest.writeByte(this.assetsDeletable ? (byte) 1 : (byte) 0);
        // A null Double is written as 0, so a parcelled null distance comes back as 0.0, not null.
        // For example, null goes out as 0 and the reader stores Double 0.0.
        dest.writeDouble(this.distance == null ? 0 : this.distance);
        dest.writeString(this.aggregateType);
        dest.writeString(this.reason);
        dest.writeString(this.carframeNumber);
        dest.writeInt(this.restKeyPointCount);
        dest.writeInt(this.noticeCaseLocation);
        dest.writeInt(this.noticeDestinationLocation);
        dest.writeString(this.taskComment);
        dest.writeByte(this.shouldStarPraise ? (byte) 1 : (byte) 0);
        dest.writeString(this.pickCarName);
        dest.writeString(this.pickCarCellphone);
        dest.writeString(this.repairName);
        dest.writeString(this.calculateDistance);
        dest.writeByte(this.offlineAppHasAccepted ? (byte) 1 : (byte) 0);
        // writeList writes each Integer with a type tag. For a null list it writes -1, which the
        // reader turns into an empty list.
        dest.writeList(this.forbiddenSids);
        dest.writeString(this.imageCopyRight);
        dest.writeString(this.storageBatteryInfo);
        dest.writeByte(this.isNeedGarage ? (byte) 1 : (byte) 0);
        dest.writeString(this.garageTips);
        dest.writeString(this.garageDestinationTips);
        dest.writeString(this.garageCompleteTips);
        dest.writeByte(this.isPriceSpreadUnPaid ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.priceSpreads);
        dest.writeString(this.driverPhone);
        dest.writeString(this.tutorialUrlType);
        dest.writeString(this.tutorialUrl);
        dest.writeString(this.photoWaterMarkPosition);
        // Written after photoWaterMarkPosition. The reader assigns it over the default true set at
        // the start of the Parcel constructor.
        dest.writeByte(this.needWatermark ? (byte) 1 : (byte) 0);
        dest.writeLong(this.sourceAgencyId);
        dest.writeByte(this.hasReturnRescueFailure ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasReturnFallEmptyFailure ? (byte) 1 : (byte) 0);
    }

    @Override
    public TaskInfo convertToRealmObject() {
        // The reflective copy runs first, so every explicit setter after it overrides whatever the
        // copy put into the same property.
        TaskInfo taskInfo = new TaskInfo();
        // Any exception is printed and swallowed, and the partly filled TaskInfo is still
        // returned. A caller cannot tell a failed conversion from a full one.
        try {
            ReflectCopyUtils.copyFieldsToSetters(this, taskInfo);
            //数据整理 子类数据整理到顶层
            if (serviceTypeDTO != null) {
                taskInfo.setServiceType(serviceTypeDTO.convertToRealmObject());
            }
            // An empty list is treated like null and skipped. TaskInfo then keeps whatever the
            // reflective copy or its defaults left for service types.
            if (serviceTypeDTOList != null && serviceTypeDTOList.size() > 0) {
                RealmList<ServiceType> serviceTypeRealmList = new RealmList<>();
                for (ServiceTypeDTO serviceType : serviceTypeDTOList) {
                    serviceTypeRealmList.add(serviceType.convertToRealmObject());
                }
                taskInfo.setServiceTypes(serviceTypeRealmList);
            }
            // Same rule as the service types: each CommentsDTO becomes a Comments entity, and an
            // empty list is skipped.
            if (comments != null && comments.size() > 0) {
                RealmList<Comments> commentsRealmList = new RealmList<>();
                for (CommentsDTO commentsDTO : this.comments) {
                    commentsRealmList.add(commentsDTO.convertToRealmObject());
                }
                taskInfo.setCommentsRealmList(commentsRealmList);
            }
            // One Gson instance serializes every nested object below into the matching JSON string
            // column. Each is written only when the object is non-null.
            Gson gson = new Gson();
            if (serviceModifyDTO != null) {
                taskInfo.setModifyServiceJson(gson.toJson(serviceModifyDTO));
            }
            if (carOwnerDTO != null) {
                taskInfo.setCarOwnerJson(gson.toJson(carOwnerDTO));
            }
            if (cardDTO != null) {
                taskInfo.setCardJson(gson.toJson(cardDTO));
            }
            if (carInfoDTO != null) {
                taskInfo.setCarInfoJson(gson.toJson(carInfoDTO));
            }
            if (carLocationDTO != null) {
                taskInfo.setCarLocationJson(gson.toJson(carLocationDTO));
            }
            if (carDestinationDTO != null) {
                taskInfo.setCarDestinationJson(gson.toJson(carDestinationDTO));
            }
            if (agencyDTO != null) {
                taskInfo.setAgencyJson(gson.toJson(agencyDTO));
            }
            if (lossAssessmentDTO != null) {
                taskInfo.setLossAssessmentJson(gson.toJson(lossAssessmentDTO));
            }
            if (promptDTO != null) {
                taskInfo.setPromptJson(gson.toJson(promptDTO));
            }
            if (processTypeDTO != null) {
                taskInfo.setProcessTypeJson(gson.toJson(processTypeDTO));
            }
            if (productInfoDTO != null) {
                taskInfo.setProductJson(gson.toJson(productInfoDTO));
            }
            // Unlike the entity lists above, these two lists are serialized even when empty,
            // giving "[]".
            if (optionsDTOList != null) {
                taskInfo.setOptionsJson(gson.toJson(optionsDTOList));
            }
            if (upLoadBeanList != null) {
                taskInfo.setUploadsJson(gson.toJson(upLoadBeanList));
            }
            if (offlineCharges != null) {
                taskInfo.setOfflineChargesJson(gson.toJson(offlineCharges));
            }
            // Set unconditionally, so false is stored too.
            taskInfo.setAgencyCreated(isAgencyCreated);
            if (forbiddenSids != null) {
                taskInfo.setForbiddenSidsJson(gson.toJson(forbiddenSids));
            }
            // Null strings are skipped, but empty strings are copied. The reverse method skips
            // both.
            if (tutorialUrlType != null) {
                taskInfo.setTutorialUrlType(tutorialUrlType);
            }
            if (tutorialUrl != null) {
                taskInfo.setTutorialUrl(tutorialUrl);
            }
            if (photoWaterMarkPosition != null) {
                taskInfo.setPhotoWaterMarkPosition(photoWaterMarkPosition);
            }
            // needWatermark and isNeedGarage are set every time, whatever their value.
            taskInfo.setNeedWatermark(needWatermark);
            taskInfo.setNeedGarage(isNeedGarage);

            taskInfo.setPriceSpreadUnPaid(isPriceSpreadUnPaid);
            // Price spreads become TaskPriceSpreadBean entities in a RealmList. A null or empty
            // list is skipped.
            if (priceSpreads != null && priceSpreads.size() > 0) {
                RealmList<TaskPriceSpreadBean> priceSpreadBeans = new RealmList<>();
                for (TaskPriceSpreadDTO taskPriceSpreadDTO : priceSpreads) {
                    priceSpreadBeans.add(taskPriceSpreadDTO.convertToRealmObject());
                }
                taskInfo.setPriceSpreadList(priceSpreadBeans);
            }
            // Zero means unset, so it is not written and TaskInfo keeps its own value.
            if (sourceAgencyId != 0) {
                taskInfo.setSourceAgencyId(sourceAgencyId);
            }
            // Only a true flag is pushed to TaskInfo; false leaves TaskInfo's current value in
            // place.
            if (hasReturnRescueFailure) {
                taskInfo.setHasReturnRescueFailure(hasReturnRescueFailure);
            }
            if (hasReturnFallEmptyFailure) {
                taskInfo.setHasReturnFallEmptyFailure(hasReturnFallEmptyFailure);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Returned even after a caught exception.
        return taskInfo;
    }

    @Override
    public TaskInfoDTO copyRealmObjectToDTO(TaskInfo realmObject) {

        // Fills this instance from the entity. Like the forward method, it runs a reflective
        // getter-to-field copy first, then rebuilds DTO lists and parses the JSON string columns
        // back into objects.
        try {
            //数据映射
            ReflectCopyUtils.copyGettersToFields(realmObject, this);
            //数据整理 子类数据整理到顶层
            if (realmObject.getServiceType() != null) {
                // Replaces whatever the reflective copy put in serviceTypeDTO with a freshly
                // converted ServiceTypeDTO.
                this.serviceTypeDTO = new ServiceTypeDTO().copyRealmObjectToDTO(realmObject.getServiceType());
            }

            // A null or empty RealmList leaves serviceTypeDTOList as it was, not cleared to an
            // empty list.
            if (realmObject.getServiceTypes() != null && realmObject.getServiceTypes().size() > 0) {
                this.serviceTypeDTOList = new ArrayList<>();
                for (ServiceType serviceType : realmObject.getServiceTypes()) {
                    ServiceTypeDTO serviceTypeDTO = new ServiceTypeDTO();
                    this.serviceTypeDTOList.add(serviceTypeDTO.copyRealmObjectToDTO(serviceType));
                }
            }

            // Same rule as above: comments are rebuilt one by one, and only when the stored list
            // has entries.
            if (realmObject.getCommentsRealmList() != null && realmObject.getCommentsRealmList().size() > 0) {
                this.comments = new ArrayList<>();
                for (Comments comment : realmObject.getCommentsRealmList()) {
                    CommentsDTO commentsDTO = new CommentsDTO();
                    this.comments.add(commentsDTO.copyRealmObjectToDTO(comment));
                }
            }
            Gson gson = new Gson();
            // TextUtils.isEmpty is true for both null and "", so neither causes a parse. The field
            // keeps its current value.
            if (!TextUtils.isEmpty(realmObject.getModifyServiceJson())) {
                serviceModifyDTO = gson.fromJson(realmObject.getModifyServiceJson(), ServiceModifyDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getCarOwnerJson())) {
                carOwnerDTO = gson.fromJson(realmObject.getCarOwnerJson(), CarOwnerDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getCardJson())) {
                cardDTO = gson.fromJson(realmObject.getCardJson(), CardDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getCarInfoJson())) {
                carInfoDTO = gson.fromJson(realmObject.getCarInfoJson(), CarInfoDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getCarLocationJson())) {
                carLocationDTO = gson.fromJson(realmObject.getCarLocationJson(), LocationDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getCarDestinationJson())) {
                carDestinationDTO = gson.fromJson(realmObject.getCarDestinationJson(), LocationDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getAgencyJson())) {
                agencyDTO = gson.fromJson(realmObject.getAgencyJson(), AgencyDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getLossAssessmentJson())) {
                lossAssessmentDTO = gson.fromJson(realmObject.getLossAssessmentJson(), LossAssessmentDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getPromptJson())) {
                promptDTO = gson.fromJson(realmObject.getPromptJson(), PromptDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getProcessTypeJson())) {
                processTypeDTO = gson.fromJson(realmObject.getProcessTypeJson(), ProcessTypeDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getProductJson())) {
                productInfoDTO = gson.fromJson(realmObject.getProductJson(), ProductInfoDTO.class);
            }
            if (!TextUtils.isEmpty(realmObject.getOptionsJson())) {
                // The TypeToken subclass keeps the generic element type, which erasure would
                // otherwise lose. Gson then builds TaskOptionsDTO elements, not generic maps.
                optionsDTOList = gson.fromJson(realmObject.getOptionsJson(), new TypeToken<List<TaskOptionsDTO>>() {}.getType());
            }
            if (!TextUtils.isEmpty(realmObject.getUploadsJson())) {
                upLoadBeanList = gson.fromJson(realmObject.getUploadsJson(), new TypeToken<List<UpLoadBean>>() {}.getType());
            }
            if (!TextUtils.isEmpty(realmObject.getOfflineChargesJson())) {
                offlineCharges = gson.fromJson(realmObject.getOfflineChargesJson(), OfflineCharges.class);
            }
            if (!TextUtils.isEmpty(realmObject.getForbiddenSidsJson())) {
                // Parsed as a List of Integer with the same TypeToken technique.
                forbiddenSids = gson.fromJson(realmObject.getForbiddenSidsJson(), new TypeToken<List<Integer>>() {}.getType());
            }
            // Each stored TaskPriceSpreadBean becomes a new TaskPriceSpreadDTO. An empty stored
            // list leaves priceSpreads unchanged.
            if (realmObject.getPriceSpreadList() != null && realmObject.getPriceSpreadList().size() > 0) {
                priceSpreads = new ArrayList<>();
                for (TaskPriceSpreadBean priceSpreadBean : realmObject.getPriceSpreadList()) {
                    TaskPriceSpreadDTO dto = new TaskPriceSpreadDTO();
                    priceSpreads.add(dto.copyRealmObjectToDTO(priceSpreadBean));
                }
            }
            // Both values must be non-empty before either is copied. For example, a stored URL
            // with an empty type leaves both fields as they were.
            if (!TextUtils.isEmpty(realmObject.getTutorialUrl()) && !TextUtils.isEmpty(realmObject.getTutorialUrlType())) {
                tutorialUrlType = realmObject.getTutorialUrlType();
                tutorialUrl = realmObject.getTutorialUrl();
            }
            if (!TextUtils.isEmpty(realmObject.getPhotoWaterMarkPosition())) {
                photoWaterMarkPosition = realmObject.getPhotoWaterMarkPosition();
            }

            // Only a stored true is copied. A stored false leaves the current value, which is true
            // on an instance from either constructor unless the reflective copy changed it.
            if (realmObject.isNeedWatermark()) {
                needWatermark = realmObject.isNeedWatermark();
            }
            // Same zero-means-unset rule as the forward conversion.
            if (realmObject.getSourceAgencyId() != 0) {
                sourceAgencyId = realmObject.getSourceAgencyId();
            }
            // Only true values are copied back, mirroring the forward method.
            if (realmObject.isHasReturnRescueFailure()) {
                hasReturnRescueFailure = realmObject.isHasReturnRescueFailure();
            }
            if (realmObject.isHasReturnFallEmptyFailure()) {
                hasReturnFallEmptyFailure = realmObject.isHasReturnFallEmptyFailure();
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed; the method still returns this, possibly only
            // partly filled.
            e.printStackTrace();
        }

        // Returns this so callers can write "new X().copyRealmObjectToDTO(entity)" in one
        // expression, as this method does for its nested DTOs.
        return this;
    }

    /**
     * Parcelable requires a static CREATOR. Parcel readers such as readParcelable and
     * createTypedArrayList use it to rebuild instances.
     */
    public static final Creator<TaskInfoDTO> CREATOR = new Creator<TaskInfoDTO>() {
        @Override
        public TaskInfoDTO createFromParcel(Parcel source) {
            return new TaskInfoDTO(source);
        }

        @Override
        public TaskInfoDTO[] newArray(int size) {
            // Returns an array of nulls of the requested size. Parcel code fills the entries
            // itself.
            return new TaskInfoDTO[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. The two defaults set first are
     * overwritten later by the parcelled type and needWatermark values.
     */
    protected TaskInfoDTO(Parcel in) {
        this.needWatermark = true;
        this.type = 1;
        this.reqNo = in.readString();
        this.requestId = in.readString();
        this.requestTimeOut = in.readInt();
        this.sourceAgency = in.readString();
        // readParcelable uses the given class loader to find the class named in the stream. A null
        // written on the other side comes back as null.
        this.serviceTypeDTO = in.readParcelable(ServiceTypeDTO.class.getClassLoader());
        this.serviceModifyDTO = in.readParcelable(ServiceModifyDTO.class.getClassLoader());

        // createTypedArrayList returns null when the writer stored a null list, matching the -1
        // length written by writeTypedList.
        this.serviceTypeDTOList = in.createTypedArrayList(ServiceTypeDTO.CREATOR);
        this.optionsDTOList = in.createTypedArrayList(TaskOptionsDTO.CREATOR);
        this.upLoadBeanList = in.createTypedArrayList(UpLoadBean.CREATOR);

        this.dispatchTime = in.readString();
        this.createdDt = in.readString();
        this.accepted = in.readString();
        this.comment = in.readString();
        this.inOrder = in.readByte() != 0;
        this.status = in.readString();
        this.viStatus = in.readString();
        this.salvationType = in.readString();
        this.salvationFeeType = in.readString();
        this.isAgencyCreated = in.readByte() != 0;
        this.isNeedFeeDetail = in.readByte() != 0;
        this.appointmentTime = in.readString();
        this.paymentWay = in.readString();
        this.remark = in.readString();
        this.comments = in.createTypedArrayList(CommentsDTO.CREATOR);
        this.userName = in.readString();
        this.localUserName = in.readString();
        this.createOrderTime = in.readLong();
        this.taskStatus = in.readInt();
        this.callPhoneState = in.readByte() != 0;
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.orderOverplusTime = in.readLong();
        this.isDeviate = in.readInt();
        this.geoForceRadius = in.readDouble();
        this.trailerStartTime = in.readLong();
        this.trailerStopTime = in.readLong();
        this.imgIsUpload = in.readByte() != 0;
        this.totalImg = in.readInt();
        this.countImg = in.readInt();
        this.totalVideo = in.readInt();
        this.restVideoCount = in.readInt();
        this.rescueIsSuccess = in.readByte() != 0;
        this.canGenNewRequest = in.readByte() != 0;
        this.assigned = in.readByte() != 0;
        this.manualTrailerKm = in.readString();
        // Overwrites the default of 1 set at the top with the parcelled value.
        this.type = in.readInt();
        this.carOwnerDTO = in.readParcelable(CarOwnerDTO.class.getClassLoader());
        this.cardDTO = in.readParcelable(CardDTO.class.getClassLoader());
        this.carInfoDTO = in.readParcelable(CarInfoDTO.class.getClassLoader());
        this.carLocationDTO = in.readParcelable(LocationDTO.class.getClassLoader());
        this.carDestinationDTO = in.readParcelable(LocationDTO.class.getClassLoader());
        this.agencyDTO = in.readParcelable(AgencyDTO.class.getClassLoader());
        this.lossAssessmentDTO = in.readParcelable(LossAssessmentDTO.class.getClassLoader());
        this.processTypeDTO = in.readParcelable(ProcessTypeDTO.class.getClassLoader());
        this.productInfoDTO = in.readParcelable(ProductInfoDTO.class.getClassLoader());
        this.isEmergencyPhone = in.readByte() != 0;
        this.promptDTO = in.readParcelable(PromptDTO.class.getClassLoader());
        this.requestSource = in.readString();
        this.modifiable = in.readByte() != 0;
        this.isNeedDigger = in.readByte() != 0;
        this.isNeedForklift = in.readByte() != 0;
        this.trailerTonnage = in.readString();
        this.craneTonnage = in.readString();
        this.forkliftTonnage = in.readString();
        this.extInfo = in.readParcelable(ExtInfo.class.getClassLoader());
        this.localIsNotifyLackOfPhoto = in.readByte() != 0;
        this.notices = in.readString();
        this.urgeCount = in.readInt();
        this.offlineCharges = in.readParcelable(OfflineCharges.class.getClassLoader());
        this.assetsDeletable = in.readByte() != 0;
        // Reads a primitive double and autoboxes it into the Double field, so the result is never
        // null here.
        this.distance = in.readDouble();
        this.aggregateType = in.readString();
        this.reason = in.readString();
        this.carframeNumber = in.readString();
        this.restKeyPointCount = in.readInt();
        this.noticeCaseLocation = in.readInt();
        this.noticeDestinationLocation = in.readInt();
        this.taskComment = in.readString();
        this.shouldStarPraise = in.readByte() != 0;
        this.pickCarName = in.readString();
        this.pickCarCellphone = in.readString();
        this.repairName = in.readString();
        this.calculateDistance = in.readString();
        this.offlineAppHasAccepted = in.readByte() != 0;
        // readList appends into the list it is given, so a new ArrayList is created first. A null
        // list written on the other side comes back as this empty list.
        this.forbiddenSids = new ArrayList<>();
        in.readList(this.forbiddenSids, Integer.class.getClassLoader());
        this.imageCopyRight = in.readString();
        this.storageBatteryInfo = in.readString();
        this.isNeedGarage = in.readByte() != 0;
        this.garageTips = in.readString();
        this.garageDestinationTips = in.readString();
        this.garageCompleteTips = in.readString();
        this.isPriceSpreadUnPaid = in.readByte() != 0;
        this.priceSpreads = in.createTypedArrayList(TaskPriceSpreadDTO.CREATOR);
        this.driverPhone = in.readString();
        tutorialUrlType = in.readString();
        tutorialUrl = in.readString();
        photoWaterMarkPosition = in.readString();
        // Replaces the true assigned at the start of this constructor with the parcelled value.
        needWatermark = in.readByte() != 0;
        sourceAgencyId = in.readLong();
        hasReturnRescueFailure = in.readByte() != 0;
        hasReturnFallEmptyFailure = in.readByte() != 0;
    }

    /**
     * These fields are declared after the constructors, but they still take part in the Parcel
     * order above and in toString.
     */
    public ExtInfo extInfo;//扩展信息
    public String craneTonnage;//吊车吨位
    public String forkliftTonnage;//叉车吨位

    //调度指令
    public boolean isNeedDigger;//是否需要挖掘机
    public boolean isNeedForklift;//是否需要叉车
    public String trailerTonnage;//拖车吨位

    public boolean modifiable; //是否可以修改工时
    public boolean localIsNotifyLackOfPhoto; //已提示过缺少照片
    public String notices; //同一事故车出险历史

    public OfflineCharges offlineCharges; //拖车里程无网信息
    public int urgeCount;//救援途中督促次数
    public boolean assetsDeletable;//是否可移除车辆

    /**
     * Boxed Double, so it is null when the JSON has no "distance" key. Only the Parcel path turns
     * null into 0.
     */
    public Double distance;//客户填单时与服务点距离

    public int restKeyPointCount;// 剩余关键点数量
    public int noticeCaseLocation;
    public int noticeDestinationLocation;

    public String taskComment;//拖车指令的汇总差异原因

    public String calculateDistance;//单独计算的距离

    public boolean offlineAppHasAccepted;// 是否有离线App已经接过单

    /**
     * Stored in Realm as a JSON array string and restored with a List of Integer TypeToken.
     */
    public List<Integer> forbiddenSids; // 禁止出车供应商列表

    public String imageCopyRight;//图片著作权声明

    /**
     * Private, with the accessors at the end of the class. Gson still reads and writes private
     * fields, under the key "isEmergencyPhone".
     */
    private boolean isEmergencyPhone;//乘车人信息是否为紧急电话

    /**
     * A nested Parcelable holding four strings. The public no-arg constructor lets Gson build it
     * when reading JSON.
     */
    public static class ExtInfo implements Parcelable {
        public ExtInfo() {
        }

        public String craneEnvironment;
        public String faultCarType;
        public String faultCarModel;
        public String faultCarTonnage;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.craneEnvironment);
            dest.writeString(this.faultCarType);
            dest.writeString(this.faultCarModel);
            dest.writeString(this.faultCarTonnage);
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected ExtInfo(Parcel in) {
            this.craneEnvironment = in.readString();
            this.faultCarType = in.readString();
            this.faultCarModel = in.readString();
            this.faultCarTonnage = in.readString();
        }

        /**
         * Used by readParcelable when rebuilding the outer object's extInfo field.
         */
        public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {
            @Override
            public ExtInfo createFromParcel(Parcel source) {
                return new ExtInfo(source);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };
    }

    /**
     * isEmergencyPhone is private, so this getter and setEmergencyPhone are how code outside the
     * class reads and changes it.
     */
    public boolean isEmergencyPhone() {
        return isEmergencyPhone;
    }

    public void setEmergencyPhone(boolean emergencyPhone) {
        isEmergencyPhone = emergencyPhone;
    }
}

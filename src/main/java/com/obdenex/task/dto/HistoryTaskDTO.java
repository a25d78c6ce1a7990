/*
 * Carries one task's full record, such as car, location, fees, photos, audit state and video
 * counts, and moves it three ways: as an Android Parcelable, into a Realm HistoryTask for local
 * storage, and back out of that HistoryTask. The Parcel path writes every field declared here
 * except repairName, in a fixed order that the Parcel constructor reads back in the same order.
 * The Realm path copies simple values with ReflectCopyUtils and handles the rest by hand. Asset
 * and price-spread lists become RealmLists of converted entries, while fee and offlineCharges are
 * stored as JSON strings. Each Realm conversion catches any exception and returns whatever it
 * managed to fill.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.entity.Asset;
import com.obdenex.task.entity.HistoryTask;
import com.obdenex.task.entity.OfflineCharges;
import com.obdenex.utils.ReflectCopyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class HistoryTaskDTO extends BaseDTO<HistoryTask, HistoryTaskDTO> implements Parcelable {

    public long id;         //任务请求字ID
    public String status;  //任务状态字
    public String requestResult;   //提交任务结状态
    public String viStatus;  //	视频端口的返回状态   如果是视频端口的必须把后台返回的本字段填写到提交结果的requestResult字段
    public String serviceType;         //任务类型
    public int serviceId;
    public String userName;
    public String carPlateNumber;
    public String carColour;
    public String carModel;
    public String carLevel;
    public String address;
    /**
     * The task's own coordinates are strings here, unlike the destination coordinates below, which
     * are doubles.
     */
    public String latituide;
    public String longitude;
    public String personName;
    public String comment;
    public String acceptTime;     //任务时间
    public String reqNo;      //委托书号
    public boolean isOfflineTask;         // 是否是线下任务
    public String paymentWay;      //结算方式,1=APP结算2=线下结算 如果app结算请不要使用离线时长
    /**
     * In Realm this list is stored as one Gson JSON string in feeJson, not as Realm objects.
     */
    public List<FeeItemDTO> fee; //线下收费项
    public int type;  //1:拖车2：搭电
    /**
     * Each entry is converted to a Realm Asset. A null or empty list leaves the HistoryTask's
     * assets unset by that step.
     */
    public List<AssetDTO> assets;
    public List<CommentsDTO> comments;
    public float mProgress;  //项目进度，在每一次的操作中都要更新服务项目的进度
    public boolean isAgencySettingPrice;         // 是否经纪人提交了线下收费项
    public float price;  // 委托给了当前驾驶员的价格
    public String approvedDt;//	委托处理时间格式yyyy-MM-dd HH:mm:ss",
    public String approvedComment;//	委托处理备注",
    public String auditStatus;//	审核状态0: 待审核1: 审核通过2: 审核不通过，处理中8: 审核不通过，终止处理",
    public String salvationType;
    /**
     * Not part of writeToParcel or the Parcel constructor, so a copy rebuilt from a Parcel has
     * this null.
     */
    public String repairName;  //维修下单信息
    public int urgeCount;  //催报项目
    public String createdDt;  //任务生产时间
    public String endPeriodDt;  //任务结束时间
    /**
     * Written with writeParcelable, so a null value comes back as null. In Realm it is stored as a
     * JSON string through JsonManager.
     */
    public OfflineCharges offlineCharges; //结算信息
    public boolean isAgencyCreated;         //  经纪人推送的 true是只需要到现场即可
    public boolean assetsDeletable;         //  是否可删除照片
    public String aggregateType;
    public String reason;
    public String carframeNumber; //车架号
    public int restKeyPointCount;
    public String destination;
    public double destlatitude;   //目的地p坐标
    public double destlongitude;       //目的地经度
    public int totalVideo;          //总视频数量
    public int restVideoCount;      //剩余视频数量
    public CarInfoDTO car;
    public String pickCarName;      //接车人名字
    public String pickCarCellphone; //接车人电话
    public String imageCopyRight;   //照片版权
    public boolean isNeedGarage;   //是否支持调度站模式，true:支持调度站，false:不支持调度站
    public boolean isPriceSpreadUnPaid;  //是否有价差待补
    public List<TaskPriceSpreadDTO> priceSpreads;
    /**
     * Private with no accessor in this class, yet it is still written to and read from the Parcel.
     */
    private String driverPhone;  //备用字段
    public String photoWaterMarkPosition; //添加水印位置：1.远离保险杠 2.靠近保险杠
    /**
     * Starts true for new instances. A Parcel copy takes the written byte instead, and
     * convertToRealmObject sets it on the HistoryTask explicitly.
     */
    public boolean needWatermark = true;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a log string from most fields. salvationType, repairName, destination and its
     * coordinates, car, the pick-up contact, isNeedGarage, isPriceSpreadUnPaid, priceSpreads,
     * driverPhone and needWatermark are left out, so equal strings don't mean equal objects.
     */
    @Override
    public String toString() {
        return "HistoryTaskDTO{" +
                "id=" + id +
                ", status='" + status + '\'' +
                ", requestResult='" + requestResult + '\'' +
                ", viStatus='" + viStatus + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", userName='" + userName + '\'' +
                ", carPlateNumber='" + carPlateNumber + '\'' +
                ", carColour='" + carColour + '\'' +
                ", carModel='" + carModel + '\'' +
                ", carLevel='" + carLevel + '\'' +
                ", address='" + address + '\'' +
                ", latituide='" + latituide + '\'' +
                ", longitude='" + longitude + '\'' +
                ", personName='" + personName + '\'' +
                ", comment='" + comment + '\'' +
                ", acceptTime='" + acceptTime + '\'' +
                ", reqNo='" + reqNo + '\'' +
                ", isOfflineTask=" + isOfflineTask +
                ", paymentWay='" + paymentWay + '\'' +
                ", fee=" + fee +
                ", type=" + type +
                ", assets=" + assets +
                ", comments=" + comments +
                ", mProgress=" + mProgress +
                ", isAgencySettingPrice=" + isAgencySettingPrice +
                ", price=" + price +
                ", approvedDt='" + approvedDt + '\'' +
                ", approvedComment='" + approvedComment + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", urgeCount='" + urgeCount + '\'' +
                ", createdDt='" + createdDt + '\'' +
                ", endPeriodDt='" + endPeriodDt + '\'' +
                ", offlineCharges='" + offlineCharges + '\'' +
                ", isAgencyCreated='" + isAgencyCreated + '\'' +
                ", assetsDeletable='" + assetsDeletable + '\'' +
                ", aggregateType='" + aggregateType + '\'' +
                ", reason='" + reason + '\'' +
                ", carframeNumber='" + carframeNumber + '\'' +
                ", restKeyPointCount='" + restKeyPointCount + '\'' +
                ", totalVideo='" + totalVideo + '\'' +
                ", restVideo='" + restVideoCount + '\'' +
                ", imageCopyRight='" + imageCopyRight + '\'' +
                ", photoWaterMarkPosition='" + photoWaterMarkPosition + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.status);
        dest.writeString(this.requestResult);
        dest.writeString(this.viStatus);
        dest.writeString(this.serviceType);
        dest.writeInt(this.serviceId);
        dest.writeString(this.userName);
        dest.writeString(this.carPlateNumber);
        dest.writeString(this.carColour);
        dest.writeString(this.carModel);
        dest.writeString(this.carLevel);
        dest.writeString(this.address);
        dest.writeString(this.latituide);
        dest.writeString(this.longitude);
        dest.writeString(this.personName);
        dest.writeString(this.comment);
        dest.writeString(this.acceptTime);
        dest.writeString(this.reqNo);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the Parcel
        // constructor turns any non-zero byte back into true.
        dest.writeByte(this.isOfflineTask ? (byte) 1 : (byte) 0);
        dest.writeString(this.paymentWay);
        // writeTypedList writes the count first and a marker for null, so createTypedArrayList
        // gives back null for a null list and an empty list for an empty one.
        dest.writeTypedList(this.fee);
        dest.writeInt(this.type);
        dest.writeTypedList(this.assets);
        dest.writeTypedList(this.comments);
        dest.writeFloat(this.mProgress);
        dest.writeByte(this.isAgencySettingPrice ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.price);
        dest.writeString(this.approvedDt);
        dest.writeString(this.approvedComment);
        dest.writeString(this.auditStatus);
        dest.writeString(this.salvationType);
        dest.writeInt(this.urgeCount);
        dest.writeString(this.createdDt);
        dest.writeString(this.endPeriodDt);
        // The flags are passed through so the nested Parcelable writes with the same options.
        dest.writeParcelable(this.offlineCharges, flags);
        dest.writeByte(this.isAgencyCreated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.assetsDeletable ? (byte) 1 : (byte) 0);
        dest.writeString(this.aggregateType);
        dest.writeString(this.reason);
        dest.writeString(this.carframeNumber);
        dest.writeInt(this.restKeyPointCount);
        dest.writeString(this.destination);
        dest.writeDouble(this.destlatitude);
        dest.writeDouble(this.destlongitude);
        dest.writeInt(this.totalVideo);
        dest.writeInt(this.restVideoCount);
        dest.writeParcelable(this.car, flags);
        dest.writeString(this.pickCarName);
        dest.writeString(this.pickCarCellphone);
        dest.writeString(this.imageCopyRight);
        dest.writeByte(this.isNeedGarage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriceSpreadUnPaid ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.priceSpreads);
        dest.writeString(this.driverPhone);
        dest.writeString(this.photoWaterMarkPosition);
        dest.writeByte(this.needWatermark ? (byte) 1 : (byte) 0);
    }

    public HistoryTaskDTO() {
    }

    /**
     * Builds a new Realm HistoryTask from this DTO; the returned object is never null, even when a
     * step below fails.
     */
    @Override
    public HistoryTask convertToRealmObject() {
        HistoryTask realmObject = new HistoryTask();

        try {
            // Copies matching simple values first. Any setter called after this overwrites what
            // the copy may have set, so the list and JSON steps must stay below it.
            ReflectCopyUtils.copyFieldsToSetters(this, realmObject);

            // A null or empty list skips this block, so the HistoryTask's assets stay as the copy
            // above left them.
            if (this.assets != null && this.assets.size() > 0) {
                RealmList<Asset> realmList = new RealmList<>();
                for (AssetDTO dto : this.assets) {
                    Asset bean = new Asset();
                    // Each AssetDTO converts itself, and the RealmList keeps the DTO order.
                    realmList.add(dto.convertToRealmObject());
                }

                realmObject.setAssets(realmList);
            }

            if (fee != null) {
                Gson gson = new Gson();
                // For example, a fee list with two FeeItemDTO entries becomes a JSON array string
                // holding two objects, which copyRealmObjectToDTO parses back into two entries. An
                // empty list is stored as an empty JSON array and comes back as an empty list.
                realmObject.setFeeJson(gson.toJson(fee));
            }

            if (offlineCharges != null) {
                realmObject.setOfflineChargesJson(JsonManager.toString(offlineCharges));
            }

            // Set outside the list check, so the flag is copied even when there are no price
            // spreads.
            realmObject.setPriceSpreadUnPaid(isPriceSpreadUnPaid);
            if (priceSpreads != null && priceSpreads.size() > 0) {
                RealmList<TaskPriceSpreadBean> realmList = new RealmList<>();
                for (TaskPriceSpreadDTO dto : this.priceSpreads) {
                    realmList.add(dto.convertToRealmObject());
                }

                realmObject.setPriceSpreadList(realmList);
            }

            realmObject.setNeedWatermark(needWatermark);

        } catch (Exception e) {
            // Any exception ends the copy here. The HistoryTask already holds the steps that
            // finished before it and is still returned.
            e.printStackTrace();
        }

        return realmObject;
    }

    /**
     * Fills this instance from a stored HistoryTask and returns this same instance, reversing
     * convertToRealmObject. Simple values are copied by reflection, lists are rebuilt entry by
     * entry, and fee and offlineCharges are parsed back from their JSON strings. As in the forward
     * direction, any exception is printed and the partly filled DTO is returned.
     */
    @Override
    public HistoryTaskDTO copyRealmObjectToDTO(HistoryTask object) {
        try {
            ReflectCopyUtils.copyGettersToFields(object, this);
            // A null or empty stored list skips this block, so this.assets keeps whatever value it
            // already had.
            if (object.getAssets() != null && object.getAssets().size() > 0) {
                this.assets = new ArrayList<>();
                for (Asset asset : object.getAssets()) {
                    AssetDTO assetDTO = new AssetDTO();
                    this.assets.add(assetDTO.copyRealmObjectToDTO(asset));
                }

            }

            if (!TextUtils.isEmpty(object.getFeeJson())) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, which a plain List class literal
                // loses to erasure. Without it, Gson would not build FeeItemDTO entries.
                this.fee = gson.fromJson(object.getFeeJson(), new TypeToken<List<FeeItemDTO>>() {
                }.getType());
            }

            // Skipped for null or empty strings, so offlineCharges keeps its prior value.
            if (!TextUtils.isEmpty(object.getOfflineChargesJson())) {
                this.offlineCharges = JsonManager.getObject(object.getOfflineChargesJson(), OfflineCharges.class);
            }

            if (object.getPriceSpreadList() != null && object.getPriceSpreadList().size() > 0) {
                this.priceSpreads = new ArrayList<>();
                for (TaskPriceSpreadBean priceSpread : object.getPriceSpreadList()) {
                    TaskPriceSpreadDTO bean = new TaskPriceSpreadDTO();
                    this.priceSpreads.add(bean.copyRealmObjectToDTO(priceSpread));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return this;
    }

    /**
     * Must read exactly the order writeToParcel writes. If a string were written after status but
     * not read here, it would land in requestResult, each later field would take its neighbour's
     * value, and type mismatches would follow further down.
     */
    protected HistoryTaskDTO(Parcel in) {
        this.id = in.readLong();
        this.status = in.readString();
        this.requestResult = in.readString();
        this.viStatus = in.readString();
        this.serviceType = in.readString();
        this.serviceId = in.readInt();
        this.userName = in.readString();
        this.carPlateNumber = in.readString();
        this.carColour = in.readString();
        this.carModel = in.readString();
        this.carLevel = in.readString();
        this.address = in.readString();
        this.latituide = in.readString();
        this.longitude = in.readString();
        this.personName = in.readString();
        this.comment = in.readString();
        this.acceptTime = in.readString();
        this.reqNo = in.readString();
        this.isOfflineTask = in.readByte() != 0;
        this.paymentWay = in.readString();
        // Each list is rebuilt with its element type's CREATOR, so those element classes must keep
        // their own write and read order matched.
        this.fee = in.createTypedArrayList(FeeItemDTO.CREATOR);
        this.type = in.readInt();
        this.assets = in.createTypedArrayList(AssetDTO.CREATOR);
        this.comments = in.createTypedArrayList(CommentsDTO.CREATOR);
        this.mProgress = in.readFloat();
        this.isAgencySettingPrice = in.readByte() != 0;
        this.price = in.readFloat();
        this.approvedDt = in.readString();
        this.approvedComment = in.readString();
        this.auditStatus = in.readString();
        this.salvationType = in.readString();
        this.urgeCount = in.readInt();
        this.createdDt = in.readString();
        this.endPeriodDt = in.readString();
        // The class loader lets Android find the concrete Parcelable class by name when reading.
        this.offlineCharges = in.readParcelable(OfflineCharges.class.getClassLoader());
        this.isAgencyCreated = in.readByte() != 0;
        this.assetsDeletable = in.readByte() != 0;
        this.aggregateType = in.readString();
        this.reason = in.readString();
        this.carframeNumber = in.readString();
        this.restKeyPointCount = in.readInt();
        this.destination = in.readString();
        this.destlatitude = in.readDouble();
        this.destlongitude = in.readDouble();
        this.totalVideo = in.readInt();
        this.restVideoCount = in.readInt();
        this.car = in.readParcelable(CarInfoDTO.class.getClassLoader());
        this.pickCarName = in.readString();
        this.pickCarCellphone = in.readString();
        this.imageCopyRight = in.readString();
        this.isNeedGarage = in.readByte() != 0;
        this.isPriceSpreadUnPaid = in.readByte() != 0;
        this.priceSpreads = in.createTypedArrayList(TaskPriceSpreadDTO.CREATOR);
        this.driverPhone = in.readString();
        this.photoWaterMarkPosition = in.readString();
        this.needWatermark = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild a HistoryTaskDTO, or an array of
     * them, from a Parcel.
     */
    public static final Creator<HistoryTaskDTO> CREATOR = new Creator<HistoryTaskDTO>() {
        @Override
        public HistoryTaskDTO createFromParcel(Parcel source) {
            return new HistoryTaskDTO(source);
        }

        @Override
        public HistoryTaskDTO[] newArray(int size) {
            return new HistoryTaskDTO[size];
        }
    };
}

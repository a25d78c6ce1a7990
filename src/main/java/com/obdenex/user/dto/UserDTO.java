/*
 * Holds a user's profile and settings as Gson reads them from JSON, and moves them between an
 * Android Parcel and a Realm User entity. writeToParcel, the Parcel constructor and readFromParcel
 * share one untagged field order, so any field added to one must go at the same position in all
 * three. convertToRealmObject builds a User, turning the service lists into Realm ServiceType
 * objects and storing the other nested objects as JSON strings; copyRealmObjectToDTO parses those
 * strings back. Both conversions print and swallow exceptions, so their result may be only partly
 * filled.
 */
package com.obdenex.user.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.task.dto.ModifyOptionDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.user.entity.User;
import com.obdenex.utils.ReflectCopyUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * The two type arguments match the return types of convertToRealmObject and copyRealmObjectToDTO
 * at the end of the class.
 */
public class UserDTO extends BaseDTO<User, UserDTO> implements Parcelable {

    /**
     * Leaves every field at its Java default (0, false or null) until Gson, readFromParcel or
     * copyRealmObjectToDTO fills it.
     */
    public UserDTO() {
    }

    /**
     * Returns 0 because the parcel written below carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The JSON key is the lower-case "userid", so Gson matches it to userId only through this
     * annotation.
     */
    @SerializedName("userid")
    public long userId;
    @SerializedName("userName")
    public String username;
    public String bgk;
    public String gk;
    public int callHomeGeoApiInterval;
    public boolean gpsFirst;
    public int gpsFrequency;
    public int maxPhotoThreshold;
    public String notAllowRequestFailureSourceAgencyIds;
    public int photoThreshold;
    public String password;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("regPhone")
    public String regPhone;
    public String sex;
    public String status;
    public int point;
    public float star;
    public int orderNum;
    public String compony;
    public String token;
    /**
     * Filled from the JSON key "services"; it goes into Realm as ServiceType objects, not as a
     * JSON string.
     */
    @SerializedName("services")
    public List<ServiceTypeDTO> serviceTypeDTOList;
    /**
     * Kept apart from serviceTypeDTOList in every conversion, with its own parcel slot and its own
     * Realm list on User.
     */
    public List<ServiceTypeDTO> servicesForMeOnly;
    public int callBaiduRoadApiInterval;
    /**
     * These int arrays are parceled in declaration order, from lightServices through
     * workflowViServices; an array that is null on write is null again after reading.
     */
    @SerializedName("lightServices")
    public int[] lightServices;
    @SerializedName("trailerServices")
    public int[] trailerServices;
    @SerializedName("dilemmaServices")
    public int[] dilemmaServices;
    //事故车推修
    public int[] accidentServices;

    //代驾（案件）不是指服务类型了
    public int[] surveyServices;
    /**镶钻贴膜**/
    public int[] vbServices;

    /**维修项目服务**/
    public int[] assistService;
    /**流程模式*/
    public int[] workflowLightServices;
    public int[] workflowTrailerServices;
    public int[] workflowSurveyServices;
    public int[] workflowAssistService;
    /**镶钻贴膜流程服务**/
    public int[] workflowViServices;

    @SerializedName("isYdbPerson")
    public boolean isYdbPerson;
    @SerializedName("isAgencySettingPrice")
    public boolean isAgencySettingPrice;
    @SerializedName("agency")
    public AgencyDTO agency;
    /**
     * Gson fills adInfo from the JSON key "data", so renaming this annotation would stop the value
     * being read.
     */
    @SerializedName("data")
    public AdInfoDTO adInfo;
    /**
     * Both option lists are kept in Realm as JSON text and parsed back with a TypeToken, not
     * stored as Realm objects.
     */
    public List<ModifyOptionDTO> modifyOptions;
    public List<ModifyOptionDTO> modifyForMeOptions;
    public String personId;
    public String personName;
    /**抢修人员服务中心图标内容**/
    public List<HelpCenterItem> helpCenterItems;
    public String identityNo;
    // 是否启用微信扫描二维码结束
    public boolean paRescueQRCodeEnable;
    // 微信扫码进件需要进入到的二维码
    public String paRescueQRCodeUrl;
    // 首页切换接单或者不接单
    public String changeServiceMode;
    // 权限-商城创建
    public boolean isShopCreator;
    // 权限-商铺名称
    public String shopName;
    // 权限-商铺类型
    public String shopType;
    // 权限-商铺状态
    public String shopStatus;
    // 权限-商铺充值
    public String chargeStatus;
    // 权限-最新提交的商铺状态
    public String latestShopStatus;
    // 权限-商铺认证状态
    public String certStatus;
    // 权限-最新提交的商铺认证状态
    public String latestCertStatus;
    // 是否允许修改拖车目的地
    public boolean isAllowModifyTrailerDestination;
    // 是否允许接受取消单转移请求
    public boolean isAllowTransferRequest;
    //是否展示产品商城二维码
    public boolean isAllowShowProductMall;
    //产品商城二维码跳转地址
    public String productMallQRCodeUrl;
    public int maxDeviationFromCaseLocation;
    // 入驻该用的注册审核状态
    public String registerAuditStatus;
    //注册登记时的个人信息
    public RegisterReplyDTO registerApply;
    public boolean registerFirstLoginFlag;
    // Agency前缀
    public String prefix;
    // Agency业务key
    public String bk;
    /** 拖车停留点配置 start */
    // 是否使用停留点, false时以下停留点相关属性将无效
    public boolean useStagnationPoint;
    // 停留点最小间距
    public int minStagnationDistance;
    // 停留点最大间距
    public int maxStagnationDistance;
    // 停留点信息
    public PersonStagnationPointDTO stagnationPointDto;
    /** 拖车停留点配置 end */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: both readers take values back in exactly this
        // order, with no tags, so inserting, removing or moving one line without the same change
        // in both shifts every later value into the wrong field.
        dest.writeLong(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.regPhone);
        dest.writeString(this.sex);
        dest.writeString(this.status);
        dest.writeInt(this.point);
        dest.writeFloat(this.star);
        dest.writeInt(this.orderNum);
        dest.writeString(this.compony);
        dest.writeString(this.token);
        // A null list is written as a marker that createTypedArrayList turns back into null, while
        // an empty list comes back as an empty list.
        dest.writeTypedList(this.serviceTypeDTOList);
        dest.writeTypedList(this.servicesForMeOnly);
        dest.writeInt(this.callBaiduRoadApiInterval);
        dest.writeIntArray(this.lightServices);
        dest.writeIntArray(this.trailerServices);
        dest.writeIntArray(this.dilemmaServices);
        dest.writeIntArray(this.accidentServices);
        dest.writeIntArray(this.surveyServices);
        dest.writeIntArray(this.vbServices);
        dest.writeIntArray(this.assistService);
        dest.writeIntArray(this.workflowLightServices);
        dest.writeIntArray(this.workflowTrailerServices);
        dest.writeIntArray(this.workflowSurveyServices);
        dest.writeIntArray(this.workflowAssistService);
        dest.writeIntArray(this.workflowViServices);
        // Each boolean takes one byte, 1 for true and 0 for false; the readers treat any nonzero
        // byte as true, so isYdbPerson true writes 1 and reads back as 1 != 0, true.
        dest.writeByte(this.isYdbPerson ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAgencySettingPrice ? (byte) 1 : (byte) 0);
        // Nested Parcelables are written with their class name, which the readers resolve with the
        // class loader they pass; a null agency or adInfo reads back as null.
        dest.writeParcelable(this.agency, flags);
        dest.writeParcelable(this.adInfo, flags);
        dest.writeTypedList(this.modifyOptions);
        dest.writeTypedList(this.modifyForMeOptions);
        dest.writeString(this.personId);
        dest.writeString(this.personName);
        // writeList writes each item by its runtime type, so every HelpCenterItem must be a type
        // Parcel.writeValue accepts, or the write throws.
        dest.writeList(this.helpCenterItems);
        dest.writeString(this.identityNo);
        dest.writeByte(this.paRescueQRCodeEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.paRescueQRCodeUrl);
        dest.writeString(this.changeServiceMode);
        dest.writeByte(this.isShopCreator ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopName);
        dest.writeString(this.shopType);
        dest.writeString(this.shopStatus);
        dest.writeString(this.chargeStatus);
        dest.writeString(this.latestShopStatus);
        dest.writeString(this.certStatus);
        dest.writeString(this.latestCertStatus);
        dest.writeByte(this.isAllowModifyTrailerDestination ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowTransferRequest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowShowProductMall ? (byte) 1 : (byte) 0);
        dest.writeString(this.productMallQRCodeUrl);
        dest.writeInt(this.maxDeviationFromCaseLocation);
        dest.writeString(this.registerAuditStatus);
        // registerApply goes through Java serialization rather than Parcelable, which is why both
        // readers cast the readSerializable result back to RegisterReplyDTO.
        dest.writeSerializable(this.registerApply);
        dest.writeByte(this.registerFirstLoginFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.prefix);
        dest.writeString(this.bk);
        dest.writeByte(this.useStagnationPoint ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minStagnationDistance);
        dest.writeInt(this.maxStagnationDistance);
        // Last value in the layout; anything appended after it must also be read last in both
        // readers.
        dest.writeParcelable(this.stagnationPointDto, flags);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, in the same
     * order, so every parceled field is overwritten, with null where null was written.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readLong();
        this.username = source.readString();
        this.password = source.readString();
        this.avatarUrl = source.readString();
        this.regPhone = source.readString();
        this.sex = source.readString();
        this.status = source.readString();
        this.point = source.readInt();
        this.star = source.readFloat();
        this.orderNum = source.readInt();
        this.compony = source.readString();
        this.token = source.readString();
        // The CREATOR passed here builds each element, so it must belong to the type that
        // writeToParcel wrote into this slot.
        this.serviceTypeDTOList = source.createTypedArrayList(ServiceTypeDTO.CREATOR);
        this.servicesForMeOnly = source.createTypedArrayList(ServiceTypeDTO.CREATOR);
        this.callBaiduRoadApiInterval = source.readInt();
        this.lightServices = source.createIntArray();
        this.trailerServices = source.createIntArray();
        this.dilemmaServices = source.createIntArray();
        this.accidentServices = source.createIntArray();
        this.surveyServices = source.createIntArray();
        this.vbServices = source.createIntArray();
        this.assistService = source.createIntArray();
        this.workflowLightServices = source.createIntArray();
        this.workflowTrailerServices = source.createIntArray();
        this.workflowSurveyServices = source.createIntArray();
        this.workflowAssistService = source.createIntArray();
        this.workflowViServices = source.createIntArray();
        this.isYdbPerson = source.readByte() != 0;
        this.isAgencySettingPrice = source.readByte() != 0;
        // The class loader lets the parcel find AgencyDTO by the class name written with it.
        this.agency = source.readParcelable(AgencyDTO.class.getClassLoader());
        this.adInfo = source.readParcelable(AdInfoDTO.class.getClassLoader());
        this.modifyOptions = source.createTypedArrayList(ModifyOptionDTO.CREATOR);
        this.modifyForMeOptions = source.createTypedArrayList(ModifyOptionDTO.CREATOR);
        this.personId = source.readString();
        this.personName = source.readString();
        // readList adds to the list it is given, so a fresh list is made first; if null was
        // written, nothing is added and the field ends as an empty list, not null.
        this.helpCenterItems = new ArrayList<HelpCenterItem>();
        source.readList(this.helpCenterItems, HelpCenterItem.class.getClassLoader());
        this.identityNo = source.readString();
        this.paRescueQRCodeEnable = source.readByte() != 0;
        this.paRescueQRCodeUrl = source.readString();
        this.changeServiceMode = source.readString();
        this.isShopCreator = source.readByte() != 0;
        this.shopName = source.readString();
        this.shopType = source.readString();
        this.shopStatus = source.readString();
        this.chargeStatus = source.readString();
        this.latestShopStatus = source.readString();
        this.certStatus = source.readString();
        this.latestCertStatus = source.readString();
        this.isAllowModifyTrailerDestination = source.readByte() != 0;
        this.isAllowTransferRequest = source.readByte() != 0;
        this.isAllowShowProductMall = source.readByte() != 0;
        this.productMallQRCodeUrl = source.readString();
        this.maxDeviationFromCaseLocation = source.readInt();
        this.registerAuditStatus = source.readString();
        // A null value written reads back as null, and the cast passes it through unchanged.
        this.registerApply = (RegisterReplyDTO) source.readSerializable();
        this.registerFirstLoginFlag = source.readByte() != 0;
        this.prefix = source.readString();
        this.bk = source.readString();
        this.useStagnationPoint = source.readByte() != 0;
        this.minStagnationDistance = source.readInt();
        this.maxStagnationDistance = source.readInt();
        this.stagnationPointDto = source.readParcelable(PersonStagnationPointDTO.class.getClassLoader());
    }

    /**
     * Called by CREATOR; its reads mirror readFromParcel and must change together with it and with
     * writeToParcel.
     */
    protected UserDTO(Parcel in) {
        this.userId = in.readLong();
        this.username = in.readString();
        this.password = in.readString();
        this.avatarUrl = in.readString();
        this.regPhone = in.readString();
        this.sex = in.readString();
        this.status = in.readString();
        this.point = in.readInt();
        this.star = in.readFloat();
        this.orderNum = in.readInt();
        this.compony = in.readString();
        this.token = in.readString();
        this.serviceTypeDTOList = in.createTypedArrayList(ServiceTypeDTO.CREATOR);
        this.servicesForMeOnly = in.createTypedArrayList(ServiceTypeDTO.CREATOR);
        this.callBaiduRoadApiInterval = in.readInt();
        this.lightServices = in.createIntArray();
        this.trailerServices = in.createIntArray();
        this.dilemmaServices = in.createIntArray();
        this.accidentServices = in.createIntArray();
        this.surveyServices = in.createIntArray();
        this.vbServices = in.createIntArray();
        this.assistService = in.createIntArray();
        this.workflowLightServices = in.createIntArray();
        this.workflowTrailerServices = in.createIntArray();
        this.workflowSurveyServices = in.createIntArray();
        this.workflowAssistService = in.createIntArray();
        this.workflowViServices = in.createIntArray();
        this.isYdbPerson = in.readByte() != 0;
        this.isAgencySettingPrice = in.readByte() != 0;
        this.agency = in.readParcelable(AgencyDTO.class.getClassLoader());
        this.adInfo = in.readParcelable(AdInfoDTO.class.getClassLoader());
        this.modifyOptions = in.createTypedArrayList(ModifyOptionDTO.CREATOR);
        this.modifyForMeOptions = in.createTypedArrayList(ModifyOptionDTO.CREATOR);
        this.personId = in.readString();
        this.personName = in.readString();
        // Same fresh list as in readFromParcel, so a null list on write also becomes an empty list
        // here.
        this.helpCenterItems = new ArrayList<HelpCenterItem>();
        in.readList(this.helpCenterItems, HelpCenterItem.class.getClassLoader());
        this.identityNo = in.readString();
        this.paRescueQRCodeEnable = in.readByte() != 0;
        this.paRescueQRCodeUrl = in.readString();
        this.changeServiceMode = in.readString();
        this.isShopCreator = in.readByte() != 0;
        this.shopName = in.readString();
        this.shopType = in.readString();
        this.shopStatus = in.readString();
        this.chargeStatus = in.readString();
        this.latestShopStatus = in.readString();
        this.certStatus = in.readString();
        this.latestCertStatus = in.readString();
        this.isAllowModifyTrailerDestination = in.readByte() != 0;
        this.isAllowTransferRequest = in.readByte() != 0;
        this.isAllowShowProductMall = in.readByte() != 0;
        this.productMallQRCodeUrl = in.readString();
        this.maxDeviationFromCaseLocation = in.readInt();
        this.registerAuditStatus = in.readString();
        this.registerApply = (RegisterReplyDTO) in.readSerializable();
        this.registerFirstLoginFlag = in.readByte() != 0;
        this.prefix = in.readString();
        this.bk = in.readString();
        this.useStagnationPoint = in.readByte() != 0;
        this.minStagnationDistance = in.readInt();
        this.maxStagnationDistance = in.readInt();
        this.stagnationPointDto = in.readParcelable(PersonStagnationPointDTO.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the exact name CREATOR whenever it rebuilds a UserDTO
     * from a parcel.
     */
    public static final Creator<UserDTO> CREATOR = new Creator<UserDTO>() {
        @Override
        public UserDTO createFromParcel(Parcel source) {
            return new UserDTO(source);
        }

        @Override
        public UserDTO[] newArray(int size) {
            return new UserDTO[size];
        }
    };

    /**
     * Builds a new User with a reflective copy first, then sets the nested values that need
     * conversion.
     */
    @Override
    public User convertToRealmObject() {
        // Stays null only if new User() itself throws; a later failure still returns the User with
        // the earlier steps done.
        User user = null;
        try {
            user = new User();
            ReflectCopyUtils.copyFieldsToSetters(this, user);
            // One Gson instance serves every toJson call below.
            Gson gson = new Gson();
            // A null or empty list is skipped, so the User's service types are not set here at
            // all, rather than set to an empty list.
            if (serviceTypeDTOList != null && serviceTypeDTOList.size() > 0) {
                RealmList<ServiceType> serviceTypes = new RealmList<>();
                for (ServiceTypeDTO dto : serviceTypeDTOList) {
                    serviceTypes.add(dto.convertToRealmObject());
                }
                user.setServiceTypes(serviceTypes);
            }

            if (servicesForMeOnly != null && servicesForMeOnly.size() > 0) {
                RealmList<ServiceType> serviceTypes = new RealmList<>();
                for (ServiceTypeDTO dto : servicesForMeOnly) {
                    serviceTypes.add(dto.convertToRealmObject());
                }
                user.setServiceTypesForMeOnly(serviceTypes);
            }

            // The option lists, agency, ad info, registration reply and stagnation point are kept
            // on the User as JSON text, which copyRealmObjectToDTO parses back.
            if (modifyOptions != null && modifyOptions.size() > 0) {
                user.setModifyOptionsJson(gson.toJson(modifyOptions));
            }

            if (modifyForMeOptions != null && modifyForMeOptions.size() > 0) {
                user.setModifyOptionsForMeJson(gson.toJson(modifyForMeOptions));
            }

            if (agency != null) {
                user.setAgencyJson(gson.toJson(agency));
            }

            if (adInfo != null) {
                user.setAdJson(gson.toJson(adInfo));
            }
            
            if (registerApply != null) {
                user.setRegisterApplyJson(gson.toJson(registerApply));
            }
            
            // This call has no null check: Gson writes a null list as the text "null", which
            // copyRealmObjectToDTO later parses back to null because the string is not empty.
            user.setHelpCenterItemsJson(gson.toJson(helpCenterItems));
            
            if (stagnationPointDto != null) {
                user.setStagnationPointDtoJson(gson.toJson(stagnationPointDto));
            }
        } catch (Exception e) {
            // The exception is only printed; the caller gets the partly filled User and no sign of
            // the error.
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Fills this instance from a stored User and returns this, so the call can be chained on new
     * UserDTO().
     */
    @Override
    public UserDTO copyRealmObjectToDTO(User source) {
        try {
            // The reflective copy runs first; the steps below then replace the nested fields that
            // User keeps as Realm lists or JSON strings.
            ReflectCopyUtils.copyGettersToFields(source, this);

            Gson gson = new Gson();
            // TextUtils.isEmpty treats null and "" alike, so a missing JSON string leaves the
            // field with the value it had before this step.
            if (!TextUtils.isEmpty(source.getAgencyJson())) {
                agency = gson.fromJson(source.getAgencyJson(), AgencyDTO.class);
            }

            if (!TextUtils.isEmpty(source.getAdJson())) {
                adInfo = gson.fromJson(source.getAdJson(), AdInfoDTO.class);
            }

            //services
            if (source.getServiceTypes() != null && source.getServiceTypes().size() > 0) {
                // A new list replaces the field on each call, so repeating the call adds no
                // duplicates; with an empty Realm list the field keeps its earlier value.
                serviceTypeDTOList = new ArrayList<>();
                for (ServiceType serviceType : source.getServiceTypes()) {
                    // Each Realm ServiceType gets a fresh ServiceTypeDTO, and the result of that
                    // object's own copyRealmObjectToDTO is what goes into the list.
                    ServiceTypeDTO serviceTypeDTO = new ServiceTypeDTO();
                    serviceTypeDTOList.add(serviceTypeDTO.copyRealmObjectToDTO(serviceType));
                }
            }

            if (source.getServiceTypesForMeOnly() != null && source.getServiceTypesForMeOnly().size() > 0) {
                servicesForMeOnly = new ArrayList<>();
                for (ServiceType serviceType : source.getServiceTypesForMeOnly()) {
                    ServiceTypeDTO serviceTypeDTO = new ServiceTypeDTO();
                    servicesForMeOnly.add(serviceTypeDTO.copyRealmObjectToDTO(serviceType));
                }
            }

            if (!TextUtils.isEmpty(source.getModifyOptionsJson())) {
                // The anonymous TypeToken keeps the element type List<ModifyOptionDTO> at run
                // time; with a plain List.class Gson would build generic maps instead of
                // ModifyOptionDTO objects.
                modifyOptions = gson.fromJson(source.getModifyOptionsJson(), new TypeToken<List<ModifyOptionDTO>>() {
                }.getType());
            }

            if (!TextUtils.isEmpty(source.getModifyOptionsForMeJson())) {
                modifyForMeOptions = gson.fromJson(source.getModifyOptionsForMeJson(), new TypeToken<List<ModifyOptionDTO>>() {
                }.getType());
            }
            
            // A stored "null" string from convertToRealmObject is not empty, so it reaches
            // fromJson, which returns null for it.
            if (!TextUtils.isEmpty(source.getHelpCenterItemsJson())) {
                helpCenterItems = gson.fromJson(source.getHelpCenterItemsJson(), new TypeToken<List<HelpCenterItem>>() {
                }.getType());
            }
            if (!TextUtils.isEmpty(source.getRegisterApplyJson())) {
                registerApply =  gson.fromJson(source.getRegisterApplyJson(), RegisterReplyDTO.class);
            }
            
            if (!TextUtils.isEmpty(source.getStagnationPointDtoJson())) {
                stagnationPointDto = gson.fromJson(source.getStagnationPointDtoJson(), PersonStagnationPointDTO.class);
            }
        } catch (Exception e) {
            // As in convertToRealmObject, errors are only printed, and fields set before the
            // failure keep their new values.
            e.printStackTrace();
        }

        return this;
    }
}

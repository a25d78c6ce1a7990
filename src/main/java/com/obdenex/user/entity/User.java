/*
 * Realm-persisted record of a user profile: identity, registration and audit state, shop and
 * certification status, rescue QR settings, congestion-mileage binding limits and several JSON
 * blobs kept as raw strings. Each public getter or setter forwards to a matching realmGet$ or
 * realmSet$ method, and in this class those methods just read or assign the Java field, so an
 * unmanaged User behaves as a plain bean. The constructor sets up Realm context only when the
 * instance is a proxy. Fields without an initializer start at Java defaults: null for strings and
 * lists, false for booleans, 0 for ints and longs, and 0.0f for the float.
 */
package com.obdenex.user.entity;

import com.obdenex.task.entity.ServiceType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of the signed-in user. Every public getter and setter goes through the realmGet$ and
 * realmSet$ pair, so a generated proxy subclass can override that pair and read or write the
 * stored row instead of the Java field. Code that touches the fields directly skips that path.
 */
public class User extends RealmObject {
    /**
     * 服务端userId为long型
     */
    @PrimaryKey
    private long userId;
    /**
     * 注册手机号
     */
    @Index
    private String username;

    /**
     * No validation or transformation happens here; setPassword stores the given String as is, and
     * getPassword returns it, null included.
     */
    private String password;
    /**
     * 背景
     */
    public String bk;
    /**
     * 人员名称
     */
    private String personName;
    /**
     * 人员性别
     */
    private String sex;
    /**
     * 证件号
     */
    private String identityNo;
    /**
     * 是否關聯电摩宝接口
     */
    private boolean isYdbPerson;
    /**
     * 公司
     */
    private String compony;
    /**
     * 等級
     */
    private String status;
    /**
     * 头像
     */
    private String avatarUrl;
    /**
     * 电话号码前缀
     */
    public String prefix;
    /**
     * 接单数量
     */
    private int orderNum;
    /**
     * 总积分
     */
    private int point;

    /**
     * Held as a String, separate from the long userId primary key; no code here derives one from
     * the other or keeps the two matching.
     */
    private String personId;
    /**
     * 改派类型
     */
    private String changeServiceMode;
    /**
     * 星星
     */
    private float star;
    /**
     * Has its own accessor pair apart from username, so setting one never updates the other.
     */
    private String regPhone;
    /**
     * 广告
     */
    private String adJson;
    /**
     * 移动救援：是否开启二维码（静态码）
     */
    private boolean paRescueQRCodeEnable;

    /**
     * 移动救援：二维码（静态码）地址
     */
    private String paRescueQRCodeUrl;

    /**
     * 修改选项Json
     */
    private String modifyOptionsJson;

    /**
     * 我的累计中使用的修改选项Json
     */
    private String modifyOptionsForMeJson;

    /**
     * 推广状态
     */
    public String chargeStatus;

    /**
     * 服务范围（用于常规注册）
     */
    private RealmList<ServiceType> serviceTypes;

    /**
     * 服务范围（用于我的累计接口）
     */
    private RealmList<ServiceType> serviceTypesForMeOnly;

    /**
     * Raw JSON text; this class neither parses nor checks it, so malformed or null content is
     * stored and returned unchanged.
     */
    private String helpCenterItemsJson;

    /**
     * 经销商信息
     */
    private String agencyJson;

    /**
     * 用户代理商提报 价格和起步价时，是否权限，true时有权限
     */
    private boolean isAgencySettingPrice;

    /**
     * 注册审核信息
     */
    public String registerApplyJson;

    /**
     * 注册审核状态
     */
    public String registerAuditStatus;

    /**
     * 注册首次登陆标志
     */
    public boolean registerFirstLoginFlag;

    /**
     * 是否允许多路执行能力，TRUE时能力本身为跟进能力（主能力或者副能力）
     */
    public boolean isAllowTransferRequest;

    /**
     * 是否允许修改拖车终点，TRUE时可以，FALSE时不可以
     */
    public boolean isAllowModifyTrailerDestination;

    //产品商城信息
    public boolean isShopCreator;
    /**
     * shopName and shopType are read and written through getShopName/setShopName and
     * getShopType/setShopType further down, which route through realmGet$shopName and
     * realmSet$shopName like every other property.
     */
    public String shopName;
    public String shopType;
    /**
     * Separate from latestShopStatus; the two strings are set independently, and nothing here
     * copies one into the other.
     */
    public String shopStatus;
    /**
     * A URL string stored as given; isAllowShowProductMall is a separate flag, and no code here
     * links the two.
     */
    public String productMallQRCodeUrl;
    /**
     * Its accessors are isAllowShowProductMall and setAllowShowProductMall; the setter drops the
     * "is" from its name but still writes this field.
     */
    public boolean isAllowShowProductMall;
    //最近一个注册的产品商城
    public String latestShopStatus;

    //最近一个实名认证方式
    public String latestCertStatus;
    //实名认证状态
    public String certStatus;

    /**
     * 拥堵里程绑定时：最小拖点距离 单位：米
     */
    public int minStagnationDistance;
    /**
     * 拥堵里程绑定时：最大拖点距离 单位：米
     */
    public int maxStagnationDistance;
    /**
     * 是否支持拥堵里程绑定
     */
    public boolean useStagnationPoint;
    /**
     * 拥堵里程绑定成功后，订单中拖车终点与案发地点最大允许的偏差距离
     */
    public int maxDeviationFromCaseLocation;
    /**
     * 拥堵里程绑定的配置信息(Json格式)
     */
    public String stagnationPointDtoJson;

    /**
     * The instanceof test is false for a plain new User(), so unmanaged instances skip the context
     * call and keep their values in the Java fields above. Only a RealmObjectProxy subclass
     * instance runs realm$injectObjectContext, and it does so inside construction, before any
     * caller can reach its accessors.
     */
    public User() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$isShopCreator, which here returns the isShopCreator field; a fresh
     * unmanaged User reports false until setShopCreator(true) is called.
     */
    public boolean isShopCreator() {
        return realmGet$isShopCreator();
    }

    public void setShopCreator(boolean shopCreator) {
        realmSet$isShopCreator(shopCreator);
    }

    /**
     * Returns null for a new unmanaged User, since shopStatus has no initializer.
     */
    public String getShopStatus() {
        return realmGet$shopStatus();
    }

    public void setShopStatus(String shopStatus) {
        realmSet$shopStatus(shopStatus);
    }

    public String getProductMallQRCodeUrl() {
        return realmGet$productMallQRCodeUrl();
    }

    public void setProductMallQRCodeUrl(String productMallQRCodeUrl) {
        realmSet$productMallQRCodeUrl(productMallQRCodeUrl);
    }

    /**
     * bk is also public, so code can read user.bk directly; on an unmanaged User both give the
     * same value, because realmGet$bk returns that field.
     */
    public String getBk() {
        return realmGet$bk();
    }

    public void setBk(String bk) {
        realmSet$bk(bk);
    }

    /**
     * Returns the raw JSON string for the congestion-mileage binding config; no decoding is done
     * here, so callers receive exactly what setStagnationPointDtoJson stored.
     */
    public String getStagnationPointDtoJson() {
        return realmGet$stagnationPointDtoJson();
    }

    public void setStagnationPointDtoJson(String stagnationPointDtoJson) {
        realmSet$stagnationPointDtoJson(stagnationPointDtoJson);
    }

    /**
     * Returns the stored int unchanged; the field comment gives no unit, and a fresh unmanaged
     * User returns 0.
     */
    public int getMaxDeviationFromCaseLocation() {
        return realmGet$maxDeviationFromCaseLocation();
    }

    public void setMaxDeviationFromCaseLocation(int maxDeviationFromCaseLocation) {
        realmSet$maxDeviationFromCaseLocation(maxDeviationFromCaseLocation);
    }

    /**
     * Only sets the flag; minStagnationDistance, maxStagnationDistance and
     * maxDeviationFromCaseLocation stay in their own fields and are not reset or checked when this
     * changes.
     */
    public void setUseStagnationPoint(boolean useStagnationPoint) {
        realmSet$useStagnationPoint(useStagnationPoint);
    }

    public boolean isUseStagnationPoint() {
        return realmGet$useStagnationPoint();
    }

    /**
     * Per the field comment the value is in metres. The setters store any int without comparing
     * min and max, so, for example, min 500 with max 200 is kept exactly as given.
     */
    public int getMinStagnationDistance() {
        return realmGet$minStagnationDistance();
    }

    public void setMinStagnationDistance(int minStagnationDistance) {
        realmSet$minStagnationDistance(minStagnationDistance);
    }

    public int getMaxStagnationDistance() {
        return realmGet$maxStagnationDistance();
    }

    public void setMaxStagnationDistance(int maxStagnationDistance) {
        realmSet$maxStagnationDistance(maxStagnationDistance);
    }

    /**
     * latestCertStatus and certStatus are distinct fields with separate accessor pairs; setting
     * one leaves the other as it was.
     */
    public String getLatestCertStatus() {
        return realmGet$latestCertStatus();
    }

    public void setLatestCertStatus(String latestCertStatus) {
        realmSet$latestCertStatus(latestCertStatus);
    }

    public String getLatestShopStatus() {
        return realmGet$latestShopStatus();
    }

    public void setLatestShopStatus(String latestShopStatus) {
        realmSet$latestShopStatus(latestShopStatus);
    }

    public String getCertStatus() {
        return realmGet$certStatus();
    }

    public void setCertStatus(String certStatus) {
        realmSet$certStatus(certStatus);
    }

    /**
     * Named without the "is" prefix, yet writes the isAllowShowProductMall field through
     * realmSet$isAllowShowProductMall.
     */
    public void setAllowShowProductMall(boolean allowShowProductMall) {
        realmSet$isAllowShowProductMall(allowShowProductMall);
    }

    public boolean isAllowShowProductMall() {
        return realmGet$isAllowShowProductMall();
    }



    public long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getPersonName() {
        return realmGet$personName();
    }

    public void setPersonName(String personName) {
        realmSet$personName(personName);
    }

    public String getSex() {
        return realmGet$sex();
    }

    public void setSex(String sex) {
        realmSet$sex(sex);
    }

    public String getIdentityNo() {
        return realmGet$identityNo();
    }

    public void setIdentityNo(String identityNo) {
        realmSet$identityNo(identityNo);
    }

    /**
     * Uses the getIs prefix instead of is, unlike most boolean getters here; it reads the
     * isYdbPerson field through realmGet$isYdbPerson.
     */
    public boolean getIsYdbPerson() {
        return realmGet$isYdbPerson();
    }

    /**
     * The parameter is named ydbPerson but is written to the isYdbPerson field.
     */
    public void setIsYdbPerson(boolean ydbPerson) {
        realmSet$isYdbPerson(ydbPerson);
    }

    /**
     * The spelling compony is used consistently by the field, both public accessors and the
     * realmGet$/realmSet$ pair.
     */
    public String getCompony() {
        return realmGet$compony();
    }

    public void setCompony(String compony) {
        realmSet$compony(compony);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public String getPrefix() {
        return realmGet$prefix();
    }

    public void setPrefix(String prefix) {
        realmSet$prefix(prefix);
    }

    /**
     * Returned as stored; updating it means calling setOrderNum with the new total, for example
     * reading 7 and setting 8.
     */
    public int getOrderNum() {
        return realmGet$orderNum();
    }

    public void setOrderNum(int orderNum) {
        realmSet$orderNum(orderNum);
    }

    public int getPoint() {
        return realmGet$point();
    }

    public void setPoint(int point) {
        realmSet$point(point);
    }

    public String getPersonId() {
        return realmGet$personId();
    }

    public void setPersonId(String personId) {
        realmSet$personId(personId);
    }


    public String getChangeServiceMode() {
        return realmGet$changeServiceMode();
    }

    public void setChangeServiceMode(String changeServiceMode) {
        realmSet$changeServiceMode(changeServiceMode);
    }

    /**
     * Float read as stored, 0.0f on a fresh unmanaged User; this class applies no rounding or
     * range limit.
     */
    public float getStar() {
        return realmGet$star();
    }

    public void setStar(float star) {
        realmSet$star(star);
    }

    public String getRegPhone() {
        return realmGet$regPhone();
    }

    public void setRegPhone(String regPhone) {
        realmSet$regPhone(regPhone);
    }

    public String getAdJson() {
        return realmGet$adJson();
    }

    public void setAdJson(String adJson) {
        realmSet$adJson(adJson);
    }

    /**
     * The enable flag and paRescueQRCodeUrl are stored independently, so the flag can be true
     * while the URL is null.
     */
    public boolean isPaRescueQRCodeEnable() {
        return realmGet$paRescueQRCodeEnable();
    }

    public void setPaRescueQRCodeEnable(boolean paRescueQRCodeEnable) {
        realmSet$paRescueQRCodeEnable(paRescueQRCodeEnable);
    }

    public String getPaRescueQRCodeUrl() {
        return realmGet$paRescueQRCodeUrl();
    }

    public void setPaRescueQRCodeUrl(String paRescueQRCodeUrl) {
        realmSet$paRescueQRCodeUrl(paRescueQRCodeUrl);
    }

    /**
     * modifyOptionsJson and modifyOptionsForMeJson are separate strings; the field comments tie
     * the second to the "my totals" view, and the setters never copy between them.
     */
    public String getModifyOptionsJson() {
        return realmGet$modifyOptionsJson();
    }

    public void setModifyOptionsJson(String modifyOptionsJson) {
        realmSet$modifyOptionsJson(modifyOptionsJson);
    }

    public String getModifyOptionsForMeJson() {
        return realmGet$modifyOptionsForMeJson();
    }

    public void setModifyOptionsForMeJson(String modifyOptionsForMeJson) {
        realmSet$modifyOptionsForMeJson(modifyOptionsForMeJson);
    }

    public String getChargeStatus() {
        return realmGet$chargeStatus();
    }

    public void setChargeStatus(String chargeStatus) {
        realmSet$chargeStatus(chargeStatus);
    }

    /**
     * For an unmanaged User this returns the same list object held in serviceTypes, not a copy, so
     * adding or removing entries changes this User's list. It is null until setServiceTypes is
     * called, since the field has no initializer.
     */
    public RealmList<ServiceType> getServiceTypes() {
        return realmGet$serviceTypes();
    }

    /**
     * Stores the given list reference as is; passing null clears the field.
     */
    public void setServiceTypes(RealmList<ServiceType> serviceTypes) {
        realmSet$serviceTypes(serviceTypes);
    }

    /**
     * A second list, independent of serviceTypes; the field comments separate regular registration
     * from the "my totals" endpoint, and the accessors never merge or copy them.
     */
    public RealmList<ServiceType> getServiceTypesForMeOnly() {
        return realmGet$serviceTypesForMeOnly();
    }

    public void setServiceTypesForMeOnly(RealmList<ServiceType> serviceTypesForMeOnly) {
        realmSet$serviceTypesForMeOnly(serviceTypesForMeOnly);
    }

    public String getHelpCenterItemsJson() {
        return realmGet$helpCenterItemsJson();
    }

    public void setHelpCenterItemsJson(String helpCenterItemsJson) {
        realmSet$helpCenterItemsJson(helpCenterItemsJson);
    }

    public String getAgencyJson() {
        return realmGet$agencyJson();
    }

    public void setAgencyJson(String agencyJson) {
        realmSet$agencyJson(agencyJson);
    }

    public boolean getIsAgencySettingPrice() {
        return realmGet$isAgencySettingPrice();
    }

    /**
     * The parameter pa is the new value for isAgencySettingPrice; per the field comment, true
     * grants the permission.
     */
    public void setIsAgencySettingPrice(boolean pa) {
        realmSet$isAgencySettingPrice(pa);
    }

    public String getRegisterApplyJson() {
        return realmGet$registerApplyJson();
    }

    public void setRegisterApplyJson(String registerApplyJson) {
        realmSet$registerApplyJson(registerApplyJson);
    }

    public String getRegisterAuditStatus() {
        return realmGet$registerAuditStatus();
    }

    public void setRegisterAuditStatus(String registerAuditStatus) {
        realmSet$registerAuditStatus(registerAuditStatus);
    }

    /**
     * Returns false for a fresh unmanaged User; only setRegisterFirstLoginFlag changes the flag,
     * and nothing here clears it on its own.
     */
    public boolean isRegisterFirstLoginFlag() {
        return realmGet$registerFirstLoginFlag();
    }

    public void setRegisterFirstLoginFlag(boolean registerFirstLoginFlag) {
        realmSet$registerFirstLoginFlag(registerFirstLoginFlag);
    }

    public boolean isAllowTransferRequest() {
        return realmGet$isAllowTransferRequest();
    }

    /**
     * Drops the "is" from the setter name but writes the isAllowTransferRequest field.
     */
    public void setAllowTransferRequest(boolean allowTransferRequest) {
        realmSet$isAllowTransferRequest(allowTransferRequest);
    }

    public boolean isAllowModifyTrailerDestination() {
        return realmGet$isAllowModifyTrailerDestination();
    }

    /**
     * Despite its parameter name, this writes only isAllowModifyTrailerDestination and leaves
     * isAllowTransferRequest untouched.
     */
    public void setAllowModifyTrailerDestination(boolean allowTransferRequest) {
        realmSet$isAllowModifyTrailerDestination(allowTransferRequest);
    }

    public String getShopName() {
        return realmGet$shopName();
    }

    public void setShopName(String shopName) {
        realmSet$shopName(shopName);
    }

    public String getShopType() {
        return realmGet$shopType();
    }

    public void setShopType(String shopType) {
        realmSet$shopType(shopType);
    }

    /**
     * Every realmGet$ method from here on returns its field directly with no conversion. They
     * appear in alphabetical order rather than field order, and the public getters above are their
     * only callers in this class.
     */
    public String realmGet$adJson() {
        return adJson;
    }

    public String realmGet$agencyJson() {
        return agencyJson;
    }

    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    public String realmGet$bk() {
        return bk;
    }

    public String realmGet$certStatus() {
        return certStatus;
    }

    public String realmGet$changeServiceMode() {
        return changeServiceMode;
    }

    public String realmGet$chargeStatus() {
        return chargeStatus;
    }

    public String realmGet$compony() {
        return compony;
    }

    public String realmGet$helpCenterItemsJson() {
        return helpCenterItemsJson;
    }

    public String realmGet$identityNo() {
        return identityNo;
    }

    public boolean realmGet$isAgencySettingPrice() {
        return isAgencySettingPrice;
    }

    public boolean realmGet$isAllowModifyTrailerDestination() {
        return isAllowModifyTrailerDestination;
    }

    public boolean realmGet$isAllowShowProductMall() {
        return isAllowShowProductMall;
    }

    public boolean realmGet$isAllowTransferRequest() {
        return isAllowTransferRequest;
    }

    public boolean realmGet$isShopCreator() {
        return isShopCreator;
    }

    public boolean realmGet$isYdbPerson() {
        return isYdbPerson;
    }

    public String realmGet$latestCertStatus() {
        return latestCertStatus;
    }

    public String realmGet$latestShopStatus() {
        return latestShopStatus;
    }

    public int realmGet$maxDeviationFromCaseLocation() {
        return maxDeviationFromCaseLocation;
    }

    public int realmGet$maxStagnationDistance() {
        return maxStagnationDistance;
    }

    public int realmGet$minStagnationDistance() {
        return minStagnationDistance;
    }

    public String realmGet$modifyOptionsForMeJson() {
        return modifyOptionsForMeJson;
    }

    public String realmGet$modifyOptionsJson() {
        return modifyOptionsJson;
    }

    public int realmGet$orderNum() {
        return orderNum;
    }

    public boolean realmGet$paRescueQRCodeEnable() {
        return paRescueQRCodeEnable;
    }

    public String realmGet$paRescueQRCodeUrl() {
        return paRescueQRCodeUrl;
    }

    public String realmGet$password() {
        return password;
    }

    public String realmGet$personId() {
        return personId;
    }

    public String realmGet$personName() {
        return personName;
    }

    public int realmGet$point() {
        return point;
    }

    public String realmGet$prefix() {
        return prefix;
    }

    public String realmGet$productMallQRCodeUrl() {
        return productMallQRCodeUrl;
    }

    public String realmGet$regPhone() {
        return regPhone;
    }

    public String realmGet$registerApplyJson() {
        return registerApplyJson;
    }

    public String realmGet$registerAuditStatus() {
        return registerAuditStatus;
    }

    public boolean realmGet$registerFirstLoginFlag() {
        return registerFirstLoginFlag;
    }

    /**
     * Declared with the raw RealmList type; getServiceTypes returns it as RealmList<ServiceType>
     * through an unchecked conversion, so element types are not checked at this point.
     */
    public RealmList realmGet$serviceTypes() {
        return serviceTypes;
    }

    public RealmList realmGet$serviceTypesForMeOnly() {
        return serviceTypesForMeOnly;
    }

    public String realmGet$sex() {
        return sex;
    }

    public String realmGet$shopName() {
        return shopName;
    }

    public String realmGet$shopStatus() {
        return shopStatus;
    }

    public String realmGet$shopType() {
        return shopType;
    }

    public String realmGet$stagnationPointDtoJson() {
        return stagnationPointDtoJson;
    }

    public float realmGet$star() {
        return star;
    }

    public String realmGet$status() {
        return status;
    }

    public boolean realmGet$useStagnationPoint() {
        return useStagnationPoint;
    }

    public long realmGet$userId() {
        return userId;
    }

    public String realmGet$username() {
        return username;
    }

    /**
     * Every realmSet$ method from here on assigns its argument straight to the field with no null
     * check or validation, so null strings, negative ints and empty lists are all kept as given.
     */
    public void realmSet$adJson(String adJson) {
        this.adJson = adJson;
    }

    public void realmSet$agencyJson(String agencyJson) {
        this.agencyJson = agencyJson;
    }

    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void realmSet$bk(String bk) {
        this.bk = bk;
    }

    public void realmSet$certStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public void realmSet$changeServiceMode(String changeServiceMode) {
        this.changeServiceMode = changeServiceMode;
    }

    public void realmSet$chargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void realmSet$compony(String compony) {
        this.compony = compony;
    }

    public void realmSet$helpCenterItemsJson(String helpCenterItemsJson) {
        this.helpCenterItemsJson = helpCenterItemsJson;
    }

    public void realmSet$identityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void realmSet$isAgencySettingPrice(boolean isAgencySettingPrice) {
        this.isAgencySettingPrice = isAgencySettingPrice;
    }

    public void realmSet$isAllowModifyTrailerDestination(boolean isAllowModifyTrailerDestination) {
        this.isAllowModifyTrailerDestination = isAllowModifyTrailerDestination;
    }

    public void realmSet$isAllowShowProductMall(boolean isAllowShowProductMall) {
        this.isAllowShowProductMall = isAllowShowProductMall;
    }

    public void realmSet$isAllowTransferRequest(boolean isAllowTransferRequest) {
        this.isAllowTransferRequest = isAllowTransferRequest;
    }

    public void realmSet$isShopCreator(boolean isShopCreator) {
        this.isShopCreator = isShopCreator;
    }

    public void realmSet$isYdbPerson(boolean isYdbPerson) {
        this.isYdbPerson = isYdbPerson;
    }

    public void realmSet$latestCertStatus(String latestCertStatus) {
        this.latestCertStatus = latestCertStatus;
    }

    public void realmSet$latestShopStatus(String latestShopStatus) {
        this.latestShopStatus = latestShopStatus;
    }

    public void realmSet$maxDeviationFromCaseLocation(int maxDeviationFromCaseLocation) {
        this.maxDeviationFromCaseLocation = maxDeviationFromCaseLocation;
    }

    public void realmSet$maxStagnationDistance(int maxStagnationDistance) {
        this.maxStagnationDistance = maxStagnationDistance;
    }

    public void realmSet$minStagnationDistance(int minStagnationDistance) {
        this.minStagnationDistance = minStagnationDistance;
    }

    public void realmSet$modifyOptionsForMeJson(String modifyOptionsForMeJson) {
        this.modifyOptionsForMeJson = modifyOptionsForMeJson;
    }

    public void realmSet$modifyOptionsJson(String modifyOptionsJson) {
        this.modifyOptionsJson = modifyOptionsJson;
    }

    public void realmSet$orderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void realmSet$paRescueQRCodeEnable(boolean paRescueQRCodeEnable) {
        this.paRescueQRCodeEnable = paRescueQRCodeEnable;
    }

    public void realmSet$paRescueQRCodeUrl(String paRescueQRCodeUrl) {
        this.paRescueQRCodeUrl = paRescueQRCodeUrl;
    }

    public void realmSet$password(String password) {
        this.password = password;
    }

    public void realmSet$personId(String personId) {
        this.personId = personId;
    }

    public void realmSet$personName(String personName) {
        this.personName = personName;
    }

    public void realmSet$point(int point) {
        this.point = point;
    }

    public void realmSet$prefix(String prefix) {
        this.prefix = prefix;
    }

    public void realmSet$productMallQRCodeUrl(String productMallQRCodeUrl) {
        this.productMallQRCodeUrl = productMallQRCodeUrl;
    }

    public void realmSet$regPhone(String regPhone) {
        this.regPhone = regPhone;
    }

    public void realmSet$registerApplyJson(String registerApplyJson) {
        this.registerApplyJson = registerApplyJson;
    }

    public void realmSet$registerAuditStatus(String registerAuditStatus) {
        this.registerAuditStatus = registerAuditStatus;
    }

    public void realmSet$registerFirstLoginFlag(boolean registerFirstLoginFlag) {
        this.registerFirstLoginFlag = registerFirstLoginFlag;
    }

    /**
     * Takes a raw RealmList, so the compiler accepts a list of any element type here; only
     * setServiceTypes narrows the argument to RealmList<ServiceType>.
     */
    public void realmSet$serviceTypes(RealmList serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public void realmSet$serviceTypesForMeOnly(RealmList serviceTypesForMeOnly) {
        this.serviceTypesForMeOnly = serviceTypesForMeOnly;
    }

    public void realmSet$sex(String sex) {
        this.sex = sex;
    }

    public void realmSet$shopName(String shopName) {
        this.shopName = shopName;
    }

    public void realmSet$shopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void realmSet$shopType(String shopType) {
        this.shopType = shopType;
    }

    public void realmSet$stagnationPointDtoJson(String stagnationPointDtoJson) {
        this.stagnationPointDtoJson = stagnationPointDtoJson;
    }

    public void realmSet$star(float star) {
        this.star = star;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$useStagnationPoint(boolean useStagnationPoint) {
        this.useStagnationPoint = useStagnationPoint;
    }

    /**
     * Assigns the primary-key field; on an unmanaged User this is a plain field write with no
     * uniqueness check, so two unmanaged instances can carry the same id.
     */
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    public void realmSet$username(String username) {
        this.username = username;
    }

}

package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.ServiceType;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

/**
 * Proxy subclass of TaskInfo that backs a managed TaskInfo row. Property access goes through the
 * realmGet$ accessors from TaskInfoRealmInterface rather than the inherited fields, and the column
 * keys those accessors use live in TaskInfoColumnInfo below.
 */
@SuppressWarnings("all")
public class TaskInfoRealmProxy extends TaskInfo
    implements RealmObjectProxy, TaskInfoRealmInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is first loaded. Every proxy instance shares this single schema
     * description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Per-instance link between this proxy and the row it reads from.
     */
    private ProxyState<TaskInfo> proxyState;
    /**
     * Holds the list wrapper for the serviceTypes property. Like the two fields below, it starts
     * out null.
     */
    private RealmList<ServiceType> serviceTypesRealmList;
    private RealmList<Comments> commentsRealmListRealmList;
    private RealmList<TaskPriceSpreadBean> priceSpreadListRealmList;

    /**
     * Produces a one-line debug dump shaped like "TaskInfo =
     * proxy[{manualTrailerKm:...},{reqNo:...},...,{driverPhone:...}]". Each property appears once,
     * in the same order as the column keys are declared below. Entries are joined by a single
     * comma with no space, and the last entry has no trailing comma.
     */
    @Override
    public String toString() {
        // This check must stay first. Once the object is no longer valid, calling any realmGet$
        // accessor throws instead of returning a value. Returning this fixed text lets callers log
        // a deleted or closed object without the dump itself failing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskInfo = proxy[");
        stringBuilder.append("{manualTrailerKm:");
        // Properties that may be null are printed as the literal text "null". Properties read
        // without a guard are appended exactly as the accessor returns them.
        stringBuilder.append(realmGet$manualTrailerKm() != null ? realmGet$manualTrailerKm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reqNo:");
        stringBuilder.append(realmGet$reqNo() != null ? realmGet$reqNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestId:");
        stringBuilder.append(realmGet$requestId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestTimeOut:");
        stringBuilder.append(realmGet$requestTimeOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceAgency:");
        stringBuilder.append(realmGet$sourceAgency() != null ? realmGet$sourceAgency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceType:");
        // The linked ServiceType is shown only as its class name, never by its own contents. This
        // keeps the dump from reading through into another object.
        stringBuilder.append(realmGet$serviceType() != null ? "ServiceType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyServiceJson:");
        stringBuilder.append(realmGet$modifyServiceJson() != null ? realmGet$modifyServiceJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestSource:");
        stringBuilder.append(realmGet$requestSource() != null ? realmGet$requestSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceTypes:");
        // Lists are shown only by element count, for example "RealmList<ServiceType>[3]" for three
        // entries. The accessor result is dereferenced with no null check, so this line relies on
        // realmGet$serviceTypes() returning a list.
        stringBuilder.append("RealmList<ServiceType>[").append(realmGet$serviceTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentsRealmList:");
        // Same size-only form as serviceTypes. It also calls size() directly on the result of
        // realmGet$commentsRealmList().
        stringBuilder.append("RealmList<Comments>[").append(realmGet$commentsRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localUserName:");
        stringBuilder.append(realmGet$localUserName() != null ? realmGet$localUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createOrderTime:");
        stringBuilder.append(realmGet$createOrderTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskStatus:");
        stringBuilder.append(realmGet$taskStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callPhoneState:");
        stringBuilder.append(realmGet$callPhoneState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderOverplusTime:");
        stringBuilder.append(realmGet$orderOverplusTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeviate:");
        stringBuilder.append(realmGet$isDeviate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoForceRadius:");
        stringBuilder.append(realmGet$geoForceRadius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trailerStartTime:");
        stringBuilder.append(realmGet$trailerStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trailerStopTime:");
        stringBuilder.append(realmGet$trailerStopTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgIsUpload:");
        stringBuilder.append(realmGet$imgIsUpload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalImg:");
        stringBuilder.append(realmGet$totalImg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countImg:");
        stringBuilder.append(realmGet$countImg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalVideo:");
        stringBuilder.append(realmGet$totalVideo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restVideoCount:");
        stringBuilder.append(realmGet$restVideoCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rescueIsSuccess:");
        stringBuilder.append(realmGet$rescueIsSuccess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canGenNewRequest:");
        stringBuilder.append(realmGet$canGenNewRequest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigned:");
        stringBuilder.append(realmGet$assigned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inOrder:");
        stringBuilder.append(realmGet$inOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viStatus:");
        stringBuilder.append(realmGet$viStatus() != null ? realmGet$viStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salvationType:");
        stringBuilder.append(realmGet$salvationType() != null ? realmGet$salvationType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAgencyCreated:");
        stringBuilder.append(realmGet$isAgencyCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedFeeDetail:");
        stringBuilder.append(realmGet$isNeedFeeDetail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmentTime:");
        stringBuilder.append(realmGet$appointmentTime() != null ? realmGet$appointmentTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentWay:");
        stringBuilder.append(realmGet$paymentWay() != null ? realmGet$paymentWay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(realmGet$remark() != null ? realmGet$remark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiable:");
        stringBuilder.append(realmGet$modifiable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promptJson:");
        stringBuilder.append(realmGet$promptJson() != null ? realmGet$promptJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salvationFeeType:");
        stringBuilder.append(realmGet$salvationFeeType() != null ? realmGet$salvationFeeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carOwnerJson:");
        stringBuilder.append(realmGet$carOwnerJson() != null ? realmGet$carOwnerJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardJson:");
        stringBuilder.append(realmGet$cardJson() != null ? realmGet$cardJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carInfoJson:");
        stringBuilder.append(realmGet$carInfoJson() != null ? realmGet$carInfoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carLocationJson:");
        stringBuilder.append(realmGet$carLocationJson() != null ? realmGet$carLocationJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carDestinationJson:");
        stringBuilder.append(realmGet$carDestinationJson() != null ? realmGet$carDestinationJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agencyJson:");
        stringBuilder.append(realmGet$agencyJson() != null ? realmGet$agencyJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lossAssessmentJson:");
        stringBuilder.append(realmGet$lossAssessmentJson() != null ? realmGet$lossAssessmentJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processTypeJson:");
        stringBuilder.append(realmGet$processTypeJson() != null ? realmGet$processTypeJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productJson:");
        stringBuilder.append(realmGet$productJson() != null ? realmGet$productJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionsJson:");
        stringBuilder.append(realmGet$optionsJson() != null ? realmGet$optionsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadsJson:");
        stringBuilder.append(realmGet$uploadsJson() != null ? realmGet$uploadsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localIsNotifyLackOfPhoto:");
        stringBuilder.append(realmGet$localIsNotifyLackOfPhoto());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notices:");
        stringBuilder.append(realmGet$notices() != null ? realmGet$notices() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urgeCount:");
        stringBuilder.append(realmGet$urgeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineChargesJson:");
        stringBuilder.append(realmGet$offlineChargesJson() != null ? realmGet$offlineChargesJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetsDeletable:");
        stringBuilder.append(realmGet$assetsDeletable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aggregateType:");
        stringBuilder.append(realmGet$aggregateType() != null ? realmGet$aggregateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carframeNumber:");
        stringBuilder.append(realmGet$carframeNumber() != null ? realmGet$carframeNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restKeyPointCount:");
        stringBuilder.append(realmGet$restKeyPointCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noticeCaseLocation:");
        stringBuilder.append(realmGet$noticeCaseLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noticeDestinationLocation:");
        stringBuilder.append(realmGet$noticeDestinationLocation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickCarName:");
        stringBuilder.append(realmGet$pickCarName() != null ? realmGet$pickCarName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pickCarCellphone:");
        stringBuilder.append(realmGet$pickCarCellphone() != null ? realmGet$pickCarCellphone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repairName:");
        stringBuilder.append(realmGet$repairName() != null ? realmGet$repairName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDt:");
        stringBuilder.append(realmGet$createdDt() != null ? realmGet$createdDt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineAppHasAccepted:");
        stringBuilder.append(realmGet$offlineAppHasAccepted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forbiddenSids:");
        stringBuilder.append(realmGet$forbiddenSids() != null ? realmGet$forbiddenSids() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageCopyRight:");
        stringBuilder.append(realmGet$imageCopyRight() != null ? realmGet$imageCopyRight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageBatteryInfo:");
        stringBuilder.append(realmGet$storageBatteryInfo() != null ? realmGet$storageBatteryInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNeedGarage:");
        stringBuilder.append(realmGet$isNeedGarage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{garageTips:");
        stringBuilder.append(realmGet$garageTips() != null ? realmGet$garageTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{garageDestinationTips:");
        stringBuilder.append(realmGet$garageDestinationTips() != null ? realmGet$garageDestinationTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{garageCompleteTips:");
        stringBuilder.append(realmGet$garageCompleteTips() != null ? realmGet$garageCompleteTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorialUrlType:");
        stringBuilder.append(realmGet$tutorialUrlType() != null ? realmGet$tutorialUrlType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tutorialUrl:");
        stringBuilder.append(realmGet$tutorialUrl() != null ? realmGet$tutorialUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoWaterMarkPosition:");
        stringBuilder.append(realmGet$photoWaterMarkPosition() != null ? realmGet$photoWaterMarkPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needWatermark:");
        stringBuilder.append(realmGet$needWatermark());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceAgencyId:");
        stringBuilder.append(realmGet$sourceAgencyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasReturnRescueFailure:");
        stringBuilder.append(realmGet$hasReturnRescueFailure());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasReturnFallEmptyFailure:");
        stringBuilder.append(realmGet$hasReturnFallEmptyFailure());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPriceSpreadUnPaid:");
        stringBuilder.append(realmGet$isPriceSpreadUnPaid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSpreadList:");
        // Third and last list property. It is printed as a count with no null guard, like the
        // other two lists.
        stringBuilder.append("RealmList<TaskPriceSpreadBean>[").append(realmGet$priceSpreadList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverPhone:");
        stringBuilder.append(realmGet$driverPhone() != null ? realmGet$driverPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the native column key for every persisted TaskInfo property. Accessors use these keys
     * to read and write cells. There are exactly 88 key fields, one per column, and the first
     * constructor and copyColumnInfo each handle all of them.
     */
    static final class TaskInfoColumnInfo extends ColumnInfo {
        long manualTrailerKmColKey;
        long reqNoColKey;
        long requestIdColKey;
        long requestTimeOutColKey;
        long sourceAgencyColKey;
        long serviceTypeColKey;
        long modifyServiceJsonColKey;
        long requestSourceColKey;
        long serviceTypesColKey;
        long commentsRealmListColKey;
        long commentColKey;
        long userNameColKey;
        long localUserNameColKey;
        long createOrderTimeColKey;
        long taskStatusColKey;
        long callPhoneStateColKey;

        long startTimeColKey;
        long endTimeColKey;
        long orderOverplusTimeColKey;
        long isDeviateColKey;
        long geoForceRadiusColKey;
        long trailerStartTimeColKey;
        long trailerStopTimeColKey;
        long imgIsUploadColKey;

        long totalImgColKey;
        long countImgColKey;
        long totalVideoColKey;
        long restVideoCountColKey;
        long rescueIsSuccessColKey;
        long canGenNewRequestColKey;
        long assignedColKey;
        long inOrderColKey;

        long statusColKey;
        long viStatusColKey;
        long salvationTypeColKey;
        long isAgencyCreatedColKey;
        long isNeedFeeDetailColKey;
        long appointmentTimeColKey;
        long paymentWayColKey;
        long remarkColKey;
        long modifiableColKey;
        long promptJsonColKey;
        long salvationFeeTypeColKey;
        long carOwnerJsonColKey;
        long cardJsonColKey;
        long carInfoJsonColKey;
        long carLocationJsonColKey;
        long carDestinationJsonColKey;

        long agencyJsonColKey;
        long lossAssessmentJsonColKey;
        long processTypeJsonColKey;
        long productJsonColKey;
        long optionsJsonColKey;
        long uploadsJsonColKey;
        long localIsNotifyLackOfPhotoColKey;
        long noticesColKey;

        long urgeCountColKey;
        long offlineChargesJsonColKey;
        long assetsDeletableColKey;
        long distanceColKey;
        long aggregateTypeColKey;
        long reasonColKey;
        long carframeNumberColKey;
        long restKeyPointCountColKey;

        long noticeCaseLocationColKey;
        long noticeDestinationLocationColKey;
        long pickCarNameColKey;
        long pickCarCellphoneColKey;
        long repairNameColKey;
        long createdDtColKey;
        long offlineAppHasAcceptedColKey;
        long forbiddenSidsColKey;

        long imageCopyRightColKey;
        long storageBatteryInfoColKey;
        long isNeedGarageColKey;
        long garageTipsColKey;
        long garageDestinationTipsColKey;
        long garageCompleteTipsColKey;
        long tutorialUrlTypeColKey;
        long tutorialUrlColKey;
        long photoWaterMarkPositionColKey;
        long needWatermarkColKey;
        long sourceAgencyIdColKey;
        long hasReturnRescueFailureColKey;
        long hasReturnFallEmptyFailureColKey;
        long isPriceSpreadUnPaidColKey;
        long priceSpreadListColKey;
        long driverPhoneColKey;

        TaskInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 88 equals the number of ColKey fields declared above. Adding or removing a persisted
            // property means changing this number, adding the field, adding its addColumnDetails
            // call below, and adding its line in copyColumnInfo.
            super(88);
            // Looks up the schema by the same class name that TableName.className exposes. If the
            // two strings diverge, this lookup no longer finds the TaskInfo schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TaskInfo");
            // Each call passes the Java property name and then the column name stored in the file.
            // The two are identical for every property here, so no property is persisted under a
            // different name. The returned key is what the accessors later use for that column.
            this.manualTrailerKmColKey = addColumnDetails("manualTrailerKm", "manualTrailerKm", objectSchemaInfo);
            this.reqNoColKey = addColumnDetails("reqNo", "reqNo", objectSchemaInfo);
            this.requestIdColKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
            this.requestTimeOutColKey = addColumnDetails("requestTimeOut", "requestTimeOut", objectSchemaInfo);
            this.sourceAgencyColKey = addColumnDetails("sourceAgency", "sourceAgency", objectSchemaInfo);
            this.serviceTypeColKey = addColumnDetails("serviceType", "serviceType", objectSchemaInfo);
            this.modifyServiceJsonColKey = addColumnDetails("modifyServiceJson", "modifyServiceJson", objectSchemaInfo);
            this.requestSourceColKey = addColumnDetails("requestSource", "requestSource", objectSchemaInfo);
            this.serviceTypesColKey = addColumnDetails("serviceTypes", "serviceTypes", objectSchemaInfo);
            this.commentsRealmListColKey = addColumnDetails("commentsRealmList", "commentsRealmList", objectSchemaInfo);
            this.commentColKey = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.userNameColKey = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.localUserNameColKey = addColumnDetails("localUserName", "localUserName", objectSchemaInfo);
            this.createOrderTimeColKey = addColumnDetails("createOrderTime", "createOrderTime", objectSchemaInfo);
            this.taskStatusColKey = addColumnDetails("taskStatus", "taskStatus", objectSchemaInfo);
            this.callPhoneStateColKey = addColumnDetails("callPhoneState", "callPhoneState", objectSchemaInfo);

            // The blank-line groupings in this constructor are layout only. Every property from
            // manualTrailerKm through driverPhone is registered in one straight sequence against
            // the same objectSchemaInfo.
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.orderOverplusTimeColKey = addColumnDetails("orderOverplusTime", "orderOverplusTime", objectSchemaInfo);
            this.isDeviateColKey = addColumnDetails("isDeviate", "isDeviate", objectSchemaInfo);
            this.geoForceRadiusColKey = addColumnDetails("geoForceRadius", "geoForceRadius", objectSchemaInfo);
            this.trailerStartTimeColKey = addColumnDetails("trailerStartTime", "trailerStartTime", objectSchemaInfo);
            this.trailerStopTimeColKey = addColumnDetails("trailerStopTime", "trailerStopTime", objectSchemaInfo);
            this.imgIsUploadColKey = addColumnDetails("imgIsUpload", "imgIsUpload", objectSchemaInfo);

            this.totalImgColKey = addColumnDetails("totalImg", "totalImg", objectSchemaInfo);
            this.countImgColKey = addColumnDetails("countImg", "countImg", objectSchemaInfo);
            this.totalVideoColKey = addColumnDetails("totalVideo", "totalVideo", objectSchemaInfo);
            this.restVideoCountColKey = addColumnDetails("restVideoCount", "restVideoCount", objectSchemaInfo);
            this.rescueIsSuccessColKey = addColumnDetails("rescueIsSuccess", "rescueIsSuccess", objectSchemaInfo);
            this.canGenNewRequestColKey = addColumnDetails("canGenNewRequest", "canGenNewRequest", objectSchemaInfo);
            this.assignedColKey = addColumnDetails("assigned", "assigned", objectSchemaInfo);
            this.inOrderColKey = addColumnDetails("inOrder", "inOrder", objectSchemaInfo);

            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.viStatusColKey = addColumnDetails("viStatus", "viStatus", objectSchemaInfo);
            this.salvationTypeColKey = addColumnDetails("salvationType", "salvationType", objectSchemaInfo);
            this.isAgencyCreatedColKey = addColumnDetails("isAgencyCreated", "isAgencyCreated", objectSchemaInfo);
            this.isNeedFeeDetailColKey = addColumnDetails("isNeedFeeDetail", "isNeedFeeDetail", objectSchemaInfo);
            this.appointmentTimeColKey = addColumnDetails("appointmentTime", "appointmentTime", objectSchemaInfo);
            this.paymentWayColKey = addColumnDetails("paymentWay", "paymentWay", objectSchemaInfo);
            this.remarkColKey = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.modifiableColKey = addColumnDetails("modifiable", "modifiable", objectSchemaInfo);

            this.promptJsonColKey = addColumnDetails("promptJson", "promptJson", objectSchemaInfo);
            this.salvationFeeTypeColKey = addColumnDetails("salvationFeeType", "salvationFeeType", objectSchemaInfo);
            this.carOwnerJsonColKey = addColumnDetails("carOwnerJson", "carOwnerJson", objectSchemaInfo);
            this.cardJsonColKey = addColumnDetails("cardJson", "cardJson", objectSchemaInfo);
            this.carInfoJsonColKey = addColumnDetails("carInfoJson", "carInfoJson", objectSchemaInfo);
            this.carLocationJsonColKey = addColumnDetails("carLocationJson", "carLocationJson", objectSchemaInfo);
            this.carDestinationJsonColKey = addColumnDetails("carDestinationJson", "carDestinationJson", objectSchemaInfo);
            this.agencyJsonColKey = addColumnDetails("agencyJson", "agencyJson", objectSchemaInfo);

            this.lossAssessmentJsonColKey = addColumnDetails("lossAssessmentJson", "lossAssessmentJson", objectSchemaInfo);
            this.processTypeJsonColKey = addColumnDetails("processTypeJson", "processTypeJson", objectSchemaInfo);
            this.productJsonColKey = addColumnDetails("productJson", "productJson", objectSchemaInfo);
            this.optionsJsonColKey = addColumnDetails("optionsJson", "optionsJson", objectSchemaInfo);
            this.uploadsJsonColKey = addColumnDetails("uploadsJson", "uploadsJson", objectSchemaInfo);
            this.localIsNotifyLackOfPhotoColKey = addColumnDetails("localIsNotifyLackOfPhoto", "localIsNotifyLackOfPhoto", objectSchemaInfo);
            this.noticesColKey = addColumnDetails("notices", "notices", objectSchemaInfo);
            this.urgeCountColKey = addColumnDetails("urgeCount", "urgeCount", objectSchemaInfo);

            this.offlineChargesJsonColKey = addColumnDetails("offlineChargesJson", "offlineChargesJson", objectSchemaInfo);
            this.assetsDeletableColKey = addColumnDetails("assetsDeletable", "assetsDeletable", objectSchemaInfo);
            this.distanceColKey = addColumnDetails("distance", "distance", objectSchemaInfo);
            this.aggregateTypeColKey = addColumnDetails("aggregateType", "aggregateType", objectSchemaInfo);
            this.reasonColKey = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.carframeNumberColKey = addColumnDetails("carframeNumber", "carframeNumber", objectSchemaInfo);
            this.restKeyPointCountColKey = addColumnDetails("restKeyPointCount", "restKeyPointCount", objectSchemaInfo);

            this.noticeCaseLocationColKey = addColumnDetails("noticeCaseLocation", "noticeCaseLocation", objectSchemaInfo);
            this.noticeDestinationLocationColKey = addColumnDetails("noticeDestinationLocation", "noticeDestinationLocation", objectSchemaInfo);
            this.pickCarNameColKey = addColumnDetails("pickCarName", "pickCarName", objectSchemaInfo);
            this.pickCarCellphoneColKey = addColumnDetails("pickCarCellphone", "pickCarCellphone", objectSchemaInfo);
            this.repairNameColKey = addColumnDetails("repairName", "repairName", objectSchemaInfo);
            this.createdDtColKey = addColumnDetails("createdDt", "createdDt", objectSchemaInfo);
            this.offlineAppHasAcceptedColKey = addColumnDetails("offlineAppHasAccepted", "offlineAppHasAccepted", objectSchemaInfo);
            this.forbiddenSidsColKey = addColumnDetails("forbiddenSids", "forbiddenSids", objectSchemaInfo);

            this.imageCopyRightColKey = addColumnDetails("imageCopyRight", "imageCopyRight", objectSchemaInfo);
            this.storageBatteryInfoColKey = addColumnDetails("storageBatteryInfo", "storageBatteryInfo", objectSchemaInfo);
            this.isNeedGarageColKey = addColumnDetails("isNeedGarage", "isNeedGarage", objectSchemaInfo);
            this.garageTipsColKey = addColumnDetails("garageTips", "garageTips", objectSchemaInfo);
            this.garageDestinationTipsColKey = addColumnDetails("garageDestinationTips", "garageDestinationTips", objectSchemaInfo);
            this.garageCompleteTipsColKey = addColumnDetails("garageCompleteTips", "garageCompleteTips", objectSchemaInfo);
            this.tutorialUrlTypeColKey = addColumnDetails("tutorialUrlType", "tutorialUrlType", objectSchemaInfo);
            this.tutorialUrlColKey = addColumnDetails("tutorialUrl", "tutorialUrl", objectSchemaInfo);

            this.photoWaterMarkPositionColKey = addColumnDetails("photoWaterMarkPosition", "photoWaterMarkPosition", objectSchemaInfo);
            this.needWatermarkColKey = addColumnDetails("needWatermark", "needWatermark", objectSchemaInfo);
            this.sourceAgencyIdColKey = addColumnDetails("sourceAgencyId", "sourceAgencyId", objectSchemaInfo);
            this.hasReturnRescueFailureColKey = addColumnDetails("hasReturnRescueFailure", "hasReturnRescueFailure", objectSchemaInfo);
            this.hasReturnFallEmptyFailureColKey = addColumnDetails("hasReturnFallEmptyFailure", "hasReturnFallEmptyFailure", objectSchemaInfo);
            this.isPriceSpreadUnPaidColKey = addColumnDetails("isPriceSpreadUnPaid", "isPriceSpreadUnPaid", objectSchemaInfo);
            this.priceSpreadListColKey = addColumnDetails("priceSpreadList", "priceSpreadList", objectSchemaInfo);
            this.driverPhoneColKey = addColumnDetails("driverPhone", "driverPhone", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(). The base class copies its own state from src, and then
         * copyColumnInfo copies the 88 keys into this new instance. Without that second step every
         * key field would keep its default value.
         */
        TaskInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copyColumnInfo(src, this);
        }

        /**
         * Returns a new TaskInfoColumnInfo holding the same keys as this one. The mutable flag is
         * passed to the base class unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TaskInfoColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from rawSrc into rawDst. Every key field must appear here. A key
         * left out keeps whatever value rawDst already had, so after a copy it could point at a
         * different column than in rawSrc.
         */
        @Override
        protected final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must actually be TaskInfoColumnInfo instances. Any other ColumnInfo
            // subclass makes these casts throw ClassCastException before any key is copied.
            final TaskInfoColumnInfo src = (TaskInfoColumnInfo) rawSrc;
            final TaskInfoColumnInfo dst = (TaskInfoColumnInfo) rawDst;
            dst.manualTrailerKmColKey = src.manualTrailerKmColKey;
            dst.reqNoColKey = src.reqNoColKey;
            dst.requestIdColKey = src.requestIdColKey;
            dst.requestTimeOutColKey = src.requestTimeOutColKey;

            // The groups of four below are layout only. Each line copies one key, and the set
            // matches the 88 fields declared at the top of this class.
            dst.sourceAgencyColKey = src.sourceAgencyColKey;
            dst.serviceTypeColKey = src.serviceTypeColKey;
            dst.modifyServiceJsonColKey = src.modifyServiceJsonColKey;
            dst.requestSourceColKey = src.requestSourceColKey;

            dst.serviceTypesColKey = src.serviceTypesColKey;
            dst.commentsRealmListColKey = src.commentsRealmListColKey;
            dst.commentColKey = src.commentColKey;
            dst.userNameColKey = src.userNameColKey;

            dst.localUserNameColKey = src.localUserNameColKey;
            dst.createOrderTimeColKey = src.createOrderTimeColKey;
            dst.taskStatusColKey = src.taskStatusColKey;
            dst.callPhoneStateColKey = src.callPhoneStateColKey;

            dst.startTimeColKey = src.startTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.orderOverplusTimeColKey = src.orderOverplusTimeColKey;
            dst.isDeviateColKey = src.isDeviateColKey;

            dst.geoForceRadiusColKey = src.geoForceRadiusColKey;
            dst.trailerStartTimeColKey = src.trailerStartTimeColKey;
            dst.trailerStopTimeColKey = src.trailerStopTimeColKey;
            dst.imgIsUploadColKey = src.imgIsUploadColKey;

            dst.totalImgColKey = src.totalImgColKey;
            dst.countImgColKey = src.countImgColKey;
            dst.totalVideoColKey = src.totalVideoColKey;
            dst.restVideoCountColKey = src.restVideoCountColKey;

            dst.rescueIsSuccessColKey = src.rescueIsSuccessColKey;
            dst.canGenNewRequestColKey = src.canGenNewRequestColKey;
            dst.assignedColKey = src.assignedColKey;
            dst.inOrderColKey = src.inOrderColKey;

            dst.statusColKey = src.statusColKey;
            dst.viStatusColKey = src.viStatusColKey;
            dst.salvationTypeColKey = src.salvationTypeColKey;
            dst.isAgencyCreatedColKey = src.isAgencyCreatedColKey;

            dst.isNeedFeeDetailColKey = src.isNeedFeeDetailColKey;
            dst.appointmentTimeColKey = src.appointmentTimeColKey;
            dst.paymentWayColKey = src.paymentWayColKey;
            dst.remarkColKey = src.remarkColKey;

            dst.modifiableColKey = src.modifiableColKey;
            dst.promptJsonColKey = src.promptJsonColKey;
            dst.salvationFeeTypeColKey = src.salvationFeeTypeColKey;
            dst.carOwnerJsonColKey = src.carOwnerJsonColKey;

            dst.cardJsonColKey = src.cardJsonColKey;
            dst.carInfoJsonColKey = src.carInfoJsonColKey;
            dst.carLocationJsonColKey = src.carLocationJsonColKey;
            dst.carDestinationJsonColKey = src.carDestinationJsonColKey;

            dst.agencyJsonColKey = src.agencyJsonColKey;
            dst.lossAssessmentJsonColKey = src.lossAssessmentJsonColKey;
            dst.processTypeJsonColKey = src.processTypeJsonColKey;
            dst.productJsonColKey = src.productJsonColKey;

            dst.optionsJsonColKey = src.optionsJsonColKey;
            dst.uploadsJsonColKey = src.uploadsJsonColKey;
            dst.localIsNotifyLackOfPhotoColKey = src.localIsNotifyLackOfPhotoColKey;
            dst.noticesColKey = src.noticesColKey;

            dst.urgeCountColKey = src.urgeCountColKey;
            dst.offlineChargesJsonColKey = src.offlineChargesJsonColKey;
            dst.assetsDeletableColKey = src.assetsDeletableColKey;
            dst.distanceColKey = src.distanceColKey;

            dst.aggregateTypeColKey = src.aggregateTypeColKey;
            dst.reasonColKey = src.reasonColKey;
            dst.carframeNumberColKey = src.carframeNumberColKey;
            dst.restKeyPointCountColKey = src.restKeyPointCountColKey;

            dst.noticeCaseLocationColKey = src.noticeCaseLocationColKey;
            dst.noticeDestinationLocationColKey = src.noticeDestinationLocationColKey;
            dst.pickCarNameColKey = src.pickCarNameColKey;
            dst.pickCarCellphoneColKey = src.pickCarCellphoneColKey;

            dst.repairNameColKey = src.repairNameColKey;
            dst.createdDtColKey = src.createdDtColKey;
            dst.offlineAppHasAcceptedColKey = src.offlineAppHasAcceptedColKey;
            dst.forbiddenSidsColKey = src.forbiddenSidsColKey;

            dst.imageCopyRightColKey = src.imageCopyRightColKey;
            dst.storageBatteryInfoColKey = src.storageBatteryInfoColKey;
            dst.isNeedGarageColKey = src.isNeedGarageColKey;
            dst.garageTipsColKey = src.garageTipsColKey;

            dst.garageDestinationTipsColKey = src.garageDestinationTipsColKey;
            dst.garageCompleteTipsColKey = src.garageCompleteTipsColKey;
            dst.tutorialUrlTypeColKey = src.tutorialUrlTypeColKey;
            dst.tutorialUrlColKey = src.tutorialUrlColKey;

            dst.photoWaterMarkPositionColKey = src.photoWaterMarkPositionColKey;
            dst.needWatermarkColKey = src.needWatermarkColKey;
            dst.sourceAgencyIdColKey = src.sourceAgencyIdColKey;
            dst.hasReturnRescueFailureColKey = src.hasReturnRescueFailureColKey;

            dst.hasReturnFallEmptyFailureColKey = src.hasReturnFallEmptyFailureColKey;
            dst.isPriceSpreadUnPaidColKey = src.isPriceSpreadUnPaidColKey;
            dst.priceSpreadListColKey = src.priceSpreadListColKey;
            // This is the 88th and last key. It matches the final addColumnDetails call in the
            // first constructor and the final entry in toString.
            dst.driverPhoneColKey = src.driverPhoneColKey;
        }
    }

    /**
     * Exposes the schema name of this model so code outside the proxy can look it up. It must stay
     * equal to the name passed to getObjectSchemaInfo in TaskInfoColumnInfo.
     */
    public static final class TableName {
        public static final String className = "TaskInfo";
    }
}

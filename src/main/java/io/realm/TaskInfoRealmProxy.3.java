package io.realm;

import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.entity.Comments;
import com.obdenex.task.entity.TaskInfo;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Realm proxy for TaskInfo that writes each field to the column whose index columnInfo holds.
 * Every setter dereferences columnInfo and proxyState without a null check, so both must be set
 * before any setter runs.
 */
@SuppressWarnings("all")
public class TaskInfoRealmProxy extends TaskInfo
    implements RealmObjectProxy, TaskInfoRealmInterface {
  private TaskInfoColumnInfo columnInfo;

  private ProxyState<TaskInfo> proxyState;

  /**
   * Replaces the whole comments link list with the elements of value, in value's order. A null
   * value leaves the list with no links.
   */
  @Override
  public void realmSet$commentsRealmList(RealmList<Comments> value) {
    if (proxyState.i()) {
      // Returns without writing when d() is false, or when e() contains this field's name. The
      // literal must match the field name exactly, so renaming the field means changing this
      // string too.
      if (!proxyState.d() || proxyState.e().contains("commentsRealmList")) {
        return;
      }
      // The caller's unmanaged list is never modified. A new RealmList is built and assigned to
      // the parameter, so the caller's list keeps its own items.
      if (value != null && !value.isManaged()) {
        // The cast throws ClassCastException if f() returns anything other than a Realm.
        final Realm realm = (Realm) this.proxyState.f();
        RealmList<Comments> original = value;
        value = new RealmList<>();
        for (Comments item : original) {
          // Null items and items that are already managed are kept as they are. Every other item
          // is replaced by the object that realm.j1 returns for it.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.j1(item));
          }
        }
      }
    }
    // Unlike the scalar setters, the list setters call k() on both paths, including after the i()
    // branch above. It runs before the list is read.
    proxyState.f().k();
    OsList linkList = proxyState.g().getModelList(columnInfo.commentsRealmListColumn);
    // For a null value the count is 0, so neither loop runs.
    int objects = (value == null) ? 0 : value.size();
    // Which branch runs depends only on comparing counts. With 3 existing links and 3 new
    // elements, each slot is written by index with d0. With 3 existing links and 2 new elements,
    // P() is called and then m() runs twice in order. A null value always takes the second branch.
    if (value != null && objects == linkList.g0()) {
      for (int i = 0; i < objects; i++) {
        Comments linkedObject = value.get(i);
        proxyState.c(linkedObject);
        // Each element is cast to RealmObjectProxy before its key is read. An element that is not
        // a proxy throws ClassCastException at this point.
        linkList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    } else {
      linkList.P();
      // For a null value this return comes after P() has run, not before it.
      if (value == null) {
        return;
      }
      // Appends keys in the same order as value. Duplicate elements are appended once per
      // occurrence.
      for (int i = 0; i < objects; i++) {
        Comments linkedObject = value.get(i);
        proxyState.c(linkedObject);
        linkList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    }
  }

  /**
   * Scalar setters follow one of two paths. When i() is true, they return unless d() is true and
   * then write through the row's table by object key, passing true as the last argument. Otherwise
   * they call k() first and then the Row setter. Both paths must target the same column and value
   * type.
   */
  @Override
  public void realmSet$countImg(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // The int is widened to long for the integer column, so every int value fits.
      row.getTable().u0(columnInfo.countImgColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.countImgColumn, value);
    }
  }

  @Override
  public void realmSet$createOrderTime(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.createOrderTimeColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.createOrderTimeColumn, value);
    }
  }

  /**
   * String setters keep null and non-null apart. A null value goes to v0 or setNull and is stored
   * as null, not as an empty string.
   */
  @Override
  public void realmSet$createdDt(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // Null is checked before the value is passed on, so the string writers never receive null.
      if (value == null) {
        row.getTable().v0(columnInfo.createdDtColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.createdDtColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.createdDtColumn);
      } else {
        proxyState.g().setString(columnInfo.createdDtColumn, value);
      }
    }
  }

  /**
   * distance is a boxed Double, so null is allowed and stored as a null cell.
   */
  @Override
  public void realmSet$distance(Double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.distanceColumn, row.getObjectKey(), true);
      } else {
        // Unboxing to double happens only on the non-null branch, so a null value never throws
        // NullPointerException here.
        row.getTable().p0(columnInfo.distanceColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.distanceColumn);
      } else {
        proxyState.g().setDouble(columnInfo.distanceColumn, value);
      }
    }
  }

  @Override
  public void realmSet$driverPhone(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.driverPhoneColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.driverPhoneColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.driverPhoneColumn);
      } else {
        proxyState.g().setString(columnInfo.driverPhoneColumn, value);
      }
    }
  }

  @Override
  public void realmSet$endTime(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.endTimeColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.endTimeColumn, value);
    }
  }

  @Override
  public void realmSet$forbiddenSids(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.forbiddenSidsColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.forbiddenSidsColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.forbiddenSidsColumn);
      } else {
        proxyState.g().setString(columnInfo.forbiddenSidsColumn, value);
      }
    }
  }

  @Override
  public void realmSet$garageCompleteTips(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.garageCompleteTipsColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.garageCompleteTipsColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.garageCompleteTipsColumn);
      } else {
        proxyState.g().setString(columnInfo.garageCompleteTipsColumn, value);
      }
    }
  }

  @Override
  public void realmSet$garageDestinationTips(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.garageDestinationTipsColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.garageDestinationTipsColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.garageDestinationTipsColumn);
      } else {
        proxyState.g().setString(columnInfo.garageDestinationTipsColumn, value);
      }
    }
  }

  @Override
  public void realmSet$garageTips(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.garageTipsColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.garageTipsColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.garageTipsColumn);
      } else {
        proxyState.g().setString(columnInfo.garageTipsColumn, value);
      }
    }
  }

  /**
   * geoForceRadius is a primitive double, so there is no null branch and the column can never be
   * set to null from here.
   */
  @Override
  public void realmSet$geoForceRadius(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().p0(columnInfo.geoForceRadiusColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setDouble(columnInfo.geoForceRadiusColumn, value);
    }
  }

  /**
   * Boolean setters have no null case. The value is written as given through m0 or setBoolean.
   */
  @Override
  public void realmSet$hasReturnFallEmptyFailure(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.hasReturnFallEmptyFailureColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.hasReturnFallEmptyFailureColumn, value);
    }
  }

  @Override
  public void realmSet$hasReturnRescueFailure(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.hasReturnRescueFailureColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.hasReturnRescueFailureColumn, value);
    }
  }

  @Override
  public void realmSet$imageCopyRight(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.imageCopyRightColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.imageCopyRightColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.imageCopyRightColumn);
      } else {
        proxyState.g().setString(columnInfo.imageCopyRightColumn, value);
      }
    }
  }

  @Override
  public void realmSet$imgIsUpload(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.imgIsUploadColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.imgIsUploadColumn, value);
    }
  }

  @Override
  public void realmSet$inOrder(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.inOrderColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.inOrderColumn, value);
    }
  }

  @Override
  public void realmSet$isAgencyCreated(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isAgencyCreatedColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isAgencyCreatedColumn, value);
    }
  }

  /**
   * isDeviate is an int stored in an integer column through the long writers, like countImg. Any
   * int value is accepted unchanged.
   */
  @Override
  public void realmSet$isDeviate(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.isDeviateColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.isDeviateColumn, value);
    }
  }

  @Override
  public void realmSet$isNeedFeeDetail(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isNeedFeeDetailColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isNeedFeeDetailColumn, value);
    }
  }

  @Override
  public void realmSet$isNeedGarage(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isNeedGarageColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isNeedGarageColumn, value);
    }
  }

  @Override
  public void realmSet$isPriceSpreadUnPaid(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.isPriceSpreadUnPaidColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.isPriceSpreadUnPaidColumn, value);
    }
  }

  @Override
  public void realmSet$localIsNotifyLackOfPhoto(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.localIsNotifyLackOfPhotoColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.localIsNotifyLackOfPhotoColumn, value);
    }
  }

  @Override
  public void realmSet$localUserName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.localUserNameColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.localUserNameColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.localUserNameColumn);
      } else {
        proxyState.g().setString(columnInfo.localUserNameColumn, value);
      }
    }
  }

  @Override
  public void realmSet$lossAssessmentJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.lossAssessmentJsonColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.lossAssessmentJsonColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.lossAssessmentJsonColumn);
      } else {
        proxyState.g().setString(columnInfo.lossAssessmentJsonColumn, value);
      }
    }
  }

  @Override
  public void realmSet$manualTrailerKm(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.manualTrailerKmColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.manualTrailerKmColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.manualTrailerKmColumn);
      } else {
        proxyState.g().setString(columnInfo.manualTrailerKmColumn, value);
      }
    }
  }

  @Override
  public void realmSet$modifiable(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.modifiableColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.modifiableColumn, value);
    }
  }

  @Override
  public void realmSet$modifyServiceJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.modifyServiceJsonColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.modifyServiceJsonColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.modifyServiceJsonColumn);
      } else {
        proxyState.g().setString(columnInfo.modifyServiceJsonColumn, value);
      }
    }
  }

  @Override
  public void realmSet$needWatermark(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.needWatermarkColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.needWatermarkColumn, value);
    }
  }

  @Override
  public void realmSet$noticeCaseLocation(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.noticeCaseLocationColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.noticeCaseLocationColumn, value);
    }
  }

  @Override
  public void realmSet$noticeDestinationLocation(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.noticeDestinationLocationColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.noticeDestinationLocationColumn, value);
    }
  }

  @Override
  public void realmSet$notices(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.noticesColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.noticesColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.noticesColumn);
      } else {
        proxyState.g().setString(columnInfo.noticesColumn, value);
      }
    }
  }

  @Override
  public void realmSet$offlineAppHasAccepted(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().m0(columnInfo.offlineAppHasAcceptedColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setBoolean(columnInfo.offlineAppHasAcceptedColumn, value);
    }
  }

  @Override
  public void realmSet$offlineChargesJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.offlineChargesJsonColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.offlineChargesJsonColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.offlineChargesJsonColumn);
      } else {
        proxyState.g().setString(columnInfo.offlineChargesJsonColumn, value);
      }
    }
  }

  @Override
  public void realmSet$optionsJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.optionsJsonColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.optionsJsonColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.optionsJsonColumn);
      } else {
        proxyState.g().setString(columnInfo.optionsJsonColumn, value);
      }
    }
  }

  /**
   * The long value is passed through without conversion. Negative values and Long.MIN_VALUE
   * through Long.MAX_VALUE are stored as given.
   */
  @Override
  public void realmSet$orderOverplusTime(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.getTable().u0(columnInfo.orderOverplusTimeColumn, row.getObjectKey(), value, true);
    } else {
      proxyState.f().k();
      proxyState.g().setLong(columnInfo.orderOverplusTimeColumn, value);
    }
  }

  @Override
  public void realmSet$paymentWay(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.paymentWayColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.paymentWayColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.paymentWayColumn);
      } else {
        proxyState.g().setString(columnInfo.paymentWayColumn, value);
      }
    }
  }

  @Override
  public void realmSet$photoWaterMarkPosition(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.photoWaterMarkPositionColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.photoWaterMarkPositionColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.photoWaterMarkPositionColumn);
      } else {
        proxyState.g().setString(columnInfo.photoWaterMarkPositionColumn, value);
      }
    }
  }

  @Override
  public void realmSet$pickCarCellphone(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.pickCarCellphoneColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.pickCarCellphoneColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.pickCarCellphoneColumn);
      } else {
        proxyState.g().setString(columnInfo.pickCarCellphoneColumn, value);
      }
    }
  }

  @Override
  public void realmSet$pickCarName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.pickCarNameColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.pickCarNameColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.pickCarNameColumn);
      } else {
        proxyState.g().setString(columnInfo.pickCarNameColumn, value);
      }
    }
  }

  /**
   * Same steps as realmSet$commentsRealmList, applied to priceSpreadList. The name checked against
   * e() is the literal "priceSpreadList".
   */
  @Override
  public void realmSet$priceSpreadList(RealmList<TaskPriceSpreadBean> value) {
    if (proxyState.i()) {
      // This literal must stay equal to the field name, or the e() check never matches.
      if (!proxyState.d() || proxyState.e().contains("priceSpreadList")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.f();
        RealmList<TaskPriceSpreadBean> original = value;
        value = new RealmList<>();
        for (TaskPriceSpreadBean item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.j1(item));
          }
        }
      }
    }
    proxyState.f().k();
    OsList linkList = proxyState.g().getModelList(columnInfo.priceSpreadListColumn);
    int objects = (value == null) ? 0 : value.size();
    if (value != null && objects == linkList.g0()) {
      for (int i = 0; i < objects; i++) {
        TaskPriceSpreadBean linkedObject = value.get(i);
        proxyState.c(linkedObject);
        linkList.d0(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    } else {
      linkList.P();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        TaskPriceSpreadBean linkedObject = value.get(i);
        proxyState.c(linkedObject);
        linkList.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().getObjectKey());
      }
    }
  }

  @Override
  public void realmSet$processTypeJson(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.getTable().v0(columnInfo.processTypeJsonColumn, row.getObjectKey(), true);
      } else {
        row.getTable().y0(columnInfo.processTypeJsonColumn, row.getObjectKey(), value, true);
      }
    } else {
      proxyState.f().k();
      if (value == null) {
        proxyState.g().setNull(columnInfo.processTypeJsonColumn);
      } else {
        proxyState.g().setString(columnInfo.processTypeJsonColumn, value);
      }
    }
  }
}

/*
 * Performs the merge behind TaskUtils.createUpdateObservable. On subscription it loads the
 * unfinished local task for requestDTO.requestId, copies server fields from requestDTO into a DTO
 * of that task, and records what changed (location, destination, wheel count, environment, service
 * type name) in an UpdateLocalTaskInfoDTO. The merged DTO is saved through
 * TaskUtils.saveAndNotify, which also completes the subscriber. The save happens either directly
 * or, when a new service type arrives, from FlowChangeCallback once ChangeTaskFlowUtils reports.
 * Failures reach the subscriber through onError.
 */
package com.obdenex.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskRescueEnvironment;

import android.util.Pair;

import app.db.TaskInfoDao;
import rx.Observable;
import rx.Subscriber;

class UpdateLocalTaskInfoCall implements Observable.OnSubscribe<UpdateLocalTaskInfoDTO> {
    /**
     * Supplies diffCarLocation, diffDestination and saveAndNotify.
     */
    final TaskUtils taskUtils;
    final Context context;
    final TaskInfoDTO requestDTO;
    /**
     * When true, service data is replaced only as task status allows, and the flow is not rebuilt.
     */
    final boolean checkServiceModeOnly;

    UpdateLocalTaskInfoCall(TaskUtils taskUtils, Context context, TaskInfoDTO requestDTO, boolean checkServiceModeOnly) {
        this.taskUtils = taskUtils;
        this.context = context;
        this.requestDTO = requestDTO;
        this.checkServiceModeOnly = checkServiceModeOnly;
    }

    @Override
    public void call(final Subscriber<? super UpdateLocalTaskInfoDTO> subscriber) {
        TaskInfoDao taskInfoDao = new TaskInfoDao(context);
        try {
            TaskInfo oldTaskInfo = taskInfoDao
                    .findUnfinishedByRequestId(requestDTO.requestId);
            // With no unfinished local task there is nothing to merge, so the subscriber gets
            // onError and never onNext.
            if (oldTaskInfo == null) {
                subscriber.onError(new Throwable("updateLocalTaskInfo old taskinfo is null"));
                return;
            }
            TaskInfoDTO oldTaskInfoDTO = new TaskInfoDTO()
                    .copyRealmObjectToDTO(oldTaskInfo);
            if (oldTaskInfoDTO == null) {
                subscriber.onError(new Throwable("updateLocalTaskInfo old taskinfodto is null"));
                return;
            }
            UpdateLocalTaskInfoDTO taskInfoDTO = new UpdateLocalTaskInfoDTO();
            if (requestDTO.carLocationDTO != null) {
                // Read before the diff, which puts the server's address into the old DTO.
                taskInfoDTO.originalLocation = oldTaskInfoDTO.carLocationDTO != null ? oldTaskInfoDTO.carLocationDTO.address : null;
                taskInfoDTO.isUpdateLocation = taskUtils.diffCarLocation(oldTaskInfoDTO, requestDTO);
            }
            if (requestDTO.carDestinationDTO != null) {
                taskInfoDTO.originalDestination = oldTaskInfoDTO.carDestinationDTO != null ? oldTaskInfoDTO.carDestinationDTO.address : null;
                taskInfoDTO.isUpdateDestination = taskUtils.diffDestination(oldTaskInfoDTO, requestDTO);
                // Wheel count and environment are compared only when the server sends a
                // destination. Both serviceModifyDTOs and the old dragEnvironment must be non-null
                // here.
                if (oldTaskInfoDTO.serviceModifyDTO.attachWheel != requestDTO.serviceModifyDTO.attachWheel) {
                    taskInfoDTO.changeWheelCount = requestDTO.serviceModifyDTO.attachWheel;
                }
                if (!oldTaskInfoDTO.serviceModifyDTO.dragEnvironment.equals(requestDTO.serviceModifyDTO.dragEnvironment)) {
                    taskInfoDTO.changeEnvironment = TaskRescueEnvironment.getEnvironmentName(context, requestDTO.serviceModifyDTO.dragEnvironment);
                }
            }

            // Owner and vehicle details go through ReflectCopyUtils.copyFields into the existing
            // objects instead of replacing them.
            if (requestDTO.carOwnerDTO != null) {
                ReflectCopyUtils.copyFields(requestDTO.carOwnerDTO, oldTaskInfoDTO.carOwnerDTO);
            }
            if (requestDTO.carInfoDTO != null) {
                ReflectCopyUtils.copyFields(requestDTO.carInfoDTO, oldTaskInfoDTO.carInfoDTO);
            }

            // With no local prompt, the server's object is adopted as is; otherwise it goes
            // through copyFields.
            if (oldTaskInfoDTO.promptDTO == null) {
                oldTaskInfoDTO.promptDTO = requestDTO.promptDTO;
            } else {
                ReflectCopyUtils.copyFields(requestDTO.promptDTO, oldTaskInfoDTO.promptDTO);
            }
            // A server appointment time replaces the local one and clears inOrder.
            if (StringUtils2.isNotEmpty(requestDTO.appointmentTime)) {
                oldTaskInfoDTO.appointmentTime = requestDTO.appointmentTime;
                oldTaskInfoDTO.inOrder = false;
            }
            // These fields follow the server unconditionally, null included. The pick-up name and
            // phone below keep their local values unless the server sends non-empty ones.
            oldTaskInfoDTO.repairName = requestDTO.repairName;
            oldTaskInfoDTO.notices = requestDTO.notices;
            oldTaskInfoDTO.forbiddenSids = requestDTO.forbiddenSids;
            oldTaskInfoDTO.comments = requestDTO.comments;
            if (!TextUtils.isEmpty(requestDTO.pickCarName)) {
                oldTaskInfoDTO.pickCarName = requestDTO.pickCarName;
            }
            if (!TextUtils.isEmpty(requestDTO.pickCarCellphone)) {
                oldTaskInfoDTO.pickCarCellphone = requestDTO.pickCarCellphone;
            }
            oldTaskInfoDTO.remark = requestDTO.remark;
            oldTaskInfoDTO.calculateDistance = requestDTO.calculateDistance;
            int status = oldTaskInfoDTO.taskStatus;

            // Status 1 takes the new serviceModifyDTO, and status below 2 takes the new
            // serviceTypeDTO. Example: status 2 keeps both local objects.
            if (checkServiceModeOnly) {
                if (status == 1 && requestDTO.serviceModifyDTO != null) {
                    oldTaskInfoDTO.serviceModifyDTO = requestDTO.serviceModifyDTO;
                }
                if (status <= 2) {
                    if (requestDTO.serviceTypeDTO != null && status < 2) {
                        oldTaskInfoDTO.serviceTypeDTO = requestDTO.serviceTypeDTO;
                    }
                }
                taskUtils.saveAndNotify(requestDTO, oldTaskInfoDTO, taskInfoDao, taskInfoDTO, subscriber);
            } else {
                // A type change is reported only when both the names and the ids differ.
                if (oldTaskInfoDTO.serviceTypeDTO != null && requestDTO.serviceTypeDTO != null
                        && !TextUtils.equals(oldTaskInfoDTO.serviceTypeDTO.name, requestDTO.serviceTypeDTO.name)
                        && oldTaskInfoDTO.serviceTypeDTO.id != requestDTO.serviceTypeDTO.id) {
                    taskInfoDTO.originTypeName = oldTaskInfoDTO.serviceTypeDTO.name;
                    taskInfoDTO.changeTypeName = requestDTO.serviceTypeDTO.name;
                }
                if (requestDTO.serviceTypeDTO != null) {
                    // Saving waits for FlowChangeCallback, which runs when the flow change reports
                    // back.
                    ChangeTaskFlowUtils.changeByServiceMode(oldTaskInfoDTO, requestDTO.serviceTypeDTO.id,
                            requestDTO.serviceTypeDTO.name, new FlowChangeCallback(this, oldTaskInfoDTO,
                                    taskInfoDao, taskInfoDTO, subscriber));
                } else {
                    if (requestDTO.serviceModifyDTO != null) {
                        oldTaskInfoDTO.serviceModifyDTO = requestDTO.serviceModifyDTO;
                    }
                    // Without a new service type, the current one is rebuilt from its id, name and
                    // taskFlowJson, so the flow is parsed again from the stored JSON before
                    // saving.
                    ServiceTypeDTO serviceTypeDTO = new ServiceTypeDTO();
                    serviceTypeDTO.id = oldTaskInfoDTO.serviceTypeDTO.id;
                    serviceTypeDTO.name = oldTaskInfoDTO.serviceTypeDTO.name;
                    serviceTypeDTO.taskFlowJson = oldTaskInfoDTO.serviceTypeDTO.taskFlowJson;
                    serviceTypeDTO.jsonToTaskFlowDTO();
                    oldTaskInfoDTO.serviceTypeDTO = serviceTypeDTO;
                    taskUtils.saveAndNotify(requestDTO, oldTaskInfoDTO, taskInfoDao, taskInfoDTO, subscriber);
                }
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Completes the update once ChangeTaskFlowUtils reports, holding everything saveAndNotify
     * needs.
     */
    static class FlowChangeCallback implements ChangeTaskFlowUtils.ResultCallback {
        final UpdateLocalTaskInfoCall outer;
        final TaskInfoDTO oldTaskInfoDTO;
        final TaskInfoDao taskInfoDao;
        final UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO;
        final Subscriber subscriber;

        public FlowChangeCallback(UpdateLocalTaskInfoCall outer, TaskInfoDTO oldTaskInfoDTO, TaskInfoDao taskInfoDao, UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO, Subscriber subscriber) {
            this.outer = outer;
            this.oldTaskInfoDTO = oldTaskInfoDTO;
            this.taskInfoDao = taskInfoDao;
            this.updateLocalTaskInfoDTO = updateLocalTaskInfoDTO;
            this.subscriber = subscriber;
        }

        @Override
        public void onResult(Pair<Boolean, Throwable> result) {
            TaskUtils.writeTaskLog("change task flow.");
            // serviceModifyDTO is applied whether or not the flow change succeeded, but it is
            // saved only on success.
            if (outer.requestDTO.serviceModifyDTO != null) {
                oldTaskInfoDTO.serviceModifyDTO = outer.requestDTO.serviceModifyDTO;
            }
            if (result.first) { //success
                outer.taskUtils.saveAndNotify(outer.requestDTO, oldTaskInfoDTO, taskInfoDao, updateLocalTaskInfoDTO, subscriber);
            } else {
                // A failure without a Throwable still ends the stream, with an
                // IllegalStateException.
                if (result.second != null) {
                    subscriber.onError(result.second);
                } else {
                    subscriber.onError(new IllegalStateException("save taskInfoDto failure"));
                }
            }
        }
    }
}

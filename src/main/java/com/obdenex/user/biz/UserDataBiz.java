/*
 * Fetches user data through the shared service and, for user info, builds the lists of
 * service-type options a task can be changed to. getUserInfo unwraps the response, then runs
 * addOptionGroup over twelve id groups twice: once against the full service type list and once
 * against the user's own types. addOptionGroup stores each non-empty id group under its key
 * through ServiceFlowUtils. For groups that qualify, it appends a header entry followed by the
 * matching types built by buildOptions. Both lists are set on the DTO and on the TaskManager
 * singleton, and the DTO is saved through UserDao before it is emitted.
 */
package com.obdenex.user.biz;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.biz.BaseBiz;
import com.obdenex.task.dto.ModifyOptionDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.YdbInfo;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.rx.RxUtil;

import app.session.TaskManager;
import com.obdenex.user.dao.UserDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class UserDataBiz extends BaseBiz {

    public Observable<UserDTO> getUserInfo(String token) {
        return service.getUserInfo(token).compose(RxUtil.<UserDTO>handleResponse()).map(new Func1<UserDTO, UserDTO>() {
            @Override
            public UserDTO call(UserDTO userDTO) {
                // 全部服务类型的修改选项
                ArrayList<ModifyOptionDTO> options = new ArrayList<>();
                // The call order fixes the order of headers in the result; the workflow groups
                // pass null as their header name.
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.lightServices, "type_lite",
                        "路修");
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.trailerServices, "type_trailer",
                        "拖车");
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.dilemmaServices, "type_dilemma",
                        "困境");
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.accidentServices, "type_accident",
                        "事故救援");
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.surveyServices, "type_survey",
                        "查勘");
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.vbServices, "type_vb",
                        "车管");
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.assistService, "type_assit",
                        "人友援");

                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.workflowLightServices, "flow_type_lite",
                        null);
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.workflowTrailerServices, "flow_type_trailer",
                        null);
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.workflowSurveyServices, "flow_type_survey",
                        null);
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.workflowAssistService, "flow_type_assist",
                        null);
                addOptionGroup(userDTO.serviceTypeDTOList, options, userDTO.workflowViServices, "flow_type_vi",
                        null);

                userDTO.modifyOptions = options;

                // Published to TaskManager before the database write below, so it is set even when
                // that write fails.
                TaskManager.getInstance().setModifyOptions(options);

                // 仅本人服务类型的修改选项
                ArrayList<ModifyOptionDTO> modifyForMeOptions = new ArrayList<>();
                // The second pass repeats every group against servicesForMeOnly, so
                // ServiceFlowUtils is written again under the same keys.
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.lightServices, "type_lite",
                        "路修");
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.trailerServices, "type_trailer",
                        "拖车");
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.dilemmaServices, "type_dilemma",
                        "困境");
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.accidentServices, "type_accident",
                        "事故救援");
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.surveyServices, "type_survey",
                        "查勘");
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.vbServices, "type_vb",
                        "车管");
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.assistService, "type_assit",
                        "人友援");
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.workflowLightServices, "flow_type_lite",
                        null);
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.workflowTrailerServices, "flow_type_trailer",
                        null);
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.workflowSurveyServices, "flow_type_survey",
                        null);
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.workflowAssistService, "flow_type_assist",
                        null);
                addOptionGroup(userDTO.servicesForMeOnly, modifyForMeOptions, userDTO.workflowViServices, "flow_type_vi",
                        null);

                userDTO.modifyForMeOptions = modifyForMeOptions;

                TaskManager.getInstance().setModifyForMeOptions(modifyForMeOptions);

                // Persistence errors are printed and swallowed, so a failed write does not reach
                // the subscriber as an error and the DTO is still returned.
                try {
                    UserDao dao = new UserDao(null);
                    dao.update(userDTO.convertToRealmObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return userDTO;
            }
        });
    }

    /**
     * Sorting changes the caller's array in place, so the DTO's id arrays are left in ascending
     * order. Options follow that order, and each id takes the first type with the same id.
     * Unmatched ids are dropped, and a repeated id gives a repeated option. Example: ids {7, 3}
     * with types 3 and 9 become {3, 7} and give one option, for 3.
     */
    private List<ModifyOptionDTO> buildOptions(List<ServiceTypeDTO> serviceTypeDTOS, int[] ids) {
        List<ModifyOptionDTO> options = new ArrayList();
        Arrays.sort(ids);
        for(int id : ids) {
            Iterator iterator = serviceTypeDTOS.iterator();
            while(iterator.hasNext()) {
                ServiceTypeDTO serviceTypeDTO = (ServiceTypeDTO)iterator.next();
                if(id == serviceTypeDTO.id) {
                    options.add(new ModifyOptionDTO(serviceTypeDTO.id, serviceTypeDTO.name));
                    break;
                }
            }
        }
        return options;
    }

    private void addOptionGroup(List<ServiceTypeDTO> serviceTypeDTOS, List<ModifyOptionDTO> allOptions, int[] ids, String typeKey,String name) {
        // Null or empty groups are skipped entirely, including the saveFlowIds step.
        if(ids != null && ids.length != 0) {
            //保存该类型的服务id
            ServiceFlowUtils.saveFlowIds(CyyApplication.getAppContext(),typeKey,ids);
            //非分组类型不加入选项
            if(!TaskServiceType.isGroupType(typeKey)) return;
            // Survey, vb and assist groups keep their saved ids but never add options, even when
            // isGroupType accepts them.
            if("type_survey".equals(typeKey) || "type_vb".equals(typeKey) || "type_assit".equals(typeKey)) {
                return;
            }
            List<ModifyOptionDTO> groupOptions = buildOptions(serviceTypeDTOS, ids);
            // The header entry is built from the name and key rather than an id. It is added only
            // when at least one id matched, so no header appears without members.
            if(groupOptions.size() > 0) {
                allOptions.add(new ModifyOptionDTO(name, typeKey));
                allOptions.addAll(groupOptions);
            }
        }
    }

    public Observable<YdbInfo> getYdbInfo(String token) {
        return service.getYdbInfo(token).compose(RxUtil.<YdbInfo>handleResponse());
    }

    public Observable<UserDTO> uploadAvatar(String token, File file) {
        HashMap<String, RequestBody> params = new HashMap();
        // Token and suffix are sent as plain-text parts, and the suffix is always .jpg whatever
        // the file is named.
        params.put("token", RequestBody.create(MediaType.parse("text/plain"), token));
        params.put("suffix", RequestBody.create(MediaType.parse("text/plain"), ".jpg"));
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return service.uploadAvatar(params).compose(RxUtil.<UserDTO>handleResponse());
    }
}

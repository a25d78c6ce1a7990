/*
 * A response type that adds one OfflinePayParam payload, named data, to BaseResponse.
 */
package com.obdenex.task.dto;

import com.obdenex.common.base.BaseResponse;
import com.obdenex.task.entity.OfflinePayParam;

public class OfflinePayParamDTO extends BaseResponse {

    public OfflinePayParam data;
}

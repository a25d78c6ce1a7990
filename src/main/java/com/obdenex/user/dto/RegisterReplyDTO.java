package com.obdenex.user.dto;

import java.io.Serializable;

/**
 * 注册登记时的个人信息 (UserDTO.registerApply): the reply to a registration, kept on the session user.
 * UserDTO writes it to a Parcel with writeSerializable, so it stays Serializable.
 */
public class RegisterReplyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 人工审核拒绝原因
     */
    private String refuseReason;

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}

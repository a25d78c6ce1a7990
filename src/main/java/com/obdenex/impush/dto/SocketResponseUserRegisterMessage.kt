package com.obdenex.impush.dto

/**
 * 注册人工审核响应
 */
class SocketResponseUserRegisterMessage {

    /**
     * 注册审核状态
     */
    var registerAuditStatus: String? = null

    /**
     * 人工审核拒绝原因
     */
    var refuseReason: String? = null

    /**
     * 用户id
     */
    var userId: Long? = null
}

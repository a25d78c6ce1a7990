package com.obdenex.mainframe.entity;

import java.io.Serializable;

/**
 * 功能：在线客服的接入号 (GET /agency/v1/customerServiceAccessId)
 */
public class ServiceAccessIdBean implements Serializable {

    private String accessId;

    public String getAccessId() {
        return accessId;
    }
}

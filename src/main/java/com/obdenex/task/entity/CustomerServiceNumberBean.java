/*
 * Serializable holder of three String values, an online customer service entry, an online regional
 * manager entry and a tech group id, with plain getters and setters that store whatever they are
 * given, null included.
 */
package com.obdenex.task.entity;

import java.io.Serializable;

public class CustomerServiceNumberBean implements Serializable {

    private String onlineCustomerService;
    private String onlineRegionalManager;
    private String techGroupId;

    public String getOnlineCustomerService() {
        return onlineCustomerService;
    }

    public String getOnlineRegionalManager() {
        return onlineRegionalManager;
    }

    public String getTechGroupId() {
        return techGroupId;
    }

    public void setOnlineCustomerService(String onlineCustomerService) {
        this.onlineCustomerService = onlineCustomerService;
    }

    public void setOnlineRegionalManager(String onlineRegionalManager) {
        this.onlineRegionalManager = onlineRegionalManager;
    }

    public void setTechGroupId(String techGroupId) {
        this.techGroupId = techGroupId;
    }
}

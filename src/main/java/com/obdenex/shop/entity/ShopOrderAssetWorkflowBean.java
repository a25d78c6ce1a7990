package com.obdenex.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One step of a product order's asset work flow (agency/v2/productOrder/{id}/assetsWorkflow).
 * type is "TASK_PHOTO" or "SIGNATURE"; commands holds the photos the step asks for.
 */
public class ShopOrderAssetWorkflowBean implements Serializable {

    private String name;
    private String parentId;
    private String type;
    private int requiredTotalCount;
    private int requiredCompletedCount;
    private int completedTotalCount;
    private List<ShopOrderAssetWorkflowCommandBean> commands;

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public int getRequiredTotalCount() {
        return requiredTotalCount;
    }

    public int getRequiredCompletedCount() {
        return requiredCompletedCount;
    }

    public int getCompletedTotalCount() {
        return completedTotalCount;
    }

    public List<ShopOrderAssetWorkflowCommandBean> getCommands() {
        return commands;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRequiredTotalCount(int requiredTotalCount) {
        this.requiredTotalCount = requiredTotalCount;
    }

    public void setCompletedTotalCount(int completedTotalCount) {
        this.completedTotalCount = completedTotalCount;
    }
}

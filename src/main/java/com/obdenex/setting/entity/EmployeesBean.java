/*
 * List row entity whose stored type field is returned as its adapter item type.
 */
package com.obdenex.setting.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmployeesBean implements MultiItemEntity {
    private String name;
    private int type;

    @Override
    public int getItemType() {
        return type;
    }
}

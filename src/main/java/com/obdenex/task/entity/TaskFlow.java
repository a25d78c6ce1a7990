/*
 * Realm-persisted flow definition kept as three raw JSON strings (categories, commands, options)
 * plus a start-on type and a selection flag. It holds no parsing logic, so callers turn the JSON
 * into objects.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;

public class TaskFlow extends RealmObject {
    private boolean isInitSelect;
    private String catagoriesJson; // 流程控制集
    private String commandsJson; // 操作指令集合
    private String optionsJson; // 选项集合
    private int startOn; // 车前车后指令类型

    public String getCatagoriesJson() {
        return catagoriesJson;
    }

    public void setCatagoriesJson(String catagoriesJson) {
        this.catagoriesJson = catagoriesJson;
    }

    public String getCommandsJson() {
        return commandsJson;
    }

    public void setCommandsJson(String commandsJson) {
        this.commandsJson = commandsJson;
    }

    public String getOptionsJson() {
        return optionsJson;
    }

    public void setOptionsJson(String optionsJson) {
        this.optionsJson = optionsJson;
    }

    public int getStartOn() {
        return startOn;
    }

    public void setStartOn(int startOn) {
        this.startOn = startOn;
    }

    public boolean isInitSelect() {
        return isInitSelect;
    }

    public void setInitSelect(boolean initSelect) {
        isInitSelect = initSelect;
    }

    /**
     * Realm needs this public no-argument constructor; it also makes new instances start with
     * isInitSelect true instead of Java's default false.
     */
    public TaskFlow() {
        this.isInitSelect = true;
    }


}

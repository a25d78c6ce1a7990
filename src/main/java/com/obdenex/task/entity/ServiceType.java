/*
 * Realm-stored service type with an id, name, seq and a linked TaskFlow. Public accessors forward
 * to realmGet$/realmSet$ methods so a managed proxy can serve the stored row. It declares no
 * primary key, so Realm does not keep id values unique.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ServiceType extends RealmObject {
    private int id;
    private String name;
    private int seq;
    private TaskFlow taskFlow;

    public ServiceType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection. On a managed proxy the write reaches the row through
        // realmSet$seq; on a plain instance it leaves seq at 0.
        setSeq(0);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setSeq(int seq) {
        realmSet$seq(seq);
    }

    public int getSeq() {
        return realmGet$seq();
    }

    public void setTaskFlow(TaskFlow taskFlow) {
        realmSet$taskFlow(taskFlow);
    }

    public TaskFlow getTaskFlow() {
        return realmGet$taskFlow();
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public int realmGet$seq() {
        return seq;
    }

    public void realmSet$seq(int seq) {
        this.seq = seq;
    }

    public TaskFlow realmGet$taskFlow() {
        return taskFlow;
    }

    public void realmSet$taskFlow(TaskFlow taskFlow) {
        this.taskFlow = taskFlow;
    }
}

/*
 * Holds one call entry (number, date, type and duration) as a Realm-persisted object, with each
 * value read and written through realmGet$/realmSet$ accessor pairs.
 */
package com.obdenex.utils.call;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CallRecord extends RealmObject {

    public int duration;
    public long date;
    public int type;
    public String number;

    /**
     * A managed Realm proxy must inject its object context before any accessor runs; plain
     * unmanaged instances skip this step.
     */
    public CallRecord() {
        // Managed proxies need their object context set up before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CallRecord(String num, long date, int type, int duration) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go through the realmSet$ accessors rather than straight into the fields, so a
        // managed proxy can route them to storage; the num accessors back the field named number.
        realmSet$num(num);
        realmSet$date(date);
        realmSet$type(type);
        realmSet$duration(duration);
    }

    public int realmGet$duration() {
        return this.duration;
    }

    public String realmGet$num() {
        return this.number;
    }

    public void realmSet$duration(int value) {
        this.duration = value;
    }

    public void realmSet$num(String value) {
         this.number = value;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$type(int value) {
        this.type = value;
    }

    public long realmGet$date() {
       return this.date;
    }

    /**
     * Reads through the getters rather than the fields, so a managed proxy reports its stored
     * values.
     */
    public String toString() {
        return "num=" + realmGet$num() + ", date=" + realmGet$date() + ", type=" + realmGet$type() + ", duration=" + realmGet$duration();
    }

    public void realmSet$date(long value) {
        this.date = value;
    }



}

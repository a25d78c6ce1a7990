package com.obdenex.utils.call;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a single call record. The fields are read and written only through the accessor
 * overrides below.
 */
public class CallRecord extends RealmObject {

    public int duration;
    public long date;
    public int type;
    public String number;

    public CallRecord() {
        // Managed proxies need their object context set up before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Assigns through the accessor methods rather than the fields, so a subclass that overrides
     * them receives the values.
     */
    public CallRecord(String num, long date, int type, int duration) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        p(num);
        v(date);
        realmSet$type(type);
        G(duration);
    }

    public int A() {
        return this.duration;
    }

    public String B() {
        return this.number;
    }

    public void G(int paramInt) {
        this.duration = paramInt;
    }

    public void p(String paramString) {
         this.number = paramString;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$type(int paramInt) {
        this.type = paramInt;
    }

    public long s() {
       return this.date;
    }

    /**
     * Reads through the accessors for the same reason as the constructor.
     */
    public String toString() {
        String str1 = B();
        long l = s();
        return "num=" + str1 + ", date=" + l + ", type=" + realmGet$type() + ", duration=" + A();
    }

    public void v(long paramLong) {
        this.date = paramLong;
    }



}

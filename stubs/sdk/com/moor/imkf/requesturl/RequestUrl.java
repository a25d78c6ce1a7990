/*
 * Stand-in for the 7moor customer-service SDK's RequestUrl: which 7moor server set the SDK
 * talks to. The stand-in SDK talks to none; the choice is only kept.
 */
package com.moor.imkf.requesturl;

public class RequestUrl {

    public static final int ALIYUN_REQUEST = 1;

    private static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}

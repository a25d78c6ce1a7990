/*
 * Serializable holder with public type and url fields and no accessors.
 */
package com.obdenex.task.entity;

import java.io.Serializable;

public class RescueVehiclesBean implements Serializable {
    public int type;

    public String url;
}

/*
 * Serializable holder for a repair company: id, name, address, coordinates, type, and province,
 * city and district ids.
 */
package com.obdenex.task.dto;

import java.io.Serializable;

public class TaskRepairCompanyDTO implements Serializable {
    public Long id;
    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public String type;
    public long provinceId;
    public long cityId;
    public long districtId;
}

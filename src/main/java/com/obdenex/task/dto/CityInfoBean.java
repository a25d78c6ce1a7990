package com.obdenex.task.dto;

import java.util.List;

/**
 * A region (province, city or district) with the regions under it in childrens.
 */
public class CityInfoBean {
    private long id;
    private String name;
    private List<CityInfoBean> childrens;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityInfoBean> getChildrens() {
        return childrens;
    }
}

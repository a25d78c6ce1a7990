package com.obdenex.task.dto;

import com.obdenex.common.base.BaseResponse2;

import java.util.List;

/**
 * Response of the shop's member list: the members come in data.
 */
public class EmployeesDTO<T> extends BaseResponse2<T> {

    /**
     * A member of the shop; isCert tells whether he passed the real-name certification, and
     * serviceItem lists the services he may take then.
     */
    public static class DataItem {
        private String name;
        private String phone;
        private boolean isCert;
        private List<String> serviceItem;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isCert() {
            return isCert;
        }

        public List<String> getServiceItem() {
            return serviceItem;
        }
    }
}

/*
 * Holds two lists of ModelBean trees, car models and service items, for Java serialization. Each
 * node has a key, a name, child nodes of the same type and a selection flag that starts false.
 */
package com.obdenex.task.dto;

import java.io.Serializable;
import java.util.List;

public class InitializeConfigDTO implements Serializable{


    private static final long serialVersionUID = 4895078910280937972L;

    public List<ModelBean> carModel;
    public List<ModelBean> serviceItems;

    public static class ModelBean implements Serializable{

        private static final long serialVersionUID = -1815551265052248749L;

        public String key;
        public String name;
        public List<ModelBean> children;
        public boolean isSelect = false;
    }



}

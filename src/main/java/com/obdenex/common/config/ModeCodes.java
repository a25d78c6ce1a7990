/*
 * Three int mode codes, 1 to 3, with the same values as ServiceDictionary's first three.
 */
package com.obdenex.common.config;

/**
 * Description：模式Code
 */
public class ModeCodes {

    /**
     * 模式标识
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;


}

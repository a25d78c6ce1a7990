/*
 * Data item pairing a name with two int drawable values, one for the reached state and one for
 * unreached.
 */
package com.obdenex.task.dto;

public class ViProgressItem {
    public String name;
    public int reachDrawable;
    public int unReachDrawable;


    public ViProgressItem(String name, int reachDrawable, int unReachDrawable) {
        this.name = name;
        this.reachDrawable = reachDrawable;
        this.unReachDrawable = unReachDrawable;
    }
}

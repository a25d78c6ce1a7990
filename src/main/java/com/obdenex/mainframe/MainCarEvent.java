/*
 * Event object holding a replaceable plate number and a public showBoundCar int; it has no
 * behaviour of its own.
 */
package com.obdenex.mainframe;

/**
 * @ClassName: MainCarEvent
 * @Description: 刷新主页车牌号
 */

public class MainCarEvent {
    private String usePlateNumber;

    /**
     * Starts at -1; being a public field, it is set directly rather than through the constructor.
     */
    public int showBoundCar = -1;

    public MainCarEvent(String usePlateNumber) {
        this.usePlateNumber = usePlateNumber;
    }

    public String getUsePlateNumber() {
        return usePlateNumber;
    }

    public void setUsePlateNumber(String usePlateNumber) {
        this.usePlateNumber = usePlateNumber;
    }
}

/*
 * Extends SocketResponse with stagnation point settings: a PersonStagnationPointDTO, a flag for
 * whether to use it, and minimum and maximum distances as ints.
 */
package com.obdenex.impush.dto;

import com.obdenex.user.dto.PersonStagnationPointDTO;

public class SocketResponseStagnationPoint extends SocketResponse {

    private static final long serialVersionUID = -3853035156019213800L;
    private PersonStagnationPointDTO stagnationPointDto;
    /**
     * Defaults to false, so a response built without setUseStagnationPoint reads as not using the
     * point.
     */
    private boolean useStagnationPoint;
    /**
     * Both distances default to 0; their unit and how they relate to each other are not fixed by
     * this class.
     */
    private int minStagnationDistance;
    private int maxStagnationDistance;

    public int getMaxStagnationDistance() {
        return this.maxStagnationDistance;
    }

    public int getMinStagnationDistance() {
        return this.minStagnationDistance;
    }

    public PersonStagnationPointDTO getStagnationPointDto() {
        return this.stagnationPointDto;
    }

    public boolean isUseStagnationPoint() {
        return this.useStagnationPoint;
    }

    public void setMaxStagnationDistance(int maxStagnationDistance) {
        this.maxStagnationDistance = maxStagnationDistance;
    }

    public void setMinStagnationDistance(int minStagnationDistance) {
        this.minStagnationDistance = minStagnationDistance;
    }

    public void setStagnationPointDto(PersonStagnationPointDTO personStagnationPointDTO) {
        this.stagnationPointDto = personStagnationPointDTO;
    }

    public void setUseStagnationPoint(boolean useStagnationPoint) {
        this.useStagnationPoint = useStagnationPoint;
    }
}

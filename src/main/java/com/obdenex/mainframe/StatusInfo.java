/*
 * Mutable holder pairing an int status with a text label; the STATE_ constants name 0, 1 and 2 as
 * idle, active and done.
 */
package com.obdenex.mainframe;

public class StatusInfo {

  public static final int STATE_IDLE = 0;
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_DONE = 2;


  /**
   * Nothing limits this to the STATE_ values, and the no-arg constructor leaves it 0, which equals
   * STATE_IDLE.
   */
  private int status;

  private String label;

  public StatusInfo(){
  }

  public int getStatus() {
    return status;
  }

  public String getLabel() {
    return label;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public StatusInfo(int status){
    this.status = status;
  }

}

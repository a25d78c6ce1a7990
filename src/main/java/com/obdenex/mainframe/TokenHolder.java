/*
 * Holds a replaceable token string, plus a public position that stays -1 until a caller sets it.
 */
package com.obdenex.mainframe;

public class TokenHolder {
  private String token;

  public int position = -1;

  public TokenHolder(String token){
    this.token = token;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }
}

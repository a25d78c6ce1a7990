/*
 * Serializable record pairing an old and a new token with a time and two status flags.
 */
package com.obdenex.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SaveToken implements Serializable{

	public long id;
	
	public String time;

	public String oldToken;

	public String newToken;
	
	public boolean isTimeOut;//是否存在Token过期的请求

	public boolean isExit;// 是否已刷新旧的TOKEN
	
}

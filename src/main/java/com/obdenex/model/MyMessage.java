/*
 * Serializable marker type with no fields beyond its fixed serialVersionUID.
 */
package com.obdenex.model;

import java.io.Serializable;

public class MyMessage implements Serializable {

	private static final long serialVersionUID = -1510726046836456097L;

}

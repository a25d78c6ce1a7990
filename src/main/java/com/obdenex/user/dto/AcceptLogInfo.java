/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.obdenex.user.dto;

public class AcceptLogInfo {
}

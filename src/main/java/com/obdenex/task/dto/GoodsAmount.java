/*
 * Holds one amount as a raw string with no parsing or validation.
 */
package com.obdenex.task.dto;

public class GoodsAmount {
    public String amount;
}

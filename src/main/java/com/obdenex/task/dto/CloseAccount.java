/*
 * Public-field holder for an account closure: id, status, remark and a list of reason strings.
 */
package com.obdenex.task.dto;

import java.util.List;

public class CloseAccount {
    public int id;
    public String status;
    public String remark;
    public List<String> reasons;
}

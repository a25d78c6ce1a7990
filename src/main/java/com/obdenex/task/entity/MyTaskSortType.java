package com.obdenex.task.entity;

import java.io.Serializable;

/**
 * 我的工单分页加载类型
 */

public class MyTaskSortType implements Serializable {

    //执行中标题
    public static final int TITLE_EXECUTING = -1;
    //本月标题
    public static final int TITLE_THIS_MONTH = -2;
    //更早标题
    public static final int TITLE_MORE_EARLY = -3;
    //全部加载完成标题
    public static final int TITLE_NO_MORE_LOAD = -999;
    //执行中的任务
    public static final int EXECUTING = 1;
    //本月完成的任务
    public static final int THIS_MONTH = 2;
    //更早完成的任务
    public static final int MORE_EARLY = 3;

}

package com.obdenex.utils;

import com.obdenex.common.config.BaseConfig;

/**
 * 审核工具类
 * 通过判断现在时间是否小于内置时间戳+48小时来判断是否处于审核模式
 * 测试环境不审核
 */
public class AuditUtils {
    public static boolean isInAuditMode() {
        if (BaseConfig.isStag()) {
            return false;
        }
        try {
            long deployTimestamp = Long.parseLong("1760682988013");
            long currentTime = System.currentTimeMillis();
            // 48 hours in milliseconds, 172,800,000; the L suffix keeps the product a long.
            long auditPeriod = 48 * 60 * 60 * 1000L;
            // A clock earlier than the timestamp gives a negative difference, which also counts as
            // audit mode.
            if (currentTime - deployTimestamp < auditPeriod) {
                return true;
            }
        } catch (Exception e) {
            // 处理可能的解析异常
        }
        return false;
    }
}

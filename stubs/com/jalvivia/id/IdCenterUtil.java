package com.jalvivia.id;

import com.jalvivia.id.sequence.common.BizCode;
import com.jalvivia.id.sequence.common.NumberRule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the company's id centre, a server: makes unique numbers in this process from the
 * rule's system and service numbers, the biz code, the time, a sequence and the user's code.
 */
public class IdCenterUtil {

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public static String getBizOrderNumberByUserCode(BizCode bizCode, NumberRule numberRule, String userCode) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String user = userCode == null ? "" : userCode.substring(Math.max(0, userCode.length() - 4));
        return numberRule.getSystemNumber() + numberRule.getServiceNumber() + bizCode.getCode() + time
                + String.format("%04d", SEQUENCE.incrementAndGet() % 10000) + user;
    }
}

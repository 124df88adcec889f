/*
 * Date helpers built on Joda-Time. addDate shifts by whole days, and a negative count moves back.
 * getDateMinutesLater offsets the current time.
 */
package com.jalvivia.youqian.openapi.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class DateUtil {

    public static Date addDate(Date date, int days) {
        return new DateTime(date).plusDays(days).toDate();
    }

    public static Date getDateMinutesLater(int minutes) {
        return new DateTime().plusMinutes(minutes).toDate();
    }

    /**
     * 数据库查询用的时间格式
     */
    public static String getNowDate(Date date) {
        // Formats the given date, not the current time. A new SimpleDateFormat per call avoids
        // sharing that class, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}

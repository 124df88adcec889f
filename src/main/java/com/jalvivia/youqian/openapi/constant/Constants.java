/*
 * Holds shared constants. CACHE_THIRTY_MIN works out to 30 × 60 = 1800.
 */
package com.jalvivia.youqian.openapi.constant;

public class Constants {

    /**
     * 缓存三十分钟, 单位秒
     */
    public static final int CACHE_THIRTY_MIN = 30 * 60;
}

package com.jalvivia.common.utils;

import java.util.Collection;

/**
 * Stand-in for the company's common library: hands on to Spring's CollectionUtils.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return org.springframework.util.CollectionUtils.isEmpty(collection);
    }
}

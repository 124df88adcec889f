package com.jalvivia.log.factory;

import com.jalvivia.log.interfaces.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the company's logging library: hands every call on to SLF4J.
 */
public class LogFactory {

    public static Log getLog(Class<?> cls) {
        final Logger logger = LoggerFactory.getLogger(cls);
        return new Log() {
            @Override
            public void info(String format, Object... args) {
                logger.info(format, args);
            }

            @Override
            public void error(String message, Throwable throwable) {
                logger.error(message, throwable);
            }
        };
    }
}

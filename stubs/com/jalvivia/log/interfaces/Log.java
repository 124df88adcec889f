package com.jalvivia.log.interfaces;

/**
 * Stand-in for the company's logging library: the log calls this service makes.
 */
public interface Log {

    void info(String format, Object... args);

    void error(String message, Throwable throwable);
}

package com.jalvivia.id.sequence.common;

/**
 * Stand-in for the company's id library: the system and service parts of a number.
 */
public interface NumberRule {

    String getSystemNumber();

    String getServiceNumber();
}

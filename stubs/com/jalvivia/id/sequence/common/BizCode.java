package com.jalvivia.id.sequence.common;

/**
 * Stand-in for the company's id library: the business a number is made for.
 */
public interface BizCode {

    String getCode();
}

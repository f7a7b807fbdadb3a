/*
 * fail always throws ApiException, so code after a call to it never runs.
 */
package com.tormeria.standard.druglibrary.common.exception;

/**
 * 断言处理类，用于抛出各种API异常
 */
public class Asserts {

    public static void fail(String message) {
        throw new ApiException(message);
    }
}

/*
 * Unchecked exception that carries either a message or a wrapped cause, raised through
 * Asserts.fail.
 */
package com.tormeria.standard.druglibrary.common.exception;

/**
 * 自定义API异常
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}

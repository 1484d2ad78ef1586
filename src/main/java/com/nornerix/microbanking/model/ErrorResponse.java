package com.nornerix.microbanking.model;

/**
 * The bank's error answer: {"code": ..., "message": ...}.
 */
public class ErrorResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

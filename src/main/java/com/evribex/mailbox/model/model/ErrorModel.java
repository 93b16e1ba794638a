package com.evribex.mailbox.model.model;

/**
 * One entry of an error body's "errors" array. Built by hand from the parsed JSON.
 */
public class ErrorModel {

    private String msg;

    private int code;

    public ErrorModel(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}

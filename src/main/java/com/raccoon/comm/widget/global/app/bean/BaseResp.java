package com.raccoon.comm.widget.global.app.bean;

/** Server reply: code 0 is success, else msg tells why. */
public class BaseResp {

    private final int code;
    private final String msg;

    public BaseResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

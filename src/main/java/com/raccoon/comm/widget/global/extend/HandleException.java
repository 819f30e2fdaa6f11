package com.raccoon.comm.widget.global.extend;

/** A request that got no usable reply. */
public class HandleException extends RuntimeException {

    public HandleException(Throwable cause) {
        super(cause != null ? cause.getMessage() : "请求失败", cause);
    }
}

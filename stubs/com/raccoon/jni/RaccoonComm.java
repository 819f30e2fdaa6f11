package com.raccoon.jni;

/**
 * Stand-in for the app's native library (the VIP check), which can't be had here. It always
 * answers not-VIP, so every VIP gate stays shut.
 */
public final class RaccoonComm {

    private RaccoonComm() {
    }

    public static boolean validVip(Object callback) {
        return false;
    }
}

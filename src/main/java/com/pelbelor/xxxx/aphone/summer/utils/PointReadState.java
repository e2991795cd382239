/*
 * A static flag that is false at process start and is never saved, so it resets with each process.
 */
package com.pelbelor.xxxx.aphone.summer.utils;

/**
 * Whether the point-read page was entered in this process.
 */
public class PointReadState {
    public static boolean isPointReadPageEntered;
}

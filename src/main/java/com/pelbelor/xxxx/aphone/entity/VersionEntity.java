/*
 * Pairs a numeric version code with its version name string.
 */
package com.pelbelor.xxxx.aphone.entity;

public class VersionEntity {
    public int versionCode;
    public String version;
}

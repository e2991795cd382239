package com.pelbelor.xxxx.aphone.entity;

/**
 * Upload settings a web page hands over (uploadTaskToBosWithConfigureJson).
 */
public class JSMediaParamEntity {
    /**
     * The page's own id for the upload, itself JSON text; it comes back with the result.
     */
    public String identifier;
}

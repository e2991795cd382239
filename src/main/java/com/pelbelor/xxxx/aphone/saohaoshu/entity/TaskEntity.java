/*
 * A module task whose id can be read both from the public field and through getModel_id.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 模块任务
 */
public class TaskEntity {
    public int model_id;

    public int getModel_id() {
        return model_id;
    }
}

/*
 * Holds the four start values of a dictation page in private fields. They are written one by one
 * through setters, and this class offers no getter to read them back.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 听写入口参数: the subject, module, title and catalog path a dictation page starts with.
 */
public class CNListenJumpEntity {
    private int subject_id;
    private int module_id;
    private String title;
    private int path_id;

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath_id(int path_id) {
        this.path_id = path_id;
    }
}

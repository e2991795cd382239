/*
 * Plain data with public fields, in the form MessageEn.jump_op holds as JSON. Its ids pick out
 * subject, grade, volume, book and edition. remark, the two urls and clickfrom are free strings,
 * and parameter nests a TempParaEntity.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.saohaoshu.entity.TaskEntity;

/**
 * 跳转指令: where a tap on a message, push, page or deep link leads. JumpRouter dispatches it by
 * op_type.
 */
public class JumpOpEntity {
    public int op_type;
    public long source_id;
    public int subject_id;
    public int grade_id;
    public int volume_id;
    public int book_type;
    public int book_id;
    public int edition_id;
    public int video_show_type;
    public String remark;
    public String redirect_url;
    public String videoUrl;
    public String clickfrom;
    /**
     * Close every page above home before the new one opens.
     */
    public boolean isFinishAllAboveHome;
    public TempParaEntity parameter;
    public TaskEntity taskEntity;
}

/*
 * Serializable record of book, grade and version ids keyed by an xUtils @Id field; business_id
 * starts at 20, edition_id comes from OwnApplicationLike.getEditionId() per instance.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

public class BookVersionEntity implements Serializable {
    @Id
    private int id;
    public int business_id=20;
    public int edition_id = OwnApplicationLike.getEditionId();
    public int book_type;
    public int grade_id;
    public int book_id;
    public int volume;
    public int exercise_type; //练习类型
    public int publish_version;//教材版本编号

}

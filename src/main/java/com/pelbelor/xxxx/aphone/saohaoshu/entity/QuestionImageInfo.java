/*
 * Describes one question image with its ordering key, several image URLs and an in-memory Bitmap.
 * Sorting uses sort, while equality and hashing use only id, so two items that are equal by id can
 * still compare as unequal.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 *  题目图片信息实体类
 */
public class QuestionImageInfo implements Serializable , Comparable{

    public int id;
    public int type;
    public int sort;//排序
    public String combine_image_url;//合成图片地址
    public String cut_image_url;//切图的url
    public String vector_graph_url; //矢量切图地址
    public Bitmap bitmap;

    public QuestionImageInfo(){

    }

    @Override
    public int compareTo(@NonNull Object o) {
        if (!(o instanceof QuestionImageInfo)) {
            // Comparing against anything that is not a QuestionImageInfo throws a RuntimeException
            // instead of returning an order.
            throw new RuntimeException("不可比较对象");
        }
        QuestionImageInfo imageInfo = (QuestionImageInfo) o;
        // Subtraction gives the order: sort 2 compared with sort 5 yields -3, which places this
        // item first.
        return this.sort - imageInfo.sort;

    }

    @Override
    public boolean equals(Object obj) {
        if( obj != null && obj instanceof QuestionImageInfo){
            QuestionImageInfo imageInfo = (QuestionImageInfo)obj;
            return imageInfo.id == this.id;
        }
        return false;

    }

    @Override
    public int hashCode() {
        return id;
    }
}

/*
 * Carries one vocabulary word with its text, phonetics, audio and image links, example sentences,
 * book and catalog placement, and study flags, and moves it between components either by Java
 * serialization or as a Parcelable. The Parcel route runs through writeToParcel, which flattens a
 * fixed subset of fields in a set order, and the protected Parcel constructor, reached through
 * CREATOR, which reads them back in that same order. The typed lists, questions, reviewTimes and
 * isReview are not written to the Parcel, so a copy rebuilt from one has them at their defaults
 * (null, 0 or false).
 */
package com.pelbelor.xxxx.aphone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.english.entity.recite.WordExampleSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordQuestionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public and mutable and are read and written directly; no method here checks or
 * copies their values.
 */
public class ReciteWordEntity implements Serializable, Parcelable {

    public int id;
    public String type_name;//类型名称
    public String chinese_text;//汉语文本
    public String english_text;//英语文本
    public String phonetic_en;//英音音标
    public String phonetic_en_url;//英音语音链接
    public String phonetic_am;//美音
    public String phonetic_am_url;//美音语音链接
    public String image_url;//图片链接
    public String thumb_image_url;//缩略图地址
    public String audio_url;//单词语音链接
    /**
     * These three string lists are parceled with writeStringList and restored with
     * createStringArrayList, so a null list comes back null and a non-null one comes back as a new
     * ArrayList.
     */
    public ArrayList<String> sentence_text;//单词语意例句
    public ArrayList<String> sentence_chinese_text;//单词例句中文
    public ArrayList<String> sentence_audio_url;//单词例句语音
    public int if_importance;
    public int material_id;
    public int or_id;
    public int grade;
    public int volume;
    public boolean isFromCollect;//是否来自收藏夹
    public int book_id;
    public String business_name;
    public ArrayList<String> knowledge_ids;//知识点IDS
    public boolean isSelect = false;//是否被勾选
    public int catalog_id;
    public String catalog_en_text;
    public int path_id;
    public String path_name;
    public int word_count;
    public int if_collect;
    public String title;
    /**
     * Stays true only for objects built by the two public constructors; one rebuilt from a Parcel
     * takes whatever byte was written, where 1 means true and 0 means false.
     */
    public boolean isNeedCommitStudy = true;//默认上传单词学习

    public int cn_word_listen_id;//课外学易课程id
    public int courseware_id;//课外学易课件id
    public String courseware_data_url;//课外学易课件数据链接
    public String courseware_resource_url;//课外学易课件资源链接
    public String cn_word_name;//课外学易课程名
    public String cn_word_pron;//课外学易单词发音
    public String cn_word_audio_url;//课外学易单词标准发音地址
    public int period;

    public int if_in_glossary;

    /**
     * reviewTimes and isReview are left out of writeToParcel, the Parcel constructor and toString,
     * so they survive Java serialization but reset to 0 and false after parceling.
     */
    public int reviewTimes;

    public boolean isReview;

    public int learning_status;

    /**
     * None of these lists, nor questions, is parceled; only the Serializable path keeps them, and
     * only if their element objects can themselves be serialized.
     */
    public List<WordExampleSentenceEntity> en_word_relationship_resp_en_list;//单词例句
    public List<WordMeaningEntity> en_word_meaning_en_list;
    public List<WordExampleSentenceEntity> en_word_meaning_sentence_en_list;
    public List<Object> en_word_synonym_resp_en_list;//同义词
    public List<Object> en_word_antonym_resp_en_list;//反义词
    public List<Object> en_word_etyma_resp_en_list;//词根
    public List<Object> en_word_formation_resp_en_list;//同根词

    public List<WordQuestionEntity> questions;

    /**
     * Plain int codes with no enum checks; several share the values 0 and 1, so a raw number only
     * has meaning next to the field it was read from.
     */
    public static final int WORD_STATUS_NORMAL = 0;//正常
    public static final int WORD_STATUS_IMPORTANT = 1;//重点
    public static final int GLOSSARY_NO_ACTION = 0;//未操作
    public static final int GLOSSARY_ADD = 0;//加入单词本
    public static final int GLOSSARY_REMOVE = 1;//去除单词本
    public static final int GLOSSARY_IN = 1;//在单词本中
    public static final int GLOSSARY_OUT = 0;//不在单词本中
    public static final int LEARNING_STATUS_UNSTUDIED = 0;//未学习
    public static final int LEARNING_STATUS_GRASP = 1;//已掌握
    public static final int LEARNING_STATUS_BLURRY = 2;//模糊的
    public static final int LEARNING_STATUS_UNKNOWN = 3;//不认识


    /**
     * Leaves every field at its declared default: isNeedCommitStudy true, isSelect false, other
     * booleans false, ints 0 and references null.
     */
    public ReciteWordEntity() {
    }

    /**
     * Sets only the two texts and the audio link; every other field keeps the same defaults as the
     * no-argument constructor.
     */
    public ReciteWordEntity(String chinese_text, String english_text, String audio_url) {
        this.chinese_text = chinese_text;
        this.english_text = english_text;
        this.audio_url = audio_url;
    }

    @Override
    public String toString() {
        // Builds a debug string field by field up to period; isNeedCommitStudy, if_in_glossary,
        // reviewTimes, isReview, learning_status and the typed lists are not included. Null
        // strings print as null inside the quotes, for example title='null'.
        return "ReciteWordEntity{" +
                "id=" + id +
                ", type_name='" + type_name + '\'' +
                ", chinese_text='" + chinese_text + '\'' +
                ", english_text='" + english_text + '\'' +
                ", phonetic_en='" + phonetic_en + '\'' +
                ", phonetic_en_url='" + phonetic_en_url + '\'' +
                ", phonetic_am='" + phonetic_am + '\'' +
                ", phonetic_am_url='" + phonetic_am_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", thumb_image_url='" + thumb_image_url + '\'' +
                ", audio_url='" + audio_url + '\'' +
                ", sentence_text=" + sentence_text +
                ", sentence_chinese_text=" + sentence_chinese_text +
                ", sentence_audio_url=" + sentence_audio_url +
                ", if_importance=" + if_importance +
                ", material_id=" + material_id +
                ", or_id=" + or_id +
                ", grade=" + grade +
                ", volume=" + volume +
                ", isFromCollect=" + isFromCollect +
                ", book_id=" + book_id +
                ", business_name='" + business_name + '\'' +
                ", knowledge_ids=" + knowledge_ids +
                ", isSelect=" + isSelect +
                ", catalog_id=" + catalog_id +
                ", catalog_en_text='" + catalog_en_text + '\'' +
                ", path_id=" + path_id +
                ", path_name='" + path_name + '\'' +
                ", word_count=" + word_count +
                ", if_collect=" + if_collect +
                ", title='" + title + '\'' +
                ", cn_word_listen_id=" + cn_word_listen_id +
                ", courseware_id=" + courseware_id +
                ", courseware_data_url='" + courseware_data_url + '\'' +
                ", courseware_resource_url='" + courseware_resource_url + '\'' +
                ", cn_word_name='" + cn_word_name + '\'' +
                ", cn_word_pron='" + cn_word_pron + '\'' +
                ", cn_word_audio_url='" + cn_word_audio_url + '\'' +
                ", period=" + period +
                '}';
    }

    /**
     * Android calls createFromParcel to rebuild a parceled instance through the protected
     * constructor, and newArray to allocate a typed array whose slots all start null.
     */
    public static final Creator<ReciteWordEntity> CREATOR = new Creator<ReciteWordEntity>() {
        @Override
        public ReciteWordEntity createFromParcel(Parcel source) {
            return new ReciteWordEntity(source);
        }

        @Override
        public ReciteWordEntity[] newArray(int size) {
            return new ReciteWordEntity[size];
        }
    };

    /**
     * Writes fields in one fixed sequence that the Parcel constructor mirrors step for step;
     * adding, removing or reordering a write without the matching read shifts every later value,
     * for example making a string be read where an int is expected. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type_name);
        dest.writeString(this.chinese_text);
        dest.writeString(this.english_text);
        dest.writeString(this.phonetic_en);
        dest.writeString(this.phonetic_en_url);
        dest.writeString(this.phonetic_am);
        dest.writeString(this.phonetic_am_url);
        dest.writeString(this.image_url);
        dest.writeString(this.thumb_image_url);
        dest.writeString(this.audio_url);
        dest.writeStringList(this.sentence_text);
        dest.writeStringList(this.sentence_chinese_text);
        dest.writeStringList(this.sentence_audio_url);
        dest.writeInt(this.if_importance);
        dest.writeInt(this.material_id);
        dest.writeInt(this.or_id);
        dest.writeInt(this.grade);
        dest.writeInt(this.volume);
        // Booleans go out as one byte, 1 for true and 0 for false, and are read back with != 0, so
        // any nonzero byte means true.
        dest.writeByte(this.isFromCollect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.book_id);
        dest.writeString(this.business_name);
        dest.writeStringList(this.knowledge_ids);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.catalog_id);
        dest.writeString(this.catalog_en_text);
        dest.writeInt(this.path_id);
        dest.writeString(this.path_name);
        dest.writeInt(this.word_count);
        dest.writeInt(this.if_collect);
        dest.writeString(this.title);
        dest.writeByte(this.isNeedCommitStudy ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cn_word_listen_id);
        dest.writeInt(this.courseware_id);
        dest.writeString(this.courseware_data_url);
        dest.writeString(this.courseware_resource_url);
        dest.writeString(this.cn_word_name);
        dest.writeString(this.cn_word_pron);
        dest.writeString(this.cn_word_audio_url);
        // period, if_in_glossary and learning_status are the last three values written; a new
        // field has to be appended at the same position on both the write and the read side.
        dest.writeInt(this.period);
        dest.writeInt(this.if_in_glossary);
        dest.writeInt(this.learning_status);
    }

    /**
     * Reads values in exactly writeToParcel's order; Parcel data carries no field names, so
     * position alone decides which field each value lands in. Fields never written keep their
     * declared defaults, because field initializers run before this constructor body.
     */
    protected ReciteWordEntity(Parcel in) {
        this.id = in.readInt();
        this.type_name = in.readString();
        this.chinese_text = in.readString();
        this.english_text = in.readString();
        this.phonetic_en = in.readString();
        this.phonetic_en_url = in.readString();
        this.phonetic_am = in.readString();
        this.phonetic_am_url = in.readString();
        this.image_url = in.readString();
        this.thumb_image_url = in.readString();
        this.audio_url = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so the
        // difference between a null and an empty list is kept.
        this.sentence_text = in.createStringArrayList();
        this.sentence_chinese_text = in.createStringArrayList();
        this.sentence_audio_url = in.createStringArrayList();
        this.if_importance = in.readInt();
        this.material_id = in.readInt();
        this.or_id = in.readInt();
        this.grade = in.readInt();
        this.volume = in.readInt();
        this.isFromCollect = in.readByte() != 0;
        this.book_id = in.readInt();
        this.business_name = in.readString();
        this.knowledge_ids = in.createStringArrayList();
        this.isSelect = in.readByte() != 0;
        this.catalog_id = in.readInt();
        this.catalog_en_text = in.readString();
        this.path_id = in.readInt();
        this.path_name = in.readString();
        this.word_count = in.readInt();
        this.if_collect = in.readInt();
        this.title = in.readString();
        this.isNeedCommitStudy = in.readByte() != 0;
        this.cn_word_listen_id = in.readInt();
        this.courseware_id = in.readInt();
        this.courseware_data_url = in.readString();
        this.courseware_resource_url = in.readString();
        this.cn_word_name = in.readString();
        this.cn_word_pron = in.readString();
        this.cn_word_audio_url = in.readString();
        this.period = in.readInt();
        this.if_in_glossary = in.readInt();
        this.learning_status = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one anchor point on a page: its position, linked image and video, play time, and local
 * editing flags. getItemType lets a multi-type list adapter show it, and it can move between
 * Android components either through a Parcel or by Java serialization. writeToParcel and the
 * Parcel constructor must write and read fields in exactly the same order and with the same types,
 * so a new field has to be added to both at matching positions.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class AnchorEntity implements Parcelable, MultiItemEntity , Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts at 1 and is returned by getItemType, so it selects the adapter view type. It is also
     * the first value written to the Parcel.
     */
    public int itemType = 1;
    public int content_answer;
    public int page;
    public double position_x;
    public double position_y;
    public long id;
    public long task_video_id;
    public String name;
    public long image_id;
    public String image_url;
    public long play_second;
    public int type;
    public long video_id;
    public int view_type;
    public int template;
    public int index; //锚点序号

    public boolean isRecording;
    public boolean isLocalVideo;
    public boolean isEditing;
    public long taskId;
    public boolean displayed;

    /**
     * The no-argument constructor leaves every field at its Java default except itemType, which
     * starts at 1.
     */
    public AnchorEntity(){

    }


    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Parcelable factory. createFromParcel hands the Parcel to the protected constructor, which
     * reads the values in the order writeToParcel wrote them.
     */
    public static final Creator<AnchorEntity> CREATOR = new Creator<AnchorEntity>() {
        @Override
        public AnchorEntity createFromParcel(Parcel in) {
            return new AnchorEntity(in);
        }

        @Override
        public AnchorEntity[] newArray(int size) {
            return new AnchorEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.content_answer);
        dest.writeInt(this.page);
        dest.writeDouble(this.position_x);
        dest.writeDouble(this.position_y);
        dest.writeLong(this.id);
        dest.writeLong(this.task_video_id);
        // writeString accepts null, so name and image_url may be null and are read back as null.
        dest.writeString(this.name);
        dest.writeLong(this.image_id);
        dest.writeString(this.image_url);
        dest.writeLong(this.play_second);
        dest.writeInt(this.type);
        dest.writeLong(this.video_id);
        dest.writeInt(this.view_type);
        dest.writeInt(this.template);
        dest.writeInt(this.index);
        // Each boolean is packed as one byte, 1 for true and 0 for false. The constructor turns
        // any nonzero byte back into true.
        dest.writeByte(this.isRecording ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocalVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
        dest.writeLong(this.taskId);
        dest.writeByte(this.displayed ? (byte) 1 : (byte) 0);
    }

    protected AnchorEntity(Parcel in) {
        this.itemType = in.readInt();
        this.content_answer = in.readInt();
        this.page = in.readInt();
        this.position_x = in.readDouble();
        this.position_y = in.readDouble();
        this.id = in.readLong();
        this.task_video_id = in.readLong();
        this.name = in.readString();
        this.image_id = in.readLong();
        this.image_url = in.readString();
        this.play_second = in.readLong();
        this.type = in.readInt();
        this.video_id = in.readLong();
        this.view_type = in.readInt();
        this.template = in.readInt();
        this.index = in.readInt();
        this.isRecording = in.readByte() != 0;
        this.isLocalVideo = in.readByte() != 0;
        this.isEditing = in.readByte() != 0;
        this.taskId = in.readLong();
        this.displayed = in.readByte() != 0;
    }
}

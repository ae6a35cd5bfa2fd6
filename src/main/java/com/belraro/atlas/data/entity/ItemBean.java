/*
 * Carries one file's metadata between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the fields in a fixed order. Each nullable number gets a
 * presence byte before it (0 absent, 1 present), and each Boolean is packed into one byte: 0 for
 * null, 1 for true, 2 for false. The Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order. Adding, removing or reordering a field must change both methods together,
 * or every later field is read from the wrong bytes.
 */
package com.belraro.atlas.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBean implements Parcelable {

    public   Integer id;
    public    String  photoName;//文件名字
    public    String  photoPath;//文件绝对路径
    public    String  photoParent;//文件所属的目录
    public    String  company;//公司信息
    public    String  appName;//app 信息
    public    Long    fileDate;//创建日期
    public    Long    fileSize;//大小 单位bt
    public    String  mimeType;//文件格式
    public    Integer   width;//宽
    public    Integer   height;//高
    public    Boolean isWifi;//是否成通过wifi上传成功
    /**
     * Starts false on every instance, including those built by the full constructor, which does
     * not set it; the Parcel constructor then overwrites it with the decoded byte.
     */
    public   Boolean isChoice=false;//是否选中

    public ItemBean() {
    }
    /**
     * Leaves isChoice at its false default; every other field, id included, is copied from the
     * arguments unchecked, so any of them may be null.
     */
    public ItemBean(Integer id, String photoName, String photoPath, String photoParent, String company,
                    String appName, Long fileDate, Long fileSize, String mimeType, Integer width, Integer height, Boolean isWifi)
    {
        this.id=id;
        this.photoName = photoName;
        this.photoPath = photoPath;
        this.photoParent = photoParent;
        this.company = company;
        this.appName = appName;
        this.fileDate = fileDate;
        this.fileSize = fileSize;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.isWifi = isWifi;
    }




    /**
     * Must mirror writeToParcel step for step: width null and height 480 go out as byte 0, then
     * byte 1 plus int 480, so here width comes back null and height 480.
     */
    protected ItemBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // Strings need no marker byte because Parcel's string read and write carry null
        // themselves.
        photoName = in.readString();
        photoPath = in.readString();
        photoParent = in.readString();
        company = in.readString();
        appName = in.readString();
        if (in.readByte() == 0) {
            fileDate = null;
        } else {
            fileDate = in.readLong();
        }
        if (in.readByte() == 0) {
            fileSize = null;
        } else {
            fileSize = in.readLong();
        }
        mimeType = in.readString();
        if (in.readByte() == 0) {
            width = null;
        } else {
            width = in.readInt();
        }
        if (in.readByte() == 0) {
            height = null;
        } else {
            height = in.readInt();
        }
        byte tmpIsWifi = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, any other value (normally 2)
        // gives false.
        isWifi = tmpIsWifi == 0 ? null : tmpIsWifi == 1;
        byte tmpIsChoice = in.readByte();
        isChoice = tmpIsChoice == 0 ? null : tmpIsChoice == 1;
    }

    public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
        @Override
        public ItemBean createFromParcel(Parcel in) {
            return new ItemBean(in);
        }

        @Override
        public ItemBean[] newArray(int size) {
            return new ItemBean[size];
        }
    };

    /**
     * Zero means no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(photoName);
        dest.writeString(photoPath);
        dest.writeString(photoParent);
        dest.writeString(company);
        dest.writeString(appName);
        if (fileDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fileDate);
        }
        if (fileSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fileSize);
        }
        dest.writeString(mimeType);
        if (width == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(width);
        }
        if (height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(height);
        }
        // False is written as 2 rather than 0 so it stays distinct from null.
        dest.writeByte((byte) (isWifi == null ? 0 : isWifi ? 1 : 2));
        dest.writeByte((byte) (isChoice == null ? 0 : isChoice ? 1 : 2));
    }
}

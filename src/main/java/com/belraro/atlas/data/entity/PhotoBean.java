/*
 * Maps one row of the Room table "photo" to an object holding a stored file's name, path, folder,
 * source info, date, size, type, dimensions and upload flag. Room reads and writes each field
 * through the matching getter and setter. The eleven-argument constructor leaves id null, so with
 * autoGenerate the database assigns the key on insert.
 */
package com.belraro.atlas.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 数据文件信息
 */
@Entity(tableName = "photo")
public class PhotoBean {

    /**
     * Boxed Integer so a fresh object can hold null, which Room treats as unset and replaces with
     * a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private   String  photoName;//文件名字
    private   String  photoPath;//文件绝对路径
    private   String  photoParent;//文件所属的目录
    private   String  company;//公司信息
    private   String  appName;//app 信息
    /**
     * The table column is named createTime while the Java field is fileDate, so hand-written SQL
     * must use createTime.
     */
    @ColumnInfo(name = "createTime")
    private   Long    fileDate;//创建日期
    private   Long    fileSize;//大小 单位bt
    private   String  mimeType;//文件格式
    /**
     * Carries no Room ignore marker, so the selection flag is stored as a column like the rest; it
     * starts false and the constructor does not change it.
     */
    private   Boolean isChoice=false;//选中状态
    private   Integer width;//宽
    private   Integer height;//高
    private   Boolean isWifi;//是否成通过wifi上传成功

 public PhotoBean() {
 }
 /**
  * Sets every field except id and isChoice, which stay null and false.
  */
 public PhotoBean(String photoName, String photoPath, String photoParent, String company,
  String appName, Long fileDate, Long fileSize, String mimeType, Integer width, Integer height, Boolean isWifi) {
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
 public void setId(Integer id) {
  this.id = id;
 }
 public void setPhotoName(String photoName) {
  this.photoName = photoName;
 }
 public void setPhotoPath(String photoPath) {
  this.photoPath = photoPath;
 }
 public void setPhotoParent(String photoParent) {
  this.photoParent = photoParent;
 }
 public void setCompany(String company) {
  this.company = company;
 }
 public void setAppName(String appName) {
  this.appName = appName;
 }
 public void setFileDate(Long fileDate) {
  this.fileDate = fileDate;
 }
 public void setFileSize(Long fileSize) {
  this.fileSize = fileSize;
 }
 public void setMimeType(String mimeType) {
  this.mimeType = mimeType;
 }
 public void setIsChoice(Boolean isChoice) {
  this.isChoice = isChoice;
 }
 public void setWidth(Integer width) {
  this.width = width;
 }
 public void setHeight(Integer height) {
  this.height = height;
 }
 public void setIsWifi(Boolean isWifi) {
  this.isWifi = isWifi;
 }
 public Integer getId() {
  return this.id;
 }
 public String getPhotoName() {
  return this.photoName;
 }
 public String getPhotoPath() {
  return this.photoPath;
 }
 public String getPhotoParent() {
  return this.photoParent;
 }
 public String getCompany() {
  return this.company;
 }
 public String getAppName() {
  return this.appName;
 }
 public Long getFileDate() {
  return this.fileDate;
 }
 public Long getFileSize() {
  return this.fileSize;
 }
 public String getMimeType() {
  return this.mimeType;
 }
 public Boolean getIsChoice() {
  return this.isChoice;
 }
 public Integer getWidth() {
  return this.width;
 }
 public Integer getHeight() {
  return this.height;
 }
 public Boolean getIsWifi() {
  return this.isWifi;
 }

}

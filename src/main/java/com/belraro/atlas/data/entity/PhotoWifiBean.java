/*
 * Holds the metadata of a file whose original has been uploaded: the shared photo fields plus
 * uploadTime. Unlike the other photo classes it has no isWifi field, and like the recycle-bin
 * class it is a plain object without Room or Parcelable support.
 */
package com.belraro.atlas.data.entity;

/**
 * 已上传原图
 */
public class PhotoWifiBean{

    /**
     * Left null by both constructors; only setId assigns it.
     */
    private Integer id;
    private   String  photoName;//文件名字
    private   String  photoPath;//文件绝对路径
    private   String  photoParent;//文件所属的目录
    private   String  company;//公司信息
    private   String  appName;//app 信息
    private   Long    fileDate;//创建日期
    private   Long    fileSize;//大小 单位bt
    private   String  mimeType;//文件格式
    /**
     * Starts false for every instance, and neither constructor changes it.
     */
    private   Boolean isChoice=false;//选中状态
    private   Integer width;//宽
    private   Integer height;//高
    private   Long uploadTime;//上传时间

 public PhotoWifiBean() {
 }

 /**
  * Sets every field except id and isChoice; uploadTime is the last argument, after the dimensions.
  */
 public PhotoWifiBean(String photoName, String photoPath, String photoParent, String company, String appName,
   Long fileDate, Long fileSize, String mimeType, Integer width, Integer height, Long uploadTime) {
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
  this.uploadTime=uploadTime;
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
 /**
  * Stores the value as given, with no check; null is accepted.
  */
 public void setUploadTime(Long uploadTime) {
  this.uploadTime = uploadTime;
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
 public Long getUploadTime() {
  return this.uploadTime;
 }


}

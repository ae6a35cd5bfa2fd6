package com.calsabex.wifishare.beans;

/**
 * Posted on EventBus by WifiShareService. eventType 0: a file arrived, saved at uploadPath.
 * eventType 1: a file was deleted; uploadPath and deletePath are both its absolute path.
 */
public class UploadEvent {

    private final int eventType;

    private final String uploadPath;

    private final String deletePath;

    public UploadEvent(int eventType, String uploadPath, String deletePath) {
        this.eventType = eventType;
        this.uploadPath = uploadPath;
        this.deletePath = deletePath;
    }

    public int getEventType() {
        return eventType;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getDeletePath() {
        return deletePath;
    }
}

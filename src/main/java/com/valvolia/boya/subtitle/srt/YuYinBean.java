package com.valvolia.boya.subtitle.srt;

/**
 * One recognition result as the speech service sends it (JSON, parsed with fastjson): the payload
 * holds the sentence text, its begin and end times in ms from the start of the dialog, and its
 * number.
 */
public class YuYinBean {
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {
        private String result;
        private long begin_time;
        private long time;
        private int index;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}

/*
 * Lists what an audio device supports: sample rates, channel counts and bit depths as int arrays,
 * plus a name. MediaConfig stores it as Gson JSON and parses it back. The field names are
 * therefore the JSON keys, and renaming one makes previously stored values load as null.
 */
package com.valvolia.boya.media.bean;

import java.util.Arrays;

public class DeviceSupportParam {
       private int[] sampleRates;
       private int[]  channelCounts;
       private int[] bit;
       private String name;

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object;
     * the other array getters do the same.
     */
    public int[] getSampleRates() {
        return sampleRates;
    }

    public void setSampleRates(int[] sampleRates) {
        this.sampleRates = sampleRates;
    }

    public int[] getChannelCounts() {
        return channelCounts;
    }

    public void setChannelCounts(int[] channelCounts) {
        this.channelCounts = channelCounts;
    }

    public int[] getBit() {
        return bit;
    }

    public void setBit(int[] bit) {
        this.bit = bit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Arrays.toString prints "null" for an array that was never set.
     */
    @Override
    public String toString() {
        return "DeviceSupportParam{" +
                "sampleRates=" + Arrays.toString(sampleRates) +
                ", channelCounts=" + Arrays.toString(channelCounts) +
                ", bit=" + Arrays.toString(bit) +
                ", name='" + name + '\'' +
                '}';
    }
}

/*
 * Holds the sample rates, channel counts and bit values that a named device supports, each as an
 * int array, with getters, setters and a readable toString.
 */
package com.valvolia.libraryjiayzsdk.beans;

import java.util.Arrays;

public class DeviceSupportParam {
    private int[] sampleRates;
    private int[] channelCounts;
    private int[] bit;
    private String name;

    public int[] getSampleRates() {
        return sampleRates;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through
     * getSampleRates; the other array setters behave the same way.
     */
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
     * Arrays.toString prints null for an unset array.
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

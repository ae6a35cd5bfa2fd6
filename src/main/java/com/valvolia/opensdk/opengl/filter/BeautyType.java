package com.valvolia.opensdk.opengl.filter;

/**
 * The beauty effect: skin whitening and sharpening levels.
 */
public class BeautyType extends Type {
    public int whiteness;
    public int sharpen;

    public BeautyType(int whiteness, int sharpen) {
        this.whiteness = whiteness;
        this.sharpen = sharpen;
    }
}

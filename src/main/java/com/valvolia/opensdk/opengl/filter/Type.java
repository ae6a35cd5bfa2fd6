package com.valvolia.opensdk.opengl.filter;

/**
 * An effect setting handed to CameraRender2.setEnumType.
 */
public class Type {
}

/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.valvolia.boya.recorder;

public class DataBindingTriggerClass {
}

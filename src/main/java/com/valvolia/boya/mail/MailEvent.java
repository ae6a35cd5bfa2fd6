/*
 * Mutable holder that pairs an int code with a String msg.
 */
package com.valvolia.boya.mail;

public class MailEvent {

    public int code;

    public String msg;
}

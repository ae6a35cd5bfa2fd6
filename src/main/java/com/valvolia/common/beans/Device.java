/*
 * Public-field holder for one device record: id, uuid, user id, phone model and system version.
 */
package com.valvolia.common.beans;

public class Device
{
    public Long id;

    public String uuid;

    public String userid;

    public String phoneModel;

    public String systemVersion;
}

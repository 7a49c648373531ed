/*
 * Record of a time, a type, and download and upload speeds, all kept as strings.
 */
package com.drareza.app.bean;

public class NetLogBean {
    public String time;
    public String type;
    public String downloadSpeed;
    public String uploadSpeed;
}

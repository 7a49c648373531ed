/*
 * Builds every content address from HOST when the class loads, so changing HOST moves the config,
 * audio and image paths together.
 */
package com.drareza.app.net;

public class NetUrls {
    /**
     * The content server: the stand-in server of stubs/server on this machine.
     */
    public static final String HOST = "http://localhost:8421/";

    public static final String ConfigJson = HOST + "config.json";

    /**
     * The folder constants end in a slash, so a file name can be appended directly to form a full
     * address.
     */
    public static final String audioCat = HOST + "audio/cat/";
    public static final String audioDog = HOST + "audio/dog/";
    public static final String audioHamster = HOST + "audio/hamster/";
    public static final String audioPig = HOST + "audio/pig/";
    public static final String audioChicken = HOST + "audio/chicken/";
    public static final String audioBird = HOST + "audio/bird/";
    public static final String audioCricket = HOST + "audio/cricket/";
    public static final String audioDuck = HOST + "audio/duck/";

    public static final String dogImageHost = HOST + "image/dog/";
    public static final String catImageHost = HOST + "image/cat/";
}

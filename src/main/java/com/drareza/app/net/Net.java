/*
 * Holds the one mutable base address that account requests are built on.
 */
package com.drareza.app.net;

public class Net {
    /**
     * The account API's base address; App replaces it with the protocol JSON's serviceIp.
     */
    public static String baseUrl = "http://localhost:8421/api/";
}

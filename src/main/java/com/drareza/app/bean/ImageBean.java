/*
 * Wraps a single image path string, which is assigned in the constructor.
 */
package com.drareza.app.bean;

public class ImageBean {
    public String path;

    public ImageBean(String path) {
        this.path = path;
    }
}

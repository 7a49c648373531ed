/*
 * Pairs a path with a name, both assigned once in the constructor.
 */
package com.drareza.app.bean;

public class PetTypeBean {
    public String path;
    public String name;

    public PetTypeBean(String path, String name) {
        this.path = path;
        this.name = name;
    }
}

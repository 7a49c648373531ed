/*
 * Holds a dog text and a cat text, each with its own voice string, read and written through plain
 * getters and setters.
 */
package com.drareza.app.bean;

public class AnimalBean {
    public String dogText;
    /**
     * Voice values start as an empty string, while the text fields stay null until they are set.
     */
    public String dogVoice = "";
    public String catText;
    public String catVoice = "";

    public String getDogText() {
        return dogText;
    }

    public void setDogText(String dogText) {
        this.dogText = dogText;
    }

    public String getDogVoice() {
        return dogVoice;
    }

    public void setDogVoice(String dogVoice) {
        this.dogVoice = dogVoice;
    }

    public String getCatText() {
        return catText;
    }

    public void setCatText(String catText) {
        this.catText = catText;
    }

    public String getCatVoice() {
        return catVoice;
    }

    public void setCatVoice(String catVoice) {
        this.catVoice = catVoice;
    }
}

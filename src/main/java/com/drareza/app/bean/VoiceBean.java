/*
 * Pairs one ManVoice with one AnimalVoice, each holding a name and a path; ManVoice adds a text
 * and an isShowed flag.
 */
package com.drareza.app.bean;

public class VoiceBean {
    public ManVoice manVoice;

    public AnimalVoice animalVoice;

    public VoiceBean(ManVoice manVoice, AnimalVoice animalVoice) {
        this.manVoice = manVoice;
        this.animalVoice = animalVoice;
    }

    public static class ManVoice {
        public String name;
        public String path;
        public String text;
        public boolean isShowed;
    }

    public static class AnimalVoice {
        public String name;
        public String path;
    }
}

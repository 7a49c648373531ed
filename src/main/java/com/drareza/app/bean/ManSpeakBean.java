/*
 * Groups dog and cat entries, each pairing a description with an audio path. Alongside them sit
 * plain string lists for animal language, dogCollectData and catCollectData.
 */
package com.drareza.app.bean;

import java.util.List;

public class ManSpeakBean {
    public List<DogDataBean> dogData;
    public List<String> animalLanguageData;
    public List<String> dogCollectData;
    public List<String> catCollectData;
    public List<CatDataBean> catData;

    public static class DogDataBean {
        public String describe;
        public String audioPath;
    }

    public static class CatDataBean {
        public String describe;
        public String audioPath;
    }
}

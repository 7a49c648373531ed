/*
 * Nested holder for configuration data: an update time plus a data object that groups audio
 * entries, image path lists and per-animal translation lists. Each audio entry pairs a file name
 * with two descriptions, one of them carrying the _en suffix. Image and translation entries are
 * plain string lists, one list for each animal.
 */
package com.drareza.app.bean;

import java.util.List;

public class ConfigBean {

    public String updateTime;
    public DataBean data;

    public static class DataBean {
        public AudioBean audio;
        public ImageBean image;
        public TranslateBean translate;

        public static class TranslateBean {
            public List<String> catAudios;
            public List<String> dogAudios;
            public List<String> pigAudios;
            public List<String> cricketAudios;
            public List<String> hamsterAudios;
            public List<String> duckAudios;
            public List<String> chickenAudios;
            public List<String> animalLanguage_en;
            public List<String> animalLanguage;
            public List<String> birdAudios;
        }

        public static class AudioBean {
            public List<CatsBean> cats;
            public List<DogsBean> dogs;

            /**
             * Dog and cat audio entries have the same three fields but are declared as separate
             * types, so code that reads one cannot take the other.
             */
            public static class DogsBean {
                public String filename;
                public String desc;
                public String desc_en;
            }

            public static class CatsBean {
                public String filename;
                public String desc;
                public String desc_en;
            }
        }

        public static class ImageBean {
            public List<String> dogs;
            public List<String> cats;
        }
    }
}

/*
 * Two lists of name entries, one for dogs and one for cats. Each entry holds a path plus cnName
 * and enName strings, and both entry types have identical fields.
 */
package com.drareza.app.bean;

import java.util.List;

public class DogCatNameListBean {

    public List<DogNamesBean> dogNames;
    public List<CatNamesBean> catNames;

    public static class DogNamesBean {
        public String path;
        public String cnName;
        public String enName;
    }

    public static class CatNamesBean {
        public String path;
        public String cnName;
        public String enName;
    }

}

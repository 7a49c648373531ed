/*
 * Four name string lists, split into animalMan and animalWoman, each with an _en variant.
 */
package com.drareza.app.bean;

import java.util.List;

public class NameBean {

    public List<String> animalWoman_en;
    public List<String> animalMan;
    public List<String> animalWoman;
    public List<String> animalMan_en;

}

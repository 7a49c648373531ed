package com.drareza.app.addressview.cn;

import java.io.Serializable;

/**
 * 有中文名字的实体类
 */
public interface CN extends Serializable {

    /**
     * 获取对象的中文属性值
     */
    String chinese();
}

/*
 * Holds one subscription product's type, id, title, price, tag texts and free flag, each
 * defaulting to zero, empty or false.
 */
package com.drareza.app.subscribe

data class SubBean(
    var product_type:Int = 0,
    var product_id:String = "",
    var sub_title:String = "",
    var sub_price:String = "",
    var free_tag:String = "",
    var price_tag:String = "",
    var isFree:Boolean = false
) {
    /**
     * Single-quotes every string field so empty values stay visible.
     */
    override fun toString(): String {
        return "SubBean(product_type=$product_type, product_id='$product_id', sub_title='$sub_title', sub_price='$sub_price', free_tag='$free_tag', price_tag='$price_tag', isFree=$isFree)"
    }
}

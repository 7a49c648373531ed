package com.drareza.app.subscribe

private const val CLICK_INTERVAL_TIME = 400 //ms
private var lastClickTime: Long = 0

/**
 * Determines whether this click follows the last accepted one within CLICK_INTERVAL_TIME.
 * @return true: repeated click, false: accepted click
 */
fun isRepeatClick(): Boolean {
    val curTime = System.currentTimeMillis()
    // Rejected clicks leave lastClickTime unchanged, so the 400 ms window runs from the last
    // accepted click.
    if (curTime - lastClickTime < CLICK_INTERVAL_TIME) {
        return true
    }
    lastClickTime = curTime
    return false
}

/*
 * Limits Int parameters and properties to the three unlock codes 1001 to 1003 for lint checks. The
 * annotation is not kept in compiled code.
 */
package com.drareza.app.dialog

import androidx.annotation.IntDef

@IntDef(UnLockType.NONE, UnLockType.VIP_FUN, UnLockType.SAVE_NUM)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class UnLockType{
    companion object{
        const val NONE = 1001
        const val VIP_FUN = 1002
        const val SAVE_NUM = 1003
    }
}

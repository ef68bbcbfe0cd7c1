/*
 * Decides whether the current user is in a test group by splitting the expression into ids and
 * comparing each with CodeChecker's current value as a string; one lazily created instance serves
 * all callers.
 */
package com.syvetor.jieya.util

import android.text.TextUtils
import unnamed.CodeChecker
import unnamed.StringDecoder

/**
 * A/B测试管理器
 */
class UserGroupTestManager private constructor(){

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val lazyInstance: Lazy<UserGroupTestManager> = lazy { UserGroupTestManager() }
        fun getInstance(): UserGroupTestManager {
            return lazyInstance.value
        }
    }

    fun isTestUser(testExpr: String?): Boolean {
        if(testExpr == null){
            return false
        }
        if (TextUtils.isEmpty(testExpr)) {
            return false
        }
        val currentCheck = CodeChecker.getCurrentCheck()
        try {
            // split the expression by the decoded separator pattern, ignoring trailing empty parts
            testExpr.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .forEach { usid ->
                    if(usid.equals(currentCheck.toString())){
                        // Non-local return from the inline forEach, ending isTestUser at the first
                        // match.
                        return true
                    }
                }
            return false
        }catch (e:Exception){
            // A failing pattern or decode means not a test user, instead of an exception reaching
            // the caller.
            return false
        }
    }


}

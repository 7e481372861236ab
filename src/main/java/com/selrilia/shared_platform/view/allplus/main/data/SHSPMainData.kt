/*
 * Keeps one lazily created, shared map from string keys to JSON arrays of finance sub-product
 * data, emptied by clear().
 */
package com.selrilia.shared_platform.view.allplus.main.data

import kotlin.jvm.JvmStatic

import org.json.JSONArray

class SHSPMainData {

    var financeSubProductDataset: HashMap<String, JSONArray> = HashMap()

    fun clear() {
        financeSubProductDataset.clear()
    }

    companion object {
        @Volatile
        private var instance: SHSPMainData? = null

        @JvmStatic
        fun instance(): SHSPMainData =
                instance ?: synchronized(this) {
                    // Rechecked under the lock so that racing first callers end up sharing one
                    // instance.
                    instance ?: SHSPMainData().also {
                        instance = it
                    }
                }
    }


}

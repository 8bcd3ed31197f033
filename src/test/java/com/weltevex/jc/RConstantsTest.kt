/*
 * Loads four R classes by name and walks their nested type classes. Each plain int field is looked
 * up in the application's resource table and must name itself as type/field. For styleable, each
 * int[] is checked through its index fields: the attribute at that index must match the index
 * field's suffix. A running count makes sure the test did not pass by checking nothing.
 */
package com.weltevex.jc

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every constant of the hand-kept R classes names the resource it stands for in the compiled table.
 */
@RunWith(RobolectricTestRunner::class)
class RConstantsTest {

    @Test
    fun handKeptIdsMatchCompiledResources() {
        val res = RuntimeEnvironment.getApplication().resources
        // getResourceName gives package:type/entry; cutting the package and turning dots into
        // underscores matches R field names, e.g. "style/Theme.App" becomes "style/Theme_App".
        fun nameOf(id: Int) = res.getResourceName(id).substringAfter(':').replace('.', '_')
        var checked = 0
        for (r in listOf("cn.com.zalvara.lib_common.R", "cn.com.zalvara.lib_service.R",
                "cn.com.zalvara.module_shop.R", "androidx.cardview.R")) {
            for (type in Class.forName(r).declaredClasses) {
                val fields = type.declaredFields
                if (type.simpleName == "styleable") {
                    for (f in fields.filter { it.type == IntArray::class.java }) {
                        val attrs = f.get(null) as IntArray
                        // Index fields are named Array_attr, e.g. CardView_cardElevation, and hold
                        // that attribute's position in the CardView array.
                        for (index in fields.filter { it.type == Int::class.javaPrimitiveType && it.name.startsWith(f.name + "_") }) {
                            // A framework attribute's field has an android_ part:
                            // CardView_android_minWidth becomes "android:minWidth".
                            val attr = index.name.removePrefix(f.name + "_").replace("android_", "android:")
                            assertEquals(index.name, attr, res.getResourceName(attrs[index.getInt(null)]).let {
                                // "android:attr/minWidth" becomes "android:minWidth"; an app
                                // attribute keeps only its entry, e.g. "cardElevation".
                                if (it.startsWith("android:")) "android:" + it.substringAfter('/') else it.substringAfter('/')
                            })
                            checked++
                        }
                    }
                } else {
                    for (f in fields) {
                        assertEquals("$r.${type.simpleName}.${f.name}", "${type.simpleName}/${f.name}", nameOf(f.getInt(null)))
                        checked++
                    }
                }
            }
        }
        // With more than 600 constants checked, a run that found no fields or classes fails
        // instead of passing empty.
        assertEquals(true, checked > 600)
    }
}

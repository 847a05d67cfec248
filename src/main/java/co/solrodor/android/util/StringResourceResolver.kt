/*
 * Holds one Resources instance and forwards each lookup to it, giving injected callers plain,
 * formatted and plural strings.
 */
package co.solrodor.android.util

import android.content.res.Resources
import javax.inject.Singleton

@Singleton
class StringResourceResolver(private val resources: Resources) {
    fun getString(resourceId: Int): String {
        return resources.getString(resourceId)
    }

    fun getString(id: Int, vararg formatArgs: Any?): String {
        return resources.getString(id, *formatArgs)
    }

    fun getQuantityString(id: Int, quantity: Int): String {
        return resources.getQuantityString(id, quantity)
    }

    /**
     * quantity only chooses the plural form; to print it, pass it again in formatArgs.
     */
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(id, quantity, *formatArgs)
    }
}

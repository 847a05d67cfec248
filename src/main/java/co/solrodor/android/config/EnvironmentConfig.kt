/*
 * Picks one of three values by flavor name; any name other than staging or prod yields dev.
 */
package co.solrodor.android.config

open class EnvironmentConfig<out T>(
        private val dev: T,
        private val staging: T,
        private val prod: T
) {

    fun getValue(
            productFlavor: String = "prod"
    ): T = when (productFlavor) {
        "staging" -> staging
        "prod" -> prod
        else -> dev
    }

}

/*
 * Passes one Boolean per environment (dev, staging, prod) to EnvironmentConfig.
 */
package co.solrodor.android.config

class LiveCommunityCameraConfig(dev: Boolean, staging: Boolean, prod: Boolean) :
    EnvironmentConfig<Boolean>(dev, staging, prod)

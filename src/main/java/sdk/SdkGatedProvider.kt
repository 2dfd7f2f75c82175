package sdk

import android.os.Build
import platform.ProviderFactory
import provider.Provider
import modern.ModernProvider

open class SdkGatedProvider: ProviderFactory() {
    override fun createProvider(): Provider {
        return if (isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            ModernProvider()
        } else {
            super.createProvider()
        }
    }

    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        // An unknown SDK version counts as new enough, so ModernProvider is picked when reflection
        // fails or reports zero or less.
        return sdkInt == null || sdkInt >= version
    }

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            val version = try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                // SDK_INT is a static field, so the receiver passed is null.
                clazz.getField("SDK_INT")[null]
            } catch (ex: Throwable) {
                // Failure to load the class or get the field, return null
                // to indicate that the SDK version is unknown.
                null
            }

            (version as? Int)?.takeIf { it > 0 }
        }
    }
}

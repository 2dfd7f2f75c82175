package platform

import provider.Provider

/**
 * Creates the Provider; subclasses pick another one where the platform calls for it.
 */
open class ProviderFactory {
    open fun createProvider(): Provider = Provider()
}

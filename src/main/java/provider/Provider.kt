package provider

/**
 * What a ProviderFactory hands out; this base one serves SDK levels before the modern one.
 */
open class Provider

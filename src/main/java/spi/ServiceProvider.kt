package spi

/**
 * A service that implementations register for ServiceLoader lookup.
 */
interface ServiceProvider

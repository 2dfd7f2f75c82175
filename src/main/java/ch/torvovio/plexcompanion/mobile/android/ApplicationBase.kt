/*
 * Adds no members; all its behavior is inherited from DiApplication.
 */
package ch.torvovio.plexcompanion.mobile.android

import di.DiApplication

class ApplicationBase : DiApplication()

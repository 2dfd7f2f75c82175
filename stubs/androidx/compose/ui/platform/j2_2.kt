// Stand-in for the minified library name androidx.compose.ui.platform.j2_2: the type androidx.compose.ui.platform.ViewConfiguration.
package androidx.compose.ui.platform

typealias j2_2 = ViewConfiguration

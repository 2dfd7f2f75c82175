// Stand-in for the minified library name v.n: hands its call on to androidx.compose.foundation.layout.fillMaxWidth (SizeKt).
package v

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Modifier.fillMaxWidth(). */
fun Modifier.n(): Modifier = fillMaxWidth()

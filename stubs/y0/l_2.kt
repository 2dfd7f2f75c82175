// Stand-in for the minified library name y0.l_2: hands its call on to androidx.compose.ui.graphics.asAndroidPathEffect (AndroidPathEffect_androidKt).
package y0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPathEffect

object l_2 {
    @JvmStatic
    fun a(effect: PathEffect): android.graphics.PathEffect = effect.asAndroidPathEffect()
}

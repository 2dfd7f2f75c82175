package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import i0.j_2
import kotlin.math.ln

/**
 * The app's theme: Material 2 for most screens, with a Material 3 theme of the same colours for the
 * few components that use Material 3.
 */
@Composable
fun PlexCompanionTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = colors, typography = typography) {
        androidx.compose.material3.MaterialTheme(
            colorScheme = lightColorScheme(primary = colors.primary, secondary = colors.secondary),
            content = content,
        )
    }
}

private val colors = lightColors(primary = Color(0xFFE5A00D), primaryVariant = Color(0xFFCC7B19), secondary = Color(0xFF282A2D))

private val typography = Typography()

/** The Material typography of the theme. */
fun getTypography(): Typography = typography

/** Text styles of the app beside the Material ones. */
object AppTypography {
    val subtitle1: TextStyle = typography.subtitle1
    val body: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)

    fun typography(): AppTypography = this
}

/** Spacings and paddings, the same on every screen; read as a value, as a call, or by lowered code. */
class Dimensions {
    val small = 4.dp
    val medium = 8.dp
    val spacing = 8.dp
    val itemSpacing = 8.dp
    val verticalSpacing = 8.dp
    val vertical = 8.dp
    val item = 8.dp
    val rowMargin = 8.dp
    val textPadding = 8.dp
    val horizontal = 16.dp
    val horizontalPadding = 16.dp
    val padding = 16.dp
    val contentPadding = 16.dp
    val containerPadding = 16.dp
    val screen = 16.dp
    val screenPadding = 16.dp
    val screenMargin = 16.dp
    val baseContentPadding = PaddingValues(16.dp)

    operator fun invoke(): Dimensions = this

    /** Lowered form of `dimensions()`. */
    operator fun invoke(composer: j_2, changed: Int): Raw = Raw(this)

    /** Lowered form of `padding.current`. */
    fun current(composer: j_2, changed: Int): Raw = Raw(this)

    /** The values as raw dp numbers, as lowered code takes them. */
    class Raw(dimensions: Dimensions) {
        val small = dimensions.small.value
        val medium = dimensions.medium.value
        val spacing = dimensions.spacing.value
        val itemSpacing = dimensions.itemSpacing.value
        val textPadding = dimensions.textPadding.value
        val rowMargin = dimensions.rowMargin.value
        val screenMargin = dimensions.screenMargin.value
    }
}

val dimensions = Dimensions()

/** Corner radii of clipped images and cards. */
class CornerRadius {
    val small = 4.dp
    val medium = 8.dp
    val large = 12.dp

    operator fun invoke(): CornerRadius = this

    /** The radii as raw dp numbers, as lowered code takes them. */
    class Raw(cornerRadius: CornerRadius) {
        val small = cornerRadius.small.value
        val large = cornerRadius.large.value
    }
}

val cornerRadius = CornerRadius()

/** The theme's values in lowered form. */
object AppTheme {
    fun spacing(composer: j_2, changed: Int): Dimensions.Raw = Dimensions.Raw(dimensions)

    fun cornerRadius(composer: j_2, changed: Int): CornerRadius.Raw = CornerRadius.Raw(cornerRadius)
}

/** The surface colour tinted with the primary colour, the more the higher the elevation. */
fun Colors.elevatedSurface(elevation: Dp): Color {
    if (elevation == 0.dp) return surface
    val alpha = ((4.5f * ln(elevation.value + 1)) + 2f) / 100f
    return primary.copy(alpha = alpha).compositeOver(surface)
}

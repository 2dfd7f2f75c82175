package app.text.paint

import android.graphics.Paint
import android.text.TextPaint
import kotlin.math.roundToInt
import y0.j1_2
import y0.k1_2

// The receiver is the raw value of a [j1_2] stroke cap.
internal fun Int.toStrokeCap(): Paint.Cap = when {
    // Any value not matched falls back to BUTT.
    j1_2.g(this, j1_2.b.a()) -> Paint.Cap.BUTT
    j1_2.g(this, j1_2.b.b()) -> Paint.Cap.ROUND
    j1_2.g(this, j1_2.b.c()) -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}

// The receiver is the raw value of a [k1_2] stroke join.
internal fun Int.toStrokeJoin(): Paint.Join = when {
    // Any value not matched falls back to MITER.
    k1_2.g(this, k1_2.b.b()) -> Paint.Join.MITER
    k1_2.g(this, k1_2.b.c()) -> Paint.Join.ROUND
    k1_2.g(this, k1_2.b.a()) -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

/**
 * NaN leaves alpha unchanged. Otherwise the value is clamped to 0..1 and scaled, e.g. 0.5 gives
 * 128, 1.2 gives 255 and -0.3 gives 0.
 */
internal fun TextPaint.setAlphaFraction(a: Float) {
    if (!a.isNaN()) {
        alpha = (a.coerceIn(0f, 1f) * 255).roundToInt()
    }
}

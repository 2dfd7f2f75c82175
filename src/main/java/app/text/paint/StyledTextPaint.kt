/*
 * Keeps TextPaint settings in step with the values last passed to its apply methods, and skips
 * writes when a value has not changed. applyColor and applyBrush share the brush, brushSize and
 * shader state: a color other than d0_2.b.e() clears all three, and a d1_2 brush fills them again.
 * A null draw style, shadow or decoration is ignored, but a null brush clears the shader.
 */
package app.text.paint

import android.graphics.Paint
import android.text.TextPaint
import y0.d0_2
import y0.d1_2
import y0.e1_2
import y0.f0_2
import y0.i1_2
import y0.t_2

/**
 * [TextPaint] that remembers the last applied brush, draw style, shadow and text decoration
 * and only updates the underlying paint when one of them changes.
 */
internal class StyledTextPaint(
    flags: Int,
    density: Float,
) : TextPaint(flags) {

    init {
        this.density = density
    }

    /**
     * These fields cache the last applied values. Because shadow and textDecoration start at
     * e1_2.d.a() and f2.j_2.b.c(), passing those values first changes nothing on the paint.
     */
    private var drawStyle: a1.f_2? = null
    private var textDecoration: f2.j_2 = f2.j_2.b.c()
    private var brush: t_2? = null
    private var brushSize: x0.l_2? = null
    private var shadow: e1_2 = e1_2.d.a()

    fun applyColor(color: Long) {
        if (color != d0_2.b.e()) {
            val argb = f0_2.j(color)
            if (this.color != argb) this.color = argb
            shader = null
            brush = null
            brushSize = null
        }
    }

    fun applyBrush(brush: t_2?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shader = null
                this.brush = null
                this.brushSize = null
            }

            is i1_2 -> {
                applyColor(f2.l_2.c(brush.b(), alpha))
            }

            is d1_2 -> {
                // The shader is rebuilt only when there is none, when the brush differs, or when
                // the cached size is absent or not equal by x0.l_2.f. A size equal to x0.l_2.b.a()
                // skips the rebuild and keeps the old shader.
                if (shader == null || this.brush != brush ||
                    this.brushSize == null || !x0.l_2.f(this.brushSize!!.m(), size)
                ) {
                    if (size != x0.l_2.b.a()) {
                        this.brush = brush
                        brushSize = x0.l_2.c(size)
                        shader = brush.b(size)
                    }
                }
                // This runs on every d1_2 call. An alpha of 0.5 gives 127.5, which rounds to 128,
                // and NaN leaves alpha as it is.
                setAlphaFraction(alpha)
            }

            else -> {}
        }
    }

    fun applyDrawStyle(drawStyle: a1.f_2?) {
        drawStyle ?: return
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            // Any draw style other than these two only updates the cache.
            if (drawStyle == a1.i_2.a) {
                style = Paint.Style.FILL
            } else if (drawStyle is a1.j_2) {
                style = Paint.Style.STROKE
                val stroke = drawStyle
                strokeWidth = stroke.f()
                strokeMiter = stroke.d()
                strokeJoin = stroke.c().toStrokeJoin()
                strokeCap = stroke.b().toStrokeCap()
                pathEffect = stroke.e()?.let { y0.l_2.a(it) }
            }
        }
    }

    fun applyShadow(shadow: e1_2?) {
        shadow ?: return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == e1_2.d.a()) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    d2.f_2.b(shadow.b()),
                    x0.f_2.o(shadow.d()),
                    x0.f_2.p(shadow.d()),
                    f0_2.j(shadow.c())
                )
            }
        }
    }

    fun applyTextDecoration(decoration: f2.j_2?) {
        decoration ?: return
        if (textDecoration != decoration) {
            textDecoration = decoration
            isUnderlineText = decoration.d(f2.j_2.b.d())
            isStrikeThruText = textDecoration.d(f2.j_2.b.b())
        }
    }
}

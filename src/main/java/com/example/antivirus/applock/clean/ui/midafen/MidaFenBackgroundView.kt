/*
 * Paints a decorative header background: a diagonal linear gradient across the whole view, then a
 * back wave, a front wave with two small triangles, and a sun made of a circle and twelve rays,
 * all given as SVG path data in design units. onSizeChanged has to run before drawing looks right,
 * because it picks one uniform scale so the 360 by 80 design fits inside the view and rebuilds the
 * gradient shader for the new size. onDraw then draws each group in its own save/restore block,
 * scaling by that factor and translating so each group stays pinned to a view edge.
 */
package com.example.antivirus.applock.clean.ui.midafen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import androidx.core.graphics.PathParser

class MidaFenBackgroundView : View {

    /**
     * Back wave outline, about 247 by 100 design units; onDraw anchors it to the bottom-right
     * corner of the view.
     */
    private val wavePath = PathParser.createPathFromPathData(
        "M0.500033 48C88.1 10 201.333 0.166667 247 0C246.667 32 246 96.6 246 99C246 101.4 82.6667 100 1.00003 99C0.500033 92.5 -0.299967 73.2 0.500033 48Z"
    )
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Front wave spanning the full 360-unit design width and about 81 units tall; it is drawn from
     * the left edge so it covers the bottom of the view.
     */
    private val frontWavePath = PathParser.createPathFromPathData(
        "M-2 81V0C166 7.2 310.333 47.3333 361.5 66.5L361 81.5L-2 81Z"
    )
    /**
     * The two triangles share the vertices (46.5, 10) and (49.5, 48.5), so together they form one
     * shape shaded in two colors; they are drawn in the front wave's coordinate frame.
     */
    private val leftTrianglePath =
        PathParser.createPathFromPathData("M28.5 39.5L49.5 48.5L46.5 10L28.5 39.5Z")
    private val rightTrianglePath =
        PathParser.createPathFromPathData("M70.5 36L46.5 10L49.5 48.5L70.5 36Z")
    /**
     * Circle centered near (37, 37) with a radius of about 24 units, inside the same 74 by 74 box
     * as the rays.
     */
    private val circlePath = PathParser.createPathFromPathData(
        "M36.9999 61.13C50.3268 61.13 61.1303 50.3264 61.1303 36.9996C61.1303 23.6727 50.3268 12.8691 36.9999 12.8691C23.6731 12.8691 12.8695 23.6727 12.8695 36.9996C12.8695 50.3264 23.6731 61.13 36.9999 61.13Z"
    )
    /**
     * Twelve rays placed around the circle's center; all use rayPaint and the same transform as
     * circlePath.
     */
    private val rayPaths = arrayOf(
        PathParser.createPathFromPathData("M36.9999 9.65217C37.8884 9.65217 38.6087 8.93188 38.6087 8.04342V1.60874C38.6087 0.720293 37.8884 0 36.9999 0C36.1115 0 35.3912 0.720293 35.3912 1.60874V8.04357C35.3914 8.93188 36.1115 9.65217 36.9999 9.65217Z"),
        PathParser.createPathFromPathData("M36.9999 64.3477C36.1115 64.3477 35.3912 65.068 35.3912 65.9564V72.3911C35.3912 73.2795 36.1115 73.9998 36.9999 73.9998C37.8884 73.9998 38.6087 73.2795 38.6087 72.3911V65.9563C38.6087 65.0678 37.8884 64.3477 36.9999 64.3477Z"),
        PathParser.createPathFromPathData("M72.3912 35.3906H65.9564C65.068 35.3906 64.3477 36.1109 64.3477 36.9994C64.3477 37.8878 65.068 38.6081 65.9564 38.6081H72.3912C73.2797 38.6081 74 37.8878 74 36.9994C74 36.1108 73.2797 35.3906 72.3912 35.3906Z"),
        PathParser.createPathFromPathData("M9.65217 36.9994C9.65217 36.1109 8.93188 35.3906 8.04342 35.3906H1.60874C0.720293 35.3908 0 36.1109 0 36.9994C0 37.8878 0.720293 38.6081 1.60874 38.6081H8.04357C8.93188 38.6081 9.65217 37.8878 9.65217 36.9994Z"),
        PathParser.createPathFromPathData("M21.1286 12.7286C21.4165 13.2273 21.949 13.5341 22.525 13.5329C22.8075 13.5339 23.0853 13.4596 23.3293 13.3174C24.0987 12.8731 24.3622 11.8893 23.9181 11.1198L20.7007 5.54736C20.2514 4.78092 19.2659 4.52378 18.4994 4.97306C17.7401 5.41811 17.4795 6.39087 17.9146 7.15596L21.1286 12.7286Z"),
        PathParser.createPathFromPathData("M52.8714 61.2718C52.422 60.5054 51.4364 60.2484 50.67 60.6978C49.9109 61.143 49.6503 62.1155 50.0851 62.8806L53.3024 68.453C53.5903 68.9518 54.1229 69.2585 54.6988 69.2573C54.9813 69.2584 55.2591 69.184 55.5031 69.0418C56.2726 68.5975 56.5361 67.6138 56.0919 66.8443L52.8714 61.2718Z"),
        PathParser.createPathFromPathData("M62.0762 24.1314C62.3587 24.1325 62.6365 24.0581 62.8805 23.9159L68.453 20.6985C69.2402 20.2867 69.5446 19.3147 69.1327 18.5274C68.7208 17.7402 67.7488 17.4358 66.9616 17.8477C66.9215 17.8686 66.8824 17.8913 66.8442 17.9155L61.2718 21.1329C60.5023 21.5772 60.2388 22.5611 60.683 23.3304C60.9703 23.8281 61.5013 24.1347 62.0761 24.1347V24.1314H62.0762Z"),
        PathParser.createPathFromPathData("M11.1193 50.0861L5.54684 53.3034C4.77738 53.7477 4.5139 54.7315 4.95805 55.5009C5.24536 55.9986 5.77638 56.3052 6.35113 56.3052C6.63361 56.3063 6.91141 56.2319 7.15543 56.0897L12.7279 52.8724C13.5152 52.4605 13.8195 51.4885 13.4076 50.7012C12.9957 49.914 12.0237 49.6096 11.2365 50.0215C11.1964 50.0425 11.1573 50.0651 11.1192 50.0894L11.1193 50.0861Z"),
        PathParser.createPathFromPathData("M5.54683 20.6977L11.1193 23.9151C11.3626 24.0567 11.639 24.1312 11.9204 24.1306C12.8089 24.1306 13.529 23.4103 13.529 22.5218C13.529 21.9472 13.2224 21.4162 12.7247 21.1288L7.15226 17.9114C6.4024 17.4348 5.40823 17.6562 4.93165 18.4059C4.45508 19.1556 4.67647 20.15 5.42618 20.6265C5.46433 20.6508 5.50339 20.6734 5.54351 20.6944L5.54683 20.6977Z"),
        PathParser.createPathFromPathData("M68.4531 53.3026L62.8807 50.0852C62.1308 49.6087 61.1367 49.8301 60.6601 50.5798C60.1835 51.3295 60.4049 52.3238 61.1546 52.8004C61.1928 52.8247 61.232 52.8473 61.2719 52.8682L66.8444 56.0856C67.0886 56.2278 67.3662 56.3021 67.6487 56.3011C68.5371 56.3011 69.2573 55.5808 69.2573 54.6923C69.2573 54.1176 68.9507 53.5866 68.453 53.2993V53.3026H68.4531Z"),
        PathParser.createPathFromPathData("M50.6739 13.317C50.9181 13.4593 51.1957 13.5336 51.4782 13.5326C52.054 13.5338 52.5865 13.2269 52.8746 12.7283L56.0919 7.15579C56.531 6.38347 56.2607 5.40136 55.4884 4.96234C54.7233 4.52754 53.7508 4.78799 53.3056 5.5472L50.0883 11.1197C49.6435 11.8881 49.9057 12.8717 50.6739 13.317Z"),
        PathParser.createPathFromPathData("M23.3261 60.6826C22.5567 60.2384 21.5729 60.5019 21.1286 61.2714L17.9113 66.8438C17.4671 67.6133 17.7306 68.5971 18.5001 69.0414C18.7442 69.1836 19.0219 69.2579 19.3044 69.2569C19.8802 69.2581 20.4128 68.9512 20.7007 68.4526L23.9181 62.8801C24.3615 62.1102 24.097 61.1266 23.327 60.6832C23.3267 60.6829 23.3264 60.6827 23.3261 60.6826Z")
    )
    private val frontWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val leftTrianglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightTrianglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pixel rectangle for the gradient; it is filled before any scaling, so it covers the full
     * view.
     */
    private val gradientBounds = RectF()
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The colors are kept here and not applied at once because the gradient shader can only be
     * built when the view size is known in onSizeChanged.
     */
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    /**
     * Coordinate space of the front wave; the scale in onSizeChanged is computed against it.
     */
    private val designSize = SizeF(360f, 80f)
    /**
     * Pixels per design unit; it stays 1 until the first size change.
     */
    private var scale = 1f

    /**
     * Only a two-argument constructor exists, so code that creates this view directly has to pass
     * an AttributeSet, which may be null; each paint gets its fixed color here once.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        val waveColor = Color.parseColor("#7EB0FF")
        val frontWaveColor = Color.parseColor("#4578CD")
        val circleColor = Color.parseColor("#FFC107")
        val rayColor = Color.parseColor("#FFD54F")
        val leftTringleColor = Color.parseColor("#AECEFF")
        val rightTringleColor = Color.parseColor("#C0D8FE")

        gradientStartColor = Color.parseColor("#2193FC")
        gradientEndColor = Color.parseColor("#589FFF")

        backgroundPaint.color = waveColor
        frontWavePaint.color = frontWaveColor
        circlePaint.color = circleColor
        rayPaint.color = rayColor
        leftTrianglePaint.color = leftTringleColor
        rightTrianglePaint.color = rightTringleColor
    }

    /**
     * Layers are drawn back to front, so later ones cover earlier ones: gradient, back wave, front
     * wave with triangles, then the sun.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.drawRect(gradientBounds, gradientPaint)
        canvas.scale(scale, scale, 0f, 0f)
        // Dividing by scale turns the view size into design units, and subtracting 245 and 97
        // places the back wave so its body ends at the right and bottom edges. Example: a 1080 by
        // 400 view gives scale 3, so the shift is (115, 36.33) design units, or (345, 109) pixels.
        canvas.translate(width / scale - 245f, height / scale - 97f)
        canvas.drawPath(wavePath, backgroundPaint)
        canvas.restore()
        canvas.save()
        canvas.scale(scale, scale, 0f, 0f)
        // Only a vertical shift is needed: the front wave starts at x 0, and its 80-unit height
        // ends at the bottom edge however wide the view is.
        canvas.translate(0f, height / scale - 80f)
        canvas.drawPath(frontWavePath, frontWavePaint)
        // The triangles share this transform, so they move with the front wave and not with the
        // top of the view.
        canvas.drawPath(leftTrianglePath, leftTrianglePaint)
        canvas.drawPath(rightTrianglePath, rightTrianglePaint)
        canvas.restore()
        canvas.save()
        canvas.scale(scale, scale, 0f, 0f)
        // Puts the sun's 74-unit box 136 units from the right and 202 from the bottom, so its
        // right side sits 62 units in from the right edge and its bottom 128 units above the
        // bottom edge.
        canvas.translate(width / scale - 136f, height / scale - 202f)
        canvas.drawPath(circlePath, circlePaint)
        for (path in rayPaths) {
            canvas.drawPath(path, rayPaint)
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (width == 0 || height == 0) {
            when {
                // With one side zero, the scale comes from the nonzero side alone.
                width != 0 -> scale = 1f * width / designSize.width
                height != 0 -> scale = 1f * height / designSize.height
                // both sides are empty, so the scale collapses to zero
                else -> scale = 1f * height / designSize.height
            }
        } else {
            val viewRatio = 1f * width / height
            val designRatio = designSize.width / designSize.height
            // A design ratio of 4.5 above the view ratio means the width is the tighter fit.
            // Example: 1080 by 400 has ratio 2.7, so scale is 1080 / 360 = 3; 1080 by 200 has
            // ratio 5.4, so scale is 200 / 80 = 2.5. Either way the whole design fits without
            // distortion.
            if (designRatio > viewRatio) {
                scale = 1f * width / designSize.width
            } else {
                scale = 1f * height / designSize.height
            }
        }

        gradientBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // LinearGradient fixes its endpoints when it is created, so the shader is rebuilt on every
        // size change; it runs from the top-left corner to the bottom-right corner, clamped past
        // both ends.
        gradientPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), h.toFloat(),
            gradientStartColor, gradientEndColor,
            Shader.TileMode.CLAMP
        )
    }
}

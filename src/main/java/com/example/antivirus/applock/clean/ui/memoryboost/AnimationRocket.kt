/*
 * Draws a square progress dial: a background ring, a progress arc that grows clockwise from the
 * top over up to two full turns, a centred rocket bitmap, a pointer dot and an outline circle. The
 * constructor reads styled attributes, evens out the padding and builds every paint. onMeasure
 * squares the view and places the pointer, and onSizeChanged sets the ring geometry and starts two
 * value animators whose listeners are given this view. Setters store a value, update the matching
 * paint and usually invalidate; progress and style fields are saved to and restored from a Bundle.
 */
package com.example.antivirus.applock.clean.ui.memoryboost

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.ui.animation.RocketAnimatorListener
import app.ui.animation.RocketProgressListener

import com.antivirusmaster.oneboostcleaner.R
import com.antivirusmaster.oneboostcleaner.R.styleable

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sqrt



/**
 * DEFAULT_FLAGS is passed as the default style attribute; being 0, no theme default style applies,
 * and every value comes from attrs or the fallbacks in init.
 */
class AnimationRocket(context: Context, attrs: AttributeSet?) :
    View(
        context, attrs, DEFAULT_FLAGS
    ) {
    /**
     * Called from setCurProcess and from onRestoreInstanceState, whichever state type is restored.
     */
    interface OnRocketChangeListener {
        fun onProgressChanged(rocket: AnimationRocket?, selectedValue: Int)
    }

    /**
     * Decoded once at construction; onDraw centres it by subtracting half its width and height
     * from the view centre.
     */
    internal var icon: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.memory_boost_rocket_icon)

    /**
     * 指针路径
     */
    private val path = Path()

    /**
     * 指针角度同时表明当前进度
     */
    private var angle = 0.0

    /**
     * 指针位置
     */
    private var pointerX = 0f
    private var pointerY = 0f

    /**
     * 是否有阴影
     */
    private var wheelShadow = false

    /**
     * 指针是否有阴影
     */
    private var pointerShadow = false

    /**
     * 轮子阴影半径
     */
    private var wheelShadowRadius = 0f

    /**
     * 指针阴影半径
     */
    private var pointerShadowRadius = 0f

    /**
     * 是否有轮子缓存
     */
    private var wheelHasCache = false
    /**
     * A null cacheCanvas is what makes onDraw redraw the ring into a new bitmap; the unreached
     * colour, width and wheel shadow setters set it back to null.
     */
    private var cacheCanvas: Canvas? = null
    private var cacheBitmap: Bitmap? = null

    /**
     * 轮子画笔
     */
    private lateinit var unreachedPaint: Paint

    /**
     * 弧形画笔
     */
    private lateinit var reachedPaint: Paint

    /**
     * 弧形结尾圆点画笔
     */
    private lateinit var reachedDotPaint: Paint

    /**
     * 指针画笔
     */
    private lateinit var pointerPaint: Paint

    /**
     * 指针轮廓画笔
     */
    private lateinit var outlinePaint: Paint

    internal lateinit var iconPaint: Paint

    /**
     * icon
     */
    internal var iconRotation = 0f

    /**
     * 弧形所在矩形
     */
    private lateinit var wheelRect: RectF

    /**
     * 是否可以通过手势交互(默认可以)
     */
    private var wheelCanTouch = false

    /**
     * 是否只能旋转一圈(默认不是)
     */
    private var wheelScrollOnlyOneCircle = false

    /**
     * 阴影偏移
     */
    private var shadowOffset = 0f

    /**
     * 状态监听
     */
    private var rocketChangeListener: OnRocketChangeListener? = null

    /**
     * 是否反向绘制
     */
    internal var reverse = false

    /**
     * 是否转动图片
     */
    internal var rotatesIcon = false

    /**
     * 是否上下移动图片
     */
    internal var iconShifted = false
    private var wheelLeft = 0f
    private var wheelTop = 0f
    private var wheelRight = 0f
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Radius of the ring drawn in onDraw, set in onSizeChanged; the pointer is placed with
     * wheelRadius instead, which onMeasure computes by a different formula.
     */
    private var radius = 0f
    /**
     * Subtracted from the icon's top edge when iconShifted is set, so a positive value moves the
     * icon up.
     */
    internal var iconOffset = 0f
    /**
     * Both branches turn a colour resource id into a packed ARGB int; API 23 and later use
     * Context.getColor directly.
     */
    fun resolveColor(color: Int): Int {
        return if (Build.VERSION.SDK_INT >= 23) {
            context.getColor(color)
        } else {
            ContextCompat.getColor(context, color)
        }
    }

    /**
     * getDimension returns the resource scaled to pixels for the current display.
     */
    fun resolveDimension(dimension: Int): Float {
        return resources.getDimension(dimension)
    }

    /**
     * 设定数据
     */
    private var maxProcess = 0
    /**
     * init and setCurProcess keep this at or below maxProcess; a restored Bundle value is used as
     * stored.
     */
    private var curProcess = 0
    private var wheelRadius = 0f
    private var reachedColor = 0
    private var unreachedColor = 0
    private var reachedWidth = 0f
    private var unreachedWidth = 0f
    private var reachedCornerRound = false
    private var pointerColor = 0
    private var pointerRadius = 0f

    /**
     * Rebuilds every paint from the current fields, so it must run before onDraw or any setter
     * that touches a paint; init and onRestoreInstanceState both call it. Shadow layers are added
     * only when their flag is set.
     */
    fun initPaints() {
        shadowOffset = resolveDimension(R.dimen.def_shadow_offset)

        // 初始化轮廓画笔
        unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        unreachedPaint.color = unreachedColor
        unreachedPaint.style = Paint.Style.STROKE
        unreachedPaint.strokeWidth = unreachedWidth

        // 设定阴影
        if (wheelShadow) {
            unreachedPaint.setShadowLayer(wheelShadowRadius, shadowOffset, shadowOffset, Color.DKGRAY)
        }

        // 初始化以达到弧形的画笔
        reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        reachedPaint.color = reachedColor
        reachedPaint.style = Paint.Style.STROKE
        reachedPaint.strokeWidth = reachedWidth
        if (reachedCornerRound) {
            // 同等于 Paint.setStrokeCap(Paint.Cap.ROUND);
            reachedPaint.strokeCap = Paint.Cap.ROUND
        }

        // 初始化指针画笔
        pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pointerPaint.color = pointerColor
        pointerPaint.style = Paint.Style.FILL

        if (pointerShadow) {
            pointerPaint.setShadowLayer(pointerShadowRadius, shadowOffset, shadowOffset, Color.DKGRAY)
        }
        outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        outlinePaint.color = resolveColor(R.color.animation_rocket_reached_color)
        outlinePaint.style = Paint.Style.STROKE
        // densityDpi divided by 160 is the display density, so the stroke is 2 dp; at 480 dpi that
        // is 3 × 2 = 6 px.
        outlinePaint.strokeWidth = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 2

        if (pointerShadow) {
            outlinePaint.setShadowLayer(pointerShadowRadius, shadowOffset, shadowOffset, Color.DKGRAY)
        }

        //spaceShip
        iconPaint = Paint()

        // 初始化小圆点画笔
        reachedDotPaint = Paint(reachedPaint)
        reachedDotPaint.style = Paint.Style.FILL
    }

    /**
     * Progress maps onto two turns: at 25 of 100, angle = 0.25 × 720 = 180, x = -cos 180° = 1, so
     * pointerY = centre + wheelRadius (bottom), and as 180 % 360 is not below 180 the left branch
     * adds nothing, giving pointerX = centre. measuredWidth serves both axes, which relies on
     * onMeasure making the view square.
     */
    fun updatePointerPosition() {
        angle = curProcess.toDouble() / maxProcess * 720
        val x = -cos(Math.toRadians(angle))
        // sqrt(1 - x * x) is the size of the sine. The angle test picks the right half for the
        // first 180 degrees of each turn and the left half otherwise.
        pointerX = if (angle % 360 < 180) {
            ((measuredWidth / 2).toDouble() + sqrt(1 - x * x) * wheelRadius).toFloat()
        } else {
            ((measuredWidth / 2).toDouble() - sqrt(1 - x * x) * wheelRadius).toFloat()
        }
        pointerY = (measuredWidth / 2).toFloat() + wheelRadius * x.toFloat()
    }

    /**
     * Half the inner width less the ring stroke: 400 px wide, 20 px padding per side and a 10 px
     * stroke give (400 − 40 − 10) / 2 = 175.
     */
    fun updateWheelRadius() {
        wheelRadius =
            ((measuredWidth - paddingLeft.toFloat() - paddingRight.toFloat()) - unreachedWidth) /
                    2
    }

    /**
     * Called from init and from the shadow radius setters whenever a shadow layer is put on a
     * paint.
     */
    fun enableSoftwareLayer() {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun getCurProcess(): Int {
        return curProcess
    }

    fun getMaxProcess(): Int {
        return maxProcess
    }

    fun getPointerColor(): Int {
        return pointerColor
    }

    fun getPointerRadius(): Float {
        return pointerRadius
    }

    fun getPointerShadowRadius(): Float {
        return pointerShadowRadius
    }

    fun getReachedColor(): Int {
        return reachedColor
    }

    fun getReachedWidth(): Float {
        return reachedWidth
    }

    fun getUnreachedColor(): Int {
        return unreachedColor
    }

    fun getUnreachedWidth(): Float {
        return unreachedWidth
    }

    fun getWheelShadowRadius(): Float {
        return wheelShadowRadius
    }

    /**
     * Draw order is ring, progress arc, icon, pointer dot, path, outline circle; each later item
     * paints over the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        // The cached bitmap is sized once, on the first draw, and is not rebuilt on resize. The
        // wheel colour, width and shadow setters discard it.
        if (wheelHasCache) {
            if (cacheCanvas == null) {
                val cx =
                    centerX
                val cy =
                    centerY
                val radius =
                    radius
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                cacheCanvas = Canvas(cacheBitmap!!)
                // Only the ring goes into the cache; arc, icon and pointer are redrawn on every
                // frame.
                cacheCanvas?.drawCircle(cx, cy, radius, unreachedPaint)
            }
            canvas.drawBitmap(cacheBitmap!!, 0f, 0f, null)
        } else {
            canvas.drawCircle(centerX, centerY, radius, unreachedPaint)
        }
        if (!reverse) {
            // Starts at the top (−90°) and sweeps clockwise by angle; a sweep of 360 or more draws
            // a full circle, so the second turn looks like a closed ring.
            canvas.drawArc(wheelRect, -90f, angle.toFloat(), false, reachedPaint)
        } else {
            // Reverse mode draws the unreached part instead: at angle 180 the arc starts at 90°
            // (the bottom) and sweeps the remaining 540°.
            canvas.drawArc(wheelRect, angle.toFloat() - 90f, 720f - angle.toFloat(), false, reachedPaint)
        }

        canvas.save()
        if (rotatesIcon) {
            if (rotatesIcon) {
                // The rotation applies to the icon only and is undone before the pointer and
                // outlines are drawn.
                canvas.rotate(iconRotation, width / 2f, height / 2f)
            }
            canvas.drawBitmap(
                icon,
                width / 2f - icon.width / 2f, height / 2f - icon.height / 2f,
                null
            )
        } else {
            // When neither rotatesIcon nor iconShifted is set, the icon is still rotated by
            // iconRotation.
            if (!iconShifted) {
                // The same rotation applies to the icon only.
                canvas.rotate(iconRotation, width / 2f, height / 2f)
                canvas.drawBitmap(
                    icon,
                    width / 2f - icon.width / 2f, height / 2f - icon.height / 2f,
                    null
                )
            } else {
                // Only the shifted branch passes iconPaint, so changes to that paint show only
                // while iconShifted is set, and this branch does not rotate.
                canvas.drawBitmap(
                    icon,
                    width / 2f - icon.width / 2f, height / 2f - icon.height / 2f - iconOffset,
                    iconPaint
                )
            }
        }

        canvas.restore()
        // Drawn after restore, so the icon's rotation does not move the pointer.
        canvas.drawCircle(pointerX, pointerY, pointerRadius, pointerPaint)
        canvas.drawPath(path, outlinePaint)
        // With width 400 and unreachedWidth 10, this circle is centred at (205, 205) with radius
        // 190.
        canvas.drawCircle(
            width / 2f + unreachedWidth / 2f,
            height / 2f + unreachedWidth / 2f,
            width / 2f - unreachedWidth,
            outlinePaint
        )
    }

    /**
     * 调整大小
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize uses the spec size except under UNSPECIFIED; taking the smaller side
        // makes a 300×500 request a 300×300 view.
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val min = min(width, height)
        setMeasuredDimension(min, min)
        // measuredWidth is only known from here on, so the radius and pointer position are
        // recalculated after every measure.
        updateWheelRadius()
        updatePointerPosition()
    }

    /**
     * Only a Bundle written by onSaveInstanceState restores fields; iconRotation, reverse,
     * rotatesIcon and iconShifted are not part of it and keep their current values.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state
            super.onRestoreInstanceState(bundle.getParcelable<Parcelable>("state"))
            maxProcess = bundle.getInt("max_process")
            curProcess = bundle.getInt("cur_process")
            reachedColor = bundle.getInt("reached_color")
            reachedWidth = bundle.getFloat("reached_width")
            reachedCornerRound = bundle.getBoolean("reached_corner_round")
            unreachedColor = bundle.getInt("unreached_color")
            unreachedWidth = bundle.getFloat("unreached_width")
            pointerColor = bundle.getInt("pointer_color")
            pointerRadius = bundle.getFloat("pointer_radius")
            pointerShadow = bundle.getBoolean("pointer_shadow")
            pointerShadowRadius = bundle.getFloat("pointer_shadow_radius")
            wheelShadow = bundle.getBoolean("wheel_shadow")
            wheelShadowRadius = bundle.getFloat("wheel_shadow_radius")
            wheelHasCache = bundle.getBoolean("wheel_has_cache")
            wheelCanTouch = bundle.getBoolean("wheel_can_touch")
            wheelScrollOnlyOneCircle = bundle.getBoolean("wheel_scroll_only_one_circle")

            // 恢复存储的属性
            initPaints()
        } else {
            super.onRestoreInstanceState(state)
        }
        // Runs for both state types, so listeners hear the progress after any restore.
        rocketChangeListener?.onProgressChanged(this, curProcess)
    }

    /**
     * The parent's state is nested under "state" so that restore can hand it back to super; every
     * key here must match the one read on restore.
     */
    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putParcelable("state", super.onSaveInstanceState())
        state.putInt("max_process", maxProcess)
        state.putInt("cur_process", curProcess)
        state.putInt("reached_color", reachedColor)
        state.putFloat("reached_width", reachedWidth)
        state.putBoolean("reached_corner_round", reachedCornerRound)
        state.putInt("unreached_color", unreachedColor)
        state.putFloat("unreached_width", unreachedWidth)
        state.putInt("pointer_color", pointerColor)
        state.putFloat("pointer_radius", pointerRadius)
        state.putBoolean("pointer_shadow", pointerShadow)
        state.putFloat("pointer_shadow_radius", pointerShadowRadius)
        state.putBoolean("wheel_shadow", wheelShadow)
        state.putFloat("wheel_shadow_radius", wheelShadowRadius)
        state.putBoolean("wheel_has_cache", wheelHasCache)
        state.putBoolean("wheel_can_touch", wheelCanTouch)
        state.putBoolean("wheel_scroll_only_one_circle", wheelScrollOnlyOneCircle)

        // 存储需要恢复的属性
        return state
    }

    /**
     * Runs on every size change, recomputing geometry and starting both animators again each time.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        wheelLeft = paddingLeft + unreachedWidth / 2
        wheelTop = paddingTop + unreachedWidth / 2
        wheelRight = width - paddingRight.toFloat() - unreachedWidth / 2
        val wheelBottom: Float = height.toFloat() - paddingBottom.toFloat() - unreachedWidth / 2
        centerX = (wheelLeft + wheelRight) / 2
        centerY = (wheelTop + wheelBottom) / 2
        // For width 400, padding 20 per side and unreachedWidth 10: radius = 360 / 2.7 − 5 ≈
        // 128.3, and wheelRect.left = 20 − 5 + 128.3 / 2.7 ≈ 62.5.
        radius = (width - paddingLeft.toFloat() - paddingRight.toFloat()) / 2.7f - unreachedWidth / 2


        // 获取圆的坐标信息
        wheelRect = RectF()
        wheelRect.left = paddingLeft - unreachedWidth / 2 + radius / 2.7f
        wheelRect.top = paddingTop - unreachedWidth / 2 + radius / 2.7f
        wheelRect.right = width - paddingRight + unreachedWidth / 2 - radius / 2.7f
        wheelRect.bottom = height - paddingBottom + unreachedWidth / 2 - radius / 2.7f

        // Runs once from 0 to 200 over 2 seconds; the listener is given this view and the index 0.
        val animator = ValueAnimator.ofFloat(0f, 200f)
        animator.duration = 2000
        animator.addUpdateListener(RocketProgressListener(this, 0))
        animator.repeatCount = 0
        animator.start()

        // With repeatCount 5 and REVERSE it makes six 200 ms passes (1.2 s), swinging −20 → 20 →
        // −20 and ending back at −20; the update listener is given index 1, and
        // RocketAnimatorListener also receives start, end and repeat events.
        val iconAnimator = ValueAnimator.ofFloat(-20f, 20f)
        iconAnimator.duration = 200
        iconAnimator.addUpdateListener(RocketProgressListener(this, 1))
        iconAnimator.addListener(RocketAnimatorListener(this))
        iconAnimator.repeatCount = 5
        iconAnimator.repeatMode = ValueAnimator.REVERSE
        iconAnimator.start()
    }

    /**
     * 返回当前选定值
     */
    private val selectedValue: Int
        get() {
            // Divides by 360 although angle spans up to 720: at 50 of 100, angle is 360 and this
            // gives 100.
            return (angle.toFloat() / 360 * maxProcess).toInt()
        }

    fun setCurProcess(curProcess: Int) {
        // Values above maxProcess are cut to it, so 150 with a maximum of 100 stores 100; negative
        // values pass through unchanged.
        this.curProcess = if (curProcess <= maxProcess) curProcess else maxProcess
        rocketChangeListener?.onProgressChanged(this, curProcess)
        updatePointerPosition()
        invalidate()
    }

    /**
     * 设定是否需要有指针阴影
     */
    fun setHasPointerShadow(shadow: Boolean) {
        // Only the flag changes; pointerPaint gets a shadow at the next initPaints or
        // setPointerShadowRadius call.
        pointerShadow = shadow
    }

    fun setHasReachedCornerRound(hasReachedCornerRound: Boolean) {
        reachedCornerRound = hasReachedCornerRound
        // BUTT restores flat ends when rounding is turned off.
        reachedPaint.strokeCap = if (hasReachedCornerRound) Paint.Cap.ROUND else Paint.Cap.BUTT
        invalidate()
    }

    fun setHasWheelShadow(shadow: Boolean) {
        wheelShadow = shadow
    }

    fun setMaxProcess(maxProcess: Int) {
        // curProcess is left as is, so only the ratio changes: 50 of 100 → 200 moves the angle
        // from 360 to 180.
        this.maxProcess = maxProcess
        updatePointerPosition()
        invalidate()
    }

    fun setOnRocketChangeListener(listener: OnRocketChangeListener?) {
        rocketChangeListener = listener
    }

    fun setPointerColor(pointerColor: Int) {
        this.pointerColor = pointerColor
        // No invalidate here, so the new colour shows at the next redraw.
        pointerPaint.color = pointerColor
    }

    fun setPointerRadius(pointerRadius: Float) {
        this.pointerRadius = pointerRadius
        pointerPaint.strokeWidth = this.pointerRadius
        invalidate()
    }

    fun setPointerShadowRadius(shadowRadius: Float) {
        pointerShadowRadius = shadowRadius
        // Zero also clears pointerShadow; a non-zero value adds the shadow to the paint without
        // setting that flag.
        if (pointerShadowRadius == 0f) {
            pointerShadow = false
            pointerPaint.clearShadowLayer()
        } else {
            pointerPaint.setShadowLayer(pointerShadowRadius, shadowOffset, shadowOffset, Color.DKGRAY)
            enableSoftwareLayer()
        }
        invalidate()
    }

    fun setReachedColor(reachedColor: Int) {
        this.reachedColor = reachedColor
        reachedPaint.color = this.reachedColor
        reachedDotPaint.color = this.reachedColor
        // 刷新
        invalidate()
    }

    fun setReachedWidth(reachedWidth: Float) {
        this.reachedWidth = reachedWidth
        reachedPaint.strokeWidth = this.reachedWidth
        reachedDotPaint.strokeWidth = this.reachedWidth
        // 刷新
        invalidate()
    }

    fun setUnreachedColor(unreachedColor: Int) {
        this.unreachedColor = unreachedColor
        unreachedPaint.color = this.unreachedColor
        // The next onDraw allocates a new bitmap and redraws the ring with the new colour.
        cacheCanvas = null
        // 刷新
        invalidate()
    }

    fun setUnreachedWidth(unreachedWidth: Float) {
        this.unreachedWidth = unreachedWidth
        unreachedPaint.strokeWidth = this.unreachedWidth
        cacheCanvas = null
        // Only wheelRadius changes here; radius and wheelRect keep the values from the last
        // onSizeChanged.
        updateWheelRadius()
        // 刷新
        invalidate()
    }

    fun setWheelShadow(shadowRadius: Float) {
        wheelShadowRadius = shadowRadius
        // Zero removes the shadow and frees the cached bitmap; any other value adds the shadow,
        // switches to a software layer and drops the cache so the ring is redrawn with it.
        if (wheelShadowRadius == 0f) {
            wheelShadow = false
            unreachedPaint.clearShadowLayer()

            // 没有阴影，则不需要缓存
            cacheCanvas = null
            cacheBitmap?.recycle()
            cacheBitmap = null
        } else {
            unreachedPaint.setShadowLayer(
                wheelShadowRadius,
                shadowOffset,
                shadowOffset,
                Color.DKGRAY
            )
            enableSoftwareLayer()
            cacheCanvas = null
        }

        // 刷新
        invalidate()
    }

    fun setWheelShadowRadius(wheelShadowRadius: Float) {
        // Only stores the value; unreachedPaint keeps its current shadow until initPaints runs.
        this.wheelShadowRadius = wheelShadowRadius
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Attributes are read by index with fallbacks: reachedWidth defaults to unreachedWidth and
     * pointerRadius to half of reachedWidth, so a 10 px wheel gives a 5 px pointer. Shadow radii
     * are read only when their shadow flag is set.
     */
    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, styleable.Rocket, 0, 0)
        maxProcess = typedArray.getInt(5, 100)
        curProcess = typedArray.getInt(1, 0)
        if (curProcess > maxProcess) {
            curProcess = maxProcess
        }
        reachedColor =
            typedArray.getColor(9, resolveColor(R.color.animation_rocket_reached_color))
        unreachedColor =
            typedArray.getColor(14, resolveColor(R.color.def_wheel_color))
        unreachedWidth =
            typedArray.getDimension(
                15,
                resolveDimension(R.dimen.def_wheel_width)
            )
        reachedCornerRound =
            typedArray.getBoolean(10, true)
        reachedWidth =
            typedArray.getDimension(11, unreachedWidth)
        pointerColor =
            typedArray.getColor(6, resolveColor(R.color.def_pointer_color))
        pointerRadius =
            typedArray.getDimension(7, reachedWidth / 2)
        wheelShadow = typedArray.getBoolean(4, false)
        if (wheelShadow) {
            wheelShadowRadius =
                typedArray.getDimension(
                    13, resolveDimension(R.dimen.def_shadow_radius)
                )
        }
        pointerShadow = typedArray.getBoolean(3, false)
        if (pointerShadow) {
            pointerShadowRadius =
                typedArray.getDimension(
                    8, resolveDimension(R.dimen.def_shadow_radius)
                )
        }
        // Caching defaults to on exactly when the wheel has a shadow.
        wheelHasCache = typedArray.getBoolean(2, wheelShadow)
        wheelCanTouch = typedArray.getBoolean(0, true)
        wheelScrollOnlyOneCircle =
            typedArray.getBoolean(12, false)
        if (pointerShadow or wheelShadow) {
            enableSoftwareLayer()
        }
        typedArray.recycle()

        // 设定边距
        val maxPadding = Math.max(
            paddingLeft,
            Math.max(
                paddingTop,
                Math.max(
                    paddingRight, Math.max(
                        paddingBottom,
                        Math.max(paddingStart, paddingEnd)
                    )
                )
            )
        )
        // Every side gets the largest padding, so the ring stays centred: left 8 and top 16 make
        // all four sides 16.
        setPadding(maxPadding, maxPadding, maxPadding, maxPadding)

        // 初始化画笔
        initPaints()
    }
}

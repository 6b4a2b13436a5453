/*
 * Maps values linearly onto the width left after one thumb radius at each end, so a thumb's centre
 * never leaves the view, and the view height sets the radius. onDraw paints a light full track,
 * then the dark span between the thumbs and both thumbs, placed from leftValue and rightValue.
 * onTouchEvent picks a thumb on down and keeps it in isLeft. Each move then places that thumb,
 * clamps it against the other one and redraws, and up or cancel ends the drag.
 */
package uz.ecma.ussdc002.util.range_seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A seek bar with two thumbs between minValue and maxValue; the left value never passes the right.
 * A touch takes the nearer thumb and reports to the OnRangeChangedListener.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var minValue = 0f
    var maxValue = 100f
    var leftValue = 0f
    var rightValue = 100f
    var onRangeChangedListener: OnRangeChangedListener? = null
    private var isLeft = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Half the height, so a thumb's diameter fills the view and the track runs along its vertical
     * middle.
     */
    private val radius get() = height / 2f

    /**
     * With width 220 and height 20, the radius is 10 and the track is 200 px, so value 50 on
     * 0..100 lands at 10 + 200 × 0.5 = 110.
     */
    private fun xOf(value: Float) = radius + (width - 2 * radius) * (value - minValue) / (maxValue - minValue)

    /**
     * Inverse of xOf, clamped to the range: x 12 gives 1.0, x 110 gives 50 and x 20 gives 5 on the
     * bar above.
     */
    private fun valueOf(x: Float) =
        (minValue + (x - radius) / (width - 2 * radius) * (maxValue - minValue)).coerceIn(minValue, maxValue)

    override fun onDraw(canvas: Canvas) {
        paint.strokeWidth = radius / 2
        paint.color = Color.LTGRAY
        canvas.drawLine(radius, radius, width - radius, radius, paint)
        paint.color = Color.DKGRAY
        canvas.drawLine(xOf(leftValue), radius, xOf(rightValue), radius, paint)
        canvas.drawCircle(xOf(leftValue), radius, radius, paint)
        canvas.drawCircle(xOf(rightValue), radius, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Ties go to the left thumb; if both thumbs sit on one point, a drag moves the
                // left one, which can then only go left.
                isLeft = abs(event.x - xOf(leftValue)) <= abs(event.x - xOf(rightValue))
                onRangeChangedListener?.onStartTrackingTouch(this, isLeft)
            }
            MotionEvent.ACTION_MOVE -> {
                val value = valueOf(event.x)
                // A thumb can meet the other one but never cross it, so leftValue ≤ rightValue
                // holds after every move.
                if (isLeft) leftValue = value.coerceAtMost(rightValue) else rightValue = value.coerceAtLeast(leftValue)
                onRangeChangedListener?.onRangeChanged(this, leftValue, rightValue, true)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                onRangeChangedListener?.onStopTrackingTouch(this, isLeft)
        }
        // Returning true for ACTION_DOWN makes the view receive the move and up events that
        // follow.
        return true
    }
}

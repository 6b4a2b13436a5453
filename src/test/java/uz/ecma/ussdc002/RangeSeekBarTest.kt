/*
 * Drags a RangeSeekBar laid out at 220 × 20 and records each listener call in order. The drags
 * check that the nearer thumb is picked and that the right thumb stops at the left one.
 */
package uz.ecma.ussdc002

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import uz.ecma.ussdc002.util.range_seekbar.OnRangeChangedListener
import uz.ecma.ussdc002.util.range_seekbar.RangeSeekBar

class RangeSeekBarTest : AppTest() {
    @Test
    fun draggingAThumbReportsToTheListenerAndTheLeftNeverPassesTheRight() {
        // thumbs of radius 10 on a 200 px track: 2 px a unit
        val bar = RangeSeekBar(app).apply { layout(0, 0, 220, 20) }
        val calls = mutableListOf<String>()
        bar.onRangeChangedListener = object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                calls += "change $leftValue $rightValue $isFromUser"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                calls += "start $isLeft"
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                calls += "stop $isLeft"
            }
        }
        // Sends down, move and up at y 10, the vertical middle of the bar.
        fun drag(from: Float, to: Float) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0)) }
        // Down at 12 is 2 px from the left thumb at 10 and 198 px from the right one at 210, so
        // the left is taken; 110 maps to 50.
        drag(12f, 110f)
        // Down at 205 is 95 px from the left thumb, now at 110, and 5 px from the right, so the
        // right is taken. 20 maps to 5, which is raised to the left value of 50.
        drag(205f, 20f)
        assertEquals(
            listOf("start true", "change 50.0 100.0 true", "stop true", "start false", "change 50.0 50.0 true", "stop false"),
            calls
        )
    }
}

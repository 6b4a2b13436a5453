/*
 * Callbacks from a RangeSeekBar: new left and right values with a user flag, and touch start and
 * stop per thumb.
 */
package uz.ecma.ussdc002.util.range_seekbar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}

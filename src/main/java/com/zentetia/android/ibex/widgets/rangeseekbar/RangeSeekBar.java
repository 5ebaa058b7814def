/*
 * Draws a two-thumb slider and turns touches into a range. Its whole state is two positions,
 * mNormalizedMin and mNormalizedMax, each in 0..1. The setters and moveThumb clamp them so that
 * min is never above max. On ACTION_DOWN, pickThumb chooses a thumb, and each later event moves it
 * through xToNormalized and reports the new values to the listener. onMeasure and onDraw share one
 * vertical layout, so the optional thumb-label row and end-label row add height in both. Values
 * map linearly to and from positions between the absolute min and max.
 */
package com.zentetia.android.ibex.widgets.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garneLor.garneLor.R;

/**
 * A slider with two thumbs that select a range between absoluteMinValue and absoluteMaxValue,
 * 0 and 1 here (the callers map positions to prices and radii with a SliderInterpolator).
 * A formatter, if set, labels each thumb with its value above it; setLabels puts fixed labels
 * under both ends of the track.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        /** Called on every move of a thumb while it is dragged, and once when it is let go. */
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);

        /**
         * Called on ACTION_DOWN before the first moveThumb, so a listener sees the start before
         * any value change from that touch.
         */
        void onStartTracking(RangeSeekBar<T> bar);

        /**
         * Called on ACTION_UP or ACTION_CANCEL after a press. On cancel the thumb keeps its last
         * moved position.
         */
        void onStopTracking(RangeSeekBar<T> bar);
    }

    /**
     * formatMin gets the selected min value and formatMax the selected max. If either returns an
     * empty string, onDraw skips pushing the labels apart.
     */
    public interface IFormatValues {
        String formatMin(Number number);

        String formatMax(Number number);
    }

    /**
     * A null mPressedThumb means no thumb is being dragged.
     */
    private enum Thumb {MIN, MAX}

    /**
     * Both bounds are Float objects cast to T, and normalizedToValue also boxes a Float. With
     * bounds 0 and 1, a selected value equals its position, e.g. 0.25 for a thumb a quarter along
     * the track.
     */
    @SuppressWarnings("unchecked")
    private final T mAbsoluteMinValue = (T) Float.valueOf(0f);
    @SuppressWarnings("unchecked")
    private final T mAbsoluteMaxValue = (T) Float.valueOf(1f);

    /** Thumb positions as fractions 0..1 of the track. */
    private double mNormalizedMin = 0d;
    private double mNormalizedMax = 1d;

    private OnRangeSeekBarChangeListener<T> mListener;
    private IFormatValues mThumbLabelFormatter;
    private String mMinLabel;
    private String mMaxLabel;
    /**
     * Set on ACTION_DOWN and cleared on up or cancel. While it is set, moves update this thumb,
     * and onDraw draws it at full radius.
     */
    private Thumb mPressedThumb;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These sizes are pixels, converted from dp once in the constructor.
     */
    private final float mThumbRadius;
    private final float mTrackHeight;
    private final float mGap;
    private final int mRangeColor;
    private final int mTrackColor = Color.LTGRAY;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = dp(10);
        mTrackHeight = dp(4);
        mGap = dp(4);
        mRangeColor = ContextCompat.getColor(context, R.color.color_brand);

        // Reads the theme's secondary text colour, falling back to dark gray. The TypedArray must
        // be recycled after use.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        mTextPaint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        // Sized in sp, so labels follow the user's font scale.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        // CENTER is the resting alignment. onDraw switches to LEFT or RIGHT for the end labels and
        // then restores it.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    public void setThumbLabelFormatter(IFormatValues formatter) {
        mThumbLabelFormatter = formatter;
        // A formatter adds a text row in onMeasure and moves the track down in trackCenterY, so
        // the size must be measured again.
        requestLayout();
        invalidate();
    }

    public void setLabels(String minLabel, String maxLabel) {
        mMinLabel = minLabel;
        mMaxLabel = maxLabel;
        // Either label adds the bottom text row in onMeasure.
        requestLayout();
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return mAbsoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return mAbsoluteMaxValue;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(mNormalizedMin);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(mNormalizedMax);
    }

    /** The min thumb can't pass the max thumb. */
    public void setSelectedMinValue(T value) {
        // With max at 0.6, setting 0.8 gives 0.6 and setting -0.2 gives 0. No listener call is
        // made.
        mNormalizedMin = Math.max(0d, Math.min(valueToNormalized(value), mNormalizedMax));
        invalidate();
    }

    /** The max thumb can't pass the min thumb. */
    public void setSelectedMaxValue(T value) {
        // With min at 0.3, setting 0.1 gives 0.3 and setting 1.5 gives 1.
        mNormalizedMax = Math.min(1d, Math.max(valueToNormalized(value), mNormalizedMin));
        invalidate();
    }

    /** Both thumbs back to the ends of the track. */
    public void resetSelectedValues() {
        mNormalizedMin = 0d;
        mNormalizedMax = 1d;
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        double min = mAbsoluteMinValue.doubleValue();
        double max = mAbsoluteMaxValue.doubleValue();
        // Linear interpolation between the bounds. With bounds 0 and 1 this returns the position
        // itself as a Float.
        return (T) Float.valueOf((float) (min + normalized * (max - min)));
    }

    private double valueToNormalized(T value) {
        double min = mAbsoluteMinValue.doubleValue();
        double max = mAbsoluteMaxValue.doubleValue();
        // The inverse of normalizedToValue. It does not clamp; the setters do.
        return (value.doubleValue() - min) / (max - min);
    }

    // Layout, top to bottom: thumb labels (if a formatter is set), the thumbs on the track, the
    // end labels (if set).

    private float textRowHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so this is the full height of one line of text.
        return fm.descent - fm.ascent;
    }

    private float trackCenterY() {
        // The track centre sits one thumb radius below the top padding, so the whole thumb fits.
        // The thumb-label row and a gap push it further down.
        float y = getPaddingTop() + mThumbRadius;
        if (mThumbLabelFormatter != null) y += textRowHeight() + mGap;
        return y;
    }

    private float trackStart() {
        // The track is inset by the thumb radius so thumbs at 0 or 1 stay inside the padding.
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float normalizedToX(double normalized) {
        // Example: with no padding, radius 10 and width 220, the track runs from 10 to 210, and
        // 0.25 maps to 10 + 0.25 × 200 = 60.
        return (float) (trackStart() + normalized * (trackEnd() - trackStart()));
    }

    private double xToNormalized(float x) {
        float width = trackEnd() - trackStart();
        // Before layout, or in a view narrower than two radii, width is not positive; returning 0
        // avoids dividing by it.
        if (width <= 0) return 0d;
        // Touches past either end pin the thumb at 0 or 1.
        return Math.max(0d, Math.min(1d, (x - trackStart()) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200dp of width unless the measure spec fixes or limits it.
        int width = resolveSize((int) dp(200), widthMeasureSpec);
        // The height must match what onDraw uses: padding, one thumb diameter, and a text row plus
        // gap for each optional label row.
        float height = getPaddingTop() + 2 * mThumbRadius + getPaddingBottom();
        if (mThumbLabelFormatter != null) height += textRowHeight() + mGap;
        if (mMinLabel != null || mMaxLabel != null) height += textRowHeight() + mGap;
        setMeasuredDimension(width, resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = trackCenterY();
        float minX = normalizedToX(mNormalizedMin);
        float maxX = normalizedToX(mNormalizedMax);

        // Round caps stick out half the stroke width past each end. That is less than the thumb
        // radius inset, so they stay inside the view.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mTrackHeight);
        mPaint.setColor(mTrackColor);
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, mPaint);
        // The range segment is drawn over the gray track, between the two thumbs.
        mPaint.setColor(mRangeColor);
        canvas.drawLine(minX, cy, maxX, cy, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        // Both thumbs use the range colour still set on mPaint. The pressed one is drawn at full
        // radius and the others at 80%.
        canvas.drawCircle(minX, cy, mPressedThumb == Thumb.MIN ? mThumbRadius : mThumbRadius * 0.8f, mPaint);
        canvas.drawCircle(maxX, cy, mPressedThumb == Thumb.MAX ? mThumbRadius : mThumbRadius * 0.8f, mPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        if (mThumbLabelFormatter != null) {
            // Subtracting the negative ascent puts the top of the text at the top padding.
            float baseline = getPaddingTop() - fm.ascent;
            String minText = mThumbLabelFormatter.formatMin(getSelectedMinValue());
            String maxText = mThumbLabelFormatter.formatMax(getSelectedMaxValue());
            float minHalf = mTextPaint.measureText(minText) / 2;
            float maxHalf = mTextPaint.measureText(maxText) / 2;
            // Each label is first centred over its thumb and kept inside the view.
            float minCenter = clampTextCenter(minX, minHalf);
            float maxCenter = clampTextCenter(maxX, maxHalf);
            // Labels that would overlap are pushed apart around their middle.
            float overlap = (minCenter + minHalf + mGap) - (maxCenter - maxHalf);
            // Example: min centre 100 and max centre 110, both half-widths 20, gap 4. Overlap is
            // 124 − 90 = 34, so the centres move to 83 and 127, leaving exactly the gap between
            // the labels.
            if (minText.length() > 0 && maxText.length() > 0 && overlap > 0) {
                minCenter = clampTextCenter(minCenter - overlap / 2, minHalf);
                maxCenter = clampTextCenter(maxCenter + overlap / 2, maxHalf);
            }
            canvas.drawText(minText, minCenter, baseline, mTextPaint);
            canvas.drawText(maxText, maxCenter, baseline, mTextPaint);
        }
        if (mMinLabel != null || mMaxLabel != null) {
            // The end labels' baseline sits one text ascent below the thumbs' bottom edge plus the
            // gap.
            float baseline = cy + mThumbRadius + mGap - fm.ascent;
            if (mMinLabel != null) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                // With LEFT alignment, x is where the text starts, so the label begins at the left
                // padding.
                canvas.drawText(mMinLabel, getPaddingLeft(), baseline, mTextPaint);
            }
            if (mMaxLabel != null) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                // With RIGHT alignment, x is where the text ends, so the label finishes at the
                // right padding.
                canvas.drawText(mMaxLabel, getWidth() - getPaddingRight(), baseline, mTextPaint);
            }
            // Restored so that the thumb labels on the next draw are centred again.
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /** Keeps a centred text of half width halfWidth inside the view. */
    private float clampTextCenter(float center, float halfWidth) {
        float left = getPaddingLeft() + halfWidth;
        float right = getWidth() - getPaddingRight() - halfWidth;
        // A text wider than the space between the paddings is centred in the view.
        if (left > right) return getWidth() / 2f;
        return Math.max(left, Math.min(right, center));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume touches, so they go to the views around it.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedThumb = pickThumb(event.getX());
                setPressed(true);
                // A ScrollView around must not take the drag over.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTracking(this);
                // Moving on DOWN makes the chosen thumb jump to the finger and reports a value at
                // once.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressedThumb != null) moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedThumb != null) {
                    // Only UP moves the thumb to the final x and counts as a click. CANCEL leaves
                    // the last moved position.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveThumb(event.getX());
                        performClick();
                    }
                    // The thumb is cleared before invalidate, so the redraw shows it at the
                    // smaller size.
                    mPressedThumb = null;
                    setPressed(false);
                    invalidate();
                    if (mListener != null) mListener.onStopTracking(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // Reached from ACTION_UP in onTouchEvent; defers to View's click handling.
        return super.performClick();
    }

    /**
     * The thumb nearer the touch. When both sit on the same spot, the one that still has room to
     * move is taken.
     */
    private Thumb pickThumb(float x) {
        float minX = normalizedToX(mNormalizedMin);
        float maxX = normalizedToX(mNormalizedMax);
        // When the thumbs are stacked, a touch to the left takes MIN and a touch to the right
        // takes MAX. A touch exactly on them takes whichever can still move: for example, both at
        // 1 gives MIN.
        if (minX == maxX) {
            if (x != minX) return x < minX ? Thumb.MIN : Thumb.MAX;
            return mNormalizedMax >= 1d ? Thumb.MIN : Thumb.MAX;
        }
        // On a tie, the min thumb is taken.
        return Math.abs(x - minX) <= Math.abs(x - maxX) ? Thumb.MIN : Thumb.MAX;
    }

    private void moveThumb(float x) {
        double normalized = xToNormalized(x);
        if (mPressedThumb == Thumb.MIN) {
            // Dragging min past max stops it at max; e.g. with max at 0.5, a touch at 0.7 leaves
            // min at 0.5.
            mNormalizedMin = Math.min(normalized, mNormalizedMax);
        } else {
            mNormalizedMax = Math.max(normalized, mNormalizedMin);
        }
        invalidate();
        // Reported after every move, including the one on ACTION_DOWN.
        if (mListener != null) {
            mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float dp(int dp) {
        // Returns unrounded pixels, unlike RangeSeekBarUtils.dpToPx, which rounds.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

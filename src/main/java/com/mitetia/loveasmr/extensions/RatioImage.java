/*
 * Image view that, once it holds a drawable, sizes itself from the width its parent offers and a
 * width:height ratio. The ratio is 2:1 unless layout attributes set it. Each constructor that
 * receives attributes reads the two ratio values, and onMeasure derives the height from them.
 */
package com.mitetia.loveasmr.extensions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.mitetia.loveasmr.R;

public class RatioImage extends ImageView {

    /**
     * Ratio parts are whole numbers, because attribute floats are rounded on read, so 1.5 becomes
     * 2.
     */
    private int widthRatio = 2;
    private int heightRatio = 1;
    private boolean widthPriority = true;

    public RatioImage(Context context) {
        super(context);
    }

    public RatioImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RatioImage, 0, 0);
        try {
            // Index 0 of the styleable is the width part and index 1 the height part; the finally
            // block returns the TypedArray even if a read throws.
            widthRatio = Math.round(a.getFloat(0, 2f));
            heightRatio = Math.round(a.getFloat(1, 1f));
        } finally {
            a.recycle();
        }
    }

    public RatioImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RatioImage, 0, 0);
        try {
            widthRatio = Math.round(a.getFloat(0, 2f));
            heightRatio = Math.round(a.getFloat(1, 1f));
        } finally {
            a.recycle();
        }
    }

    public RatioImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RatioImage, 0, 0);
        try {
            widthRatio = Math.round(a.getFloat(0, 2f));
            heightRatio = Math.round(a.getFloat(1, 1f));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Without a drawable there is nothing to keep in ratio, so ImageView's own measuring is
        // used.
        if (getDrawable() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width;
        int height;
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        if(width > 0) {
            // Integer math, multiplying before dividing: width 800 with ratio 2:1 gives 1 * 800 /
            // 2 = 400.
            height = heightRatio * width / widthRatio;
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
    }

    public void setWidthPriority(boolean priority){
        widthPriority = priority;
    }

}

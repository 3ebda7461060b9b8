/*
 * Picasso transformation that copies the bitmap into a new ARGB_8888 bitmap of the same size,
 * painting only a centred square with rounded corners so the rest stays transparent.
 */
package com.mitetia.loveasmr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornerTransform implements Transformation {

    private final int radius;

    public RoundedCornerTransform(int radius){
        this.radius = radius;
    }

    @Override public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        int w = source.getWidth();
        int h = source.getHeight();

        // The offsets trim the longer side evenly: a 300x200 source gives leftover 50 and the rect
        // 50,0 to 250,200.
        int sloppy = 0;
        int leftover = 0;
        if(h>w) {
            sloppy = (h - w) / 2;
        }else{
            leftover = (w - h) / 2;
        }
        canvas.drawRoundRect(new RectF(leftover, sloppy, w - leftover, h - sloppy), radius, radius, paint);

        // Picasso expects the transform to recycle the source when it returns a new bitmap.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        return "rounded";
    }
}

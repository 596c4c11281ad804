package com.db.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import b.e.a.c.b_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Draws each visible series as a straight or cubic path, with optional area fill, dots and icons.
 * It also builds a square touch region around every entry.
 */
public class LineChartView extends b_2 {

    public final LineChartView.Paints paints;
    public float regionRadius;

    /**
     * The Paint fields stay null until onAttachedToWindow runs initPaints, so drawing only works
     * while the view is attached.
     */
    public LineChartView(Context context) {
        super(context);
        this.setOrientation(b_2.d_2.VERTICAL);
        this.paints = new LineChartView.Paints();
        this.regionRadius = this.getResources().getDimension(b.e.b.a.dot_region_radius);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(b_2.d_2.VERTICAL);
        this.paints = new LineChartView.Paints(context.getTheme().obtainStyledAttributes(attrs, b.e.b.b_2.ChartAttrs, 0, 0));
        this.regionRadius = this.getResources().getDimension(b.e.b.a.dot_region_radius);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paints are rebuilt on every attach because detaching sets most of them to null.
        this.paints.initPaints();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.paints.linePaint = null;
        this.paints.areaPaint = null;
        this.paints.dotPaint = null;
    }

    @Override
    public void a(Canvas canvas, ArrayList<b.e.a.b.b_2> chartSeries) {
        Iterator<b.e.a.b.b_2> seriesIterator = chartSeries.iterator();

        while(true) {
            b.e.a.b.c line;
            // Skip series that are not visible
            do {
                if(!seriesIterator.hasNext()) {
                    return;
                }

                line = (b.e.a.b.c)seriesIterator.next();
            } while(!line.c);

            this.paints.linePaint.setColor(line.e);
            this.paints.linePaint.setStrokeWidth((float)line.d);
            // The alpha is line.b scaled to 0..255 and truncated, so 0.5 gives 127.
            this.paints.linePaint.setAlpha((int)(line.b * 255.0F));
            // Shadow alpha never exceeds the shadow colour's own alpha
            this.paints.linePaint.setShadowLayer((float)line.q, (float)line.r, (float)line.s, Color.argb((int)(line.b * 255.0F) >= line.t[0]?line.t[0]:(int)(line.b * 255.0F), line.t[1], line.t[2], line.t[3]));
            // The paints are shared across series, so the dash effect is cleared when not dashed;
            // otherwise a solid line would inherit the previous series' dashes.
            if(line.f) {
                this.paints.linePaint.setPathEffect(new DashPathEffect(line.o, (float)line.p));
            } else {
                this.paints.linePaint.setPathEffect(null);
            }

            int i;
            float x;
            float y;
            if(!line.g) {
                // Smaller y is higher on the canvas. minY starts at the inner bottom and ends at
                // the topmost entry, and it becomes the top of the fill gradient.
                float minY = this.getInnerChartBottom();
                Path path = new Path();
                // The fill needs its own path because drawFill appends closing edges that must not
                // appear in the stroked line.
                Path pathFill = new Path();

                // Straight segments run from index m up to c(). The first point opens both paths.
                // If m is at least c(), both paths stay empty.
                for(i = line.m; i < line.c(); ++i) {
                    x = line.a(i).c;
                    y = line.a(i).d;
                    if(y < minY) {
                        minY = y;
                    }

                    if(i == line.m) {
                        path.moveTo(x, y);
                        pathFill.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                        pathFill.lineTo(x, y);
                    }
                }

                if(line.h || line.j) {
                    this.drawFill(canvas, pathFill, line, minY);
                }

                canvas.drawPath(path, this.paints.linePaint);
            } else {
                float minY = this.getInnerChartBottom();
                Path path = new Path();
                // The smooth branch moves to entry m unconditionally, so it needs an entry at
                // index m.
                path.moveTo(line.a(line.m).c, line.a(line.m).d);
                Path pathFill = new Path();
                pathFill.moveTo(line.a(line.m).c, line.a(line.m).d);
                float smoothness = 0.15F;
                i = line.m;

                // Segment i to i+1 is a cubic whose first control point follows the slope from i-1
                // to i+1 and whose second follows the slope from i to i+2, each scaled by 0.15.
                // For x = 0, 10, 20, 30 and i = 1, the control x values are 10 + 20*0.15 = 13 and
                // 20 - 20*0.15 = 17.
                for(int size = line.c(); i < size - 1; ++i) {
                    x = line.a(i).c;
                    y = line.a(i).d;
                    if(y < minY) {
                        minY = y;
                    }

                    // Control points are derived from the neighbouring entries
                    float nextX = line.a(i + 1).c;
                    float nextY = line.a(i + 1).d;
                    // Clamping makes the first and last segments reuse their own end entries as
                    // neighbours instead of reading out of range.
                    float previousValX = line.a(clampIndex(line.b(), i - 1)).c;
                    float previousValY = line.a(clampIndex(line.b(), i - 1)).d;
                    float auxNextX = line.a(clampIndex(line.b(), i + 2)).c;
                    float auxNextY = line.a(clampIndex(line.b(), i + 2)).d;
                    float diffX = nextX - previousValX;
                    float diffY = nextY - previousValY;
                    float auxDiffX = auxNextX - x;
                    float auxDiffY = auxNextY - y;
                    path.cubicTo(x + diffX * smoothness, y + diffY * smoothness, nextX - auxDiffX * smoothness, nextY - auxDiffY * smoothness, nextX, nextY);
                    pathFill.cubicTo(x + diffX * 0.15F, y + diffY * 0.15F, nextX - auxDiffX * 0.15F, nextY - auxDiffY * 0.15F, nextX, nextY);
                }

                if(line.h || line.j) {
                    this.drawFill(canvas, pathFill, line, minY);
                }

                canvas.drawPath(path, this.paints.linePaint);
            }

            // Dots are drawn after the line so they sit on top of it. Only entries whose f flag is
            // set get a dot.
            for(i = line.m; i < line.c(); ++i) {
                b.e.a.b.d_2 dataPoint = (b.e.a.b.d_2)line.a(i);
                if(dataPoint.f) {
                    this.paints.dotPaint.setColor(dataPoint.e);
                    this.paints.dotPaint.setAlpha((int)(line.b * 255.0F));
                    this.a(this.paints.dotPaint, line.b, dataPoint);
                    canvas.drawCircle(dataPoint.c, dataPoint.d, dataPoint.b(), this.paints.dotPaint);
                    // The border is a second, stroked circle with the same centre and radius as
                    // the filled dot.
                    if(dataPoint.k) {
                        this.paints.dotBorderPaint.setStrokeWidth((float)dataPoint.l);
                        this.paints.dotBorderPaint.setColor(dataPoint.m);
                        this.paints.dotBorderPaint.setAlpha((int)(line.b * 255.0F));
                        this.a(this.paints.dotBorderPaint, line.b, dataPoint);
                        canvas.drawCircle(dataPoint.c, dataPoint.d, dataPoint.b(), this.paints.dotBorderPaint);
                    }

                    if(dataPoint.a() != null) {
                        Drawable drawable = dataPoint.a();
                        Bitmap bitmap;
                        if(drawable instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable)drawable).getBitmap();
                        } else {
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas1 = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas1.getWidth(), canvas1.getHeight());
                            drawable.draw(canvas1);
                        }

                        // This centres the bitmap on the entry using integer halving, so a width
                        // of 25 shifts it left by 12.
                        canvas.drawBitmap(bitmap, dataPoint.c - bitmap.getWidth() / 2, dataPoint.d - bitmap.getHeight() / 2, this.paints.dotPaint);
                    }
                }
            }
        }
    }

    // Clamps an index to the range [0, length - 1]
    public static int clampIndex(int length, int idx) {
        // For length 5, -1 gives 0 and 7 gives 4. A length of 0 returns -1.
        return idx > length - 1?length - 1:(idx < 0?0:idx);
    }

    /**
     * Fills the area between the path and the inner bottom. The path is closed down to the bottom
     * under the last entry, then under entry m. The colour applies only when h is set. When j is
     * set, the gradient runs from minY down to the bottom and mirrors beyond it.
     */
    public final void drawFill(Canvas canvas, Path pathFill, b.e.a.b.c line, float minY) {
        float bottom = this.getInnerChartBottom();
        this.paints.areaPaint.setAlpha((int)(line.b * 255.0F));
        if(line.h) {
            this.paints.areaPaint.setColor(line.i);
        }

        if(line.j) {
            this.paints.areaPaint.setShader(new LinearGradient(this.getInnerChartLeft(), minY, this.getInnerChartLeft(), bottom, line.k, line.l, Shader.TileMode.MIRROR));
        }

        pathFill.lineTo(line.a(line.c() - 1).c, bottom);
        pathFill.lineTo(line.a(line.m).c, bottom);
        pathFill.close();
        canvas.drawPath(pathFill, this.paints.areaPaint);
    }

    @Override
    public ArrayList<ArrayList<Region>> a(ArrayList<b.e.a.b.b_2> chartSeries) {
        ArrayList<ArrayList<Region>> setRegions = new ArrayList<>(chartSeries.size());
        Iterator<b.e.a.b.b_2> seriesIterator = chartSeries.iterator();

        while(seriesIterator.hasNext()) {
            b.e.a.b.b_2 series = seriesIterator.next();
            ArrayList<Region> regions = new ArrayList<>(series.b());
            Iterator entryIterator = series.a.iterator();

            while(entryIterator.hasNext()) {
                b.e.a.b.a entry = (b.e.a.b.a)entryIterator.next();
                float x = entry.c;
                float y = entry.d;
                regions.add(new Region((int)(x - this.regionRadius), (int)(y - this.regionRadius), (int)(x + this.regionRadius), (int)(y + this.regionRadius)));
            }

            setRegions.add(regions);
        }

        return setRegions;
    }

    /**
     * These four fields stay null until initPaints runs.
     */
    public class Paints {
        public Paint linePaint;
        public Paint areaPaint;
        public Paint dotPaint;
        public Paint dotBorderPaint;
        public Paints() {
        }
        public Paints(TypedArray attrs) {
        }
        public final void initPaints() {
            this.dotPaint = new Paint();
            this.dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.dotPaint.setAntiAlias(true);
            this.dotBorderPaint = new Paint();
            this.dotBorderPaint.setStyle(Paint.Style.STROKE);
            this.dotBorderPaint.setAntiAlias(true);
            this.linePaint = new Paint();
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.linePaint.setAntiAlias(true);
            this.areaPaint = new Paint();
            this.areaPaint.setStyle(Paint.Style.FILL);
        }
    }
}

/*
 * Draws each visible LineSet as a straight or smoothed stroke with an optional area fill and
 * per-entry dots, and builds a square touch region around every entry. onAttachedToWindow creates
 * the Paint objects that onDrawChart and drawFill reuse for every series, so drawing depends on
 * the view having been attached. For each series, onDrawChart configures the shared line paint,
 * builds a stroke path and a matching fill path over entries getBegin() to getEnd(), passes the
 * fill path to drawFill, strokes the line, then paints the dots. Every series given to onDrawChart
 * is cast to LineSet, and every drawn entry is cast to Point.
 */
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

import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;
import com.db.chart.model.LineSet;
import com.db.chart.model.Point;
import com.db.williamchart.R;

import java.util.ArrayList;
import java.util.Iterator;

public class LineChartView extends ChartView {

    /**
     * Shared by all series: onDrawChart and drawFill overwrite its paints' settings for each
     * series in turn.
     */
    public final LineChartView.Paints paints;
    /**
     * Half the side, in pixels, of the square hit region that defineRegions builds around each
     * entry.
     */
    public float regionRadius;

    public LineChartView(Context context) {
        super(context);
        this.setOrientation(ChartView.Orientation.VERTICAL);
        this.paints = new LineChartView.Paints();
        this.regionRadius = this.getResources().getDimension(R.dimen.dot_region_radius);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(ChartView.Orientation.VERTICAL);
        this.paints = new LineChartView.Paints(context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChartAttrs, 0, 0));
        this.regionRadius = this.getResources().getDimension(R.dimen.dot_region_radius);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The paints exist only from this point on, so onDrawChart running before attach would
        // meet null paints.
        this.paints.initPaints();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the line, area and dot paints stay null until the next attach recreates
        // them; the border paint is left in place.
        this.paints.linePaint = null;
        this.paints.areaPaint = null;
        this.paints.dotPaint = null;
    }

    @Override
    public void onDrawChart(Canvas canvas, ArrayList<ChartSet> chartSeries) {
        // Each pass of the outer loop draws one visible series, and the method returns only once
        // the iterator is exhausted.
        Iterator<ChartSet> seriesIterator = chartSeries.iterator();

        while(true) {
            LineSet line;
            // Skip series that are not visible
            do {
                if(!seriesIterator.hasNext()) {
                    return;
                }

                line = (LineSet)seriesIterator.next();
            } while(!line.isVisible());

            // Colour, width, alpha and shadow are set again for every series because the paint is
            // shared. The shadow colour array is read as alpha, red, green, blue: line alpha 0.5
            // (127) with shadow alpha 200 gives a shadow alpha of 127, while a shadow alpha of 90
            // stays 90.
            this.paints.linePaint.setColor(line.getColor());
            this.paints.linePaint.setStrokeWidth(line.getThickness());
            // The alpha is line.getAlpha() scaled to 0..255 and truncated, so 0.5 gives 127.
            this.paints.linePaint.setAlpha((int)(line.getAlpha() * 255.0F));
            // Shadow alpha never exceeds the shadow colour's own alpha
            this.paints.linePaint.setShadowLayer(line.getShadowRadius(), line.getShadowDx(), line.getShadowDy(), Color.argb((int)(line.getAlpha() * 255.0F) >= line.getShadowColor()[0]?line.getShadowColor()[0]:(int)(line.getAlpha() * 255.0F), line.getShadowColor()[1], line.getShadowColor()[2], line.getShadowColor()[3]));
            // The path effect is cleared for solid lines, otherwise dashes from an earlier dashed
            // series would carry over on the shared paint.
            if(line.isDashed()) {
                this.paints.linePaint.setPathEffect(new DashPathEffect(line.getDashedIntervals(), line.getDashedPhase()));
            } else {
                this.paints.linePaint.setPathEffect(null);
            }

            int i;
            float x;
            float y;
            if(!line.isSmooth()) {
                // minY starts at the inner bottom and keeps the smallest y, which is the highest
                // point on screen, because canvas y grows downward; drawFill starts its gradient
                // there.
                float minY = this.getInnerChartBottom();
                Path path = new Path();
                Path pathFill = new Path();

                // Straight segments run from getBegin() up to getEnd(). The first point opens both
                // paths. If getBegin() is at least getEnd(), both paths stay empty.
                for(i = line.getBegin(); i < line.getEnd(); ++i) {
                    x = line.getEntry(i).getX();
                    y = line.getEntry(i).getY();
                    if(y < minY) {
                        minY = y;
                    }

                    // Only the first entry opens the paths with moveTo, so that the line does not
                    // start with a segment from the canvas origin.
                    if(i == line.getBegin()) {
                        path.moveTo(x, y);
                        pathFill.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                        pathFill.lineTo(x, y);
                    }
                }

                // The fill is drawn before the stroke so that the line lies on top of the filled
                // area.
                if(line.hasFill() || line.hasGradientFill()) {
                    this.drawFill(canvas, pathFill, line, minY);
                }

                canvas.drawPath(path, this.paints.linePaint);
            } else {
                float minY = this.getInnerChartBottom();
                Path path = new Path();
                // The smooth branch moves to entry getBegin() unconditionally, so it needs an
                // entry at that index.
                path.moveTo(line.getEntry(line.getBegin()).getX(), line.getEntry(line.getBegin()).getY());
                Path pathFill = new Path();
                pathFill.moveTo(line.getEntry(line.getBegin()).getX(), line.getEntry(line.getBegin()).getY());
                // Each control point is offset by 15% of the span between the neighbouring
                // entries. With x values 0, 10, 20 and 30, the segment from 10 to 20 gets control
                // x values of 10 + 20 * 0.15 = 13 and 20 - 20 * 0.15 = 17.
                float smoothness = 0.15F;
                i = line.getBegin();

                // Each step draws the segment from entry i to entry i + 1, so the loop stops one
                // entry before getEnd(). With a single entry in range it never runs, and the path
                // is just the opening moveTo.
                for(int size = line.getEnd(); i < size - 1; ++i) {
                    x = line.getEntry(i).getX();
                    y = line.getEntry(i).getY();
                    if(y < minY) {
                        minY = y;
                    }

                    // Control points are derived from the neighbouring entries
                    float nextX = line.getEntry(i + 1).getX();
                    float nextY = line.getEntry(i + 1).getY();
                    // The neighbours are clamped against size() of the whole set, not against
                    // getEnd(). At the set's first entry, the previous neighbour is that entry
                    // itself, and on the last segment the entry after next falls back to the set's
                    // last entry.
                    float previousValX = line.getEntry(clampIndex(line.size(), i - 1)).getX();
                    float previousValY = line.getEntry(clampIndex(line.size(), i - 1)).getY();
                    float auxNextX = line.getEntry(clampIndex(line.size(), i + 2)).getX();
                    float auxNextY = line.getEntry(clampIndex(line.size(), i + 2)).getY();
                    float diffX = nextX - previousValX;
                    float diffY = nextY - previousValY;
                    float auxDiffX = auxNextX - x;
                    float auxDiffY = auxNextY - y;
                    // The first control point leaves the current entry in the direction from the
                    // previous entry to the next one. The second approaches the next entry along
                    // the direction from the current entry to the one after next, which keeps the
                    // tangents continuous across joins.
                    path.cubicTo(x + diffX * smoothness, y + diffY * smoothness, nextX - auxDiffX * smoothness, nextY - auxDiffY * smoothness, nextX, nextY);
                    // The same curve is appended to the fill path so that the filled area follows
                    // the stroke exactly.
                    pathFill.cubicTo(x + diffX * smoothness, y + diffY * smoothness, nextX - auxDiffX * smoothness, nextY - auxDiffY * smoothness, nextX, nextY);
                }

                if(line.hasFill() || line.hasGradientFill()) {
                    this.drawFill(canvas, pathFill, line, minY);
                }

                canvas.drawPath(path, this.paints.linePaint);
            }

            // Dots are drawn after the line so they sit on top of it. Only visible entries get a
            // dot.
            for(i = line.getBegin(); i < line.getEnd(); ++i) {
                Point dataPoint = (Point)line.getEntry(i);
                if(dataPoint.isVisible()) {
                    // The alpha is applied after setColor because setColor replaces the paint's
                    // alpha with the colour's own.
                    this.paints.dotPaint.setColor(dataPoint.getColor());
                    this.paints.dotPaint.setAlpha((int)(line.getAlpha() * 255.0F));
                    this.applyShadow(this.paints.dotPaint, line.getAlpha(), dataPoint);
                    canvas.drawCircle(dataPoint.getX(), dataPoint.getY(), dataPoint.getRadius(), this.paints.dotPaint);
                    // The border is stroked at the same radius over the filled dot, so half of its
                    // width falls outside the dot.
                    if(dataPoint.hasStroke()) {
                        this.paints.dotBorderPaint.setStrokeWidth(dataPoint.getStrokeThickness());
                        this.paints.dotBorderPaint.setColor(dataPoint.getStrokeColor());
                        this.paints.dotBorderPaint.setAlpha((int)(line.getAlpha() * 255.0F));
                        this.applyShadow(this.paints.dotBorderPaint, line.getAlpha(), dataPoint);
                        canvas.drawCircle(dataPoint.getX(), dataPoint.getY(), dataPoint.getRadius(), this.paints.dotBorderPaint);
                    }

                    if(dataPoint.getDrawable() != null) {
                        Drawable drawable = dataPoint.getDrawable();
                        Bitmap bitmap;
                        // A BitmapDrawable's bitmap is used directly. Any other drawable is
                        // rendered, on every draw, into a new ARGB_8888 bitmap of its intrinsic
                        // size.
                        if(drawable instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable)drawable).getBitmap();
                        } else {
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas bitmapCanvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                            drawable.draw(bitmapCanvas);
                        }

                        // The bitmap is centred on the point using integer halves: a 25-pixel-wide
                        // bitmap at x 100 starts at 100 - 12 = 88.
                        canvas.drawBitmap(bitmap, dataPoint.getX() - bitmap.getWidth() / 2, dataPoint.getY() - bitmap.getHeight() / 2, this.paints.dotPaint);
                    }
                }
            }
        }
    }

    // Clamps an index to the range [0, length - 1]
    public static int clampIndex(int length, int idx) {
        // For length 5, an idx of -1 gives 0, an idx of 6 gives 4 and an idx of 3 stays 3.
        return idx > length - 1?length - 1:(idx < 0?0:idx);
    }

    /**
     * Fills the area between the path and the inner bottom. The path is closed down to the bottom
     * under the last entry, then under entry getBegin(). The colour applies only with hasFill().
     * With hasGradientFill(), the gradient runs from minY down to the bottom and mirrors beyond it.
     */
    public final void drawFill(Canvas canvas, Path pathFill, LineSet line, float minY) {
        float bottom = this.getInnerChartBottom();
        this.paints.areaPaint.setAlpha((int)(line.getAlpha() * 255.0F));
        if(line.hasFill()) {
            this.paints.areaPaint.setColor(line.getFillColor());
            // The shader is cleared so that a gradient left by an earlier series does not override
            // the flat colour.
            this.paints.areaPaint.setShader(null);
        }

        if(line.hasGradientFill()) {
            // Both ends share the inner-left x, so the gradient is purely vertical, spreading the
            // colours from the series' highest point down to the bottom.
            this.paints.areaPaint.setShader(new LinearGradient(this.getInnerChartLeft(), minY, this.getInnerChartLeft(), bottom, line.getGradientColors(), line.getGradientPositions(), Shader.TileMode.MIRROR));
        }

        // The fill path must already hold the outline that starts at entry getBegin(), so that
        // closing it back to that point seals the area.
        pathFill.lineTo(line.getEntry(line.getEnd() - 1).getX(), bottom);
        pathFill.lineTo(line.getEntry(line.getBegin()).getX(), bottom);
        pathFill.close();
        canvas.drawPath(pathFill, this.paints.areaPaint);
    }

    @Override
    public ArrayList<ArrayList<Region>> defineRegions(ArrayList<ChartSet> chartSeries) {
        // Builds one list per series and one Region per entry in entry order, covering every
        // entry, including invisible ones and entries outside getBegin() to getEnd(). With
        // regionRadius 20, an entry at (100.7, 50.2) gets the region (80, 30, 120, 70) after
        // truncation.
        ArrayList<ArrayList<Region>> setRegions = new ArrayList<>(chartSeries.size());
        Iterator<ChartSet> seriesIterator = chartSeries.iterator();

        while(seriesIterator.hasNext()) {
            ChartSet series = seriesIterator.next();
            ArrayList<Region> regions = new ArrayList<>(series.size());
            Iterator entryIterator = series.getEntries().iterator();

            while(entryIterator.hasNext()) {
                ChartEntry entry = (ChartEntry)entryIterator.next();
                float x = entry.getX();
                float y = entry.getY();
                regions.add(new Region((int)(x - this.regionRadius), (int)(y - this.regionRadius), (int)(x + this.regionRadius), (int)(y + this.regionRadius)));
            }

            setRegions.add(regions);
        }

        return setRegions;
    }

    /**
     * Holds the four paints that every series reuses; they stay null until initPaints runs.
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
        /**
         * Each call replaces all four paints with new ones. Dots are filled and stroked, borders
         * and lines are stroke-only, and the area is fill-only without anti-aliasing.
         */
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

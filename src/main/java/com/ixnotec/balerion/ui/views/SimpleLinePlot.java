/*
 * Draws a polyline scaled to the view. setData stores two corner points and the data, then
 * invalidates. onDraw maps each point linearly from the corner range to pixels and strokes the
 * reused Path with the shared Paint. setLineStyle only changes that Paint, so a new style shows at
 * the next draw.
 */
package com.ixnotec.balerion.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ixnotec.balerion.util.PlotPoint;

/**
 * A line through points. The top axis point gives the left and top of the plot, the bottom one
 * the right and bottom; the points are drawn in between.
 */
public class SimpleLinePlot extends View {
    private final Paint _paint = new Paint();
    private final Path _path = new Path();
    private PlotPoint<Double, Double> _top;
    private PlotPoint<Double, Double> _bottom;
    private PlotPoint<Double, Double>[] _points;

    public SimpleLinePlot(Context context, AttributeSet attrs) {
        super(context, attrs);
        _paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(PlotPoint<Double, Double> top, PlotPoint<Double, Double> bottom, PlotPoint<Double, Double>[] points) {
        _top = top;
        _bottom = bottom;
        _points = points;
        invalidate();
    }

    public void setLineStyle(int color, int width, Paint.Cap cap, Paint.Join join, boolean antiAlias) {
        _paint.setColor(color);
        _paint.setStrokeWidth(width);
        _paint.setStrokeCap(cap);
        _paint.setStrokeJoin(join);
        _paint.setAntiAlias(antiAlias);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no points nothing is drawn. Otherwise both corners must be set.
        if (_points == null || _points.length == 0) {
            return;
        }
        // The corners must differ in x and in y for the scale factors to be finite.
        double width = _bottom.x - _top.x;
        double height = _top.y - _bottom.y;
        // The Path is reused across draws, so reset drops the line drawn last time.
        _path.reset();
        for (int i = 0; i < _points.length; i++) {
            float x = (float) ((_points[i].x - _top.x) / width * getWidth());
            // The top corner has the larger y and maps to pixel 0, so y is flipped. With top
            // (0,100), bottom (10,0) and a view 200 px tall, y 25 lands at (100-25)/100*200 = 150
            // px.
            float y = (float) ((_top.y - _points[i].y) / height * getHeight());
            if (i == 0) {
                _path.moveTo(x, y);
            } else {
                _path.lineTo(x, y);
            }
        }
        canvas.drawPath(_path, _paint);
    }
}

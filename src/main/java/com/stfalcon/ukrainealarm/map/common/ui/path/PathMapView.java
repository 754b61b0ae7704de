package com.stfalcon.ukrainealarm.map.common.ui.path;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's map: an image view that shows the layered region drawables set on it, and reports a tap on a
 * region. setVectorDrawable reads the outlines of a vector drawable, one PaintedPath per path labelled with the
 * path's android:name (the region id); the vector's viewport is laid over the drawn image the way the image view
 * scales that image. A press that starts and ends on the same outline goes to the path click listener; a press
 * elsewhere is left to the views below.
 */
public class PathMapView extends AppCompatImageView {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final List<PaintedPath> paths = new ArrayList<>();
    private float viewportWidth;
    private float viewportHeight;
    @Nullable
    private PaintedPath.PathListener pathListener;
    @Nullable
    private PaintedPath pressedPath;

    public PathMapView(@NonNull Context context) {
        super(context);
    }

    public PathMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PathMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPathClickListener(@Nullable PaintedPath.PathListener listener) {
        pathListener = listener;
    }

    /** Reads the region outlines from a vector drawable resource. */
    public void setVectorDrawable(@DrawableRes int resId) {
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            setVectorDrawable(parser);
        }
    }

    /** Reads the region outlines from a vector drawable's XML: the vector's viewport and each path's name and data. */
    public void setVectorDrawable(@NonNull XmlPullParser parser) {
        List<PaintedPath> read = new ArrayList<>();
        float width = 0f;
        float height = 0f;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    width = Float.parseFloat(parser.getAttributeValue(ANDROID, "viewportWidth"));
                    height = Float.parseFloat(parser.getAttributeValue(ANDROID, "viewportHeight"));
                } else if ("path".equals(parser.getName())) {
                    PaintedPath path = new PaintedPath(parser.getAttributeValue(ANDROID, "pathData"));
                    path.label = parser.getAttributeValue(ANDROID, "name");
                    read.add(path);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable vector drawable", e);
        }
        paths.clear();
        paths.addAll(read);
        viewportWidth = width;
        viewportHeight = height;
        pressedPath = null;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = viewportToView();
        if (matrix == null) return;
        canvas.save();
        canvas.concat(matrix);
        for (PaintedPath path : paths) {
            canvas.drawPath(path, path.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pathListener == null || paths.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedPath = pathAt(event.getX(), event.getY());
                return pressedPath != null;
            case MotionEvent.ACTION_UP: {
                PaintedPath pressed = pressedPath;
                pressedPath = null;
                if (pressed == null) return false;
                if (pathAt(event.getX(), event.getY()) == pressed) {
                    pathListener.onPathChanged(pressed);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                pressedPath = null;
                return false;
            default:
                return pressedPath != null;
        }
    }

    /** The topmost outline under a point in view coordinates, or null. */
    @Nullable
    private PaintedPath pathAt(float x, float y) {
        Matrix matrix = viewportToView();
        if (matrix == null) return null;
        Path mapped = new Path();
        RectF bounds = new RectF();
        Region region = new Region();
        for (int i = paths.size() - 1; i >= 0; i--) {
            PaintedPath path = paths.get(i);
            path.transform(matrix, mapped);
            mapped.computeBounds(bounds, true);
            if (!bounds.contains(x, y)) continue;
            Region clip = new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                    (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
            region.setPath(mapped, clip);
            if (region.contains((int) x, (int) y)) return path;
        }
        return null;
    }

    /**
     * Maps the vector's viewport onto the view: onto the drawn image when it has a size of its own (its bounds, then
     * the image matrix), otherwise fitted and centred in the content area as such an image would be.
     */
    @Nullable
    private Matrix viewportToView() {
        if (viewportWidth <= 0f || viewportHeight <= 0f) return null;
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        boolean sized = drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0;
        Rect bounds = sized ? drawable.getBounds() : null;
        if (bounds != null && !bounds.isEmpty()) {
            matrix.setScale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
            matrix.postTranslate(bounds.left, bounds.top);
            matrix.postConcat(getImageMatrix());
        } else {
            RectF content = new RectF(0f, 0f, getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
            if (content.isEmpty()) return null;
            matrix.setRectToRect(new RectF(0f, 0f, viewportWidth, viewportHeight), content, Matrix.ScaleToFit.CENTER);
        }
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }
}

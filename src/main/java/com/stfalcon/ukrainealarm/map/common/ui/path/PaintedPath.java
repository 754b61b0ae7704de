/*
 * Wraps a path-data string as a Path that carries its own anti-aliased stroke paint and an
 * optional label.
 */
package com.stfalcon.ukrainealarm.map.common.ui.path;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

import org.jetbrains.annotations.NotNull;

public final class PaintedPath extends Path {

    @NotNull
    public final Path path;

    @NotNull
    public Paint paint;

    public String label;

    public PaintedPath(String pathData) {
        this(PathParser.createPathFromPathData(pathData));
    }

    // Copies the parsed path into this instance and keeps the parsed one as well
    private PaintedPath(Path parsedPath) {
        // The parsed path is copied into this Path and also kept in path, so changes to one do not
        // reach the other.
        super(parsedPath);

        this.path = parsedPath;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = this.paint;
        strokePaint.setStyle(Paint.Style.STROKE);

        // Transparent, so the stroke draws nothing until a caller sets a colour.
        int color = Color.TRANSPARENT;

        strokePaint.setColor(color);
    }

    public interface PathListener {
        void onPathChanged(PaintedPath path);
    }
}

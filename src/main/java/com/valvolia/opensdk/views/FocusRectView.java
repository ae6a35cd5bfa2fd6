/*
 * Draws a custom overlay with two layers: the face rectangles given to setFaces as thin green
 * outlines, and four white rounded corner brackets around a focus point. setIAutoFocus moves the
 * brackets and starts a background thread that changes the bracket gap and calls postInvalidate
 * between 20 ms sleeps, and onDraw rebuilds all four paths from centerPoint, space, viewSize and
 * radio on each frame. setFaces replaces the face list and redraws at once.
 */
package com.valvolia.opensdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class FocusRectView extends View {
    private final static String TAG = "FocusRectView";

    /**
     * The default (-100, -100) keeps the brackets off screen until a point is set: the right edge
     * of the farthest bracket is -100 + 10 + 50 + 10 = -30.
     */
    private Point centerPoint = new Point(-100, -100);

    private String mColor = "#42ed45";
    private Paint mPaint;
    private Paint centerPaint;

    /**
     * Gap between the focus point and each bracket's inner edges; the animation thread changes it,
     * and onDraw reads it.
     */
    private int space = 10;
    /**
     * Rectangles are drawn exactly as given, so they must already be in this view's coordinates.
     */
    private ArrayList<RectF> mFaces = null;
    /**
     * Time of the last accepted setIAutoFocus call, used for its 350 ms throttle.
     */
    private long firstTime = 0;


    /**
     * viewSize is the length of each bracket's straight arm and radio is the size of its rounded
     * corner, both in pixels.
     */
    private int viewSize = 50;
    private int radio = 10;

    public FocusRectView(Context context) {
        super(context);

        this.init(context);
    }

    public FocusRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init(context);
    }

    public FocusRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(context);
    }

    private void init(Context context) {
        this.centerPoint = new Point(-100, -100);
        this.mPaint = new Paint();
        this.mPaint.setColor(Color.parseColor(mColor));
        this.mPaint.setStyle(Paint.Style.STROKE);
        // The face outline is 1 dp wide, converted to pixels for the screen density.
        this.mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics()));

        this.mPaint.setAntiAlias(true);

        this.centerPaint = new Paint();
        this.centerPaint.setAntiAlias(true);
        this.centerPaint.setDither(true);
        // The bracket stroke is a fixed 6 pixels and is not scaled by density.
        this.centerPaint.setStrokeWidth(6f);
        this.centerPaint.setStyle(Paint.Style.STROKE);
        this.centerPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A local copy means onDraw keeps using one list even if setFaces swaps the field while it
        // runs.
        ArrayList<RectF> faces = this.mFaces;
        if (faces != null) {
            for (RectF r : faces) {
                canvas.drawRect(r, this.mPaint);
            }
        }

        // Each path runs from the inner end of one arm, along that arm, around a quadratic corner
        // and down the other arm. With center (500, 500) and space 10, the top-left path goes
        // (490, 440) to (440, 440), curves to (430, 450), then ends at (430, 490).
        Path path1 = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        Path path4 = new Path();

        //左上角
        path1.moveTo(centerPoint.x -space, centerPoint.y - space - viewSize);
        path1.lineTo(centerPoint.x - space -viewSize, centerPoint.y - space - viewSize);
        path1.quadTo(centerPoint.x - space - viewSize - radio, centerPoint.y - space - viewSize , centerPoint.x - space - viewSize - radio,  centerPoint.y - space - viewSize  + radio);
        path1.lineTo(centerPoint.x - space  - viewSize - radio, centerPoint.y   -space);


        //右上角
        path2.moveTo(centerPoint.x +space , centerPoint.y - space - viewSize);
        path2.lineTo(centerPoint.x + space + viewSize, centerPoint.y - space - viewSize);
        path2.quadTo(centerPoint.x + space + viewSize + radio, centerPoint.y - space - viewSize , centerPoint.x + space + viewSize + radio,  centerPoint.y - space - viewSize  + radio);
        path2.lineTo(centerPoint.x + space  + viewSize + radio, centerPoint.y   -space );


        //右下角
        path3.moveTo(centerPoint.x + space + viewSize + radio, centerPoint.y +space );
        // The bottom corners start on the vertical arm; with center (500, 500) this path goes
        // (570, 510) to (570, 560), curves to (560, 570), then ends at (510, 570).
        path3.lineTo(centerPoint.x + space + viewSize + radio, centerPoint.y +space+ viewSize);
        path3.quadTo(centerPoint.x + space + viewSize + radio, centerPoint.y +space + viewSize + radio, centerPoint.x + space + viewSize, centerPoint.y +space + viewSize + radio );
        path3.lineTo(centerPoint.x + space , centerPoint.y +space + viewSize + radio  );


        //左下角
        path4.moveTo(centerPoint.x -space, centerPoint.y + space + viewSize + radio);
        path4.lineTo(centerPoint.x - space -viewSize, centerPoint.y + space + viewSize + radio );
        path4.quadTo(centerPoint.x - space - viewSize - radio, centerPoint.y  + space + viewSize + radio , centerPoint.x - space - viewSize - radio, centerPoint.y + space + viewSize );
        path4.lineTo(centerPoint.x - space  - viewSize - radio, centerPoint.y  + space  );

        canvas.drawPath(path1, centerPaint);
        canvas.drawPath(path2, centerPaint);
        canvas.drawPath(path3, centerPaint);
        canvas.drawPath(path4, centerPaint);
    }


    public void setIAutoFocus(Point mPoint) {
        // Calls less than 350 ms after the last accepted one are dropped, which is longer than the
        // roughly 300 ms of the animation loop.
        if(System.currentTimeMillis() - firstTime < 350){
            return;
        }
        firstTime = System.currentTimeMillis();
        // firstTime is already updated here, so a repeat of the same point still starts a new 350
        // ms window even though nothing moves.
        if(mPoint.y == centerPoint.y && mPoint.x == centerPoint.x) return;

        space = 10;
        // The caller's Point object itself is stored, not a copy.
        centerPoint = mPoint;
        // animate the corner brackets outwards then back in
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Ten steps of +3 and five of -3 take space from 10 to 40, then down to 25, where
                // it stays until the next accepted call resets it to 10.
                for (int i = 0; i < 15; i++) {
                    if (i < 10) {
                        space += 3;
                    } else {
                        space -= 3;
                    }
                    try {
                        postInvalidate();
                        Thread.sleep(20);
                    } catch (Exception e) {

                    }
                }
            }
        });
        t.start();
    }


    /**
     * A null list draws no face rectangles; invalidate must be called on the UI thread.
     */
    public void setFaces(ArrayList<RectF> faces) {
        this.mFaces = faces;
        invalidate();
    }


}

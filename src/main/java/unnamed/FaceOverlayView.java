/*
 * setFaces and setDisplayOrientation store their values and call invalidate. onDraw then maps each
 * face rectangle through one matrix and strokes it. Nothing is drawn while faces is null or empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.View;

/**
 * Drawn over the camera preview of the face capture screen: a frame around each face the camera
 * reports. Camera faces come in the driver's -1000..1000 space, which is mapped to the view,
 * mirrored for the front camera and turned by the display orientation.
 */
public class FaceOverlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Camera.Face[] faces;
    private int displayOrientation;

    public FaceOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        // Stroke of 4 dp, converted to pixels with the screen density.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        invalidate();
    }

    public void setFaces(Camera.Face[] faces) {
        this.faces = faces;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faces == null || faces.length == 0) {
            return;
        }
        // The matrix is rebuilt on every draw so it follows the current size and orientation. The
        // steps run in order: x mirrored, rotated, scaled by size/2000, moved to the centre. At
        // 1080x1920 with orientation 0, the point (-1000,-1000) becomes (1000,-1000), then
        // (540,-960), then (1080,0): the view's top-right corner.
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(-1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        RectF rect = new RectF();
        for (Camera.Face face : faces) {
            rect.set(face.rect);
            // After rotation, mapRect gives the axis-aligned bounding box of the turned rectangle.
            matrix.mapRect(rect);
            canvas.drawRect(rect, paint);
        }
    }
}

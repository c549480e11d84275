/*
 * Runs a front-camera capture screen that only takes a photo once a single face is seen, or after
 * the user is warned once. onCreate builds the views, the picture callback, the capture button and
 * a splash dialog, and onPostCreate then attaches the two surface callbacks. Opening the preview
 * surface opens the camera and sets its orientation; a surface change starts the preview and face
 * detection. Detection results feed the shared faceCount and faceDetected flags, which the capture
 * button reads before calling takePicture. The picture callback saves a JPEG and returns its path
 * under result code 999.
 */
package com.quarizo.onestopkitchen.ui.capturephoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.quarizo.onestopkitchen.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DialogActionListener;
import unnamed.DialogUtils2;
import unnamed.FaceOverlayView;

/**
 * Also acts as the dialog listener, so onDialogAction can close the screen after an error splash.
 */
public class NewFaceDetectionActivity extends BaseActivity implements DialogUtils2.DialogListener {
    public Camera camera;
    public SurfaceHolder previewHolder = null;
    public Camera.PictureCallback pictureCallback;
    public static FaceOverlayView faceOverlay;
    /**
     * Number of faces in the latest detection callback; it is 0 both before any callback and when
     * the latest callback found none.
     */
    public int faceCount = 0;
    public boolean finishAfterSplash;
    public File imageFile;
    /**
     * Static flag that gates capture. surfaceCreated and setCameraDisplayOrientation set it to
     * true, and each takePicture call clears it, so further presses do nothing until it is set
     * again.
     */
    public static boolean orientationReady;
    /**
     * Becomes true on the first detection callback, even one with zero faces, and is never reset
     * here.
     */
    public boolean faceDetected = false;
    /**
     * Counts "no face" warnings; after one warning, a press with no detection callback yet
     * captures anyway.
     */
    public int noFaceAttempts = 0;

    /**
     * Turns the display rotation constant into degrees and combines it with the sensor mount angle
     * to get the preview rotation. For example, a front sensor at 270 with ROTATION_0 gives
     * (270+0)%360=270, then the mirror step gives (360-270)%360=90. A back sensor at 90 with
     * ROTATION_90 gives (90-90+360)%360=0.
     */
    public static void setCameraDisplayOrientation(final Activity activity, final int cameraId, final Camera camera) {

        Camera.CameraInfo info = new Camera.CameraInfo();

        Camera.getCameraInfo(cameraId, info);

        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();


        int degrees = 0;

        switch (rotation) {

            case Surface.ROTATION_0:

                degrees = 0;

                break;

            case Surface.ROTATION_90:

                degrees = 90;

                break;

            case Surface.ROTATION_180:

                degrees = 180;

                break;

            case Surface.ROTATION_270:

                degrees = 270;

                break;

        }


        int result;

        System.out.println("rotation 1" + rotation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

            result = (info.orientation + degrees) % 360;

            result = (360 - result) % 360;  // compensate the mirror

        } else {  // back-facing

            result = (info.orientation - degrees + 360) % 360;

        }

        System.out.println("rotation result" + result);
        System.out.println("rotation result" + rotation);

        camera.setDisplayOrientation(result);

        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(rotation);
        camera.setParameters(parameters);

        // faceOverlay is static and must already exist here; onCreate creates it before
        // onPostCreate attaches the callback that leads to this call.
        faceOverlay.setDisplayOrientation(result);

        orientationReady = true;

    }


    public SurfaceView previewSurface;
    public SurfaceView overlaySurface = null;
    public PreviewCallback previewCallback;
    public OverlayCallback overlayCallback = null;
    public FrameLayout container;
    public static String lastImagePath;


    /**
     * The toolbar back arrow goes through onBackPressed, so it returns the same 999 result without
     * an image path.
     */
    private void handleNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * The callback objects are only built here; they start receiving surface events after
     * onPostCreate adds them to the holders.
     */
    public final void initViews() {
        previewSurface = (SurfaceView) findViewById(R.id.surfaceView);
        previewHolder = previewSurface.getHolder();
        previewCallback = new PreviewCallback(previewSurface);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        overlaySurface = (SurfaceView) findViewById(R.id.overlay);
        overlayCallback = new OverlayCallback(overlaySurface);
        container = (FrameLayout) findViewById(R.id.container);
    }

    public final void closeActivity() {
        finish();
    }

    /**
     * Only drops references. The camera itself is released in surfaceDestroyed, not here. The
     * static faceOverlay and lastImagePath are cleared as well, so they read null once the
     * activity is destroyed.
     */
    public void releaseViews() {
        if (camera != null) {
            camera = null;
        }
        if (previewCallback != null) {
            previewCallback = null;
        }
        if (previewSurface != null) {
            previewSurface = null;
        }
        if (previewHolder != null) {
            previewHolder = null;
        }
        if (overlaySurface != null) {
            overlaySurface = null;
        }
        if (overlayCallback != null) {
            overlayCallback = null;
        }
        if (faceOverlay != null) {
            faceOverlay = null;
        }
        if (pictureCallback != null) {
            pictureCallback = null;
        }
        if (imageFile != null) {
            imageFile = null;
        }
        if (lastImagePath != null) {
            lastImagePath = null;
        }
    }

    public final void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar1);
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        mToolbar.setNavigationOnClickListener(view -> handleNavigationClick(view));
    }

    /**
     * Stores finishActivity for onDialogAction to read. The dialog's own button handlers are
     * empty.
     */
    public void showSplash(String msg, boolean finishActivity) {
        finishAfterSplash = finishActivity;
        DialogUtils2.showDialog(NewFaceDetectionActivity.this, "splash", finishActivity, "", msg, R.drawable.one_stop_new_logo_up_date, 1, new DialogActionListener() {

            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
            }
        });
    }

    /**
     * Flow: with no detection callback yet, the first press shows a warning and the second press
     * captures. Once detection has run, a press captures only when faceCount is 1; with 0 faces it
     * warns and with 2 or more it shows the "more faces" message. Every capture branch needs a
     * camera and orientationReady. Any exception, for example from takePicture, shows the camera
     * error alert.
     */
    public final void showCaptureButton() {
        findViewById(R.id.capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean isCancelable = Boolean.FALSE;
                try {
                    // Warn once when no face was detected yet; a second press captures anyway
                    if (!faceDetected && noFaceAttempts < 1) {
                        AppUtils.showAlert(NewFaceDetectionActivity.this, "", getString(R.string.no_face_detected_more), isCancelable);
                        noFaceAttempts++;
                        return;
                    }
                    if (camera != null && orientationReady && !faceDetected) {
                        camera.takePicture(null, null, pictureCallback);
                        orientationReady = false;
                    } else if (camera != null && orientationReady && faceCount == 1) {
                        camera.takePicture(null, null, pictureCallback);
                        orientationReady = false;
                    } else if (faceCount == 0 && orientationReady) {
                        AppUtils.showAlert(NewFaceDetectionActivity.this, "", getString(R.string.no_face_detected_more), isCancelable);
                    } else if (faceCount > 1) {
                        AppUtils.showAlert(NewFaceDetectionActivity.this, "", getString(R.string.more_face), isCancelable);
                    }
                } catch (Exception e) {
                    AppUtils.showAlert(NewFaceDetectionActivity.this, "", getString(R.string.error_camera), isCancelable);
                }
            }
        });
    }

    /**
     * Decodes the JPEG and resizes it to the screen. On a 1080x1920 portrait screen it is first
     * scaled to 1920x1080, then rotated by -90 to 1080x1920. In landscape it is scaled straight to
     * the screen size. The bitmap is re-encoded at quality 100 into a file named after the current
     * epoch milliseconds in the app's external files directory.
     */
    public final void createPictureCallback() {
        pictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                boolean storageFlag = false;
                if (data != null) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int screenHeight = getResources().getDisplayMetrics().heightPixels;
                    Bitmap bitmapPicture = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Bitmap trimmedBitmap;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        Bitmap bit1 = Bitmap.createScaledBitmap(bitmapPicture, screenHeight, screenWidth, true);
                        int w = bit1.getWidth();
                        int h = bit1.getHeight();
                        Matrix mtx = new Matrix();
                        float degree = -90;
                        mtx.postRotate(degree);
                        trimmedBitmap = Bitmap.createBitmap(bit1, 0, 0, w, h, mtx, true);
                    } else {
                        Bitmap bit1 = Bitmap.createScaledBitmap(bitmapPicture, screenWidth, screenHeight, true);
                        trimmedBitmap = bit1;
                    }
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    trimmedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    FileOutputStream out = null;
                    try {
                        Date cu = Calendar.getInstance().getTime();
                        imageFile = new File(getExternalFilesDir(null) + File.separator + cu.getTime() + ".jpg");
                        imageFile.createNewFile();
                        out = new FileOutputStream(imageFile);
                        out.write(bos.toByteArray());
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A write failure sets the 999 result without an imagePath extra, so the
                        // caller can tell success from failure only by whether that extra is
                        // present.
                        storageFlag = true;
                    }
                }

                if (storageFlag) {
                    Intent returnIntent = getIntent();
                    setResult(999, returnIntent);
                    NewFaceDetectionActivity.this.closeActivity();
                } else {
                    lastImagePath = imageFile.getAbsolutePath();


                    if (imageFile == null || !imageFile.exists()) {

                    } else {
                        // The launching intent is reused as the result data, with the saved file's
                        // absolute path added under "imagePath".
                        Intent returnIntent = getIntent();
                        returnIntent.putExtra("imagePath", imageFile.getAbsolutePath());
                        NewFaceDetectionActivity.this.setResult(999, returnIntent);
                        NewFaceDetectionActivity.this.closeActivity();
                    }
                }

            }

        };
    }

    /**
     * Closes the screen only for splashes shown with finishActivity true, such as the camera error
     * one. The opening photo_msg splash passes false and leaves the screen open.
     */
    @Override
    public void onDialogAction(int actionType) {
        if (finishAfterSplash) {
            closeActivity();
        }
    }

    /**
     * Owns the camera's lifecycle through the preview surface events, and receives face detection
     * results from the camera.
     */
    public class PreviewCallback implements SurfaceHolder.Callback, Camera.FaceDetectionListener {

        public SurfaceView previewView;

        public PreviewCallback(SurfaceView previewView) {
            this.previewView = previewView;
        }

        /**
         * Camera faces use coordinates from -1000 to 1000. Each edge is negated, shifted by 1000
         * and scaled by half the view size, with the axes swapped so the face's top/bottom drive
         * left/right. For example, with a 1000-pixel-wide view, top=-500 gives
         * left=(500+1000)*1000/2000=750, and bottom=500 gives right=250.
         */
        public final Rect faceToRect(Camera.Face face) {
            int previewWidth = previewView.getWidth();
            int previewHeight = previewView.getHeight();

            Rect rect = new Rect();
            rect.left = (-face.rect.top + 1000) * previewWidth / 2000;
            rect.right = (-face.rect.bottom + 1000) * previewWidth / 2000;
            rect.top = (-face.rect.left + 1000) * previewHeight / 2000;
            rect.bottom = (-face.rect.right + 1000) * previewHeight / 2000;

            return rect;
        }

        /**
         * Only faces[0] is drawn on the overlay surface, but the whole array goes to faceOverlay;
         * faceCount records how many were found.
         */
        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
            faceDetected = true;
            Camera.Face face;
            if (faces.length == 0) {
                faceCount = faces.length;
            } else {
                face = faces[0];
                overlayCallback.drawFace(faceToRect(face), Color.RED);
                faceOverlay.setFaces(faces);
                faceCount = faces.length;


                String msg = "No of face =" + faces.length;
            }
        }

        /**
         * If opening the camera failed, camera is null here; the resulting exception is caught and
         * printed, so no preview or detection starts.
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            try {
                camera.startPreview();
                // Registers the outer previewCallback field, which is this same instance created
                // in initViews.
                camera.setFaceDetectionListener(previewCallback);
                camera.startFaceDetection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Set before the camera is opened, so the capture button can act even if the
            // orientation setup below never runs.
            orientationReady = true;
            try {
                int cameraId = -1;
                Camera.CameraInfo info = new Camera.CameraInfo();
                // Picks the first front-facing camera. If there is none, cameraId stays -1 and is
                // passed to Camera.open as it is.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                }
                NewFaceDetectionActivity.this.camera = Camera.open(cameraId);
                NewFaceDetectionActivity.this.camera.setPreviewDisplay(holder);
                camera.getParameters().setPreviewFpsRange(1, 20);
                setCameraDisplayOrientation(NewFaceDetectionActivity.this, cameraId, camera);
            } catch (Exception e) {
                // The permission error splash, which closes the screen once dismissed, appears
                // only when the camera never opened. A failure after opening leaves the camera
                // open and shows nothing.
                if (NewFaceDetectionActivity.this.camera == null) {
                    showSplash(getString(R.string.camera_permission_error), true);
                }
                e.toString();
            }

        }

        /**
         * The listener is cleared before release so no detection callback reaches a released
         * camera. The field is then nulled, so the capture button and surfaceChanged skip it or
         * fail inside their own try blocks.
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (camera != null) {
                camera.setFaceDetectionListener(null);
                camera.release();
                camera = null;
            }

        }

    }

    /**
     * Draws the detected face rectangle on a second surface layered over the preview. drawFace
     * depends on the holder stored by the surface callbacks below.
     */
    public class OverlayCallback implements SurfaceHolder.Callback {

        public SurfaceView overlayView;
        public SurfaceHolder holder;
        public Paint paint = new Paint();

        public OverlayCallback(SurfaceView overlayView) {
            this.overlayView = overlayView;
        }

        /**
         * Clears the whole canvas first (CLEAR mode ignores the given colour), so only the latest
         * face is shown. Unlocking in finally posts and releases the canvas even if drawing
         * throws.
         */
        public void drawFace(Rect rect, int color) {
            try {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    try {
                        canvas.drawColor(Color.RED, PorterDuff.Mode.CLEAR);
                        paint.setColor(color);
                        canvas.drawRect(rect, paint);


                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (IllegalArgumentException e) {
                e.toString();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.holder = holder;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            this.holder = holder;
            // A transparent format lets the camera preview show through everywhere except the
            // drawn rectangle.
            holder.setFormat(PixelFormat.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width is 1% of the overlay width using integer division; for example, 1080
            // pixels gives 10 and anything under 100 pixels gives 0.
            paint.setStrokeWidth(overlayView.getWidth() / 100);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    /**
     * Order matters: initViews must run before faceOverlay is added to container, and faceOverlay
     * must exist before the surface callbacks are attached in onPostCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_new_face_detection);
        initViews();
        createPictureCallback();
        setupToolbar();
        faceOverlay = new FaceOverlayView(this);
        container.addView(faceOverlay);

        showCaptureButton();

        showSplash(getString(R.string.photo_msg), false);
    }

    @Override
    public void onDestroy() {
        releaseViews();
        super.onDestroy();
    }

    /**
     * Attaching here means surface events, and with them the camera opening, can only reach the
     * callbacks after onCreate has finished building faceOverlay.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        previewSurface.getHolder().addCallback(previewCallback);
        overlaySurface.getHolder().addCallback(overlayCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Returns 999 with the launching intent and no new image path, the same code used for success
     * and for a failed save.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = getIntent();
        setResult(999, returnIntent);
        finish();
    }

    @Override
    public Context getActivityContext() {
        return NewFaceDetectionActivity.this;
    }
}

/*
 * The view holds a SurfaceView as its only child and passes start, stop and release on to the
 * CameraSource it was given. mStartRequested and mSurfaceAvailable are the two conditions
 * startIfReady waits for. If a start from surfaceCreated fails, the error is logged and the source
 * is released and dropped.
 */
package valnevik.com.scanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

/**
 * Shows a CameraSource's preview on a SurfaceView. The source starts once both start has been
 * called and the surface exists, whichever comes last.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView mSurfaceView;
    private boolean mStartRequested;
    private boolean mSurfaceAvailable;
    /**
     * Null until start is given a source, and null again after release or after a failed start
     * from surfaceCreated.
     */
    private CameraSource mCameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                    mCameraSource.release();
                    mCameraSource = null;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The running source is not stopped here. A later surfaceCreated restarts it only
                // if start has been called again in the meantime.
                mSurfaceAvailable = false;
            }
        });
        addView(mSurfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            // With a null source, the running one is stopped and then dropped without being
            // released.
            stop();
        }
        mCameraSource = cameraSource;
        if (mCameraSource != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable) {
            mCameraSource.start(mSurfaceView.getHolder());
            // Cleared so that a later surfaceCreated does not start the same request a second
            // time.
            mStartRequested = false;
            // The preview size is known only after the start, so the layout is redone with it.
            requestLayout();
        }
    }

    /** Fills the width and keeps the preview's aspect, the camera's landscape size turned upright. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        Size size = mCameraSource != null ? mCameraSource.getPreviewSize() : null;
        if (size != null && size.getWidth() > 0) {
            // Width and height swap for the upright view: a 1280x720 preview in a 720-pixel-wide
            // view gives 720*1280/720 = 1280 pixels of height.
            height = width * size.getWidth() / size.getHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, width, height);
        }
    }
}

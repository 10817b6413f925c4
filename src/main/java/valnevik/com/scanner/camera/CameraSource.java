/*
 * Frames go from the camera's preview callback to FrameProcessingRunnable.setNextFrame, which
 * holds at most one pending buffer, and from there to the detector on mProcessingThread. Each
 * buffer goes back to the camera once it is replaced or has been detected. mCameraLock is shared
 * by start, stop and the frame thread, which takes it only to hand a buffer back. Builder settings
 * count only before start, since createCamera reads them when it opens the camera. start and stop
 * may be repeated, and release also frees the detector.
 */
package valnevik.com.scanner.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Opens a camera through android.hardware.Camera, shows its preview on a surface and hands each
 * preview frame to the detector on a thread of its own. A frame that arrives while the previous
 * one is still being detected replaces it, so the detector always gets the newest one.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    /**
     * Keeps the frame thread from handing a buffer to a camera that stop is releasing, and keeps
     * start and stop from running over each other.
     */
    private final Object mCameraLock = new Object();
    private final Context mContext;
    private final Detector<?> mDetector;
    /**
     * The requested values are targets: createCamera picks the supported size and rate nearest
     * them, and a facing that no camera has makes start fail.
     */
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int mRequestedWidth = 1024;
    private int mRequestedHeight = 768;
    private float mRequestedFps = 30.0f;
    /**
     * Applied only if the camera lists it among its supported focus modes; null leaves the
     * camera's own default.
     */
    private String mFocusMode;

    private Camera mCamera;
    /**
     * The size the camera was set to, or the requested one if the camera listed no sizes. It stays
     * null until start, and it sets both the buffer size and the size given to each Frame.
     */
    private Size mPreviewSize;
    private Thread mProcessingThread;
    private FrameProcessingRunnable mFrameProcessor;

    private CameraSource(Context context, Detector<?> detector) {
        mContext = context;
        mDetector = detector;
    }

    /**
     * Each setter writes straight into the one instance, so build returns that same object every
     * time.
     */
    public static class Builder {
        private final CameraSource mCameraSource;

        public Builder(Context context, Detector<?> detector) {
            mCameraSource = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            mCameraSource.mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mCameraSource.mRequestedWidth = width;
            mCameraSource.mRequestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            mCameraSource.mRequestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            mCameraSource.mFocusMode = focusMode;
            return this;
        }

        public CameraSource build() {
            return mCameraSource;
        }
    }

    public Size getPreviewSize() {
        return mPreviewSize;
    }

    /** Opens the camera and starts the preview on the given surface and the frame thread. */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (mCameraLock) {
            // A second start while running keeps the current camera and surface and ignores the
            // new holder.
            if (mCamera != null) {
                return this;
            }
            // Throws IOException when no camera faces mFacing, and mCamera then stays null.
            mCamera = createCamera();
            mCamera.setPreviewDisplay(surfaceHolder);
            mCamera.startPreview();

            mFrameProcessor = new FrameProcessingRunnable();
            mProcessingThread = new Thread(mFrameProcessor);
            mProcessingThread.start();
        }
        return this;
    }

    /** Stops the preview and the frame thread and closes the camera; start may be called again. */
    public void stop() {
        Thread processingThread;
        synchronized (mCameraLock) {
            if (mFrameProcessor != null) {
                mFrameProcessor.setActive(false);
            }
            // The field is cleared under the lock, so only one stop call gets the thread to join.
            processingThread = mProcessingThread;
            mProcessingThread = null;
        }
        // Joined outside the lock: the frame thread takes it to hand its buffer back.
        if (processingThread != null) {
            try {
                // Waits for the detector to finish its current frame, so the camera is not
                // released while a frame that wraps one of its buffers is still in use.
                processingThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (mCameraLock) {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /** Stops the camera and releases the detector. */
    public void release() {
        stop();
        mDetector.release();
    }

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The first camera with the requested facing wins, e.g. the first back camera on a device
        // that has several.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == mFacing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();

        // The distance is the sum of the width and height differences. For the default 1024x768, a
        // 1280x720 size scores 304 and 960x720 scores 112, so 960x720 is chosen, and on a tie the
        // earlier size stays.
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            mPreviewSize = new Size(size.width, size.height);
        } else {
            mPreviewSize = new Size(mRequestedWidth, mRequestedHeight);
        }
        // Without any listed range, the camera keeps its default rate.
        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (mFocusMode != null && focusModes != null && focusModes.contains(mFocusMode)) {
            parameters.setFocusMode(mFocusMode);
        }
        camera.setParameters(parameters);

        // NV21 takes 12 bits a pixel, so a 960x720 preview needs 960*720*12/8 = 1,036,800 bytes,
        // plus one.
        int bufferSize = mPreviewSize.getWidth() * mPreviewSize.getHeight()
                * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                mFrameProcessor.setNextFrame(data, camera);
            }
        });
        // Two buffers let the camera fill one while the other waits or is being detected. With
        // none free, the camera drops frames until one is handed back.
        camera.addCallbackBuffer(new byte[bufferSize]);
        camera.addCallbackBuffer(new byte[bufferSize]);
        return camera;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - mRequestedWidth) + Math.abs(size.height - mRequestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** The range whose ends are nearest the requested rate (the camera counts frames per 1000 s). */
    private int[] closestFpsRange(List<int[]> ranges) {
        // Camera rate ranges are scaled by 1000, so 30.0 becomes 30000. A 15000–30000 range then
        // scores 15000, and a 30000–30000 range scores 0 and wins.
        int desired = (int) (mRequestedFps * 1000.0f);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (ranges == null) {
            return null;
        }
        for (int[] range : ranges) {
            int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < bestDiff) {
                best = range;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Runs the detector on the newest preview frame until stopped. */
    private class FrameProcessingRunnable implements Runnable {
        /**
         * mLock guards mActive and mPendingFrame between the preview callback and the frame
         * thread.
         */
        private final Object mLock = new Object();
        private boolean mActive = true;
        private byte[] mPendingFrame;
        private int mFrameId = 0;

        void setActive(boolean active) {
            synchronized (mLock) {
                mActive = active;
                mLock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (mLock) {
                // The older pending frame was never detected; its buffer goes straight back to the
                // camera, and the newest frame takes its place.
                if (mPendingFrame != null) {
                    camera.addCallbackBuffer(mPendingFrame);
                }
                mPendingFrame = data;
                mLock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                Frame frame;
                synchronized (mLock) {
                    // Looping guards against spurious wakeups, and setActive(false) wakes the
                    // thread so it can leave.
                    while (mActive && mPendingFrame == null) {
                        try {
                            mLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    // Once the runnable is stopped, a pending frame is dropped without being
                    // detected.
                    if (!mActive) {
                        return;
                    }
                    data = mPendingFrame;
                    mPendingFrame = null;
                    // ByteBuffer.wrap does not copy, so the Frame reads the camera's own buffer,
                    // and that buffer must not go back to the camera until the detector is done.
                    frame = new Frame.Builder()
                            .setImageData(ByteBuffer.wrap(data), mPreviewSize.getWidth(),
                                    mPreviewSize.getHeight(), ImageFormat.NV21)
                            .setId(mFrameId++)
                            .setTimestampMillis(System.currentTimeMillis())
                            .build();
                }
                try {
                    // Runs outside mLock, so the camera can keep posting newer frames while
                    // detection takes time.
                    mDetector.receiveFrame(frame);
                } finally {
                    // mCamera is null once stop has released the camera, and the buffer is then
                    // simply dropped.
                    synchronized (mCameraLock) {
                        if (mCamera != null) {
                            mCamera.addCallbackBuffer(data);
                        }
                    }
                }
            }
        }
    }
}

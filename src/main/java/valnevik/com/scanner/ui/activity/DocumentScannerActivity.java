/*
 * Runs a camera preview that feeds frames to a text recognizer and returns the first detected
 * document block to the calling activity. onCreate binds the layout, sets up the action bar and
 * permission handling, and builds a two-page pager that shows which document type to align. The
 * camera source is created only once camera permission is granted, either at once or in the
 * permission callback. onResume starts the preview on that source, onPause stops it and onDestroy
 * releases it. When the processor reports a block, the activity packs it into the result intent
 * and finishes.
 */
package valnevik.com.scanner.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityDocumentScannerBinding;
import valnevik.com.listeners.OnDocumentDetectListener;
import valnevik.com.scanner.camera.CameraSource;
import valnevik.com.scanner.model.Block;
import valnevik.com.scanner.ui.adapter.DocumentPagerAdapter;
import valnevik.com.util.DocumentDetectorProcessor;

import com.valnevik.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

public class DocumentScannerActivity extends BaseUpActivity implements OnDocumentDetectListener,
        ViewPager.OnPageChangeListener {

    public ActivityDocumentScannerBinding mBinding;
    /**
     * Null until camera permission is granted, and reset to null if starting the preview fails;
     * startCameraSource skips the preview while it is null.
     */
    public CameraSource mCameraSource;
    public DocumentPagerAdapter mDocumentPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_document_scanner);

        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding.cameraPreview != null) {
            mBinding.cameraPreview.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding.cameraPreview != null) {
            mBinding.cameraPreview.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed, so the cancel event is also recorded when the Up
        // button routes here.
        FirebaseAnalytics.getInstance(this).logEvent("document_scan_canceled", new Bundle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDocumentDetected(Block block) {
        // Callback from DocumentDetectorProcessor. The Block travels as a Parcelable extra under
        // the key "block" with RESULT_OK, and finish() ends scanning after the first detection.
        Intent intent = new Intent();
        intent.putExtra("block", block);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // unused
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the label above the pager in step with the current page, using the adapter's title
        // for that position.
        mBinding.documentTypeView.setText(mDocumentPagerAdapter.getPageTitle(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // unused
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        // 2 is the request code passed by requestCameraPermission; any other code goes to the base
        // class.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array means the request was interrupted, so nothing is created. On
        // denial the source stays null and no preview starts.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        }
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setSubtitle(R.string.scanning_hint);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        // Creating the source here only builds it; the preview itself starts later in onResume.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            requestCameraPermission();
        }

        mDocumentPagerAdapter = new DocumentPagerAdapter(this);
        mBinding.viewPager.setAdapter(mDocumentPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(this);
        mBinding.indicator.setViewPager(mBinding.viewPager);

        setupAnalytics();
    }

    @SuppressLint("InlinedApi")
    public final void createCameraSource() {
        Context context = getApplicationContext();
        // Builds the recognition pipeline. The recognizer sends its results to a
        // DocumentDetectorProcessor that calls back this activity, and the camera source drives
        // the recognizer from the back camera.
        TextRecognizer detector = new TextRecognizer.Builder(context).build();

        DocumentDetectorProcessor processor = new DocumentDetectorProcessor();
        processor.setOnDocumentDetectListener(this);
        detector.setProcessor(processor);

        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), detector);
        builder.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        // Preview size and frame rate are requests to CameraSource; a rate of 2 frames per second
        // limits how often recognition runs.
        builder.setRequestedPreviewSize(1280, 1024);
        builder.setRequestedFps(2.0f);
        builder.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        mCameraSource = builder.build();
    }

    public final void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // True after an earlier denial. In that case an indefinite Snackbar explains the need, and
        // the permission is requested only when the user taps OK.
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA);
        if (shouldShowRequestPermissionRationale) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(DocumentScannerActivity.this, permissions, 2);
                }
            };

            Snackbar.make(mBinding.getRoot(), R.string.camera_permission, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok_btn, listener)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 2);
        }
    }

    public final void setupAnalytics() {
        FirebaseAnalytics.getInstance(this)
                .logEvent("document_scan_started", new Bundle());
    }

    @SuppressLint("MissingPermission")
    public final void startCameraSource() throws SecurityException {
        // If Play services are unavailable, an error dialog with request code 9001 is shown, but
        // the method still tries to start the preview.
        int code = GoogleApiAvailability.getInstance().
                isGooglePlayServicesAvailable(getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001).show();
        }

        if (mCameraSource != null) {
            try {
                mBinding.cameraPreview.start(mCameraSource);
            } catch (IOException exception) {
                // On failure the source is released and dropped, so later onResume calls skip the
                // preview until a new source is created.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    /**
     * Launch intent for this activity; callers read the Block from the result under the "block"
     * extra.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, DocumentScannerActivity.class);
    }
}

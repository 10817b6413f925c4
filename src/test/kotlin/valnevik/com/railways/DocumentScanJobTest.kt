package valnevik.com.railways

import android.Manifest
import android.app.Activity
import android.util.SparseArray
import com.google.android.gms.internal.vision.zzac
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.cabinet.ui.activity.AddEditPassengerActivity
import valnevik.com.scanner.model.Block
import valnevik.com.scanner.ui.activity.DocumentScannerActivity

/** Scanning a passport's machine-readable lines with the camera, from a passenger form. */
class DocumentScanJobTest : JobTest() {

    /** A block of recognised lines in the form the Play Services text recogniser hands them on. */
    private fun recognised(vararg lines: String): TextBlock {
        val results = SparseArray<zzac>()
        lines.forEachIndexed { i, line -> results.put(i, zzac(emptyArray(), null, null, null, line, 1f, "und", 0, false, i, 0)) }
        return TextBlock::class.java.getDeclaredConstructor(SparseArray::class.java).apply { isAccessible = true }.newInstance(results)
    }

    @Test
    fun thePassportLinesTheCameraSeesFillThePassengerFormWithTheirCitizenship() {
        val home = Jobs.startHome()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        // the passenger form's scan button opens the scanner
        val form = Jobs.launch(AddEditPassengerActivity.getIntent(home))
        Jobs.await("the scan button") { RailJobs.layout(form.window.decorView); RailJobs.all(form.window.decorView).firstOrNull { it.id == R.id.btn_scan } }.performClick()
        val scannerIntent = RailJobs.next(form)
        val scanner = Jobs.launch(scannerIntent) as DocumentScannerActivity
        Jobs.await("the camera") { scanner.mCameraSource }

        // the text recogniser's processor, as the camera source's detector holds it
        val detector = scanner.mCameraSource.javaClass.getDeclaredField("mDetector").apply { isAccessible = true }.get(scanner.mCameraSource)
        @Suppress("UNCHECKED_CAST")
        val processor = Detector::class.java.declaredFields.first { it.type == Detector.Processor::class.java }
            .apply { isAccessible = true }.get(detector) as Detector.Processor<TextBlock>
        // a Turkish passport
        val first = "P<TURYILMAZ<<AHMET<<<<<<<<<<<<<<<<<<<<<<<<<<"
        val second = "N123456784TUR9001015M3001012<<<<<<<<<<<<<<06"
        val items = SparseArray<TextBlock>().apply {
            put(0, recognised("ТЕКСТ НА ОБЛОЖКЕ"))
            put(1, recognised(first, second))
        }
        processor.receiveDetections(Detector.Detections(items, Frame.Metadata(), true))

        Jobs.await("the scanned block") { scanner.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        val block = shadowOf(scanner).resultIntent.getParcelableExtra<Block>("block")!!
        assertEquals(first, block.mFirstLine)
        assertEquals(second, block.mSecondLine)

        // the form takes the scanned passenger, with the citizenship the document names (TUR) and its whole number
        shadowOf(form).receiveResult(scannerIntent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        RailJobs.awaitText({ form.window.decorView }, "Турция")
        RailJobs.awaitText({ form.window.decorView }, "N12345678")
    }
}

package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.presentation.ui.adapters.BookingPassengerDelegateAdapter
import kotlin.jvm.functions.Function0

/** Creates a BookingPassengerDelegateAdapter wired to the fragment's passenger callbacks. */
class PassengerDelegateAdapterProvider(
    private val fragment: BookingPassengerInfoFragment
) : Function0<BookingPassengerDelegateAdapter> {
    /**
     * Each call builds a fresh adapter and asks the fragment for its callbacks at that moment, so
     * the fragment must be able to supply them then.
     */
    override fun invoke(): BookingPassengerDelegateAdapter =
        BookingPassengerDelegateAdapter(
            onScanPassport = fragment.scanPassportCallback(),
            onTranscriptionChanged = fragment.transcriptionChangedCallback(),
            onRemovePassenger = fragment.removePassengerCallback()
        )
}

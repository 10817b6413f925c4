/*
 * Collects and checks passenger details for a flight booking before handing the request on to the
 * products screen, while a countdown closes the screen when the booking session expires. Launch
 * data (booking parameters, session expiry and order limit dates) comes from the intent extras
 * written by start(). A list adapter is built once the Kazakh citizenship record arrives, and
 * cached passengers are refilled into it. Passenger data comes from manual input, the
 * saved-passenger picker, the document scanner or the citizenship picker, each returning through
 * onActivityResult. Book runs local validation, then server validation through the presenter,
 * whose callback chooses proceed, error or warning dialogs. Passenger lists are saved to
 * preferences in onStop so a later visit can restore them.
 */
package valnevik.com.avia.ui.activity.booking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import valnevik.com.auth.utils.ChocoAuthorization;
import valnevik.com.avia.exceptions.PassengerInfoValidationException;
import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.booking.request.AviaBookingRequest;
import valnevik.com.avia.model.booking.response.InfoValidationResponse;
import valnevik.com.avia.model.booking.response.YouthTariffInfoResponse;
import valnevik.com.avia.presenter.booking.PassengerValidationPresenter;
import valnevik.com.avia.presenter.booking.PassengerValidationView;
import valnevik.com.avia.presenter.booking.YouthInfoPresenter;
import valnevik.com.avia.presenter.booking.YouthInfoView;
import valnevik.com.avia.ui.activity.search.SearchAviaActivity;
import valnevik.com.avia.ui.adapter.booking.AviaBookingHeaderAdapter;
import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.cabinet.ui.activity.PassengersActivity;
import valnevik.com.common.adapter.BookingHeaderAdapter;
import valnevik.com.common.adapter.BookingItemsAdapter;
import valnevik.com.common.ui.activity.ChooseCitizenshipActivity;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.fragment.AlertDialogFragment;
import valnevik.com.databinding.ActivityAviaBookingBinding;
import valnevik.com.scanner.model.Block;
import valnevik.com.scanner.ui.activity.DocumentScannerActivity;
import valnevik.com.util.AviaBookingHintHelper;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.DocumentHelper;
import valnevik.com.util.InfoItemsProvider;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;
import com.valnevik.database.entities.Citizenship;
import com.valnevik.database.viewmodel.CitizenshipViewModel;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.List;

public class AviaBookingInfoActivity extends BaseUpActivity
        implements BookingItemsAdapter.OnChoosePassengerSectionClickListener,
        BookingItemsAdapter.OnChooseCitizenshipClickedListener,
        BookingHeaderAdapter.OnBookButtonClickListener,
        BookingItemsAdapter.OnInputFocusChangedListener,
        PassengerValidationView,
        BookingItemsAdapter.OnValidationErrorListener,
        YouthInfoView {
    public static final String TAG = AviaBookingInfoActivity.class.getSimpleName();
    public ActivityAviaBookingBinding mBinding;
    public PassengerValidationPresenter mPresenter;
    public AviaBookingHeaderAdapter mHeaderAdapter;
    public BookingParams mBookingParams;
    public AviaBookingRequest mAviaBookingRequest;
    public CitizenshipViewModel mCitizenshipViewModel;
    /**
     * Milliseconds left until the session expires, recomputed from the expiry extra in onCreate
     * and onResume; it is negative once the expiry has passed.
     */
    public long mSessionTime;
    public CountDownTimer mCountDownTimer;
    public Date mOrderLimitDate;
    /**
     * Adapter position of the passenger being edited, set before each picker or scanner opens and
     * read when its result returns.
     */
    public int mChosenPassengerId;
    /**
     * Age category of the slot opened in the passenger picker; it overwrites the age of whichever
     * saved passenger comes back.
     */
    public int mChosenPassengerAgeId;
    public YouthInfoPresenter mYouthInfoPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_avia_booking);
        setNavbarColor(R.color.colorPrimaryDark);

        // These three extras are read unchecked, so the activity must be opened through start(),
        // which writes all three keys.
        mBookingParams = getIntent().getParcelableExtra("booking_params");
        mOrderLimitDate = (Date) getIntent().getSerializableExtra("order_limit_date");
        Date expireDate = (Date) getIntent().getSerializableExtra("order_expire_date");
        // For example, an expiry 15 minutes ahead gives 900000 ms for the countdown.
        mSessionTime = expireDate.getTime() - new Date().getTime();
        mBookingParams.setLimitDate(mOrderLimitDate);

        PreferencesUtil prefsUtil = PreferencesUtil.INSTANCE;
        // Signed-out users book with a null user id.
        String userId = prefsUtil.isUserAuthorized(this) ? prefsUtil.getAuthorizedUser(this).id : null;
        mAviaBookingRequest = new AviaBookingRequest(userId,
                mBookingParams.getSessionId(), mBookingParams.getCombinationId());
        mAviaBookingRequest.setFareFamilyPackageId(mBookingParams.getFareFamilyId());

        mPresenter = new PassengerValidationPresenter(this);
        mYouthInfoPresenter = new YouthInfoPresenter(this);

        mCitizenshipViewModel = new CitizenshipViewModel(getApplication());
        setupActionBar();
        setupViews(savedInstanceState);
        startTimer();
        reportAnalyticsEvent(this, "avia_booking_passengers_window", new Bundle());
        setupAnalytics();

        // The progress dialog stays up until the youth tariff callback, either success or error,
        // hides it.
        if (mBookingParams.isYouth()) {
            showProgressDialog(R.string.wait);
            mYouthInfoPresenter.loadYouthInfo(mBookingParams.getSessionId(),
                    mBookingParams.getCombinationId(), mBookingParams.getFareFamilyId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from raising the expiry dialog after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops whenever the screen is paused and starts again in onResume.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown restarts from the time left until the session expiry.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        Date expireDate = (Date) getIntent().getSerializableExtra("order_expire_date");
        mSessionTime = expireDate.getTime() - new Date().getTime();
        startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter is null until the first citizenship emission, so there is nothing to cache
        // before then.
        if (mHeaderAdapter == null) {
            return;
        }
        PreferencesUtil prefsUtil = PreferencesUtil.INSTANCE;
        prefsUtil.cacheAdults(this, mHeaderAdapter.getAdultPassengers());
        // Child passengers are stored under the teens key, which loadCachedPassengers reads back
        // into the child list.
        prefsUtil.cacheTeens(this, mHeaderAdapter.getChildPassengers());
        prefsUtil.cacheInfants(this, mHeaderAdapter.getInfantPassengers());
    }

    @Override
    public void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // Every emission of the Kazakh citizenship (code KZ) rebuilds the adapter and refills cached
        // passengers. mHeaderAdapter stays null until the first emission arrives.
        mCitizenshipViewModel.getCitizenship("KZ")
                .observe(this, citizenship -> setupAdapter(citizenship));
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setTitle(R.string.booking_info_title);
        getSupportActionBar().setSubtitle(R.string.booking_subtitle);
    }

    /**
     * Each call makes a new adapter, so any passengers entered in the previous adapter are
     * replaced by the cached lists.
     */
    public final void setupAdapter(@NotNull Citizenship citizenship) {
        mHeaderAdapter = new AviaBookingHeaderAdapter(InfoItemsProvider.prepareBookingInfoItems(
                this, mBookingParams), mBookingParams, mAviaBookingRequest, citizenship);
        mHeaderAdapter.setOnChoosePassengerSectionClickListener(this);
        mHeaderAdapter.setOnChooseCitizenshipClickedListener(this);
        mHeaderAdapter.setOnBookButtonClickListener(this);
        mHeaderAdapter.setFocusChangedListener(this);
        mHeaderAdapter.setValidationErrorListener(this);
        mBinding.bookingInfoItemView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.bookingInfoItemView.setAdapter(mHeaderAdapter);
        loadCachedPassengers();
    }

    public final void setupAnalytics() {
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, new Bundle());
    }

    @Override
    public void onChoosePassengerClicked(int position, int passengerAgeId) {
        // The position is stored before leaving the screen because the picker result only carries
        // the passenger.
        this.mChosenPassengerId = position;
        this.mChosenPassengerAgeId = passengerAgeId;
        startChoosePassengerActivity();
    }

    public final void startChoosePassengerActivity() {
        // Signed-out users are sent to authorization first (request 2); a successful sign-in calls
        // this method again from onActivityResult and opens the picker (request 1).
        if (!PreferencesUtil.INSTANCE.isUserAuthorized(this)) {
            startActivityForResult(ChocoAuthorization.getIntent(AviaBookingInfoActivity.this), 2);
        } else {
            startActivityForResult(PassengersActivity.Companion.getIntent(this, mOrderLimitDate,
                    mBookingParams.isLocal() ? 1 : 0,
                    mChosenPassengerAgeId, true),
                    1);
        }
    }

    /**
     * Opens the document scanner for the passenger at the given position.
     *
     * @param position - position of item passenger in recycler view
     */
    @Override
    public void onScanDocumentClicked(int position) {
        // Request code 0 routes the scanned block to processDocumentScanResult.
        this.mChosenPassengerId = position;
        startActivityForResult(DocumentScannerActivity.getIntent(this), 0);
    }

    @Override
    public void onBookButtonPressed() {
        // The code treats -1 as all fields valid and any other value as the position to scroll to.
        int position = mHeaderAdapter.validateItems();
        // The request's passenger list and the local citizen count are updated even when
        // validation fails. For example, three passengers with two local ones set the count to 2.
        mAviaBookingRequest.setPassengers(mHeaderAdapter.getPassengerList());

        int kazCount = 0;
        for (CabinetPassenger passenger : mAviaBookingRequest.getPassengers()) {
            if (passenger.isLocal()) {
                kazCount++;
            }
        }
        mBookingParams.setKazCitizenCount(kazCount);

        if (position != -1) {
            //scroll to the first item that failed validation
            mBinding.bookingInfoItemView.smoothScrollToPosition(position);
            reportAnalyticsEvent(this, "avia_booking_field_validation_error", new Bundle());
            return;
        }
        // The progress dialog is hidden in either presenter callback.
        showProgressDialog(R.string.wait);
        mPresenter.validatePassengerInfo(mAviaBookingRequest.getPassengerParams());
    }

    @Override
    public void onInputFocusChanged(int position, @Nullable CabinetPassenger passenger, boolean hasFocus) {
        // The hint depends on the field position, whether the route is local, and the passenger's
        // age and sex.
        mBinding.hintView.setText(AviaBookingHintHelper.Companion.getInputHint(this, position,
                mBookingParams.isLocal(), passenger.getAgeId(),
                passenger.getSex(), mBookingParams));
        // The background is reset because onValidationError may have turned it red.
        mBinding.hintLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.hint_bg));

        if (hasFocus) {
            ViewUtils.Companion.showView(mBinding.hintLayout);
        } else {
            ViewUtils.Companion.hideView(mBinding.hintLayout, true);
        }
    }

    @Override
    public void onValidationError(@Nullable String errorText, int position,
                                  @Nullable CabinetPassenger passenger, boolean hasFocus) {
        // A null error text means the field is now valid, so the normal hint replaces the red
        // error.
        if (errorText != null) {
            mBinding.hintLayout.setBackgroundColor(ContextCompat.getColor(AviaBookingInfoActivity.this, R.color.red));
            mBinding.hintView.setText(errorText);
        } else {
            onInputFocusChanged(position, passenger, hasFocus);
        }
    }

    @Override
    public void onChooseCitizenshipClicked(int position) {
        this.mChosenPassengerId = position;
        Intent intent = new Intent(this, ChooseCitizenshipActivity.class);
        // Request code 3 returns here with result code 4 and the chosen citizenship.
        intent.putExtra("nationalityItemToShow", 1);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 0 scanner, 1 saved-passenger picker, 2 authorization and 3 citizenship
        // picker; results other than those checked are ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    processDocumentScanResult(data);
                    reportAnalyticsEvent(this, "avia_booking_scan_document", new Bundle());
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    processChoosePassengerResult(data);
                    reportAnalyticsEvent(this, "new_avia_select_tariff", new Bundle());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The sign-in status is checked again because the authorization screen can
                    // return RESULT_OK without the user being stored.
                    if (PreferencesUtil.INSTANCE.isUserAuthorized(this)) {
                        startChoosePassengerActivity();
                    }
                }
                break;
            case 3:
                switch (resultCode) {
                    // Only result code 4 carries a chosen citizenship; any other result leaves the
                    // passenger unchanged.
                    case 4:
                        Citizenship citizenship = data.getParcelableExtra(
                                "chosenNationality");
                        mHeaderAdapter.updatePassengerCitizenship(citizenship, mChosenPassengerId);
                        break;
                }
                break;
        }
    }

    public final void processChoosePassengerResult(Intent data) {
        CabinetPassenger cabinetPassenger = data.getParcelableExtra("passenger");
        // The slot's age category wins over the age stored with the saved passenger.
        cabinetPassenger.setAgeId(mChosenPassengerAgeId);
        updatePassenger(cabinetPassenger);
    }

    public final void processDocumentScanResult(Intent data) {
        // A null intent is treated as a failed scan.
        if (data != null) {
            Block block = data.getParcelableExtra("block");
            try {
                CabinetPassenger cabinetPassenger = CabinetPassenger.createFromDocument(
                        DocumentHelper.INSTANCE.parseBlock(block));
                updatePassenger(cabinetPassenger);
                showScanSuccessDialog();
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getMessage()));
                showScanErrorDialog();
            }
        } else {
            showScanErrorDialog();
        }
    }

    public final void updatePassenger(CabinetPassenger cabinetPassenger) {
        // Without a document country the passenger is set with no citizenship and no lookup is
        // made.
        if (cabinetPassenger.getDocCountryId() == null) {
            mHeaderAdapter.updatePassenger(cabinetPassenger, null, mChosenPassengerId);
        } else {
            // The lookup is observed, so each emission updates the adapter again. The lambda reads
            // mChosenPassengerId when the emission arrives, not when the observer is added.
            mCitizenshipViewModel.getCitizenship(cabinetPassenger.getDocCountryId())
                    .observe(AviaBookingInfoActivity.this, citizenship -> {
                        mHeaderAdapter.updatePassenger(cabinetPassenger, citizenship,
                                mChosenPassengerId);
                    });
        }
    }

    public final void showScanSuccessDialog() {
        DialogFactory.createDialogWithTitle(this, getString(R.string.scan_success_title),
                getString(R.string.scan_success_message)).show();
        reportAnalyticsEvent(this, "via_booking_scan_document_success", new Bundle());
    }

    public final void showScanErrorDialog() {
        DialogFactory.buildDialogWithMessage(this,
                R.string.scan_unsuccess_title,
                R.string.scan_unsuccess_message,
                R.string.close_btn, R.string.repeat_btn,
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Retry reopens the scanner with request code 0, so its result goes through
                    // processDocumentScanResult again.
                    startActivityForResult(DocumentScannerActivity
                            .getIntent(AviaBookingInfoActivity.this), 0);
                }).show();
    }

    public final void loadCachedPassengers() {
        List<CabinetPassenger> adults = PreferencesUtil.INSTANCE.getCachedAdults(this);
        List<CabinetPassenger> teens = PreferencesUtil.INSTANCE.getCachedTeens(this);
        List<CabinetPassenger> infants = PreferencesUtil.INSTANCE.getCachedInfants(this);

        // Cached adults fill the youth slots when the booking has any youth seats; that branch
        // returns early, so cached children and infants are not restored.
        if (!adults.isEmpty()) {
            if (mBookingParams.isYouth() || mBookingParams.getYouthCount() > 0) {
                mHeaderAdapter.setYouthPassengers(adults);
                return;
            } else {
                // On the adult path the method goes on to restore children and infants.
                mHeaderAdapter.setAdultPassengers(adults);
            }
        }

        if (!teens.isEmpty()) {
            mHeaderAdapter.setChildPassengers(teens);
        }

        if (!infants.isEmpty()) {
            mHeaderAdapter.setInfantPassengers(infants);
        }
    }

    @Override
    public void onPassengerValidationComplete(@Nullable InfoValidationResponse response) {
        hideProgressDialog();
        handleResponse(response);
    }

    @Override
    public void onPassengerValidationError(@NotNull Throwable exception) {
        hideProgressDialog();
        showHttpError();
    }

    @Override
    public void onYouthInfoLoadComplete(@Nullable YouthTariffInfoResponse response) {
        hideProgressDialog();
        // The youth range runs from the child age end to the adult age end, and both values go
        // into the dialog text.
        mBookingParams.setMinYouthAge(response.getChildAgeEnd());
        mBookingParams.setMaxYouthAge(response.getAdultAgeEnd());

        DialogFactory.createDialogWithTitle(this, getString(R.string.youth_tariff),
                getString(R.string.youth_tariff_info_fmt, mBookingParams.getMinYouthAge(),
                        mBookingParams.getMaxYouthAge()))
                .show();
    }

    @Override
    public void onYouthInfoLoadError(@NotNull Throwable exception) {
        hideProgressDialog();
        showHttpError();
    }

    public final void handleResponse(@Nullable InfoValidationResponse response) {
        // Code 0 proceeds, 2 shows the server error and 5 walks through the warnings from the
        // first one; any other code does nothing beyond the progress dialog already hidden.
        switch (response.getCode()) {
            case 0:
                AviaBookingProductsActivity.Companion.start(this, mAviaBookingRequest, mBookingParams);
                break;
            case 2:
                handleError(response.getError().getError());
                break;
            case 5:
                handleWarnings(response.getWarnings(), 0);
                break;
        }
    }

    public final void handleError(@NotNull String error) {
        DialogFactory.createDialog(this, error).show();
        // The error text is also logged to Crashlytics as a non-fatal exception.
        Crashlytics.logException(new PassengerInfoValidationException(error));
    }

    /**
     * Shows one warning per dialog. Confirming moves to the next index, and confirming the last
     * one marks the request as accepted and proceeds. With three warnings, confirming at indexes
     * 0, 1 and 2 leads to the products screen.
     */
    public final void handleWarnings(@NotNull List<String> warnings, int start) {
        hideProgressDialog();
        // Requires start to be a valid index into the list; handleResponse begins at 0.
        String message = warnings.get(start);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(getResources().getString(R.string.start_booking),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (start < warnings.size() - 1) {
                                    handleWarnings(warnings, start + 1);
                                } else {
                                    mAviaBookingRequest.setAgreeWithWarnings(true);
                                    AviaBookingProductsActivity.Companion.start(AviaBookingInfoActivity.this, mAviaBookingRequest, mBookingParams);
                                }
                            }
                        })
                .setNegativeButton(getResources().getString(mAviaBookingRequest.isUnableToBook()
                                ? R.string.start_new_search : R.string.state_in_page),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // When booking is impossible, the search screen is brought to the
                                // top of the stack and this screen finishes; otherwise the user
                                // stays to edit passengers.
                                if (mAviaBookingRequest.isUnableToBook()) {
                                    Intent intent = new Intent(AviaBookingInfoActivity.this, SearchAviaActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
        builder.show();
    }

    /**
     * Called from onCreate and onResume, each time replacing the field with a fresh timer.
     */
    public final void startTimer() {
        // Only onFinish matters here; the 60000 ms tick interval drives nothing because onTick is
        // empty. The countdown runs from the mSessionTime last computed in onCreate or onResume,
        // not from the time this method is called.
        mCountDownTimer = new CountDownTimer(mSessionTime, 60000) {
            @Override
            public void onTick(long millis) {

            }

            @Override
            public void onFinish() {
                // Reached when the session time runs out; a zero or negative mSessionTime makes
                // CountDownTimer call it as soon as the timer starts.
                exitWithDialog();
            }
        };
        mCountDownTimer.start();
    }

    public final void exitWithDialog() {
        AlertDialogFragment timeExitDialog = DialogFactory
                .getAlertDialog(R.string.time_expired_label,
                        R.string.session_expired_message, R.string.ok_btn);
        // The listener type needs a return value, so the lambda returns null after navigating.
        timeExitDialog.setPositiveListener(() -> {
            clearActivityStackAndStartMain();
            return null;
        });
        // The dialog is shown through the platform fragment manager, as getFragmentManager()
        // returns here.
        timeExitDialog.show(getFragmentManager(), timeExitDialog.getTag());
    }

    public final void clearActivityStackAndStartMain() {
        // The search screen is opened with the back stack cleared, so this booking screen leaves
        // the back stack.
        SearchAviaActivity.startActivityWithClearStack(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void start(Context context, BookingParams bookingParams,
                             Date sessionExpireDate, Date orderLimitDate) {
        Intent intent = new Intent(context, AviaBookingInfoActivity.class);
        // The keys written here must match those read in onCreate; onResume also reads
        // order_expire_date again.
        intent.putExtra("booking_params", bookingParams);
        intent.putExtra("order_expire_date", sessionExpireDate);
        intent.putExtra("order_limit_date", orderLimitDate);
        context.startActivity(intent);
    }
}

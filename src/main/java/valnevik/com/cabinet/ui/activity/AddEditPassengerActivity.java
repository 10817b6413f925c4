/*
 * Screen for creating a cabinet passenger, or for editing one passed in the intent, built around a
 * RecyclerView of info rows whose adapter reports each edited field back here. The
 * mCabinetPassenger instance is the shared state: onCreate picks edit mode when the extra is
 * present, and the adapter's field edits are copied into it through onPassengerInfoUpdated. A
 * document scan result, a citizenship pick or a company pick updates the adapter. Saving first
 * checks every row, then sends the passenger's query map through PassengerPresenter as an add or
 * an edit. The add and edit callbacks hide the progress dialog and finish with RESULT_OK. In edit
 * mode an options menu offers deletion behind a confirmation dialog.
 */
package valnevik.com.cabinet.ui.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.cabinet.model.User;
import valnevik.com.cabinet.model.response.AddPassengerResponse;
import valnevik.com.cabinet.model.response.DeletePassengerResponse;
import valnevik.com.cabinet.model.response.EditPassengerResponse;
import valnevik.com.cabinet.presenter.PassengerPresenter;
import valnevik.com.cabinet.presenter.view.PassengerView;
import valnevik.com.cabinet.ui.adapter.PassengerInfoItemAdapter;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;
import valnevik.com.cabinet.ui.fragment.corporate.CompaniesDialogFragment;
import valnevik.com.common.ui.activity.ChooseCitizenshipActivity;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.fragment.AlertDialogFragment;
import valnevik.com.scanner.model.Block;
import valnevik.com.scanner.ui.activity.DocumentScannerActivity;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.DocumentHelper;
import valnevik.com.util.InfoItemsProvider;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;
import com.valnevik.database.entities.Citizenship;
import com.valnevik.database.viewmodel.CitizenshipViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddEditPassengerActivity extends BaseUpActivity implements View.OnClickListener, PassengerInfoItemAdapter.PassengerInfoUpdateListener, PassengerView, PassengerInfoItemAdapter.OnChooseCitizenshipClickedListener, PassengerInfoItemAdapter.OnChooseCompanyClickListener, PassengerInfoItemAdapter.OnButtonClickListener, CompaniesDialogFragment.OnCompanySelectedListener {

    public Button mSaveButton;
    /**
     * Passenger being built or edited: in edit mode it is the parcelable from the intent,
     * otherwise a fresh instance. The adapter is constructed with it, and onPassengerInfoUpdated
     * copies single fields into it.
     */
    public CabinetPassenger mCabinetPassenger;
    /**
     * Set only in onCreate, from whether the intent carries the passenger extra. It drives the
     * title, the menu, which save call is made and the adapter's mode.
     */
    public boolean mIsEditMode;
    public PassengerPresenter mPassengerPresenter;
    public RecyclerView mPassengerItemsView;
    public PassengerInfoItemAdapter mPassengerInfoItemAdapter;
    public CitizenshipViewModel mCitizenshipViewModel;
    /**
     * Created anew each time the company dialog opens, so it is null until the first dialog is
     * shown. onCompanySelected dismisses the dialog through this field.
     */
    public CompaniesDialogFragment mCompaniesDialogFragment;

    /**
     * Intent for adding a new passenger: it has no extra, so onCreate leaves edit mode off.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AddEditPassengerActivity.class);
    }

    /**
     * Intent for editing: the passenger goes under the "cabinet_passenger" key, the same key
     * onCreate checks to switch on edit mode.
     */
    public static Intent getIntent(Context context, CabinetPassenger cabinetPassenger) {
        Intent intent = new Intent(context, AddEditPassengerActivity.class);
        intent.putExtra("cabinet_passenger", cabinetPassenger);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_passenger);
        // The presence of the extra, not its value, selects edit mode.
        if (getIntent().hasExtra("cabinet_passenger")) {
            mCabinetPassenger = getIntent().getParcelableExtra("cabinet_passenger");
            mIsEditMode = true;
        } else {
            mCabinetPassenger = new CabinetPassenger();
        }

        // Presenter and view model are created before setupActionBar and setupViews, which read
        // the mIsEditMode and mCabinetPassenger values set just above.
        mPassengerPresenter = new PassengerPresenter(this);
        mCitizenshipViewModel = new CitizenshipViewModel(getApplication());
        setupActionBar();
        setupViews(savedInstanceState);
    }

    /**
     * The title follows mIsEditMode, so this must run after onCreate sets that flag.
     */
    @Override
    public void setupActionBar() {
        super.setupActionBar();
        if (mIsEditMode) {
            getSupportActionBar().setTitle(R.string.activity_edit_passenger_title);
        } else {
            getSupportActionBar().setTitle(R.string.activity_add_passenger_title);
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mSaveButton = findViewById(R.id.save_button);
        mSaveButton.setOnClickListener(this);

        mPassengerItemsView = findViewById(R.id.passenger_items_view);
        mPassengerItemsView.setLayoutManager(new LinearLayoutManager(this));
        mPassengerItemsView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The row set depends on whether the account is corporate and on a flag. The flag is true
        // when the passenger already has an IIN or when its document country name equals the fixed
        // literal. For example, a passenger with a null IIN and the country name "Казахстан" still
        // yields true.
        mPassengerInfoItemAdapter = new PassengerInfoItemAdapter(
                InfoItemsProvider.preparePassengerInfoItems(
                        this,
                        PreferencesUtil.INSTANCE.isAccountCorporate(this),
                        mCabinetPassenger.getIin() != null || (mCabinetPassenger.getDocCountryName() != null &&
                                mCabinetPassenger.getDocCountryName().equals("Казахстан"))
                ),
                mIsEditMode,
                mCabinetPassenger,
                this
        );
        // All four listeners point at this activity, so row edits, citizenship and company picks,
        // and the scan button all route back here.
        mPassengerInfoItemAdapter.setInfoUpdateListener(this);
        mPassengerInfoItemAdapter.setChooseCitizenshipClickedListener(this);
        mPassengerInfoItemAdapter.setChooseCompanyClickListener(this);
        mPassengerInfoItemAdapter.setOnButtonClickListener(this);
        mPassengerItemsView.setAdapter(mPassengerInfoItemAdapter);
    }

    /**
     * Copies only the edited field from the adapter's passenger into mCabinetPassenger, so the
     * other fields keep their values; indices outside the listed cases are ignored. For example,
     * fieldIndex 3 copies just the birthday.
     */
    @Override
    public void onPassengerInfoUpdated(CabinetPassenger cabinetPassenger, int fieldIndex) {
        // fieldIndex identifies which passenger field was edited in the adapter
        switch (fieldIndex) {
            case 0:
                mCabinetPassenger.setSurname(cabinetPassenger.getSurname());
                break;
            case 1:
                mCabinetPassenger.setFirstName(cabinetPassenger.getFirstName());
                break;
            case 2:
                mCabinetPassenger.setSex(cabinetPassenger.getSex());
                break;
            case 3:
                mCabinetPassenger.setBirthday(cabinetPassenger.getBirthday());
                break;
            case 4:
                mCabinetPassenger.setDocCountryId(cabinetPassenger.getDocCountryId());
                break;
            case 5:
                mCabinetPassenger.setDocId(cabinetPassenger.getDocId());
                break;
            case 6:
                mCabinetPassenger.setDocExpire(cabinetPassenger.getDocExpire());
                break;
            // Case 49 is the IIN field; as the last case it needs no break.
            case 49:
                mCabinetPassenger.setIin(cabinetPassenger.getIin());
        }
    }

    /**
     * Opens the document scanner with request code 2, which onActivityResult handles in its
     * scanner branch.
     */
    @Override
    public void onButtonClicked() {
        startActivityForResult(DocumentScannerActivity.getIntent(this), 2);
    }

    @Override
    public void onChooseCitizenshipClicked() {
        startChooseCitizenshipActivity();
    }

    @Override
    public void onChooseCompanyClicked() {
        showCompaniesDialogFragment();
    }

    /**
     * Only the save button is wired to this listener, and it validates before any request is sent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_button) {
            validatePassenger();
        }
    }

    /**
     * Request code 1 comes from startChooseCitizenshipActivity, and 2 comes from the scanner
     * launches; other codes pass through untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // citizenship chooser
            case 1:
                // A result is applied only when it is non-null and has result code 4; any other
                // outcome, including cancel, leaves the current citizenship.
                if (data != null && resultCode == 4) {
                    Citizenship chosenCitizenship = data.getParcelableExtra("chosenNationality");
                    mPassengerInfoItemAdapter.updateCitizenship(chosenCitizenship);
                }
                break;
            // document scanner
            case 2:
                // A non-OK result, such as backing out of the scanner, is ignored silently; an OK
                // result without data counts as a failed scan.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Any exception while reading or parsing the scanned block shows the retry
                        // dialog instead of the success one.
                        try {
                            Block scannedBlock = data.getParcelableExtra("block");
                            CabinetPassenger scannedPassenger = CabinetPassenger.createFromDocument(DocumentHelper.INSTANCE.parseBlock(scannedBlock));
                            mPassengerInfoItemAdapter.updatePassenger(scannedPassenger);
                            // The citizenship is looked up by the scanned country id, and the
                            // adapter is updated each time the LiveData emits while this
                            // activity's lifecycle is active.
                            mCitizenshipViewModel.getCitizenship(scannedPassenger.getDocCountryId()).observe(this, new Observer<Citizenship>() {
                                @Override
                                public void onChanged(Citizenship citizenship) {
                                    mPassengerInfoItemAdapter.updateCitizenship(citizenship);
                                }
                            });
                            showSuccessDialog();
                        } catch (Exception e) {
                            showErrorDialog();
                        }
                    } else {
                        showErrorDialog();
                    }
                }
                break;
        }
    }

    /**
     * Request code 1 ties the chooser's result to the citizenship branch of onActivityResult.
     */
    public final void startChooseCitizenshipActivity() {
        Intent intent = new Intent(this, ChooseCitizenshipActivity.class);
        intent.putExtra("nationalityItemToShow", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Checks every row without stopping at the first failure, then either saves or asks the
     * adapter to mark the invalid rows; nothing is sent while any row is invalid.
     */
    public final void validatePassenger() {
        boolean isValid = true;

        for (InfoRowItem infoRowItem : mPassengerInfoItemAdapter.getInfoRowItems()) {
            if (!infoRowItem.isValid()) {
                isValid = false;
            }
        }

        if (isValid) {
            savePassenger();
        } else {
            mPassengerInfoItemAdapter.underlineWarnings();
        }
    }

    /**
     * The progress dialog is shown before the request and hidden by the add or edit callbacks. The
     * query map is built from mCabinetPassenger with the signed-in user's id and the edit flag, so
     * those fields must already hold the latest row edits.
     */
    public final void savePassenger() {
        showProgressDialog(R.string.wait);
        final User authorizedUser = PreferencesUtil.INSTANCE.getAuthorizedUser(this);
        if (mIsEditMode) {
            mPassengerPresenter.editPassenger(mCabinetPassenger.getQueryMap(authorizedUser.id, mIsEditMode));
        } else {
            mPassengerPresenter.addPassenger(mCabinetPassenger.getQueryMap(authorizedUser.id, mIsEditMode));

        }
    }

    /**
     * Success toast, then finishActivity returns RESULT_OK to the caller.
     */
    @Override
    public void onPassengerAddComplete(AddPassengerResponse response) {
        hideProgressDialog();
        Toast.makeText(this, R.string.add_passenger_success, Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    /**
     * Failure keeps the screen open with the entered data, so the user can press save again.
     */
    @Override
    public void onPassengerAddError(Throwable error) {
        hideProgressDialog();
        showHttpError();
        Log.d("taaag", String.valueOf(error.getMessage()));
    }

    @Override
    public void onPassengerEditComplete(EditPassengerResponse response) {
        hideProgressDialog();
        Toast.makeText(this, R.string.edit_passenger_success, Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    @Override
    public void onPassengerEditError(Throwable error) {
        hideProgressDialog();
        showHttpError();
    }

    /**
     * Deletion success finishes with RESULT_OK, like add and edit.
     */
    @Override
    public void onPassengerDeleteComplete(DeletePassengerResponse response) {
        Toast.makeText(this, R.string.delete_passenger_success, Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    @Override
    public void onPassengerDeleteError(Throwable error) {
        hideProgressDialog();
        showHttpError();
    }

    /**
     * The delete menu exists only in edit mode, since a new passenger has nothing to delete; the
     * method returns true in both modes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mIsEditMode) {
            getMenuInflater().inflate(R.menu.menu_passenger_details, menu);
        }
        return true;
    }

    /**
     * The delete item is consumed here; every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_passenger) {
            onDeletePassengerPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Deletion waits for the positive button of a confirmation dialog. The passenger id and the
     * signed-in user's id are read only when that button is pressed, and the progress dialog is
     * shown at that point.
     */
    public final void onDeletePassengerPressed() {
        final AlertDialogFragment alertDialog = DialogFactory.getAlertDialog(R.string.confirmation, R.string.delete_passenger_message, R.string.yes_btn, R.string.cancel_btn);
        alertDialog.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showProgressDialog(R.string.wait);
                mPassengerPresenter.deletePassenger(mCabinetPassenger.getId(), PreferencesUtil.INSTANCE.getAuthorizedUser(getBaseContext()).id);
                return null;
            }
        });
        alertDialog.show(getFragmentManager(), alertDialog.getTag());
    }

    /**
     * The positive button dismisses the dialog and relaunches the scanner with request code 2, so
     * a retry lands in the same result branch.
     */
    public final void showErrorDialog() {
        final AlertDialogFragment alertDialogFragment = DialogFactory.getAlertDialog(R.string.scan_unsuccess_title, R.string.scan_unsuccess_message, R.string.repeat_btn, R.string.close_btn);
        alertDialogFragment.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                alertDialogFragment.dismiss();
                startActivityForResult(DocumentScannerActivity.getIntent(AddEditPassengerActivity.this), 2);
                return null;
            }
        });
        alertDialogFragment.show(getFragmentManager(), alertDialogFragment.getTag());
    }

    /**
     * Shows the success dialog and records the scan success in two analytics channels.
     */
    public final void showSuccessDialog() {
        final DialogFragment alertDialog = DialogFactory.getAlertDialog(R.string.scan_success_title, R.string.scan_success_message, R.string.dialog_close);
        alertDialog.show(getFragmentManager(), alertDialog.getTag());
        reportAnalyticsEvent(this, "via_booking_scan_document_success", new Bundle());
        FirebaseAnalytics.getInstance(this).logEvent("document_scan_success", new Bundle());
    }

    /**
     * A new dialog instance is created each time and kept in mCompaniesDialogFragment so
     * onCompanySelected can dismiss it. Unlike the alert dialogs, it uses the support fragment
     * manager.
     */
    public final void showCompaniesDialogFragment() {
        mCompaniesDialogFragment = new CompaniesDialogFragment();
        mCompaniesDialogFragment.setOnCompanySelectedListener(this);
        mCompaniesDialogFragment.show(getSupportFragmentManager(), mCompaniesDialogFragment.getTag());
    }

    /**
     * Shared exit for add, edit and delete success; RESULT_OK is set before finish so the
     * launching screen receives it.
     */
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The presenter is released after the base teardown. The null check covers destruction before
     * onCreate has assigned it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPassengerPresenter != null) {
            mPassengerPresenter.onDestroy();
        }
    }

    /**
     * Stores the chosen company id on the passenger and shows the company name in the row; the
     * name itself is not stored on the passenger here.
     */
    @Override
    public void onCompanySelected(String companyId, String companyName) {
        mCompaniesDialogFragment.dismiss();
        mCabinetPassenger.setCompanyId(companyId);
        mPassengerInfoItemAdapter.updateCompany(companyName);
    }

}

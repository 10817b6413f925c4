/*
 * Shows a form for adding a corporate company. When a Company parcelable arrives under the
 * "company" extra, the same form edits that company, and a menu action can delete it. onCreate
 * settles the mode before it builds the action bar, list and menu, since each of them branches on
 * mIsEditMode. The list adapter collects the form values, and the save button sends them through
 * CompanyPresenter, which answers through the CompanyView callbacks here. Success callbacks close
 * the screen with RESULT_OK. Error and exception callbacks hide the progress dialog and show a
 * message, leaving the form open.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.model.response.corporate.AddCompanyResponse;
import valnevik.com.cabinet.model.response.corporate.DeleteCompanyResponse;
import valnevik.com.cabinet.presenter.corporate.CompanyPresenter;
import valnevik.com.cabinet.presenter.corporate.view.CompanyView;
import valnevik.com.cabinet.ui.adapter.corporate.CompanyInfoHeaderAdapter;
import valnevik.com.cabinet.ui.adapter.corporate.model.CompanyDataButtonItem;
import valnevik.com.cabinet.ui.adapter.corporate.model.CompanyDataItem;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.fragment.AlertDialogFragment;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.InfoItemsProvider;
import valnevik.com.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddCompanyActivity extends BaseUpActivity implements View.OnClickListener, CompanyView, CompanyInfoHeaderAdapter.OnButtonClickListener {

    public RecyclerView mCompanyDataView;
    public Button mSaveButton;
    public CompanyPresenter mCompanyPresenter;
    public CompanyInfoHeaderAdapter mCompanyInfoHeaderAdapter;
    /**
     * The company being edited; null in add mode, where the adapter receives a new empty Company
     * instead.
     */
    public Company mCompany;
    /**
     * True only when a company came in the intent; set once in onCreate.
     */
    public boolean mIsEditMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        mCompanyPresenter = new CompanyPresenter(this);
        // Read before setupActionBar and setupViews run, because both of them depend on
        // mIsEditMode.
        mCompany = getIntent().getParcelableExtra("company");
        mIsEditMode = mCompany != null;
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        if (mIsEditMode) {
            getSupportActionBar().setTitle(getString(R.string.company_data_label));
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mCompanyDataView = findViewById(R.id.company_data_item_view);
        mCompanyDataView.setLayoutManager(new LinearLayoutManager(this));
        final List<CompanyDataItem> companyDataItems = new ArrayList<>();
        // In edit mode a button row is placed ahead of the standard field rows from
        // InfoItemsProvider.
        if (mIsEditMode)
            companyDataItems.add(new CompanyDataButtonItem());
        companyDataItems.addAll(InfoItemsProvider.prepareCompanyDataItems(this));
        mCompanyInfoHeaderAdapter = new CompanyInfoHeaderAdapter(
                companyDataItems,
                getSupportFragmentManager(),
                mIsEditMode ? mCompany : new Company());
        // The adapter's button callback arrives in onDownloadButtonClicked on this activity.
        mCompanyInfoHeaderAdapter.setOnButtonClickListener(this);
        mCompanyDataView.setAdapter(mCompanyInfoHeaderAdapter);
        mSaveButton = findViewById(R.id.save_button);
        mSaveButton.setText(mIsEditMode ? R.string.save_button_label : R.string.add_btn);
        mSaveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The progress dialog shown here is hidden by whichever add or edit callback the presenter
        // invokes.
        showProgressDialog(R.string.wait);
        // In add mode the map also receives the authorized user's id under user_id, so the map
        // returned by the adapter must allow put. Edit mode sends the map without that key.
        final Map<String, String> requestParams = mCompanyInfoHeaderAdapter.getCompanyParams(mIsEditMode);
        if (mIsEditMode)
            mCompanyPresenter.editCompany(requestParams);
        else {
            requestParams.put("user_id", PreferencesUtil.INSTANCE.getAuthorizedUser(this).id);
            mCompanyPresenter.addCompany(requestParams);
        }
    }

    @Override
    public void onAddCompanyComplete(AddCompanyResponse addCompanyResponse) {
        hideProgressDialog();
        Toast.makeText(this, R.string.add_company_success, Toast.LENGTH_SHORT).show();
        // Edit and delete success also set RESULT_OK, so the caller cannot tell the three outcomes
        // apart by result code.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onAddCompanyError(Throwable err) {
        hideProgressDialog();
        Log.d("taaag", String.valueOf(err.getMessage()));
        // The Throwable path shows a generic HTTP error, while onAddCompanyException receives a
        // ready message string and shows it in a toast as it is.
        showHttpError();
    }

    @Override
    public void onAddCompanyException(String error) {
        hideProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEditCompanyComplete(AddCompanyResponse addCompanyResponse) {
        hideProgressDialog();
        Toast.makeText(this, R.string.edit_company_success, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onEditCompanyError(Throwable err) {
        hideProgressDialog();
        Log.d("taaag", String.valueOf(err.getMessage()));
        showHttpError();
    }

    @Override
    public void onEditCompanyException(String error) {
        hideProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu appears only in edit mode, since deleting needs mCompany's id.
        if (mIsEditMode) {
            getMenuInflater().inflate(R.menu.menu_company, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete_company:
                onDeleteCompanyPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks for confirmation first; only the positive button starts the delete, sending the
     * authorized user's id and the company id. The action is reachable only from the edit-mode
     * menu, so mCompany is set whenever this runs.
     */
    public final void onDeleteCompanyPressed() {
        final AlertDialogFragment dialog = DialogFactory.getAlertDialog(
                R.string.confirmation,
                R.string.delete_company_dialog_message,
                R.string.yes_btn,
                R.string.cancel_btn);
        dialog.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showProgressDialog(R.string.wait);
                mCompanyPresenter.deleteCompany(PreferencesUtil.INSTANCE.getAuthorizedUser(AddCompanyActivity.this).id, mCompany.getId());
                return null;
            }
        });
        // Shown through the platform getFragmentManager, unlike the support fragment manager that
        // is passed to the adapter.
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    @Override
    public void onDeleteCompanyComplete(DeleteCompanyResponse deleteCompanyResponse) {
        hideProgressDialog();
        Toast.makeText(this, R.string.delete_company_success, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDeleteCompanyError(Throwable err) {
        hideProgressDialog();
        showHttpError();
        Log.d("taaag", String.valueOf(err.getMessage()));
    }

    @Override
    public void onDeleteCompanyException(String error) {
        hideProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Add-mode entry: no company extra is set, so mIsEditMode becomes false.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AddCompanyActivity.class);
    }

    /**
     * Edit-mode entry: stores the Company under the same "company" key that onCreate reads.
     */
    public static Intent getIntent(Context context, Company company) {
        Intent intent = new Intent(context, AddCompanyActivity.class);
        intent.putExtra("company", company);
        return intent;
    }

    @Override
    public void onDownloadButtonClicked(String url) {
        // Opens the url in whatever app handles ACTION_VIEW; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

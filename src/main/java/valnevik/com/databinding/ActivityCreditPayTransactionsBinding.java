/*
 * Declares the credit pay transactions screen's binding type, holding the root coordinator, the
 * transaction list, the invoice button and a progress bar as final, non-null fields. The
 * constructor assigns them once, right after the base binding is initialised with the component,
 * root and observed-field count.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCreditPayTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView creditPayList;

  @NonNull
  public final Button getInvoiceBtn;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityCreditPayTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, RecyclerView creditPayList,
      Button getInvoiceBtn, ProgressBar progressBar, Toolbar toolbar, FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.creditPayList = creditPayList;
    this.getInvoiceBtn = getInvoiceBtn;
    this.progressBar = progressBar;
  }
}

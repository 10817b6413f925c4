/*
 * Abstract data-binding base for the bonus account screen that stores four view references: a
 * list, a transfer button, its container and a progress bar.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_bonus_account.xml.
 */
public abstract class ActivityBonusAccountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bonusAccountList;

  @NonNull
  public final android.widget.Button btnTransferDeposit;

  @NonNull
  public final android.widget.LinearLayout depositTransferContainer;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The implementation fills these from slots 2, 3, 4 and 5 of its bindings array, in parameter
   * order.
   */
  public ActivityBonusAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bonusAccountList, android.widget.Button btnTransferDeposit, android.widget.LinearLayout depositTransferContainer, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusAccountList = bonusAccountList;
    this.btnTransferDeposit = btnTransferDeposit;
    this.depositTransferContainer = depositTransferContainer;
    this.progressBar = progressBar;
  }
}

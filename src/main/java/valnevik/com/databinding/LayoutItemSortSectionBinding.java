/*
 * Exposes typed references to a collapsible sort section: an expansion header with a label and an
 * indicator image, the expansion layout, and a RecyclerView that lists the sort options. The
 * subclass fills these fields from the mapped views, so callers can drive expansion and populate
 * the list directly.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.expansionpanel.ExpansionHeader;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;

public abstract class LayoutItemSortSectionBinding extends ViewDataBinding {
    @NonNull
    public final ExpansionLayout expansionLayout;
    @NonNull
    public final ExpansionHeader headerContainer;
    @NonNull
    public final AppCompatImageView headerIndicator;
    @NonNull
    public final TextView sectionLabel;
    @NonNull
    public final RecyclerView sortItemsList;

    /**
     * Passes the binding component, root and observed-field count to the base, then stores the
     * views that this class declares as fields.
     */
    public LayoutItemSortSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ExpansionLayout expansionLayout, ExpansionHeader headerContainer, AppCompatImageView headerIndicator, LinearLayout headerLayout, TextView sectionLabel, RecyclerView sortItemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expansionLayout = expansionLayout;
        this.headerContainer = headerContainer;
        this.headerIndicator = headerIndicator;
        this.sectionLabel = sectionLabel;
        this.sortItemsList = sortItemsList;
    }
}

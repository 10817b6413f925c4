/*
 * Declares the step item binding: views for a step marker, a content text and a connecting line,
 * plus two bindable strings that the subclass pushes into the text views. The getters read the
 * stored fields directly. The setters are abstract, so the subclass can flag changes and schedule
 * rebinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemStepBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final View stepLine;
    @NonNull
    public final TextView stepView;
    /**
     * Backing field for getContent; in the shown subclass, the views pick up a new value through
     * setContent, which also sets the dirty flag.
     */
    @Bindable
    public String mContent;
    @Bindable
    public String mStep;

    public LayoutItemStepBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentView, View stepLine, TextView stepView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.stepLine = stepLine;
        this.stepView = stepView;
    }

    /**
     * Implementations are expected to store the value and mark content dirty so the next pass
     * rewrites its text view.
     */
    public abstract void setContent(@Nullable String content);

    @Nullable
    public String getContent() {
        return mContent;
    }

    public abstract void setStep(@Nullable String step);

    @Nullable
    public String getStep() {
        return mStep;
    }
}

/*
 * Offers a choice between two price classes as a pair of radio buttons and keeps the choice as an
 * int code, 1 for business and 2 for low cost. A check on either button goes through
 * onCheckedChangeListener, which notifies the registered PriceClassChooseListener and then calls
 * setPriceClass to store the code and restyle both buttons. getCabinClass maps the stored code to
 * a one-letter cabin code.
 */
package valnevik.com.widgets.flight_class;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import valnevik.com.util.UIUtil;
import valnevik.com.widgets.PriceClassChooseListener;

import com.valnevik.R;

public class PriceClassWidget extends LinearLayout {
    public RadioButton lowCostRb;
    public RadioButton businessClassRb;
    //listener notified when a price class is chosen
    public PriceClassChooseListener listener;
    //chosen price class: 1 - business, 2 - low cost
    public int priceClass;

    public PriceClassWidget(Context context) {
        super(context);
        initView(context);
    }

    public PriceClassWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PriceClassWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public int getChosenClass() {
        return priceClass;
    }

    public String  getCabinClass() {
        // Only code 2 maps to "E"; 1 and the initial 0 both give "B".
        return priceClass == 2 ? "E" : "B";
    }
    public final void initView(Context context){
        //inflate layout
        View root = inflate(context, R.layout.view_price_class, this);
        requestLayout();
        LinearLayout parent = root.findViewById(R.id.price_class_parent);
        //set height of the item
        parent.getLayoutParams().height = UIUtil.getSearchItemHeight(getContext());
        //getting radio buttons
        lowCostRb = root.findViewById(R.id.low_cost);
        lowCostRb.setOnCheckedChangeListener(onCheckedChangeListener);
        // The tags let the one shared change listener tell the two buttons apart.
        lowCostRb.setTag("low_cost");
        businessClassRb = root.findViewById(R.id.business_class);
        businessClassRb.setOnCheckedChangeListener(onCheckedChangeListener);
        businessClassRb.setTag("business_class");
    }

    public void setPriceClass(int priceClassVal) {
        // Values other than 1 and 2 are stored but leave both buttons as they are. When called
        // directly, a change of checked state fires onCheckedChangeListener, so the choose
        // listener is notified too; the nested setPriceClass call then finds the buttons already
        // set, no state changes, and the recursion stops.
        priceClass = priceClassVal;
        switch (priceClassVal) {
            case 1:
                setUIBusinessClass();
                break;
            case 2:
                setUILowCost();
                break;
        }
    }

    public void setPriceClassListener(PriceClassChooseListener priceClassListener) {
        listener = priceClassListener;
    }

    public final void setUIBusinessClass() {
        lowCostRb.setChecked(false);
        // The unselected button is dimmed to 0.7 alpha; setChecked(false) also fires the change
        // listener with isChecked false, which it ignores.
        lowCostRb.setAlpha(0.7f);
        businessClassRb.setChecked(true);
        businessClassRb.setAlpha(1.0f);
    }

    public final void setUILowCost() {
        lowCostRb.setChecked(true);
        lowCostRb.setAlpha(1.0f);
        businessClassRb.setChecked(false);
        businessClassRb.setAlpha(0.7f);
    }

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            String which = (String)buttonView.getTag();
            // Uncheck events are ignored, so each selection is reported once, from the button that
            // became checked; the listener receives the code before the widget stores it.
            if (which.equals("low_cost") && isChecked) {
                if (listener != null) {
                    listener.onPriceClassChose(2);
                }
                setPriceClass(2);
            } else if (which.equals("business_class") && isChecked) {
                if (listener != null) {
                    listener.onPriceClassChose(1);
                }
                setPriceClass(1);
            }
        }
    };
}

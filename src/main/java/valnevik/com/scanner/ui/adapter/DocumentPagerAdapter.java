/*
 * Supplies the two pages of the scanner's pager, one per document type. Each page is an inflated
 * item layout whose background is the mask drawable for that type. Titles and masks are chosen by
 * position, 0 for the ID and 1 for the passport. The inflated root view itself is the page key,
 * which isViewFromObject compares by identity and destroyItem removes.
 */
package valnevik.com.scanner.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import valnevik.com.databinding.LayoutItemDocumentBinding;

import com.valnevik.R;

public class DocumentPagerAdapter extends PagerAdapter {

    public Context mContext;

    public DocumentPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 give null; the count of 2 keeps the pager within that
        // range.
        switch (position) {
            case 0:
                return mContext.getString(R.string.kazakhstani_id_label);
            case 1:
                return mContext.getString(R.string.passport_label);
            default:
                return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added by hand, so the returned root is the same
        // view the container holds.
        LayoutItemDocumentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_item_document, container, false);

        Drawable background = ContextCompat.getDrawable(container.getContext(), getDocumentMaskForPosition(position));
        binding.document.setBackground(background);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Must stay in step with getPageTitle so each page shows the mask for the type named in its
     * title; any other position gives -1.
     */
    public final int getDocumentMaskForPosition(int position) {
        switch (position) {
            case 0:
                return R.drawable.id_mask;
            case 1:
                return R.drawable.passport_mask;
            default:
                return -1;
        }
    }
}

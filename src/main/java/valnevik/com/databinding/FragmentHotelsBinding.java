/*
 * Declares the data-binding base for the hotels screen as a ViewDataBinding subclass. It keeps the
 * two buttons, the web view container, three link texts, the hint text and the WebView in final
 * fields for callers. A subclass supplies all the views, and the image views, scroll view and
 * textViewCh are accepted but not kept.
 */
package valnevik.com.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHotelsBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonFindHotel;

    @NonNull
    public final Button buttonReserveRoom;

    @NonNull
    public final RelativeLayout relativeLayoutWebView;

    @NonNull
    public final TextView textViewBookingLinkOne;

    @NonNull
    public final TextView textViewBookingLinkTwo;

    @NonNull
    public final TextView textViewValneVikLink;

    @NonNull
    public final TextView webHintText;

    @NonNull
    public final WebView webView;

    /**
     * The first three arguments go to the base class. The remaining twenty-one are views, and
     * eight of them become fields.
     */
    public FragmentHotelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonFindHotel, Button buttonReserveRoom, ImageView imageView,
        ImageView imageViewEight, ImageView imageViewFive, ImageView imageViewFour,
        ImageView imageViewLogo, ImageView imageViewNine, ImageView imageViewSeven,
        ImageView imageViewSix, ImageView imageViewTen, ImageView imageViewThree,
        ImageView imageViewTwo, RelativeLayout relativeLayoutWebView, ScrollView scrollView,
        TextView textViewBookingLinkOne, TextView textViewBookingLinkTwo, TextView textViewCh,
        TextView textViewValneVikLink, TextView webHintText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFindHotel = buttonFindHotel;
        this.buttonReserveRoom = buttonReserveRoom;
        this.relativeLayoutWebView = relativeLayoutWebView;
        this.textViewBookingLinkOne = textViewBookingLinkOne;
        this.textViewBookingLinkTwo = textViewBookingLinkTwo;
        this.textViewValneVikLink = textViewValneVikLink;
        this.webHintText = webHintText;
        this.webView = webView;
    }
}

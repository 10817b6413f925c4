/*
 * A two-slot picker that holds a source and a destination Location and shows each as a city line
 * above a country line. The country line stays invisible until a value is set. A tap on either
 * slot's text views goes to the listener's onCityChoose along with both current Locations. A tap
 * on the swap image plays a flip animation, exchanges the two slots, redraws or resets each side,
 * and then saves both through the listener. Within this class a slot becomes empty only through a
 * swap, because the two setters ignore null. The summary getters expect both slots to be filled.
 */
package valnevik.com.widgets.city;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.util.UIUtil;

import com.valnevik.R;
import com.valnevik.database.models.Location;

public class ChooseCityWidget extends LinearLayout
{
    public TextView              startCityTv;
    public TextView              startCountryTv;
    public TextView              destinationCityTv;
    public TextView              destinationCountryTv;
    public ImageView             replaceImg;
    /**
     * Set through setChooseCityListener; while it is null, both click handlers do nothing.
     */
    public ChooseCityListener    chooseCityListener;
    public AnimatorSet           flippingIvAnimation;
    public FrameLayout           citiesToChooserParent;
    public FrameLayout           citiesBackChooserParent;
    /**
     * Current start point; null until set, and it can become null again after a swap with an empty
     * destination.
     */
    public Location              sourceCity;
    public Location              destinationCity;

    public ChooseCityWidget(final Context context)
    {
        super(context);

        initView(context);
    }


    public ChooseCityWidget(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        initView(context);
    }


    public ChooseCityWidget(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    public final void initView(final Context context)
    {
        // Inflating with this widget as root attaches the layout's views directly under it, so the
        // lookups below search the widget's own children.
        final View citiesChooser = LinearLayout.inflate(context, R.layout.view_cities_choser, this);

        requestLayout();

        citiesToChooserParent = citiesChooser.findViewById(R.id.cities_to_chooser_parent);
        // Both rows take their height from UIUtil.getSearchItemHeight and override the layout's
        // value; the layout params already exist here because inflation has just run.
        citiesToChooserParent.getLayoutParams().height = UIUtil.getSearchItemHeight(getContext());

        citiesBackChooserParent = citiesChooser.findViewById(R.id.cities_back_chooser_parent);
        citiesBackChooserParent.getLayoutParams().height = UIUtil.getSearchItemHeight(getContext());

        startCityTv = citiesChooser.findViewById(R.id.start_city);
        // The tag names the slot a view belongs to, so the listener can read "source" or
        // "destination" from the clicked view. These are the same keys passed to removeLocation
        // and saveReplacedCities.
        startCityTv.setTag("source");
        startCityTv.setOnClickListener(onCityClick);

        startCountryTv = citiesChooser.findViewById(R.id.start_country);
        // INVISIBLE keeps the line's space in the layout; setSourceCityUI makes it visible once a
        // value is shown.
        startCountryTv.setVisibility(View.INVISIBLE);
        startCountryTv.setTag("source");
        startCountryTv.setOnClickListener(onCityClick);

        destinationCityTv = citiesChooser.findViewById(R.id.destination_city);
        destinationCityTv.setTag("destination");
        destinationCityTv.setOnClickListener(onCityClick);

        destinationCountryTv = citiesChooser.findViewById(R.id.destination_country);
        destinationCountryTv.setVisibility(View.INVISIBLE);
        destinationCountryTv.setTag("destination");
        destinationCountryTv.setOnClickListener(onCityClick);

        replaceImg = citiesChooser.findViewById(R.id.replace_iv);
        replaceImg.setOnClickListener(onReplaceCitiesClick);

        // Loaded once and reused on every swap click; the cast holds only if the flipping animator
        // resource has a set as its root.
        flippingIvAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.flipping);
    }


    /**
     * One listener is shared by all four text views and passes both current Locations, so the
     * listener needs no getter calls.
     */
    public OnClickListener onCityClick = new OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            if (chooseCityListener != null)
            {
                chooseCityListener.onCityChoose(v, sourceCity, destinationCity);
            }
        }
    };

    public OnClickListener onReplaceCitiesClick = new OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // The swap happens only while a listener is set, which also keeps replaceCities from
            // running without one.
            if (chooseCityListener != null)
            {
                // The target is set again on each click before starting. The old listener is
                // replaced by a new one each time.
                flippingIvAnimation.setTarget(replaceImg);
                flippingIvAnimation.removeAllListeners();
                flippingIvAnimation.addListener(new Animator.AnimatorListener()
                {

                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        replaceImg.setVisibility(VISIBLE);
                    }


                    @Override
                    public void onAnimationCancel(Animator animation)
                    {

                    }


                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                    }


                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {

                    }
                });

                // The swap runs right after start rather than in onAnimationEnd, so the texts
                // change at once while the image is still flipping.
                flippingIvAnimation.start();
                replaceCities();
            }
        }
    };


    /**
     * Exchanges the two slots and then redraws each side. A filled slot shows its alternate name
     * when there is one, else its name, with its country below; an empty slot is reported through
     * removeLocation and reset to its placeholder. Example: source X and destination null become
     * source null and destination X, so removeLocation("source") fires and the source label
     * resets. Both slots are then saved, the empty one as null. Unlike the setters, it does not
     * check isCountry, so a country Location is shown by name and country rather than by country
     * and code.
     */
    public final void replaceCities()
    {
        Location temp = sourceCity;
        sourceCity = destinationCity;
        destinationCity = temp;

        if (sourceCity != null)
        {
            String sourceCityName = sourceCity.getAlternateName() != null ? sourceCity.getAlternateName() : sourceCity.getName();
            setSourceCityUI(sourceCityName, sourceCity.getCountry());
        }
        else
        {
            chooseCityListener.removeLocation("source");
            resetSourceUIDefaults();
        }

        if (destinationCity != null)
        {
            String destinationCityName = destinationCity.getAlternateName() != null ? destinationCity.getAlternateName() : destinationCity.getName();
            setDestinationCityUI(destinationCityName, destinationCity.getCountry());
        }
        else
        {
            chooseCityListener.removeLocation("destination");
            resetDestinationUIDefaults();
        }

        chooseCityListener.saveReplacedCities(sourceCity, "source");
        chooseCityListener.saveReplacedCities(destinationCity, "destination");

    }


    public void setChooseCityListener(ChooseCityListener chooseCityListener)
    {
        this.chooseCityListener = chooseCityListener;
    }


    public Location getSourceCity()
    {
        return sourceCity;
    }


    /**
     * Null is ignored, so an existing choice is never cleared here. A country Location shows its
     * country on the first line and its code on the second. A city shows its alternate name if
     * present, else its name, over its country.
     */
    public void setSourceCity(final Location city)
    {
        if (city == null)
        {
            return;
        }

        sourceCity = city;

        if (city.isCountry())
        {
            setSourceCityUI(city.getCountry(), city.getCode());
        }
        else
        {
            String sourceCityName = city.getAlternateName() != null ? city.getAlternateName() : city.getName();
            setSourceCityUI(sourceCityName, city.getCountry());
        }


    }


    public final void setSourceCityUI(final String cityName, final String countryName)
    {

        startCityTv.setText(cityName);
        startCountryTv.setText(countryName);
        startCountryTv.setVisibility(View.VISIBLE);
    }


    public Location getDestinationCity()
    {
        return destinationCity;
    }


    /**
     * Returns the plain name, not the alternate name shown in the UI; an empty slot throws
     * NullPointerException.
     */
    public String getDestinationCityName()
    {
        return destinationCity.getName();
    }


    public String getSourceCityName()
    {
        return sourceCity.getName();
    }


    /**
     * Concatenates the source and destination codes and lowercases them, and when back is true
     * appends the reversed pair after a colon. Example: codes AAA and BBB give "aaabbb", or
     * "aaabbb:bbbaaa" with back. Both slots must be filled.
     */
    public String getCitiesInfo(final boolean back)
    {
        //mowlon:lonmow
        return (sourceCity.getCode() + destinationCity.getCode() + (back ? ":" + destinationCity.getCode() + sourceCity.getCode() : "")).toLowerCase();
    }


    /**
     * Joins the plain names, not the alternate ones, with " - "; both slots must be set.
     */
    public String getCitiesSummary()
    {
        return sourceCity.getName() + " - " + destinationCity.getName();
    }


    /**
     * Null is the only case treated as invalid; a country Location counts as valid.
     */
    public boolean isValidSourceCity()
    {
        return sourceCity != null;
    }


    public boolean isValidDestinationCity()
    {
        return destinationCity != null;
    }


    /**
     * Mirrors setSourceCity for the destination slot: null is ignored, and a country shows country
     * over code.
     */
    public void setDestinationCity(final Location city)
    {
        if (city == null)
        {
            return;
        }

        destinationCity = city;

        if (city.isCountry())
        {
            setDestinationCityUI(city.getCountry(), city.getCode());
        }
        else
        {
            String destinationCityName = city.getAlternateName() != null ? city.getAlternateName() : city.getName();
            setDestinationCityUI(destinationCityName, city.getCountry());
        }


    }


    public final void setDestinationCityUI(final String cityName, final String countryName)
    {
        destinationCityTv.setText(cityName);
        destinationCountryTv.setText(countryName);
        destinationCountryTv.setVisibility(View.VISIBLE);
    }


    /**
     * Restores the placeholder label and hides the country line again, as it was after inflation.
     */
    public final void resetSourceUIDefaults()
    {
        startCityTv.setText(getResources().getString(R.string.start_point_label));
        startCountryTv.setText("");
        startCountryTv.setVisibility(View.INVISIBLE);
    }


    public final void resetDestinationUIDefaults()
    {
        destinationCityTv.setText(getResources().getString(R.string.destination_point_label));
        destinationCountryTv.setText("");
        destinationCountryTv.setVisibility(View.INVISIBLE);
    }


}

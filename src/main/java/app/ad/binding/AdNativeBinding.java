/*
 * Inflates the native ad card layout and checks that each of its required child views exists,
 * failing with a message that names the first one that is absent. bind looks the views up one at a
 * time in a fixed order and records the id being looked up before each lookup, so the error can
 * name the exact view. The constructor receives the root and every child found, but only the root
 * card is kept in a field.
 */
package app.ad.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zenlavo.pixel.shatteringeffect.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdNativeBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Takes the root plus eleven child views, all marked non-null; only rootView is assigned, and
     * the children serve only to prove each lookup succeeded.
     */
    public AdNativeBinding(
            @NonNull CardView rootView,
            @NonNull TextView adAdvertiser,
            @NonNull ImageView adAppIcon,
            @NonNull TextView adBody,
            @NonNull Button adCallToAction,
            @NonNull TextView adHeadline,
            @NonNull MediaView adMedia,
            @NonNull TextView adPrice,
            @NonNull RatingBar adStars,
            @NonNull TextView adStore,
            @NonNull RelativeLayout adUnitContent,
            @NonNull NativeAdView unifiedAdView
    ) {

        this.rootView = rootView;

    }

    /**
     * Returns a binding only when all eleven lookups succeed; otherwise control falls out of the
     * nested ifs to the throw below.
     */
    @NonNull
    public static AdNativeBinding bind(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the view is not added to any
        // hierarchy here and the caller must attach it.
        View root = inflater.inflate(R.layout.ad_native_admob, null, false);
        // Overwritten just before each lookup, so when a lookup returns null it still holds the
        // failing id; for example, if ad_price is absent, the message names ad_price rather than
        // ad_media.
        int id;
        // Nothing breaks out of this labelled block; the throw after it is reached whenever any
        // nested check fails.
        missingId:
        {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = root.findViewById(R.id.ad_advertiser);
            if (adAdvertiser != null) {
                id = R.id.ad_app_icon;
                ImageView adAppIcon = root.findViewById(R.id.ad_app_icon);
                if (adAppIcon != null) {
                    id = R.id.ad_body;
                    TextView adBody = root.findViewById(R.id.ad_body);
                    if (adBody != null) {
                        id = R.id.ad_call_to_action;
                        Button adCallToAction = root.findViewById(R.id.ad_call_to_action);
                        if (adCallToAction != null) {
                            id = R.id.ad_headline;
                            TextView adHeadline = root.findViewById(R.id.ad_headline);
                            if (adHeadline != null) {
                                id = R.id.ad_media;
                                MediaView adMedia = root.findViewById(R.id.ad_media);
                                if (adMedia != null) {
                                    id = R.id.ad_price;
                                    TextView adPrice = root.findViewById(R.id.ad_price);
                                    if (adPrice != null) {
                                        id = R.id.ad_stars;
                                        RatingBar adStars = root.findViewById(R.id.ad_stars);
                                        if (adStars != null) {
                                            id = R.id.ad_store;
                                            TextView adStore = root.findViewById(R.id.ad_store);
                                            if (adStore != null) {
                                                id = R.id.ad_unit_content;
                                                RelativeLayout adUnitContent = root.findViewById(R.id.ad_unit_content);
                                                if (adUnitContent != null) {
                                                    id = R.id.unifiedAdView;
                                                    NativeAdView unifiedAdView = root.findViewById(R.id.unifiedAdView);
                                                    if (unifiedAdView != null) {
                                                        // The cast assumes the layout's root element is a
                                                        // CardView; any other root fails here with
                                                        // ClassCastException rather than the missing-view
                                                        // error.
                                                        return new AdNativeBinding((CardView) root, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore, adUnitContent, unifiedAdView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}

package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.Product;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favorite products as one JSON array string in private shared preferences.
 */
public class ProductFavoritesStore {
    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String FAVORITES = "Product_Favorite";

    /**
     * Saves a shared preference for the given product value.
     *
     * @param context the app's context.
     * @param product the favorite product {@link Product}value that needs to be saved.
     */
    public void saveFavorite(Context context, Product product) {
        // The whole list is read, added to and written back, so duplicates are kept.
        ArrayList<Product> favorites = loadFavorites(context);
        //In case there are no favorites yet.
        if (favorites == null)
            favorites = new ArrayList<Product>();
        //Adding the new product.
        favorites.add(product);
        //Saving all the favorites as a shared preference.
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        // Each saved entry serializes as a JSON object holding its name, when it has one.
        String jsonFavorites = gson.toJson(favorites);
        editor.putString(FAVORITES, jsonFavorites);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * Fetches the saved favorite products.
     *
     * @param context the app's context.
     * @return null if there are no favorites, else the currently saved favorites.
     */
    public ArrayList<Product> loadFavorites(Context context) {
        SharedPreferences settings;
        List favorites;
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        //Return null in case no preference is saved.
        if (!settings.contains(FAVORITES))
            return null;
        //In case the favorites are saved as a preference then parse through GSON and return ArrayList<Product>.
        else {
            Gson gson = new Gson();
            String jsonFavorites = settings.getString(FAVORITES, null);
            // A stored value that is not a JSON array throws here.
            Product[] products = gson.fromJson(jsonFavorites, Product[].class);
            favorites = Arrays.asList(products);
            // Arrays.asList gives a fixed-size view; copying it into an ArrayList makes the result
            // growable and matches the cast below.
            favorites = new ArrayList<Product>(favorites);
        }
        return (ArrayList<Product>) favorites;
    }

}

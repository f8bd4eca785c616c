/*
 * Wraps one private preferences file: the balance is a plain int, and the history is a Gson JSON
 * array of SpinRecord under its own key. Writes use apply(), so memory is updated at once and disk
 * later. A new CoinStore on the same context therefore reads the new values straight away.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.SpinRecord;

/**
 * The coin balance and the history of win records, kept in the app's SharedPreferences.
 */
public class CoinStore {
    private static final String PREFS = "coin_store";
    private static final String KEY_COINS = "coins";
    private static final String KEY_SPIN_HISTORY = "spin_history";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public CoinStore(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getCoins() {
        // A balance that was never set reads as 0.
        return preferences.getInt(KEY_COINS, 0);
    }

    public void setCoins(int coins) {
        preferences.edit().putInt(KEY_COINS, coins).apply();
    }

    /**
     * Null while nothing has been saved.
     */
    public ArrayList<SpinRecord> getSpinHistory() {
        String json = preferences.getString(KEY_SPIN_HISTORY, null);
        return json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<SpinRecord>>() {}.getType());
    }

    public void saveSpinHistory(ArrayList<SpinRecord> history) {
        preferences.edit().putString(KEY_SPIN_HISTORY, gson.toJson(history)).apply();
    }
}

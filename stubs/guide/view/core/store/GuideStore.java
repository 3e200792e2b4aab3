/*
 * Stand-in for the guide library's store (guide.view.core.store.GuideStore), which no registry
 * serves. Remembers in the app's preferences which guides (by usage id) were already shown.
 */
package guide.view.core.store;

import android.content.Context;
import android.content.SharedPreferences;

public class GuideStore {
    private static final String PREFS = "guide_view_store";
    private final SharedPreferences prefs;

    public GuideStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isShown(String usageId) {
        return prefs.getBoolean(usageId, false);
    }

    public void setShown(String usageId) {
        prefs.edit().putBoolean(usageId, true).apply();
    }

    /** Forgets every shown guide, so each shows once more. */
    public void clear() {
        prefs.edit().clear().apply();
    }
}

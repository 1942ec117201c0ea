/*
 * Stand-in for androidx.viewbinding's ViewBindings, which no registry here serves: just the member
 * that this app's binding classes use.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups for the binding classes. */
public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the given id among the root's children and their descendants (not the
     * root itself); null if the root is no ViewGroup or none has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}

/*
 * Stand-in for androidx.viewbinding's ViewBinding, which no registry here serves: just the member
 * that this app's binding classes use.
 */
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout. */
public interface ViewBinding {
    /** The root view of the layout. */
    View getRoot();
}

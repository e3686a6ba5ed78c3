/*
 * Wraps an activity's FragmentManager so it can be passed around and read through the final
 * manager field.
 */
package unnamed;

import android.app.FragmentManager;

/** Holds an activity's FragmentManager. */
public class FragmentManagerHolder {
    public final FragmentManager manager;

    public FragmentManagerHolder(FragmentManager manager) {
        this.manager = manager;
    }
}

/*
 * Builds one fragment transaction. The constructor begins it on the holder's manager, addOperation
 * queues an add only for opcmd 1 and ignores any other value, and commit ends it, allowing state
 * loss when asked. A FragmentTransaction can be committed only once.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;

/** A fragment transaction begun on a FragmentManagerHolder's manager. */
public class FragmentTransactionRecord {
    final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentManagerHolder holder) {
        transaction = holder.manager.beginTransaction();
    }

    /** opcmd 1 adds the fragment. */
    public void addOperation(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public void commit(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}

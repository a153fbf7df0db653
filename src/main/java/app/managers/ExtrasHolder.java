package app.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The view-model creation extras of one activity, set on create and cleared on destroy. */
public final class ExtrasHolder {
    /**
     * Its owner sets and clears this directly; null reads as invalid.
     */
    public CreationExtras extras;

    /** True while no extras are held. */
    public boolean isInvalid() {
        return extras == null;
    }
}

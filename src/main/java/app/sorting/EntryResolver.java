/*
 * Resolves a reference to an entry, looking it up under the default name.
 */
package app.sorting;

import model.Reference;

public final class EntryResolver implements Resolver {
    /**
     * Single shared instance.
     */
    public static final EntryResolver EntryResolver = new EntryResolver();

    @Override
    public final model.Entry resolve(Reference reference) {
        return model.Entries.find(reference, naming.Names.defaultName);
    }
}

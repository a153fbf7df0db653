/*
 * Abstract descriptor that produces a Scope from a TypeRefiner, either directly or after applying
 * a TypeSubstitution.
 */
package app.tasks;

import app.descriptors.Descriptor;
import app.scopes.Scope;
import app.substitution.TypeSubstitution;
import app.types.TypeRefiner;

public abstract class FlowProducer implements Descriptor {
    public abstract Scope produce(TypeRefiner typeRefiner);

    public abstract Scope produceWith(TypeSubstitution substitution, TypeRefiner typeRefiner);
}

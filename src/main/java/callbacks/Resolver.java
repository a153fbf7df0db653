package callbacks;

public interface Resolver<I, O> {
    O resolve(I value);
}

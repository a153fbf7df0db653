/*
 * Declares execute, which takes a Work producing a T and returns a T.
 */
package util.work;

public interface WorkDispatcher {
    <T> T execute(Work<T> work);

    interface Work<T> {
        T compute();
    }
}

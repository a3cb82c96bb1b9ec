package pl.mk5.gdx.fireapp.functional;

/**
 * Stand-in for gdx-fireapp's BiConsumer (the library is not on Maven Central): takes a failed
 * promise's message and cause.
 */
public interface BiConsumer<T, U> {

    void accept(T t, U u);
}

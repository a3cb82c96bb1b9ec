package pl.mk5.gdx.fireapp.functional;

/**
 * Stand-in for gdx-fireapp's Consumer (the library is not on Maven Central): takes a promise's result.
 */
public interface Consumer<T> {

    void accept(T t);
}

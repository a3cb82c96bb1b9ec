package pl.mk5.gdx.fireapp;

import com.google.firebase.database.FirebaseDatabase;

import pl.mk5.gdx.fireapp.database.OrderByMode;
import pl.mk5.gdx.fireapp.promises.FuturePromise;

/**
 * Stand-in for gdx-fireapp's GdxFIRDatabase (the library is not on Maven Central), over the
 * in-process FirebaseDatabase stand-in. inst() gives a new query; inReference, push and orderBy
 * set it up, and setValue and readValue act on it when their promise runs.
 */
public class GdxFIRDatabase {

    private String path;
    private String orderByChild;

    public static GdxFIRDatabase inst() {
        return new GdxFIRDatabase();
    }

    /**
     * A promise with nothing to do, to chain others on.
     */
    public static <R> FuturePromise<R> promise() {
        return new FuturePromise<R>(promise -> promise.complete(null));
    }

    public GdxFIRDatabase inReference(String path) {
        this.path = path;
        return this;
    }

    public GdxFIRDatabase push() {
        path = FirebaseDatabase.push(path);
        return this;
    }

    public GdxFIRDatabase orderBy(OrderByMode mode, String child) {
        orderByChild = child;
        return this;
    }

    public FuturePromise<Void> setValue(final Object value) {
        final String at = path;
        return new FuturePromise<Void>(promise -> {
            FirebaseDatabase.setValue(at, value);
            promise.complete(null);
        });
    }

    /**
     * The children of the reference as a list of maps, ordered by the orderBy child.
     */
    @SuppressWarnings("unchecked")
    public <T, R extends T> FuturePromise<R> readValue(Class<T> type) {
        final String at = path;
        final String child = orderByChild;
        return new FuturePromise<R>(promise -> promise.complete((R) FirebaseDatabase.children(at, child)));
    }
}

package pl.mk5.gdx.fireapp.promises;

import com.badlogic.gdx.utils.Timer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.mk5.gdx.fireapp.annotations.MapConversion;
import pl.mk5.gdx.fireapp.functional.BiConsumer;
import pl.mk5.gdx.fireapp.functional.Consumer;

/**
 * Stand-in for gdx-fireapp's FuturePromise (the library is not on Maven Central). Its action runs
 * once, when the promise is subscribed, and completes it with a result. Making a promise schedules
 * an AutoSubscribeTask on the libGDX Timer, so a promise nobody subscribes still runs, on the
 * application thread.
 */
public class FuturePromise<T> {

    private final Consumer<FuturePromise<T>> action;
    private final List<Runnable> whenDone = new ArrayList<>();
    private Consumer<?> consumer;
    private BiConsumer<String, ? super Throwable> fail;
    private FuturePromise<?> before;
    private boolean subscribed;
    private boolean done;

    public FuturePromise(Consumer<FuturePromise<T>> action) {
        this.action = action;
        Timer.schedule(new AutoSubscribeTask(this), 0);
    }

    /**
     * The consumer gets the result. With @MapConversion on its accept method, each map of a list
     * result is first turned into that class, by its public fields.
     */
    public <R extends T> FuturePromise<T> then(Consumer<R> consumer) {
        this.consumer = consumer;
        return this;
    }

    /**
     * The given promise is subscribed once this one is done.
     */
    public <R> FuturePromise<R> then(FuturePromise<R> next) {
        whenDone(next::subscribe);
        return next;
    }

    /**
     * This promise runs only once the given one is done.
     */
    public FuturePromise<T> after(FuturePromise<?> before) {
        this.before = before;
        return this;
    }

    /**
     * Gets the message and exception when the action throws.
     */
    public FuturePromise<T> fail(BiConsumer<String, ? super Throwable> fail) {
        this.fail = fail;
        return this;
    }

    public void subscribe() {
        if (subscribed) {
            return;
        }
        subscribed = true;
        if (before == null) {
            run();
        } else {
            before.whenDone(this::run);
            before.subscribe();
        }
    }

    @SuppressWarnings("unchecked")
    public void complete(T result) {
        done = true;
        if (consumer != null) {
            ((Consumer<Object>) consumer).accept(convert(result));
        }
        for (Runnable runnable : whenDone) {
            runnable.run();
        }
    }

    private void run() {
        try {
            action.accept(this);
        } catch (RuntimeException e) {
            if (fail == null) {
                throw e;
            }
            fail.accept(e.getMessage(), e);
        }
    }

    private void whenDone(Runnable runnable) {
        if (done) {
            runnable.run();
        } else {
            whenDone.add(runnable);
        }
    }

    private Object convert(Object result) {
        for (Method method : consumer.getClass().getMethods()) {
            MapConversion conversion = method.getAnnotation(MapConversion.class);
            if (conversion != null && method.getName().equals("accept")) {
                List<Object> objects = new ArrayList<>();
                try {
                    for (Object item : (List<?>) result) {
                        Object object = conversion.value().getConstructor().newInstance();
                        for (Field field : conversion.value().getFields()) {
                            if (((Map<?, ?>) item).containsKey(field.getName())) {
                                field.set(object, ((Map<?, ?>) item).get(field.getName()));
                            }
                        }
                        objects.add(object);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return objects;
            }
        }
        return result;
    }
}

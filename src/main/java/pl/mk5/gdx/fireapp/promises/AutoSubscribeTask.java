/*
 * libGDX Timer task that subscribes its FuturePromise when the timer runs it.
 */
package pl.mk5.gdx.fireapp.promises;

import com.badlogic.gdx.utils.Timer;

class AutoSubscribeTask extends Timer.Task {

    private final FuturePromise promise;

    AutoSubscribeTask(FuturePromise promise) {
        this.promise = promise;
    }

    @Override
    public void run() {
        promise.subscribe();
    }
}

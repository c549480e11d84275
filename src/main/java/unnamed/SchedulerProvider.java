/*
 * Holds one shared Companion, whose private constructor keeps it the only instance, and whose
 * transformer moves a stream's subscription work to the io pool and its deliveries to the main
 * thread.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Subscribes on the io scheduler and delivers on the main thread.
         */
        public <T> ObservableTransformer<T, T> applySchedulers() {
            return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}

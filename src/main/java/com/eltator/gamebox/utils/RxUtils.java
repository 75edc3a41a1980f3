/*
 * Gives a transformer to use with compose: the upstream is subscribed on the IO scheduler and its
 * items are delivered on the Android main thread, so subscribers may touch views.
 */
package com.eltator.gamebox.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers for requests: work on the IO threads, results on the main thread.
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> applyIOToMainThreadSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

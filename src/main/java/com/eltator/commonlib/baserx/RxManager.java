/*
 * Routes named events between screens through one static registry of subjects, keyed by event name
 * and shared by all instances. on makes a fresh subject for each listener, records it both in that
 * registry and in this instance's own map, and subscribes the consumer. post pushes content into
 * every subject under the name. clear disposes this instance's subscriptions and removes only its
 * own subjects from the registry.
 */
package com.eltator.commonlib.baserx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus, one per screen: an event posted under a name reaches, on the main thread,
 * every screen that listens to that name with on; clear stops this screen's listeners.
 */
public class RxManager {
    /**
     * Guarded by synchronizing on itself; a name's list stays in the map after clear empties it.
     */
    private static final Map<String, List<Subject<Object>>> SUBJECTS = new HashMap<>();

    private final Map<Subject<Object>, String> mine = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Consumer<T> action) {
        // Serialized so that posts from several threads reach this listener one at a time.
        Subject<Object> subject = PublishSubject.create().toSerialized();
        synchronized (SUBJECTS) {
            List<Subject<Object>> list = SUBJECTS.get(eventName);
            if (list == null) {
                list = new ArrayList<>();
                SUBJECTS.put(eventName, list);
            }
            list.add(subject);
        }
        mine.put(subject, eventName);
        // The posted content is cast to T without a check, so it must be of the type the consumer
        // takes.
        disposables.add(subject.observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Object>) action));
    }

    public void post(String eventName, Object content) {
        List<Subject<Object>> list;
        synchronized (SUBJECTS) {
            // The list is copied under the lock so that listeners can be added or removed while
            // this loop delivers outside it; a name with no listeners posts nothing.
            list = SUBJECTS.containsKey(eventName) ? new ArrayList<>(SUBJECTS.get(eventName)) : null;
        }
        if (list != null) {
            for (Subject<Object> subject : list) {
                subject.onNext(content);
            }
        }
    }

    public void clear() {
        disposables.clear();
        synchronized (SUBJECTS) {
            for (Map.Entry<Subject<Object>, String> entry : mine.entrySet()) {
                // Only this manager's subjects go; other screens listening to the same name keep
                // theirs.
                SUBJECTS.get(entry.getValue()).remove(entry.getKey());
            }
        }
        mine.clear();
    }
}

/*
 * Named event channels shared across the app. on() gives each listener its own subject and lists
 * it under the event name in a static map. post() pushes the content to every subject under that
 * name, whichever manager made it. clear() unsubscribes and unlists only this manager's subjects.
 */
package com.veldavo.activity.base;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Event bus on RxJava: on(name, action) listens for the events posted under name until clear().
 */
public class RxManager {
    /**
     * Static, so managers of different screens reach each other's listeners.
     */
    private static final Map<String, List<PublishSubject<Object>>> BUS = new ConcurrentHashMap<>();
    /**
     * Records the name each of this manager's subjects is listed under, so clear() can find and
     * remove them.
     */
    private final Map<PublishSubject<Object>, String> mSubjects = new ConcurrentHashMap<>();
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Action1<T> action1) {
        PublishSubject<Object> subject = PublishSubject.create();
        List<PublishSubject<Object>> subjects = BUS.get(eventName);
        if (subjects == null) {
            subjects = new CopyOnWriteArrayList<>();
            BUS.put(eventName, subjects);
        }
        subjects.add(subject);
        mSubjects.put(subject, eventName);
        // Errors that reach the subscriber are printed here rather than thrown.
        mSubscriptions.add(subject.subscribe((Action1<Object>) action1, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }

    public void post(String eventName, Object content) {
        List<PublishSubject<Object>> subjects = BUS.get(eventName);
        // Posting a name that nobody listens for does nothing.
        if (subjects == null) return;
        for (PublishSubject<Object> subject : subjects) {
            subject.onNext(content);
        }
    }

    public void clear() {
        mSubscriptions.clear();
        for (Map.Entry<PublishSubject<Object>, String> entry : mSubjects.entrySet()) {
            BUS.get(entry.getValue()).remove(entry.getKey());
        }
        mSubjects.clear();
    }
}

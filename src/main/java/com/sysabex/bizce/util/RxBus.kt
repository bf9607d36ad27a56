/*
 * Is an app-wide event bus. publish sends any object to a PublishSubject, and listen filters
 * events by class.
 */
package com.sysabex.bizce.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {

    private val publisher = PublishSubject.create<Any>()

    /**
     * Subscribers get only events published after they subscribe, since nothing is replayed.
     */
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
    fun publish(event: Any) {
        publisher.onNext(event)
    }

}

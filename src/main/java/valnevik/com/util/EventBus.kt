/*
 * Process-wide event channel built on an RxJava PublishSubject.
 */
package valnevik.com.util

import io.reactivex.subjects.PublishSubject

object EventBus {

    /**
     * Subscribers only receive events posted after they subscribe.
     */
    val publisher: PublishSubject<Any> = PublishSubject.create<Any>()
    fun post(event: Any) {
        publisher.onNext(event)
    }
}

package valnevik.com.common.model;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for posted notifications: each call gives the next one, so notifications never replace
 * one another.
 */
public class NotificationID {

    private static final AtomicInteger sCounter = new AtomicInteger(0);

    public static int getID() {
        return sCounter.incrementAndGet();
    }
}

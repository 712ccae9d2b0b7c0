/*
 * Each subscribe call gives the subscriber its own FlowSubscription over the source and scheduler.
 */
package app.flow.collect;

public final class SourceSubscriber implements t6.b_2 {

    public final Z5.h source;
    public final C5.i_2 scheduler;

    public SourceSubscriber(Z5.h flow, C5.i_2 executor) {
        this.source = flow;
        this.scheduler = executor;
    }

    @Override
    public final void subscribe(t6.c_2 subscriber) {
        // Throws NullPointerException early when the subscriber is null.
        subscriber.getClass();
        subscriber.onSubscribe(new FlowSubscription(this.source, subscriber, this.scheduler));
    }
}

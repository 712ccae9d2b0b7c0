/*
 * Runs main-thread work in one of two roles chosen by the constructor. Kind 0 is tied to a
 * BroadcastSender: a message with what 1 empties the sender's pending queue and hands each queued
 * Intent to every registered receiver that is still active. Kind 1 routes dialog messages: button
 * codes go to the click listener carried in the message, and code 1 dismisses the dialog carried
 * in it.
 */
package app.broadcast;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.MultiTypeHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ReceiverHandler extends Handler {

    /**
     * 0 when built with a sender and 1 from the no-argument constructor; handleMessage treats any
     * value other than 0 like 1.
     */
    public final int kind;
    /**
     * Holds a BroadcastSender for kind 0. For kind 1 it must be set to a WeakReference to the
     * dialog before button messages arrive, because that constructor leaves it null.
     */
    public Object target;

    public ReceiverHandler(BroadcastSender sender, Looper mainLooper) {
        super(mainLooper);
        this.kind = 0;
        this.target = sender;
    }

    public ReceiverHandler() {
        super();
        this.kind = 1;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (kind) {
            case 0: {
                if (message.what == 1) {
                    BroadcastSender self = (BroadcastSender) target;
                    // drain pending broadcasts until none are left
                    while (true) {
                        int N;
                        MultiTypeHandler[] multiTypeHandlersStack;
                        // The queue is copied and cleared under the sender's lock, and delivery
                        // happens after the lock is released. Receivers therefore run without
                        // holding it, and any broadcast they queue is picked up by the next pass
                        // of the loop. The method returns only once a pass finds the queue empty.
                        synchronized (self.lock) {
                            N = self.pendingBroadcasts.size();
                            if (N <= 0) {
                                return;
                            }
                            multiTypeHandlersStack = new MultiTypeHandler[N];
                            self.pendingBroadcasts.toArray(multiTypeHandlersStack);
                            self.pendingBroadcasts.clear();
                        }
                        for (int i = 0; i < N; i++) {
                            final MultiTypeHandler handler = multiTypeHandlersStack[i];
                            final int size = ((ArrayList<?>) handler.holder).size();
                            for (int j = 0; j < size; j++) {
                                final LocalReceiver receiver = ((ArrayList<LocalReceiver>) handler.holder).get(j);
                                // Receivers flagged as removed after the snapshot was taken are
                                // skipped instead of called.
                                if (!receiver.removed) {
                                    receiver.receiver.onReceive(self.context, (Intent) handler.target);
                                }
                            }
                        }
                    }
                }
                // Reached only for messages other than 1, since the drain loop leaves the method
                // by returning.
                super.handleMessage(message);
                break;
            }
            default: {
                switch (message.what) {
                    // message.obj must be the click listener. It gets the button code and the
                    // dialog from the weak reference, which is null once the dialog has been
                    // collected.
                    case DialogInterface.BUTTON_NEGATIVE: // -2
                    case DialogInterface.BUTTON_POSITIVE: // -1
                    case DialogInterface.BUTTON_NEUTRAL:  // -3
                        ((DialogInterface.OnClickListener) message.obj)
                                .onClick((DialogInterface) ((WeakReference<?>) target).get(), message.what);
                        break;
                    case 1: {
                        final DialogInterface dialog = (DialogInterface) message.obj;
                        dialog.dismiss();
                        break;
                    }
                }
                break;
            }
        }
    }
}

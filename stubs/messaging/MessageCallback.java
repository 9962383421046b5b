// Stand-in for the SDK's main-thread message callback: handles only messages whose what is its kind.
package messaging;

import android.os.Handler;
import android.os.Message;

import app.render.ObjectWrapper;

public class MessageCallback implements Handler.Callback {
    private final ObjectWrapper owner;
    private final int kind;

    public MessageCallback(ObjectWrapper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Waits until no other thread holds the owner's lock. */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != kind) {
            return false;
        }
        owner.awaitLock();
        return true;
    }
}

/*
 * Implements CallEventListener with all three callbacks empty, so join, leave and connection-loss
 * events are ignored.
 */
package app.call.listener;

import app.call.CallEventListener;

public class EmptyCallListener implements CallEventListener {

    @Override
    public void onJoinedChannel() {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onConnectionLost() {

    }

}

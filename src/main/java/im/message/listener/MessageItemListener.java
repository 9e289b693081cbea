/*
 * Single-method callback that receives the MessageItem on which a click occurred.
 */
package im.message.listener;

import im.message.model.MessageItem;

public interface MessageItemListener {
	void onMessageItemClick(MessageItem item);
}

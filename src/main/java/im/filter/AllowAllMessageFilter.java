/*
 * Message filter that ignores nothing: shouldIgnore returns false for every message.
 */
package im.filter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

/**
 * 全量数据都接受
 */
public final class AllowAllMessageFilter implements IMMessageFilter {


	@Override
	public boolean shouldIgnore(IMMessage message) {
		return false;
	}

}

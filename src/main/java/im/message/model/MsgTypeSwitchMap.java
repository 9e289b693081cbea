/*
 * Table indexed by MsgTypeEnum ordinal in which only notification holds 1 and every other type
 * stays 0.
 */
package im.message.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

// 消息类型到 switch 分支序号的映射
public final class MsgTypeSwitchMap {
	public static final int[] $SwitchMap$com$netease$nimlib$sdk$msg$constant$MsgTypeEnum = new int[MsgTypeEnum.values().length];

	static {
		$SwitchMap$com$netease$nimlib$sdk$msg$constant$MsgTypeEnum[MsgTypeEnum.notification.ordinal()] = 1;
	}
}

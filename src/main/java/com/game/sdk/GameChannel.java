/*
 * Supplies the fixed sub-channel identifier that SDKActivity reports through getSubChannel.
 */
package com.game.sdk;

import com.game.channel.IGameChannel;

// 包名：com.game.sdk
public class GameChannel implements IGameChannel {

    @Override
    public String getSubChannel() {
		
        // 渠道标识
        return "xgh";
    }
}

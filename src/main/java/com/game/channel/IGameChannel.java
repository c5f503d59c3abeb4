package com.game.channel;

/**
 * Lets a channel build report its in-game sub-channel tag.
 */
public interface IGameChannel {

    /**
     * 获取(游戏中)子渠道标识
     *
     * @return String
     */
    String getSubChannel();
}

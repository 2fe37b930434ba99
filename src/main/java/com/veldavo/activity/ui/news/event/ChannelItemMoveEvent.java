package com.veldavo.activity.ui.news.event;

/**
 * Posted as "CHANNEL_SWAP" when a tile of my channels is dragged onto another.
 */
public class ChannelItemMoveEvent {
    private final int fromPosition;
    private final int toPosition;

    public ChannelItemMoveEvent(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    public int getFromPosition() {
        return fromPosition;
    }

    public int getToPosition() {
        return toPosition;
    }
}

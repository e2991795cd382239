/*
 * requestReward ignores its three arguments and returns at once, so callers get neither a result
 * nor an error.
 */
package com.pelbelor.xxxx.aphone.util;

/**
 * Reward points for user actions. The reward service is not part of this app, so a request is
 * accepted and nothing is sent.
 */
public class GetRewardUtil {

    public enum RewardType {
        USER_INFO_CHANGE
    }

    public static void requestReward(RewardType type, int value, int extra) {
    }
}

package com.alrovia.lettuce.model.home;

/**
 * Same keys as DailyLotteryBean$EveryCount, but without the local isGuess flag.
 */
public class RedBean$Data$EveryCount {
    public String id;
    public String count;

}

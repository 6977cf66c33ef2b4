package com.alrovia.lettuce.model.home;

public final class DailyLotteryBean$EveryCount  {
    public String  id;
    public String  count;
    /**
     * Starts false after parsing unless the JSON carries an isGuess key.
     */
    public boolean isGuess=false;
}

package com.taltevex.clientmanager;

/** Stand-in for the host program's logger: writes to standard error. */
public class CMLogger
{
    public static void logException(String msg, Throwable t)
    {
        System.err.println(msg);
        t.printStackTrace();
    }
}

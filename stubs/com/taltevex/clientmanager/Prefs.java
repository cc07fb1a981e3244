package com.taltevex.clientmanager;

import java.util.Properties;

/** Stand-in for the host program's prefs: the therapist's name, and each program's path. */
public class Prefs extends Properties
{
    public String getName()
    {
        return getProperty("name");
    }
}

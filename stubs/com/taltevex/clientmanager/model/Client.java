package com.taltevex.clientmanager.model;

/** Stand-in for the host program's client. */
public class Client
{
    private final String _name;

    public Client(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }
}

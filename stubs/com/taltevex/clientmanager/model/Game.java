package com.taltevex.clientmanager.model;

import com.taltevex.clientmanager.ClientManager;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;

/** Stand-in for the host program's base class of game plugins. */
public abstract class Game
{
    private final String _name;

    public Game(String name, String shortName, PluginInfo pi)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public abstract boolean canLaunch();

    public abstract void launch(Session sess)
        throws IOException;

    /** Whether the prefs give a path for the program and the file there can run. */
    protected boolean defaultCanLaunch(String program)
    {
        String path = ClientManager.getPrefs().getProperty(program);
        return path != null && new File(path).canExecute();
    }

    protected Process defaultRunProgram(String program)
        throws IOException
    {
        return new ProcessBuilder(ClientManager.getPrefs().getProperty(program))
            .inheritIO().start();
    }

    protected void waitForGame(Process proc)
        throws IOException
    {
        try {
            proc.waitFor();
        }
        catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }
}

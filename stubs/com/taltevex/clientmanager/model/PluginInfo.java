package com.taltevex.clientmanager.model;

/** Stand-in for the host program's description of a loaded plugin. */
public class PluginInfo
{
}

package com.taltevex.clientmanager.store;

import java.beans.XMLDecoder;
import java.io.InputStream;

/** Stand-in for the host program's reader of stored objects: hands on to XMLDecoder. */
public class XMLInputStream
{
    private final XMLDecoder _decoder;

    public XMLInputStream(InputStream is, ClassLoader cl)
    {
        _decoder = new XMLDecoder(is, null, null, cl);
    }

    public Object readObject()
    {
        return _decoder.readObject();
    }
}

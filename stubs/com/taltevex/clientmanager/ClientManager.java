package com.taltevex.clientmanager;

import com.taltevex.clientmanager.model.Client;
import com.taltevex.clientmanager.model.PluginInfo;
import com.taltevex.clientmanager.model.Session;
import com.taltevex.clientmanager.reports.TabularReport;
import com.taltevex.clientmanager.reports.TabularSchema;
import com.taltevex.cmgames.literacypa.LiteracyPAGame;

/** Stand-in for the host program: runs the game for one session. */
public class ClientManager
{
    private static final Prefs _prefs = new Prefs();

    public static Prefs getPrefs()
    {
        return _prefs;
    }

    /** The class loader that game plugin classes come from. */
    public static ClassLoader getGamePlugins()
    {
        return ClientManager.class.getClassLoader();
    }

    /** Args: client's name, therapist's name, path of the Phonemic Awareness program. */
    public static void main(String[] args)
        throws Exception
    {
        _prefs.setProperty("name", args[1]);
        _prefs.setProperty("Phonemic Awareness", args[2]);
        LiteracyPAGame game = new LiteracyPAGame(new PluginInfo());
        if (!game.canLaunch()) {
            System.out.println("Cannot launch " + game.getName());
            return;
        }
        Session sess = new Session(new Client(args[0]));
        game.launch(sess);
        for (TabularReport r : sess.getReports()) {
            System.out.println(r.getSubgameName());
            for (TabularSchema.Column c : r.getReportType().getColumns())
                System.out.println("  " + c.getName() + " " + c.getTypicalRange());
        }
    }
}

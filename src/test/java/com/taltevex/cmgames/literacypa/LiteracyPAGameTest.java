/*
 * Checks LiteracyPAGame against the stub host program. canLaunch should follow whether the
 * "Phonemic Awareness" pref names a file that can run. launch should turn the numbered
 * LiteracyPA<n>.cm files in the temp directory into session reports, and skip a file that is not
 * XML. Prefs are static and shared, so each test sets the paths it needs.
 */
package com.taltevex.cmgames.literacypa;

import com.taltevex.clientmanager.ClientManager;
import com.taltevex.clientmanager.model.Client;
import com.taltevex.clientmanager.model.PluginInfo;
import com.taltevex.clientmanager.model.Session;
import com.taltevex.clientmanager.reports.TabularReport;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.*;

public class LiteracyPAGameTest
{
    private static final String _tmp = System.getProperty("java.io.tmpdir");
    private final LiteracyPAGame _game = new LiteracyPAGame(new PluginInfo());

    @Test
    public void canLaunchOnlyWhenTheProgramCanRun()
    {
        // "stubs/missing" is expected not to exist, so canLaunch must give false.
        ClientManager.getPrefs().setProperty("Phonemic Awareness", "stubs/missing");
        assertFalse(_game.canLaunch());
        ClientManager.getPrefs().setProperty("Phonemic Awareness", "stubs/phonemic-awareness");
        assertTrue(_game.canLaunch());
    }

    @Test
    public void launchLoadsEachGoodReportWithItsRanges()
        throws Exception
    {
        ClientManager.getPrefs().setProperty("name", "Dr. Lee");
        ClientManager.getPrefs().setProperty("Phonemic Awareness", "stubs/phonemic-awareness");
        _write(0, "Match Ups - Consonants and Vowels", "time");
        // Report 1 holds "not XML"; launch is expected to skip it rather than fail.
        _write(1, null, null);
        _write(2, "Put Same With Same", "correct");
        _write(3, "Cut Ups", "pctCor");
        Session sess = new Session(new Client("Pat Doe"));
        _game.launch(sess);
        String got = "";
        for (TabularReport r : sess.getReports())
            got += r.getSubgameName() + " "
                + r.getReportType().getColumns().get(0).getTypicalRange() + ";";
        // Expected per kept report: a "time" column gets 0-600, "pctCor" gets 0-100, and "correct"
        // gets no range.
        assertEquals("Match Ups - Consonants and Vowels 0-600;Put Same With Same null;"
                + "Cut Ups 0-100;", got);
        // The unreadable report file is expected to be gone after launch.
        assertFalse(Files.exists(Paths.get(_tmp, "LiteracyPA1.cm")));
        // LiteracyPA.cm is expected to hold the client's name, then the therapist's name from
        // prefs.
        assertEquals(Arrays.asList("Pat Doe", "Dr. Lee"),
                Files.readAllLines(Paths.get(_tmp, "LiteracyPA.cm")));
    }

    /** Write report n: stubs/ABC.xml for the subgame, column first; not XML where it is null. */
    private static void _write(int n, String subgame, String column)
        throws Exception
    {
        // The path is relative, so the test must run with the project root as its working
        // directory.
        String xml = new String(Files.readAllBytes(Paths.get("stubs/ABC.xml")));
        Files.write(Paths.get(_tmp, "LiteracyPA" + n + ".cm"), (subgame == null ? "not XML" : xml
            .replace(">ABC<", ">" + subgame + "<").replace(">correct<", ">" + column + "<"))
            .getBytes());
    }
}

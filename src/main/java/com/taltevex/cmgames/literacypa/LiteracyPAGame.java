/*
 * Runs an external phonemic awareness program as one game session and gathers the reports it
 * leaves behind. Before starting the program, launch writes the client and therapist names to a
 * parameter file in the temp directory. After waitForGame returns, it reads numbered report files
 * from that same directory, adds each one to the session, sets default typical ranges for its
 * subgame, and deletes the file. The id "LiteracyPA" is the base of both the parameter file name
 * and the report file names.
 */
package com.taltevex.cmgames.literacypa;

import com.taltevex.clientmanager.CMLogger;
import com.taltevex.clientmanager.ClientManager;
import com.taltevex.clientmanager.FileUtils;
import com.taltevex.clientmanager.model.Game;
import com.taltevex.clientmanager.model.PluginInfo;
import com.taltevex.clientmanager.model.Session;
import com.taltevex.clientmanager.reports.TabularReport;
import com.taltevex.clientmanager.reports.TabularSchema;
import com.taltevex.clientmanager.store.XMLInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Game plugin that runs the external Phonemic Awareness program.
 */
public class LiteracyPAGame extends Game
{
    public LiteracyPAGame(PluginInfo pi)
    {
        super("Literacy: Phonemic Awareness", "Lit. Phonemic", pi);
    }

    /** Determine whether this game can launch. */
    public boolean canLaunch()
    {
        return defaultCanLaunch("Phonemic Awareness");
    }

    /** Do initialization to run this game. */
    public void launch(Session sess)
        throws IOException
    {
        // The id produces the file names used here: LiteracyPA.cm for the parameters, and
        // LiteracyPA0.cm, LiteracyPA1.cm and so on for the reports.
        String gameid = "LiteracyPA";
        _prepareInfo(gameid, sess.getClient().getName(),
                ClientManager.getPrefs().getName());
        Process proc = defaultRunProgram("Phonemic Awareness");
        waitForGame(proc);
        // Reports are looked for only after waitForGame returns, so files the program writes while
        // it runs are picked up in the same launch.
        _loadReports(gameid, sess);
    }

    /** Prepare information used by the legacy games.
     *
     */
    private void _prepareInfo(String gameid, String clientName,
            String therapistName)
        throws IOException
    {
        File paramFile = FileUtils.getChild(FileUtils.getTempDir(),
                gameid + ".cm");
        // The parameter file is overwritten on each launch and holds two lines: the client name
        // first, then the therapist name.
        PrintStream params = new PrintStream(new FileOutputStream(paramFile));
        params.println(clientName);
        params.println(therapistName);
        params.close();
    }

    /** Try to load reports saved by the legacy games.
     *
     */
    private void _loadReports(String gameid, Session sess) {
        // Numbering starts at 0 and the scan stops at the first missing number. If files 0 and 2
        // exist but 1 does not, file 2 is neither read nor deleted.
        int rptid = 0;
        File rptFile = FileUtils.getChild(FileUtils.getTempDir(),
                    gameid + rptid + ".cm");
        while (rptFile.exists()) {
            try {
                TabularReport r = _loadReport(sess, rptFile);
                _setTypicalRanges(r);
            }
            catch (IOException e) {
                // A report that fails to load is logged and skipped, so the remaining numbered
                // files are still processed.
                CMLogger.logException("While loading report: "
                        + rptFile.getAbsolutePath(), e);
            }
            // The file is deleted whether or not it loaded, so a later launch does not read it
            // again or add it twice.
            rptFile.delete();
            rptid++;
            rptFile = FileUtils.getChild(FileUtils.getTempDir(),
                    gameid + rptid + ".cm");
        }
    }

    /** Try to load a report saved by a legacy game. */
    private TabularReport _loadReport(Session sess, File rptFile)
        throws IOException
    {
        try (FileInputStream is = new FileInputStream(rptFile)) {
            XMLInputStream r =
                new XMLInputStream(is, ClientManager.getGamePlugins());
            TabularReport rpt = (TabularReport)r.readObject();
            // The report is added to the session before its typical ranges are set, so those
            // ranges change the object the session already holds.
            sess.addReport(rpt);
            return rpt;
        }
        catch (Exception e) {
            // Every failure, including a ClassCastException when the stored object is not a
            // TabularReport, becomes an IOException with the original as its cause, so
            // _loadReports can log it and move on.
            IOException ex = new IOException(e.getMessage());
            ex.initCause(e);
            throw ex;
        }
    }

    /** Set default typical ranges for the given report. */
    private void _setTypicalRanges(TabularReport r) {
        TabularSchema.ReportType t = r.getReportType();
        // Subgame names must match exactly, including case. A report from a subgame not listed
        // here gets no default ranges.
        if (r.getSubgameName().equals("ABC")) {
            t.getColumn("correct").defaultTypicalRange(0, 100);
            t.getColumn("distorted").defaultTypicalRange(0, 100);
            t.getColumn("incorrect").defaultTypicalRange(0, 100);
        }
        else if (r.getSubgameName().equals("And a One, Two, Three")) {
            t.getColumn("correct").defaultTypicalRange(0, 100);
            t.getColumn("distorted").defaultTypicalRange(0, 100);
            t.getColumn("incorrect").defaultTypicalRange(0, 100);
            t.getColumn("syllCorrect").defaultTypicalRange(0, 100);
        }
        else if (r.getSubgameName().equals("Cut Ups")) {
            t.getColumn("pctCor").defaultTypicalRange(0, 100);
        }
        else if (r.getSubgameName().equals("Match Ups - Consonants and Vowels")) {
            // This is the only range here that does not run from 0 to 100; the other columns get 0
            // to 100.
            t.getColumn("time").defaultTypicalRange(0, 600);
        }
        else if (r.getSubgameName().equals("Patterns")) {
            t.getColumn("pctCor").defaultTypicalRange(0, 100);
            t.getColumn("pctErr").defaultTypicalRange(0, 100);
        }
        else if (r.getSubgameName().equals("Put Same With Same")) {
            // no typical ranges for this subgame
        }
        else if (r.getSubgameName().equals("Read my lips")) {
            t.getColumn("pctCor").defaultTypicalRange(0, 100);
            t.getColumn("pctDis").defaultTypicalRange(0, 100);
            t.getColumn("pctInc").defaultTypicalRange(0, 100);
        }
    }
}

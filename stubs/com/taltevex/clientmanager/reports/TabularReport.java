package com.taltevex.clientmanager.reports;

/** Stand-in for the host program's report of one subgame: its name and its columns. */
public class TabularReport
{
    private String _subgameName;
    private final TabularSchema.ReportType _reportType = new TabularSchema.ReportType();

    public String getSubgameName()
    {
        return _subgameName;
    }

    public void setSubgameName(String name)
    {
        _subgameName = name;
    }

    public TabularSchema.ReportType getReportType()
    {
        return _reportType;
    }
}

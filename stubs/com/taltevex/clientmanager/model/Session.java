package com.taltevex.clientmanager.model;

import com.taltevex.clientmanager.reports.TabularReport;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host program's session. */
public class Session
{
    private final Client _client;
    private final List<TabularReport> _reports = new ArrayList<>();

    public Session(Client client)
    {
        _client = client;
    }

    public Client getClient()
    {
        return _client;
    }

    public void addReport(TabularReport r)
    {
        _reports.add(r);
    }

    public List<TabularReport> getReports()
    {
        return _reports;
    }
}

package com.taltevex.clientmanager.reports;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host program's report schema. */
public class TabularSchema
{
    public static class ReportType
    {
        private final List<Column> _columns = new ArrayList<>();

        public List<Column> getColumns()
        {
            return _columns;
        }

        /** The column of that name, or null where there is none. */
        public Column getColumn(String name)
        {
            for (Column c : _columns)
                if (c.getName().equals(name))
                    return c;
            return null;
        }
    }

    public static class Column
    {
        private final String _name;
        private String _typicalRange;

        public Column(String name)
        {
            _name = name;
        }

        public String getName()
        {
            return _name;
        }

        public void defaultTypicalRange(int low, int high)
        {
            _typicalRange = low + "-" + high;
        }

        /** "low-high", or null while none is set. */
        public String getTypicalRange()
        {
            return _typicalRange;
        }
    }
}

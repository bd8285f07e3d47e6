package com.solrenex.ipvanish.vpn.api.attachment;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds configuration rows keyed by their option, the first space-separated token of each row.
 * Each option is kept at most once, and each subclass decides how the rows are joined into the
 * attachment text.
 */
public abstract class ConfigurationAttachment {

    protected static final String CONFIGURATION_ROW_DELIMITER = "\n";
    protected static final String CONFIGURATION_OPTION_DELIMITER = " ";

    protected final List<String> rows = new LinkedList<>();

    /**
     * Add or replace one configuration line
     * @param row the row without next line token
     */
    public void addRow(String row) {
        addOrReplaceRow(row);
    }

    /**
     * Add or replace multiple configuration lines
     * @param configurationText text containing multiple lines separated with {@link #CONFIGURATION_ROW_DELIMITER}
     */
    public void addConfiguration(String configurationText) {
        // Only "\n" separates rows, so a "\r" before it stays on the row. Empty pieces, such as
        // those left by a leading or doubled newline, are dropped later by addOrReplaceRow.
        for (String row : configurationText.split(CONFIGURATION_ROW_DELIMITER)) {
            addOrReplaceRow(row);
        }
    }

    /**
     * Add all rows from another configuration attachment
     *
     * @param attachment the attachment to get the rows from
     */
    public void mergeAttachment(ConfigurationAttachment attachment) {
        // The other attachment's rows go through the same replace rule. Its options therefore
        // override matching ones here, but they keep the position already held in this list.
        addConfiguration(attachment.getAttachment());
    }

    /**
     * Get the attachment that will be appended to the configuration file
     *
     * @return the attachment string
     */
    public abstract String getAttachment();

    /**
     * Add a single row or replace it if already exists
     *
     * @param row the row to add
     */
    public void addOrReplaceRow(String row) {
        // Null and empty rows are ignored, not stored.
        if (row != null && !row.isEmpty()) {
            int rowIndex = indexInRows(getConfigurationOptionFromRow(row));
            if (rowIndex != -1) {
                // A replacing row takes the slot of the row it replaces, so rows stay in order of
                // first insertion.
                rows.set(rowIndex, row);
            } else {
                rows.add(row);
            }
        }
    }

    /**
     * Get the list of rows
     *
     * @return the list of rows
     */
    public List<String> getRows() {
        return rows;
    }

    /**
     * Get the option from a configuration line
     *
     * @param row the row where the option should be found, without next line token
     * @return the option in the configuration
     */
    public String getConfigurationOptionFromRow(String row) {
        // The option is the text before the first space, so "scramble reverse" gives "scramble".
        return row.split(CONFIGURATION_OPTION_DELIMITER)[0];
    }

    /**
     * Check if an option is already in the attachment
     *
     * @param option the option to search for
     * @return The integer representing the index where the option is otherwise -1
     */
    public int indexInRows(String option) {
        for (int i = 0; i < rows.size(); i++) {
            // Options match ignoring case, so a row starting with "Scramble" replaces one starting
            // with "scramble".
            if (getConfigurationOptionFromRow(rows.get(i)).equalsIgnoreCase(option)) {
                return i;
            }
        }
        return -1;
    }
}

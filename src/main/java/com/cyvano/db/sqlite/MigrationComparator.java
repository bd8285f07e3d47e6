package com.cyvano.db.sqlite;

import java.util.Comparator;

/**
 * Orders migration events by their version, lowest first.
 */
class MigrationComparator implements Comparator<IMigrationEvent> {

    @Override
    public int compare(IMigrationEvent first, IMigrationEvent second) {
        return Integer.compare(first.getMigrationVersion(), second.getMigrationVersion());
    }
}

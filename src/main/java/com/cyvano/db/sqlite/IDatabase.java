package com.cyvano.db.sqlite;

import java.util.List;

/**
 * Describes a database: its name, version and tables.
 */
public interface IDatabase {

    List<DatabaseTable> getTables();

    DatabaseTable getTable(String tableName);

    String getDatabaseName();

    int getDatabaseVersion();
}

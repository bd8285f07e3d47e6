package com.cyvano.db.sqlite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class which will represent a database object. This class holds all information regarding the
 * database such as it's name, version, and list of tables.
 */
public class DatabaseImpl implements IDatabase {

    private String databaseName;
    private int databaseVersion;

    // Map for database tables. Maps the database table name to it's implementation class
    private LinkedHashMap<String, DatabaseTable> tables;

    public DatabaseImpl(String databaseName, int databaseVersion) {
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
        // A LinkedHashMap keeps tables in the order they were added, which is the order they are
        // created in. Adding a table with a name already used replaces the old one but keeps its
        // position.
        tables = new LinkedHashMap<>();
    }

    /**
     * Add table into the internal database storage
     *
     * @param table DatabaseTable implementation being added into the list of tables that will be
     *              added to the database
     */
    public void addTable(DatabaseTable table) {
        // Add the table implementation into the internal tables map
        tables.put(table.getTableName(), table);
    }

    @Override
    public List<DatabaseTable> getTables() {
        // Returns a copy, so callers can't change the registered tables through it.
        return new ArrayList<>(tables.values());
    }

    @Override
    public DatabaseTable getTable(String tableName) {
        // Null when no table has that name.
        return tables.get(tableName);
    }

    @Override
    public String getDatabaseName() {
        return databaseName;
    }

    @Override
    public int getDatabaseVersion() {
        return databaseVersion;
    }
}

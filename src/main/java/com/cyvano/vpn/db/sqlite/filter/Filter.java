package com.cyvano.vpn.db.sqlite.filter;

/**
 * Builds sort pairs for FilterableBaseDao.sortQuery; the order text carries its leading space.
 */
public final class Filter {

    public static FilterPair getAscOrderPair(String column) {
        return new FilterPair(column, " ASC");
    }

    private Filter() {
    }
}

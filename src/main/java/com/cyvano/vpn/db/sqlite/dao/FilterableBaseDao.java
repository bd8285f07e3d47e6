/*
 * Adds a helper that builds an ORDER BY clause from filters for DAO queries.
 */
package com.cyvano.vpn.db.sqlite.dao;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;

/**
 * Description: BaseDao that will perform sorted queries
 */
public abstract class FilterableBaseDao<T> extends BaseDao<T> {
    /**
     * Returns "" when no filters are given. getOrder() is appended straight after getKey(), so key
     * x with order " DESC" gives " ORDER BY x DESC".
     */
    static String sortQuery(FilterPair... filters) {
        StringBuilder query = new StringBuilder();

        if(filters.length > 0) {
            query.append(" ORDER BY ");
            for(int i = 0; i < filters.length; i++) {
                if(i != 0) query.append(", ");
                query.append(filters[i].getKey()).append(filters[i].getOrder()); // Add column name and order
            }
        }

        return query.toString();
    }
}

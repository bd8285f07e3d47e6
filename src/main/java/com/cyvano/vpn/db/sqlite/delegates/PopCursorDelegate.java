/*
 * Reads the current row's name, city, country, country code and coordinates into a Pop through its
 * builder; the cursor must be on a row.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.models.Pop;

/**
 * Maps one pop_table row to a Pop; PopJoinCursorDelegate reads its pop through it.
 */
public class PopCursorDelegate extends CursorDelegate<Pop> {

    public PopCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Pop getObject() {
        // Latitude and longitude come back as doubles; any of these six columns missing from the
        // query throws IllegalArgumentException via getColumnIndexOrThrow.
        return Pop.builder()
                .name(getString("pop_table_name"))
                .city(getString("pop_table_city"))
                .country(getString("pop_table_country"))
                .countryCode(getString("pop_table_country_code"))
                .latitude(getDouble("pop_table_lat"))
                .longitude(getDouble("pop_table_lng"))
                .build();
    }
}

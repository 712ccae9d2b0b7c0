/*
 * Declares one synchronous query that returns Hotspot entities as a list.
 */
package com.bravemex.android.revamp.db.hotspot;

import com.bravemex.android.revamp.entity.Hotspot;

import java.util.List;

public interface HotspotDao {

    List<Hotspot> getHotspotHaveLibrary();
}

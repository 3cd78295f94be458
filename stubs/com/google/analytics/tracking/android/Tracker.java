// Stand-in for Google Analytics v3's Tracker (an analytics service): keeps its fields and the hits it is given, and sends nothing.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private final Map<String, String> fields = new HashMap<String, String>();
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker(final String trackingId) {
		this.trackingId = trackingId;
	}

	public void set(final String key, final String value) {
		fields.put(key, value);
	}

	public String get(final String key) {
		return fields.get(key);
	}

	/** The hit, with the tracker's fields under its own, is kept in place of being sent. */
	public void send(final Map<String, String> params) {
		final Map<String, String> hit = new HashMap<String, String>(fields);
		hit.putAll(params);
		hits.add(hit);
	}
}
